/*
 * Base for ad results shown as an Android View. It holds that view and clears it on reset, after
 * the parent reset has run. Width and height are computed by subclasses from a Context.
 */
package ad.model;

import android.content.Context;
import android.view.View;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

public abstract class ViewAdBase<AdRequestType extends AdRequest2, UnifiedAdType extends UnifiedViewAd, UnifiedAdParamsType extends UnifiedViewAdParams, UnifiedAdCallbackType extends UnifiedViewAdCallback> extends AdResult<AdRequestType, UnifiedAdType, UnifiedAdParamsType, UnifiedAdCallbackType> {
    public View view;

    public ViewAdBase(AdRequestType request, AdNetwork adNetwork, AdOptions options, int status) {
        super(request, adNetwork, options, status);
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the view means a reset result keeps no reference to the View it showed before.
        view = null;
    }

    public abstract int getAdWidth(Context context);

    public abstract int getAdHeight(Context context);

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return this.view;
    }
}
