/*
 * Shows video categories in a RecyclerView, filters them by name, and on a tap opens either a
 * subcategory screen or a video list, sometimes after an interstitial ad. The constructor reads
 * AppPrefs and, for the "facebook" and "google" ad types, starts loading an interstitial; for
 * "sequence" it registers Appodeal callbacks. The tap handler stores the row in pendingPosition,
 * then either shows an ad or calls openVideoList at once. The ad callbacks read pendingPosition
 * and call openVideoList when the ad closes or fails to show, and they set adShown so that later
 * taps skip the ad.
 */
package app.video.list;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.renrovo.video.R;
import com.renrovo.video.SubCatActivity;
import com.renrovo.video.VideoListActivity;
import com.renrovo.video.model.BeanCategory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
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

import java.util.ArrayList;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

    /**
     * The list the RecyclerView shows. It is the caller's own list object, and filterCategories
     * clears and refills it, so the caller sees the filtered contents too.
     */
    public final ArrayList<BeanCategory.Result> categories;
    /**
     * Copy of the entries taken at construction, used as the source for every filter. Entries
     * added to the caller's list later are not in it, so a filter drops them.
     */
    public final ArrayList<BeanCategory.Result> allcategories=new ArrayList<BeanCategory.Result>();
    public final Context context;
    /**
     * Row layout resource inflated for each view holder.
     */
    public final int layoutId;

    public LayoutInflater dataInflater;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public InterstitialAd googleInterstitial;
    public AppPrefs config;
    /**
     * Set by the ad callbacks once an interstitial starts showing. While it is true, every ad
     * branch in the tap handler opens the video list directly.
     */
    public boolean adShown=false;
    /**
     * Written on each tap before any ad is shown. Ad callbacks have no row of their own, so they
     * read this value when they open the list.
     */
    public int pendingPosition;
    /**
     * This adapter's Appodeal interstitial callbacks. Appodeal keeps one set for the app, so a tap
     * sets these again before it shows an ad.
     */
    public InterstitialCallbacks interstitialCallbacks;
    /**
     * Log tag passed to AppUtils.log by the ad listeners.
     */
    public String tag = CategoryAdapter.class.getSimpleName();

    /**
     * Copies the categories into the snapshot and, only when ads are enabled, prepares the
     * interstitial for the configured type. The "unity" type prepares nothing here; the tap checks
     * UnityAds.isInitialized instead.
     */
    public CategoryAdapter(Context context, int layoutId, ArrayList<BeanCategory.Result> categories){
        this.context = context;
        this.layoutId = layoutId;
        this.categories = categories;
        this.allcategories.addAll(categories);
        dataInflater = LayoutInflater.from(context);

        config = new AppPrefs(context);
        if(config.isAds()){
            if(config.getAdType().equals("facebook")){
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, config.getFbPopup());
                com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        AppUtils.log("e", tag, "FB Interstitial ad displayed.");
                        // Nulling the ad makes the tap check fail from now on, so later taps open
                        // the list directly and no new Facebook ad is loaded.
                        adShown = true;
                        facebookInterstitial = null;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        AppUtils.log("e", tag, "FB Interstitial ad dismissed.");
                        // Dismissal is what moves the user on to the video list for the tapped
                        // row.
                        openVideoList(pendingPosition);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Nothing retries after an error. isAdLoaded stays false, so taps open the
                        // list without an ad.
                        AppUtils.log("e", tag, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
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
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }else if(config.getAdType().equals("google")){
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context,config.getGooglePopup(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The ad is stored only on success. Until then googleInterstitial
                                // is null and "google" taps go straight to the list.
                                googleInterstitial = interstitialAd;
                                AppUtils.log("i", tag, "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // Handle the error
                                AppUtils.log("i", tag, "onAdLoaded Failed");
                            }
                        });
            }else if(config.getAdType().equals("sequence")){
                interstitialCallbacks = new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean b) {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void onInterstitialShown() {
                        adShown = true;
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        // A failed show still opens the list, so the tap is not lost.
                        openVideoList(pendingPosition);
                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Closing the ad continues to the video list for the tapped row.
                        openVideoList(pendingPosition);
                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                };
                // Appodeal holds a single callback set for the app, so the most recently built
                // adapter's callbacks are the ones in effect until a tap sets them again.
                Appodeal.setInterstitialCallbacks(interstitialCallbacks);

            }
        }




        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = dataInflater.inflate(layoutId,parent,false);
        return new CategoryViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    public void filterCategories(String query) {
        // The query and each title at the next step are both lowercased with the default locale,
        // so matching ignores case. For example, "Cat" becomes "cat" and matches "Cats & Dogs". A
        // null query throws here.
        query = query.toLowerCase(Locale.getDefault());
        categories.clear();
        // An empty query restores the full snapshot instead of matching every title.
        if (query.length() == 0) {
            categories.addAll(allcategories);
        } else {
            for (BeanCategory.Result category : allcategories) {
                String title = category.name.toLowerCase(Locale.getDefault());
                if (title.contains(query)) categories.add(category);
            }
        }
        // A full refresh is used because the whole contents of the list may have been replaced.
        notifyDataSetChanged();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public CardView card;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgCardCategory);
            title = itemView.findViewById(R.id.txtCardCategoryTitle);
            card = itemView.findViewById(R.id.card_view);

            //set font
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/AndesCondensedBook.otf");
            title.setTypeface(mTypeface);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        // Categories with an empty image string load nothing; a recycled holder's request is
        // cancelled and its thumbnail cleared, as on a new card.
        if(!categories.get(position).image.equals(""))
            Picasso.get().load(categories.get(position).image).fit().placeholder(R.drawable.default_cake).error(R.drawable.default_cake).into(holder.thumbnail);
        else {
            Picasso.get().cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }

        // The name is parsed as HTML, so markup or entities in it are rendered rather than shown
        // as raw text.
        holder.title.setText(Html.fromHtml(categories.get(position).name));
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is stored before any branch runs, because the ad callbacks reached
                // through these branches rely on it.
                pendingPosition = position;

                // Only a subcat value of exactly "0" takes the video list path. Any other value
                // opens SubCatActivity, and no ad is shown.
                if (categories.get(position).subcat.equals("0")) {

                    // With ads disabled, the list opens immediately.
                    if(config.isAds()){
                        if(config.getAdType().equals("facebook")) {
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !adShown) {
                                facebookInterstitial.show();
                            } else {
                                openVideoList(pendingPosition);
                            }
                        }else if(config.getAdType().equals("unity") && UnityAds.isInitialized()){
                            if(!adShown) {
                                // The cast requires the adapter's context to be an Activity.
                                UnityAds.show((Activity) context, config.getUnityPopup(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowStart(String placementId) {
                                        // Ad has started showing
                                        adShown = true;
                                    }

                                    // Both completion and failure continue to the list, whatever
                                    // the completion state.
                                    @Override
                                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                        // Ad has been closed/finished
                                        openVideoList(pendingPosition);
                                    }

                                    @Override
                                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                        // Ad failed to show
                                        openVideoList(pendingPosition);
                                    }

                                    @Override
                                    public void onUnityAdsShowClick(String placementId) {
                                        // Ad was clicked
                                    }
                                });
                            }else{
                                openVideoList(pendingPosition);
                            }
                        } else if (config.getAdType().equals("google") ){
                                if (googleInterstitial != null) {
                                    if(!adShown) {
                                        // The callback is attached right after show. Its dismiss
                                        // handler opens the list, and its show handler marks the
                                        // ad as used and drops it, so no Google ad is shown again.
                                        googleInterstitial.show((Activity) context);
                                        googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                openVideoList(pendingPosition);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                super.onAdShowedFullScreenContent();
                                                adShown = true;
                                                googleInterstitial = null;
                                            }
                                        });
                                    }else {
                                        openVideoList(pendingPosition);
                                    }
                                } else{
                                    openVideoList(pendingPosition);
                                }
                        }else if(config.getAdType().equals("sequence")){
                            // This adapter's callbacks are set again, since a newer adapter may
                            // have replaced them. Closing this ad opens the list through
                            // onInterstitialClosed, using pendingPosition.
                            if(!adShown && Appodeal.isLoaded(Appodeal.INTERSTITIAL)){
                                Appodeal.setInterstitialCallbacks(interstitialCallbacks);
                                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                            } else {
                                openVideoList(pendingPosition);
                            }
                        } else {
                            openVideoList(pendingPosition);
                        }
                    } else{
                        openVideoList(pendingPosition);
                    }

                } else {
                    // The subcategory screen receives the id, name and keyword of the row.
                    Intent intent = new Intent(context, SubCatActivity.class);
                    intent.putExtra("cat_id", categories.get(position).id);
                    intent.putExtra("cat_name", categories.get(position).name);
                    intent.putExtra("search_query", categories.get(position).keyword);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Reads the row from the current, possibly filtered, categories list at the given position.
     * subcat_id is sent as an empty string because this path is for categories without
     * subcategories.
     */
    public final void openVideoList(int position){
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("search_query", categories.get(position).keyword);
        intent.putExtra("cat_name", categories.get(position).name);
        intent.putExtra("cat_id", categories.get(position).id);
        intent.putExtra("subcat_id", "");
        context.startActivity(intent);
    }
}
