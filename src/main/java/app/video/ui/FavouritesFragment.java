/*
 * Lists the videos saved as favourites in the local Realm database, with a banner area driven by
 * the same AppPrefs ad settings as the category screen. Each resume runs loadFavorites, which
 * queries every favourite row and either hands the rows to a new VideoAdapter or hides the list
 * and shows a toast. The Realm instance is opened in onCreateView and closed in onDestroyView, and
 * the favourite query and showCustomAd both read through it. Pull to refresh only stops its
 * spinner, since the list is rebuilt on each resume anyway.
 */
package app.video.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.R;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmFavVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.video.ui.util.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmResults;

import app.video.list.VideoAdapter;

import java.util.Random;

public class FavouritesFragment extends Fragment{
    /**
     * Realm query results for all favourite videos. They are replaced on each resume and read
     * through the realm field, so they depend on that instance staying open.
     */
    public RealmResults<BeanRealmFavVideos> favorites;
    public VideoAdapter adapter;

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public FirebaseAnalytics analytics;
    public AppPrefs prefs;
    public Realm realm;
    /**
     * Facebook banner, kept so that onDestroy and a later loadAds can destroy it.
     */
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(),this.getClass().getSimpleName(),"Favourites");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        getActivity().setTitle("Favourites");

        prefs = new AppPrefs(getActivity());
        // One instance per view, closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        recyclerView = view.findViewById(R.id.recyclerViewVideo);
        swipeRefresh = view.findViewById(R.id.swipeContainer);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adContainer = view.findViewById(R.id.ad_view_container);
        // Ads load once per view; the container is made visible only when a banner or custom ad
        // loads.
        if (prefs.isAds()) {
            loadAds();
        }

        // There is nothing to fetch, so a pull only ends the spinner. The list changes on the next
        // resume.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // The banner is released when the fragment ends, not when its view does.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume picks up favourites added or removed on other screens while
        // this one was away.
        loadFavorites();

        // With the sequence type, the Appodeal banner is shown again on each resume as well as in
        // loadAds.
        if (prefs.isAds() && prefs.getAdType().equals("sequence")){
            Appodeal.show(getActivity(),Appodeal.BANNER_VIEW);
        }
    }

    public final void loadAds(){
        if (prefs.getAdType().equals("facebook")){
            // A view made again replaces the banner of the view before, which ends here.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(getActivity(), prefs.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    showCustomAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        } else if (prefs.getAdType().equals("unity")){
            // A 320 by 50 Unity banner, added before load so that its listener only has to reveal
            // the container.
            BannerView unityBanner = new BannerView(getActivity(), prefs.getUnityBanner(), new UnityBannerSize(320,50));
            unityBanner.setListener(new BannerView.Listener(){
                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    showCustomAd();
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adContainer.addView(unityBanner);
            unityBanner.load();
        } else if (prefs.getAdType().equals("google")){
            AdRequest adRequest = new AdRequest.Builder().build();
            // This local adView hides the Facebook field, so onDestroy does not reach the Google
            // banner.
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getActivity());
            adView.setAdUnitId(prefs.getGoogleBanner());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(adView);
            adView.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    showCustomAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(adRequest);
        } else if (prefs.getAdType().equals("sequence")){
            Appodeal.show(getActivity(),Appodeal.BANNER_VIEW);
        } else {
            showCustomAd();
        }
    }

    // Shows a random ad stored in the local database
    public final void showCustomAd(){
        // A banner that fails after the view is gone, with its database instance closed, adds
        // nothing.
        if (realm.isClosed()) {
            return;
        }
        final Random random = new Random();
        RealmResults realmAdsResults = realm.where(BeanRealmAds.class).findAll();

        if (realmAdsResults.size()>0){
            // Picks a random index from 0 to size minus 1; with two stored ads, nextInt(2) gives 0
            // or 1.
            final BeanRealmAds ad = (BeanRealmAds) realmAdsResults.get(random.nextInt(realmAdsResults.size()));
            ImageView mImageView = new ImageView(getActivity());
            // An ad with an empty image string adds no view and leaves the container's visibility
            // unchanged.
            if (!ad.getImage().equals("")) {
                RequestCreator imageRequest = Picasso.get().load(ad.getImage());
                imageRequest.fit();
                imageRequest.into(mImageView);
                adContainer.addView(mImageView);
                adContainer.setVisibility(View.VISIBLE);
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openLink(getActivity(),ad.getLink());
                }
            });
        }
    }


    public final void loadFavorites(){
        // Reads every favourite row with no filter or sort, so the order is whatever Realm
        // returns.
        favorites = realm.where(BeanRealmFavVideos.class).findAll();
        if (favorites.size() > 0) {
            // A new adapter is built on each resume, even when the favourites have not changed.
            adapter = new VideoAdapter(getActivity(), R.layout.card_video, favorites);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the list's space in the layout. The toast appears on every resume
            // while there are no favourites.
            recyclerView.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "There is no data to display :(", Toast.LENGTH_LONG).show();
        }
    }
}
