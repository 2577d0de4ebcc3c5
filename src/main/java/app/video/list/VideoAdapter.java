/*
 * Binds a Realm list of saved videos to cards that show a thumbnail, a title and a share button,
 * and opens the tapped video in a player activity. The constructor preloads one interstitial for
 * the configured ad network. A card tap records clickedPosition, then either shows that ad or
 * calls playVideo directly, and the ad callbacks later call playVideo with the same stored
 * position. The callbacks of every network share adShowing, which is set when an ad starts and
 * keeps later taps from showing another. When the YouTube app is missing, playVideo shows an
 * install prompt instead.
 */
package app.video.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.renrovo.video.PlayVideo;
import com.renrovo.video.R;
import com.renrovo.video.model.BeanRealmFavVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;

import io.realm.RealmResults;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    /**
     * Layout resource that onCreateViewHolder inflates for each card.
     */
    public final int itemLayout;
    /**
     * Live Realm results that getItemCount, onBindViewHolder and playVideo all index by adapter
     * position.
     */
    public RealmResults<BeanRealmFavVideos> videos;
    /**
     * Set only by the load callback in the constructor and cleared once the ad shows, so null
     * means not yet loaded, failed, or already used.
     */
    public InterstitialAd googleInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Holds the position of the last clicked card. Ad close callbacks fire later
     * and read it to open the video the user picked.
     */
    public int clickedPosition = 0;
    /**
     * Becomes true when any network reports its ad has started, and nothing in this class sets it
     * back to false, so from then on every tap plays directly.
     */
    public boolean adShowing = false;
    /**
     * This adapter's Appodeal interstitial callbacks, set again by a tap before it shows an ad.
     */
    public InterstitialCallbacks interstitialCallbacks;
    public String tag = VideoAdapter.class.getSimpleName();
    public final Context context;
    /**
     * Static so the static VideoHolder can read it; the value from the most recently constructed
     * adapter applies to all holders.
     */
    public static int thumbHeight;
    /**
     * The constructor reads these settings to choose what to preload, and each tap reads them
     * again to choose its branch.
     */
    public AppPrefs adConfig;

    public VideoAdapter(Context context, int itemLayout, RealmResults<BeanRealmFavVideos> videos) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.videos = videos;
        adConfig = new AppPrefs(context);
        // Refreshes the metrics from the default display; a third of its height then sizes every
        // thumbnail, so a display 1920 pixels tall gives 640.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        thumbHeight = metrics.heightPixels / 3;

        // Only facebook, google and sequence preload here; unity relies on UnityAds.isInitialized
        // at tap time, and any other type loads nothing.
        if (adConfig.isAds()) {
            if (adConfig.getAdType().equals("facebook")) {
                fbInterstitial = new com.facebook.ads.InterstitialAd(context, adConfig.getFbPopup());

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                        AppUtils.log("e", tag, "FB Interstitial ad displayed.");
                        // From here on, with the reference dropped, taps take the null branch and
                        // play directly.
                        adShowing = true;
                        fbInterstitial = null;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        AppUtils.log("e", tag, "FB Interstitial ad dismissed.");
                        // Plays the video whose position was stored by the tap that showed this
                        // ad.
                        playVideo(clickedPosition);
                    }

                    // A load failure only logs, so isAdLoaded stays false and taps play directly.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        AppUtils.log("e", tag, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        AppUtils.log("d", tag, "FB Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        AppUtils.log("d", tag, "FB Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        AppUtils.log("d", tag, "FB Interstitial ad impression logged!");
                    }
                };

                // Loading starts at construction so the ad can be ready by the first tap; the
                // listener above is attached through the load config.
                fbInterstitial.loadAd(
                        fbInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else if (adConfig.getAdType().equals("google")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Loads asynchronously, and until onAdLoaded fires, googleInterstitial stays null
                // and taps play directly.
                InterstitialAd.load(context, adConfig.getGooglePopup(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        googleInterstitial = interstitialAd;
                        AppUtils.log("i", tag, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the field stays null and no reload is attempted in this
                        // class, so this adapter shows no google ad.
                        super.onAdFailedToLoad(loadAdError);
                        AppUtils.log("i", tag, "onAdLoaded Failed");
                    }
                });
            } else if (adConfig.getAdType().equals("sequence")) {
                // This is a global Appodeal setting, not tied to this adapter. A newer adapter
                // replaces the callbacks of an older one until a tap here sets these again.
                interstitialCallbacks = new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean b) {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void onInterstitialShown() {
                        // Marks an ad as running so that further taps skip the ad branch.
                        adShowing = true;
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        // A failed show still opens the chosen video, so the tap is not lost.
                        playVideo(clickedPosition);
                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Opens the video the user clicked, read from clickedPosition, once the
                        // interstitial closes.
                        playVideo(clickedPosition);
                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                };
                Appodeal.setInterstitialCallbacks(interstitialCallbacks);
            }
        }
    }

    /**
     * Read by VideoHolder's constructor; it returns zero until an adapter has been constructed.
     */
    public static int getThumbHeight() {
        return thumbHeight;
    }

    @Override
    public VideoAdapter.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.VideoHolder holder, final int position) {
        // Builds the thumbnail URL by replacing every VIDEO_ID token in the configured template
        // with this item's video id.
        String thumbUrl = adConfig.getVideoImage().replace("VIDEO_ID", videos.get(position).getVideoId());
        RequestCreator request = Picasso.get().load(thumbUrl);
        // fit() scales the image to the view's measured size, and VideoHolder sets that height up
        // front.
        request.fit();
        request.placeholder(R.drawable.video_placeholder);
        request.into(holder.thumbnail);
        // Titles are parsed as HTML, so entities and tags in stored titles render as formatted
        // text.
        holder.title.setText(Html.fromHtml(videos.get(position).getTitle()));

        // The click stores the bound position in clickedPosition before any ad shows, so the later
        // close callbacks play that same item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickedPosition = position;

                // Each branch either shows an ad whose callbacks later call playVideo, or calls
                // playVideo at once; every unmatched case plays at once.
                if (adConfig.isAds()) {

                    if (adConfig.getAdType().equals("facebook")) {
                        // fbInterstitial is null once an ad has been displayed, and isAdLoaded
                        // stays false until loading succeeds.
                        if (fbInterstitial != null) {
                            if (fbInterstitial.isAdLoaded()) {
                                if (!adShowing) {
                                    fbInterstitial.show();
                                } else {
                                    playVideo(clickedPosition);
                                }
                            } else {
                                playVideo(clickedPosition);
                            }
                        } else {
                            playVideo(clickedPosition);
                        }

                    } else if (adConfig.getAdType().equals("unity")) {
                        if (UnityAds.isInitialized()) {
                            if (!adShowing) {
                                // The cast requires the adapter's context to be an Activity
                                // whenever this ad type is enabled, and the google and sequence
                                // branches need the same.
                                UnityAds.show((Activity) context, adConfig.getUnityPopup(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                        playVideo(clickedPosition);
                                    }

                                    @Override
                                    public void onUnityAdsShowStart(String placementId) {
                                        // Marks the ad as running so later taps play directly.
                                        adShowing = true;
                                    }

                                    @Override
                                    public void onUnityAdsShowClick(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                        // Plays once the ad ends, whatever the completion state,
                                        // whether skipped or completed.
                                        playVideo(clickedPosition);
                                    }
                                });
                            } else {
                                playVideo(clickedPosition);
                            }
                        } else {
                            playVideo(clickedPosition);
                        }
                    } else if (adConfig.getAdType().equals("google")) {
                        if (googleInterstitial != null) {
                            if (!adShowing) {
                                // The callback set right after show() plays the video on dismiss
                                // and clears the field when the ad appears, so each loaded ad is
                                // shown once.
                                googleInterstitial.show((Activity) context);
                                googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        playVideo(clickedPosition);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        adShowing = true;
                                        googleInterstitial = null;
                                    }
                                });
                            } else {
                                playVideo(clickedPosition);
                            }
                        } else {
                            playVideo(clickedPosition);
                        }
                    } else if (adConfig.getAdType().equals("sequence")) {
                        if (!adShowing) {
                            // Shows only if Appodeal already has an interstitial loaded; otherwise
                            // the video plays at once.
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                Appodeal.setInterstitialCallbacks(interstitialCallbacks);
                                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                            } else {
                                playVideo(clickedPosition);
                            }
                        } else {
                            playVideo(clickedPosition);
                        }
                    } else {
                        // An unrecognised ad type shows no ad.
                        playVideo(clickedPosition);
                    }
                } else {
                    playVideo(clickedPosition);
                }

            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                String sub = "Watch \"" + videos.get(position).getTitle() + "\" on YouTube";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                String msg = "http://www.youtube.com/watch?v=" + videos.get(position).getVideoId();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sharingIntent.setType("text/plain");
                context.startActivity(sharingIntent);
            }
        });

        Typeface myTypeFace;
        // The font asset is loaded on every bind, and createFromAsset throws if the path is not in
        // the assets.
        myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.title.setTypeface(myTypeFace);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first and last positions get type 0 and all others get 1; with 5 videos, positions 0
        // and 4 are 0 and positions 1 to 3 are 1, and a single video at position 0 is 0.
        if ((position != 0) && (position != (videos.size()-1))) {
            return 1;
        }
        return 0;
    }

    /**
     * Looks up the card's views once and sets the thumbnail height from the static thumbHeight
     * before any image is loaded into it.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView shareButton;
        public CardView cardView;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgCardVideo);
            title = itemView.findViewById(R.id.txtCardVideoTitle);
            shareButton = itemView.findViewById(R.id.txtCardVideoShare);
            cardView = itemView.findViewById(R.id.card_view);

            // Needs the inflated layout to already carry layout params for the thumbnail; the
            // height is zero if no adapter has been constructed yet.
            thumbnail.getLayoutParams().height = getThumbHeight();
        }
    }

    /**
     * Called directly by taps and by ad callbacks after an ad closes, so currIndex must still be a
     * valid index into videos when the callback fires.
     */
    public final void playVideo(int currIndex) {

        // Playback goes through PlayVideo only when the YouTube app is present; otherwise a dialog
        // that cannot be cancelled offers to install it.
        if (AppUtils.isYoutubeInstalled(context)) {
            Intent intent = new Intent(context, PlayVideo.class);
            intent.putExtra("title", videos.get(currIndex).getTitle());
            intent.putExtra("description", videos.get(currIndex).getDescription());
            intent.putExtra("video_id", videos.get(currIndex).getVideoId());
            context.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Alert!");
            builder.setMessage("You must have to install youtube app to watch videos.");
            builder.setCancelable(false);
            builder.setPositiveButton("INSTALL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Tries the Play Store market link first, and opens the web listing if no
                    // activity handles that link or the store app is absent.
                    if (AppUtils.isPlayStoreInstalled(context)) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "com.google.android.youtube")));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.youtube")));

                        }
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.youtube")));
                    }

                }
            });
            // A null listener only dismisses the dialog, so no video plays.
            builder.setNegativeButton("CANCEL", null);
            builder.show();
        }
    }
}
