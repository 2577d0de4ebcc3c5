// Stand-in for app.mediation.sdk.base.network.url.UrlProcessor of the Appodeal mediation SDK's
// internals (not in the tree). Written from the callers in app/ads/display only.
package app.mediation.sdk.base.network.url;

import android.os.Bundle;

/**
 * Rewrites an ad URL with values from extras.
 */
public interface UrlProcessor {
    String processUrl(String url, Bundle extras);
}
