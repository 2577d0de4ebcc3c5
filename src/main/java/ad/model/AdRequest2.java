package ad.model;

/**
 * Adds the placement type and a preload flag to a base request. The short constructor sets both
 * preload and personalized to false.
 */
public class AdRequest2 extends BaseAdRequest {

    public final AdViewType placement;
    public final boolean preload;

    public AdRequest2(PlacementInfo placementInfo, AdViewType placement) {
        this(placementInfo, placement, false, false);
    }

    public AdRequest2(PlacementInfo placementInfo, AdViewType placement, boolean preload, boolean personalized) {
        super(placementInfo, personalized);
        this.placement = placement;
        this.preload = preload;
    }

}
