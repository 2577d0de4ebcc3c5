/*
 * Shows sub-category cards in a RecyclerView and, on a tap, may play an interstitial ad before it
 * starts VideoListActivity for the tapped entry. The constructor reads the ad settings from
 * AppPrefs once and, for the "facebook", "google" and "sequence" types, starts loading an ad or
 * registers callbacks. The tap handler reads the same settings again and picks the matching
 * network. Each path ends in openSubCategory, either at once when no ad can be shown or later from
 * that network's closed or failed callback. The paths share clickedPosition and adShowing, and any
 * ad type other than the four compared opens the sub-category directly.
 */
package app.video.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.renrovo.video.R;
import com.renrovo.video.VideoListActivity;
import com.renrovo.video.model.BeanSubCat;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    /**
     * Set only by the Google load callback and dropped once its ad has shown, so one loaded Google
     * ad serves at most one tap.
     */
    public InterstitialAd googleInterstitial;
    private final Context context;
    private final int layoutId;
    private final String categoryId;
    /**
     * Created and loading from the constructor. It is set to null when displayed, and nothing here
     * loads another one.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    LayoutInflater inflater;
    /**
     * Set true when any network reports that its ad is showing. The shown code never sets it back
     * to false, so after one ad has shown, every later tap on this adapter opens the sub-category
     * without an ad.
     */
    public boolean adShowing = false;
    /**
     * The caller's list, read as it is when each card is bound or opened.
     */
    private final ArrayList<BeanSubCat.Result> categories;
    /**
     * Position of the last tapped card. The ad callbacks read it only after the ad ends, so it
     * decides which entry opens then.
     */
    private int clickedPosition;
    /**
     * Appodeal keeps one set of interstitial callbacks for the app, so a tap sets these again
     * before it shows an ad.
     */
    private InterstitialCallbacks interstitialCallbacks;
    /**
     * Ad settings from AppPrefs. isAds and getAdType are read here and again on each tap, so the
     * two reads agree only while the stored settings stay the same.
     */
    private AppPrefs adConfig;
    private String tag = CategoryAdapter2.class.getSimpleName();

    public CategoryAdapter2(Context context, int layoutId, ArrayList<BeanSubCat.Result> categories, String categoryId) {
        this.context = context;
        this.layoutId = layoutId;
        this.categoryId = categoryId;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
        adConfig = new AppPrefs(context);
        // Nothing is prepared when ads are off or for the "unity" type; the tap handler deals with
        // those cases by itself.
        if (adConfig.isAds()) {
            if (adConfig.getAdType().equals("facebook")) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, adConfig.getFbPopup());

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        AppUtils.log("e", tag, "FB Interstitial ad displayed.");
                        adShowing = true;
                        // Dropping the reference makes the tap handler's null check fail from now
                        // on, so later taps go straight to openSubCategory.
                        facebookInterstitial = null;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        AppUtils.log("e", tag, "FB Interstitial ad dismissed.");
                        // The sub-category opens only once the user closes the ad, not when it
                        // appears.
                        openSubCategory(clickedPosition);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // After a failed load isAdLoaded stays false, so taps skip the ad and open
                        // the sub-category at once.
                        AppUtils.log("e", tag, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        AppUtils.log("d", tag, "FB Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        AppUtils.log("d", tag, "FB Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        AppUtils.log("d", tag, "FB Interstitial ad impression logged!");
                    }
                };
                // Loading is asynchronous. A tap before it finishes finds isAdLoaded false and
                // opens without an ad.
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            } else if (adConfig.getAdType().equals("google")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Until onAdLoaded stores the ad, googleInterstitial is null and taps open the
                // sub-category without an ad.
                InterstitialAd.load(context, adConfig.getGooglePopup(), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        googleInterstitial = interstitialAd;
                        AppUtils.log("i", tag, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure googleInterstitial stays null, so every tap takes the no-ad
                        // path.
                        super.onAdFailedToLoad(loadAdError);
                        AppUtils.log("i", tag, "onAdLoaded Failed");
                    }

                });
            } else if (adConfig.getAdType().equals("sequence")) {
                // Appodeal keeps one set of interstitial callbacks; the adapter constructed last
                // holds them until a tap here sets these again.
                interstitialCallbacks = new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean precache) {
                        //Called when interstitial is loaded
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        //Called when interstitial failed to load
                    }

                    @Override
                    public void onInterstitialShown() {
                        //Called when interstitial is shown
                        adShowing = true;
                    }

                    @Override
                    public void onInterstitialClicked() {
                        //Called when interstitial is clicked
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        //Called when interstitial failed to show
                        openSubCategory(clickedPosition);
                    }

                    @Override
                    public void onInterstitialClosed() {
                        //Called when interstitial is closed
                        openSubCategory(clickedPosition);
                    }

                    @Override
                    public void onInterstitialExpired() {   //Called when interstitial is expired
                    }
                };
                Appodeal.setInterstitialCallbacks(interstitialCallbacks);
            }
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);


    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller's layout without attaching it. The holder expects imgCardCategory,
        // txtCardCategoryTitle and card_view inside it.
        View view = inflater.inflate(layoutId, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        // Cards with an empty image string load no picture, and a recycled card shows none either.
        if (!categories.get(position).image.equals("")) {
            // Picasso scales the image to the ImageView's size and shows default_cake while it
            // loads and when the load fails.
            RequestCreator req = Picasso.get().load(categories.get(position).image);
            req.fit();
            req.placeholder(R.drawable.default_cake);
            req.error(R.drawable.default_cake);
            req.into(holder.image);
        } else {
            // Cancelling first stops a load started for this view's earlier item from finishing
            // later and filling the now empty card.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }

        // Names are parsed as HTML, so entities and simple tags in them show as text and styling.
        holder.title.setText(Html.fromHtml(categories.get(position).name));
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured when this card was bound.
                clickedPosition = position;
                // Show an interstitial first when one is available; the sub-category opens afterwards
                if (adConfig.isAds()) {
                    if (adConfig.getAdType().equals("facebook")) {

                        // Shows the ad only when a loaded one is still held and no ad has shown
                        // yet; otherwise the sub-category opens at once.
                        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !adShowing) {
                            facebookInterstitial.show();
                        } else {
                            openSubCategory(clickedPosition);
                        }
                    } else if (adConfig.getAdType().equals("unity")) {
                        // This class loads no Unity ad itself. show is called as soon as the SDK
                        // is initialized, and the listener opens the sub-category when the ad
                        // completes or fails.
                        if (UnityAds.isInitialized()) {
                            if (!adShowing) {

                                // The context is cast to Activity here and in the Google and
                                // sequence paths, so for those ad types the adapter must be built
                                // with an Activity, or the tap throws ClassCastException.
                                UnityAds.show((Activity) context, adConfig.getUnityPopup(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                        openSubCategory(clickedPosition);
                                    }

                                    @Override
                                    public void onUnityAdsShowStart(String placementId) {
                                        // Blocks further ads. The sub-category still opens from
                                        // onUnityAdsShowComplete below.
                                        adShowing = true;
                                    }

                                    @Override
                                    public void onUnityAdsShowClick(String placementId) {
                                    }

                                    @Override
                                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                        openSubCategory(clickedPosition);
                                    }
                                });
                            } else {
                                openSubCategory(clickedPosition);
                            }
                        } else {
                            openSubCategory(clickedPosition);
                        }

                    } else if (adConfig.getAdType().equals("google")) {
                        if (googleInterstitial != null && !adShowing) {
                            // After this show call, the sub-category opens from
                            // onAdDismissedFullScreenContent.
                            googleInterstitial.show((android.app.Activity) context);
                            googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    openSubCategory(clickedPosition);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    adShowing = true;
                                    // A shown Google interstitial is not shown again, so the
                                    // reference is dropped and later taps take the else branch.
                                    googleInterstitial = null;
                                }
                            });
                        } else {
                            openSubCategory(clickedPosition);
                        }
                    } else if (adConfig.getAdType().equals("sequence")) {
                        // In sequence mode the sub-category opens from onInterstitialClosed, or
                        // onInterstitialShowFailed, not here.
                        if (!adShowing && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                            Appodeal.setInterstitialCallbacks(interstitialCallbacks);
                            Appodeal.show((android.app.Activity) context, Appodeal.INTERSTITIAL);
                        } else {
                            openSubCategory(clickedPosition);
                        }
                    } else {
                        // Ads are on but the type matches none of the four strings.
                        openSubCategory(clickedPosition);
                    }
                } else {
                    openSubCategory(clickedPosition);
                }

            }

        });
        // Applies the same font the holder constructor already set, once more on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.title.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        // Follows the caller's list, so the list and a notify call have to change together.
        return categories.size();
    }

    /**
     * Inner rather than static so it can use the adapter's context to load the font asset.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public CardView cardView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgCardCategory);
            title = itemView.findViewById(R.id.txtCardCategoryTitle);
            cardView = itemView.findViewById(R.id.card_view);

            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
            title.setTypeface(font);

        }

    }

    /**
     * Reads the entry at position from the list as it is at call time. A position past the list's
     * current size throws IndexOutOfBoundsException. cat_id carries the parent id given to the
     * constructor, and the other extras come from the entry.
     */
    private void openSubCategory(int position) {
        Intent mIntent = new Intent(context, VideoListActivity.class);
        mIntent.putExtra("search_query", categories.get(position).keyword);
        mIntent.putExtra("cat_name", categories.get(position).name);
        mIntent.putExtra("subcat_id", categories.get(position).id);
        mIntent.putExtra("cat_id", categoryId);
        context.startActivity(mIntent);
    }
}
