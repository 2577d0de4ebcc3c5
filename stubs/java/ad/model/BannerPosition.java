// Stand-in for ad.model.BannerPosition of the Appodeal mediation SDK's internals (not in the tree),
// also called AdViewType there. Written from the callers in ad/model only.
package ad.model;

/**
 * Where a view ad is shown: at the top or bottom of the screen, or in the app's own view.
 */
public enum BannerPosition {
    TOP, BOTTOM, VIEW
}
