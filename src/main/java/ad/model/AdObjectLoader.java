/*
 * Base for loaders built from an ad placement; the banner position defaults to BOTTOM until
 * setViewType replaces it.
 */
package ad.model;

public abstract class AdObjectLoader<AdObjectType extends AdResult> extends AdRequest2<AdObjectType> {

	public AdObjectLoader(AdPlacement adRequestParams) {
		super(adRequestParams);
		viewType = BannerPosition.BOTTOM;
	}

	public void setViewType(BannerPosition viewType) {
		this.viewType = viewType;
	}


}
