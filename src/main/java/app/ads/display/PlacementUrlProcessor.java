/*
 * Fills a placement ID into a URL. The "placement_id" string from extras replaces every occurrence
 * of the placement placeholder token, written plain or percent-encoded. An empty URL, null extras,
 * or a missing or null value returns the URL unchanged. The URL is logged before and after the
 * change through Logger.e.
 */
package app.ads.display;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.mediation.sdk.base.Logger;
import app.mediation.sdk.base.network.url.UrlProcessor;

public class PlacementUrlProcessor implements UrlProcessor {

    private static final String TAG = "AppodealXPlacementUrlProcessor";

    @Override
    public String processUrl(@Nullable String url, @Nullable Bundle extras) {

        if (TextUtils.isEmpty(url) || extras == null || !extras.containsKey("placement_id")) {
            return url;
        }

        String placementId = extras.getString("placement_id");
        if (placementId == null) {
            return url;
        }

        Logger.e(TAG, String.format("Before prepare url: %s", url));

        if (url.contains("${APPODEALX_PLACEMENT_ID}")) {
            url = url.replace("${APPODEALX_PLACEMENT_ID}", placementId);
        }
        // Runs after the plain replacement, so a URL holding both forms has both filled.
        if (url.contains("%24%7BAPPODEALX_PLACEMENT_ID%7D")) {
            url = url.replace("%24%7BAPPODEALX_PLACEMENT_ID%7D", placementId);
        }

        Logger.e(TAG, String.format("After prepare url: %s", url));

        return url;
    }
}
