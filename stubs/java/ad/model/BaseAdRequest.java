// Stand-in for ad.model.BaseAdRequest of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

/**
 * A request's placement and whether it may be personalized.
 */
public abstract class BaseAdRequest {
    public final PlacementInfo placementInfo;
    public final boolean personalized;

    public BaseAdRequest(PlacementInfo placementInfo, boolean personalized) {
        this.placementInfo = placementInfo;
        this.personalized = personalized;
    }
}
