/*
 * Fills a segment ID into a URL. The "segment_id" string from extras replaces every occurrence of
 * the segment placeholder token, written plain or percent-encoded. An empty URL, null extras, or a
 * missing or null value returns the URL unchanged. The URL is logged before and after the change
 * through Logger.e.
 */
package app.ads.display;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.mediation.sdk.base.Logger;
import app.mediation.sdk.base.network.url.UrlProcessor;

public class SegmentUrlProcessor implements UrlProcessor {

    private static final String TAG = "AppodealXSegmentUrlProcessor";

    @Override
    public String processUrl(@Nullable String url, @Nullable Bundle extras) {

        if (TextUtils.isEmpty(url) || extras == null || !extras.containsKey("segment_id")) {
            return url;
        }

        String segmentId = extras.getString("segment_id");
        if (segmentId == null) {
            return url;
        }

        Logger.e(TAG, String.format("Before prepare url: %s", url));

        if (url.contains("${APPODEALX_SEGMENT_ID}")) {
            url = url.replace("${APPODEALX_SEGMENT_ID}", segmentId);
        }
        // Runs after the plain replacement, so a URL holding both forms has both filled.
        if (url.contains("%24%7BAPPODEALX_SEGMENT_ID%7D")) {
            url = url.replace("%24%7BAPPODEALX_SEGMENT_ID%7D", segmentId);
        }

        Logger.e(TAG, String.format("After prepare url: %s", url));

        return url;
    }
}
