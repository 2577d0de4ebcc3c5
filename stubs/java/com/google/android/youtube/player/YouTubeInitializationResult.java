// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube Android
// Player API (YouTubeAndroidPlayerApi.jar 1.2.2). Written from the app's callers only.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * How a player initialisation ended. The stand-in player always starts, so SUCCESS is the only
 * outcome.
 */
public enum YouTubeInitializationResult {
    SUCCESS;

    /**
     * Whether the user could fix the failure (for example by installing the YouTube app).
     */
    public boolean isUserRecoverableError() {
        return false;
    }

    /**
     * A dialog that names this result.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("YouTube")
                .setMessage("The YouTube player could not start: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
