// Stand-in for com.facebook.ads.AdError of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only.
package com.facebook.ads;

/**
 * Why an ad failed; the app only logs the message.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
