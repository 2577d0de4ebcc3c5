package ad.model;

public abstract class AdObjectLoader<AdObjectType extends AdResult> extends AdRequest3<AdObjectType> {

	public AdObjectLoader(AdRequestParams adRequestParams) {
		super(adRequestParams);
		AdViewType placement = AdViewType.BOTTOM;
	}

	public void setPlacement(AdViewType mPlacement) {

	}


}
