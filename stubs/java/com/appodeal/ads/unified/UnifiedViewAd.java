// Stand-in for com.appodeal.ads.unified.UnifiedViewAd of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only, which use it as a type bound.
package com.appodeal.ads.unified;

/**
 * A type bound of the view ads.
 */
public interface UnifiedViewAd {
}
