/*
 * Shows the subcategories of one category, reading them from the local Realm store and falling
 * back to a network request, with a banner ad below the list. onCreate reads the category id, name
 * and search query from the intent, wires up views and listeners, and may start a banner. onResume
 * then calls loadFromRealm while the results list is empty. loadFromRealm copies cached rows into
 * results and renders them with showList; with no cache it calls fetchFromServer, whose callback
 * replaces results, saves them with saveResultsToRealm and calls showList. Swipe-refresh and the
 * retry button both re-enter onResume, and onStop cancels the pending call.
 */
package com.renrovo.video;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanSubCat;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.video.ui.AppPrefs;
import app.video.list.CategoryAdapter2;
import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are filled in onCreate except results, which the constructor starts empty; onResume
 * uses that emptiness to decide whether to load anything.
 */
public class SubCatActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CategoryAdapter2 categoryAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public Button errorButton;
    public TextView errorText;
    public LinearLayout errorLayout;
    public ApiService apiService;
    /**
     * Holds the latest Retrofit call so that cancelRequest can cancel it when the activity stops.
     */
    public Call<BeanSubCat> pendingCall;
    public ArrayList<BeanSubCat.Result> results;
    public String catName, catId;
    public String searchQuery;
    public TextView moreVideosText;
    public FirebaseAnalytics firebaseAnalytics;

    public AdView adView;
    public AppPrefs adSettings;
    public FrameLayout adContainer;

    public Realm realm;

    public SubCatActivity() {
        results = new ArrayList<>();
    }

    /**
     * Picks one stored BeanRealmAds row uniformly with nextInt(size); with 3 rows the index is 0,
     * 1 or 2. With no rows nothing is added and the container keeps its current visibility.
     */
    public final void showLocalAd() {
        Random rand = new Random();
        RealmResults<BeanRealmAds> list = realm.where(BeanRealmAds.class).findAll();
        if (list.size() > 0) {
            final BeanRealmAds ad = list.get(rand.nextInt(list.size()));
            ImageView imageView = new ImageView(this);
            // The view is added and the container revealed only when the image URL is non-empty;
            // the click listener below is attached either way.
            if (!ad.getImage().equals("")) {
                RequestCreator creator = Picasso.get().load(ad.getImage());
                // fit() scales the image to the ImageView's measured size, so Picasso waits for
                // layout before loading.
                creator.fit();
                creator.into(imageView);
                adContainer.addView(imageView);
                adContainer.setVisibility(View.VISIBLE);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openLink(SubCatActivity.this, ad.getLink());
                }
            });

        }
    }

    /**
     * The request is keyed only by device key, API key and catId. pageNo is not sent; it only
     * picks which loading indicator shows and, in showList, whether a new adapter is built.
     */
    public final void fetchFromServer(final int pageNo) {
        pendingCall = apiService.getSubCategories(AppUtils.getDeviceKey(this.getApplicationContext()), AppUtils.apiKey, catId);
        if (pendingCall != null) {
            // Page 1 uses the pull-to-refresh spinner. setRefreshing is posted to the view's queue
            // rather than called directly, so it runs on a later UI-thread pass.
            if (pageNo == 1)
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            else
                progressBar.setVisibility(View.VISIBLE);

            pendingCall.enqueue(new Callback<BeanSubCat>() {
                @Override
                public void onFailure(Call<BeanSubCat> call, Throwable t) {
                    // On failure the connection message is set first, then showList runs on
                    // whatever results holds; if that is empty, the error layout shows this
                    // message.
                    t.printStackTrace();
                    errorText.setText("Can't Connect to server.Please try again later");
                    showList(pageNo);
                }

                @Override
                public void onResponse(Call<BeanSubCat> call, Response<BeanSubCat> response) {
                    // Only HTTP 200 with status "1" replaces results. Any other code or status
                    // leaves results unchanged and only updates the error text, using the server's
                    // message in the second case.
                    if (response.code() == 200) {
                        if (response.body().status.equals("1")) {
                            results = response.body().result;
                            // An empty successful result hides the retry button and sets the
                            // no-data text, which showList then reveals with the error layout.
                            // showList re-enables the button but does not make it visible again.
                            if (results.size() == 0) {
                                errorButton.setVisibility(View.GONE);
                                errorText.setText("There is no data to display :(");
                            }
                            // Only successful responses reach the cache. An empty result still
                            // runs the transaction, which then writes no rows.
                            saveResultsToRealm(pageNo);
                        } else {
                            errorText.setText(response.body().message);
                        }
                    } else {
                        errorText.setText("Can't Connect to server.Please try again later");
                    }
                    // showList runs on every response path, and that is what clears the spinner or
                    // progress bar started above.
                    showList(pageNo);
                }
            });
        }
    }

    /**
     * Stops both indicators, then shows either the list or the error layout depending on the size
     * of results.
     */
    public final void showList(int pageNo) {

        if (progressBar.isShown())
            progressBar.setVisibility(View.GONE);

        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        if (results.size() > 0) {

            // Page 1 builds a new CategoryAdapter2 over the current results list. Other pages only
            // notify the adapter from an earlier page-1 call, so categoryAdapter must already be
            // set; every call in this class passes page 1.
            if (pageNo == 1) {
                categoryAdapter = new CategoryAdapter2(SubCatActivity.this, R.layout.card_category, results, catId);
                recyclerView.setAdapter(categoryAdapter);
            } else categoryAdapter.notifyDataSetChanged();

            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            // Re-enabled here because the retry click handler disables the button before
            // reloading.
            errorButton.setEnabled(true);
        }

    }

    /**
     * A cancelled Retrofit call reports to its callback's onFailure, which sets the connection
     * error text and calls showList. The indicators are also hidden here directly.
     */
    public final void cancelRequest() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (progressBar.isShown())
            progressBar.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcat);

        // Requires intent extras with cat_name and cat_id. catId keys both the Realm query and the
        // request, and catName is parsed as HTML for the toolbar title.
        catName = getIntent().getExtras().getString("cat_name");
        searchQuery = getIntent().getExtras().getString("search_query");
        catId = getIntent().getExtras().getString("cat_id");


        // This Realm instance serves every query and transaction in the activity and is closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, this.getClass().getSimpleName(), "Videos Home Page");

        // Logs a subcat_list event with the category id, name and search query from the intent.
        Bundle params = new Bundle();
        params.putString("catId", catId);
        params.putString("category", catName);
        params.putString("search_query", searchQuery);
        firebaseAnalytics.logEvent("subcat_list", params);


        // menufont styles the toolbar title, and AndesCondensedBook styles the "more videos" link.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
        Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/AndesCondensedBook.otf");

        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so the custom toolbarTitle shows the name.
        // setSelected(true) is what lets a marquee-ellipsized TextView scroll.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setSelected(true);

        toolbarTitle.setTypeface(myTypeface);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(Html.fromHtml(catName));


        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        progressBar = findViewById(R.id.progressBar);
        errorButton = findViewById(R.id.btnError);
        errorText = findViewById(R.id.txtError);
        moreVideosText = findViewById(R.id.txtMoreVideos);
        errorLayout = findViewById(R.id.layoutError);

        recyclerView = findViewById(R.id.recyclerViewSubCat);
        // Every request from this activity goes through this Retrofit service.
        apiService = ApiClient.getClient().create(ApiService.class);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adContainer = findViewById(R.id.ad_view_container);
        adSettings = new AppPrefs(getApplicationContext());
        // A banner is requested only when ads are enabled; loadBannerAd picks the provider.
        if (adSettings.isAds())
            loadBannerAd();

        moreVideosText.setTypeface(myTypeface2);
        moreVideosText.setSelected(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh calls onResume directly, which re-samples connectivity. It reloads only
                // when results is empty; otherwise onResume just stops the spinner.
                SubCatActivity.this.onResume();
            }
        });

        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until showList or the offline branch of loadFromRealm
                // re-enables it, so repeated taps do not start overlapping loads.
                errorButton.setEnabled(false);
                SubCatActivity.this.onResume();
            }
        });

        moreVideosText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens VideoListActivity for the same category and search query, with an empty
                // subcat_id.
                Intent intent = new Intent(getApplicationContext(), VideoListActivity.class);
                intent.putExtra("search_query", searchQuery);
                intent.putExtra("cat_name", catName);
                intent.putExtra("cat_id", catId);
                intent.putExtra("subcat_id", "");
                SubCatActivity.this.startActivity(intent);

            }
        });


    }

    @Override
    public void onDestroy() {
        // adView is set only on the Facebook banner path, so it is null for the other ad types.
        if (adView != null)
            adView.destroy();
        realm.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is sampled on each resume, the first one included, which refresh and retry
        // go through, so loadFromRealm sees later network changes.
        AppUtils.isConnected = new ConnectivityChecker(this).isConnected();

        // Results that are already loaded persist across resumes, so returning from
        // VideoListActivity shows the same list without a new query.
        if (results.size() == 0) loadFromRealm(1);
        else swipeRefreshLayout.setRefreshing(false);

        // For the "sequence" ad type the Appodeal banner is shown again on every resume, not only
        // from loadBannerAd.
        if (adSettings.isAds() && adSettings.getAdType().equals("sequence")) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels any in-flight request and clears the indicators.
        cancelRequest();
    }

    /**
     * Writes one BeanRealmSubCategory per result inside a single synchronous transaction, so a
     * page is committed whole or not at all. page is used only in the log line.
     */
    public final void saveResultsToRealm(final int page) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < results.size(); i++) {
                    BeanSubCat.Result subCat = results.get(i);
                    realm.copyToRealm(new BeanRealmSubCategory(
                            subCat.id,
                            subCat.cat_id,
                            subCat.name,
                            subCat.keyword,
                            subCat.image
                    ));
                }
            }
        });
        AppUtils.log("Page SubCat :" + page + "Added to db:" + results.size());

    }

    /**
     * Appends every cached row whose cat_id equals catId to results without clearing it first.
     * Since onResume calls this only when results is empty, results ends up holding just the
     * cached rows; with 4 rows its size becomes 4 and showList(1) builds the adapter.
     */
    public final void loadFromRealm(final int page) {
        RealmQuery<BeanRealmSubCategory> query = realm.where(BeanRealmSubCategory.class);
        query.equalTo("cat_id", catId);
        RealmResults<BeanRealmSubCategory> queryList = query.findAll();
        AppUtils.log("Page SubCat " + page + " List DB Size:" + queryList.size());
        // When the category has any cached row, no request is made here, so the list shows the
        // cached data.
        if (queryList.size() > 0) {
            for (int i = 0; i < queryList.size(); i++) {
                BeanRealmSubCategory dBean = queryList.get(i);
                results.add(new BeanSubCat.Result(dBean.getId(), dBean.getCat_id(), dBean.getName(), dBean.getKeyword(), dBean.getImage()));
            }

            showList(page);
        } else {
            // With no cache and no connection, the error view is shown directly without calling
            // showList, so the swipe spinner is stopped here.
            if (AppUtils.isConnected) {
                // make request to server
                fetchFromServer(page);
            } else {
                errorText.setText("Can't Connect to server.Please check your internet connection");
                errorLayout.setVisibility(View.VISIBLE);
                errorButton.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Picks a provider from getAdType: facebook, unity, google or sequence, with anything else
     * falling back to a local ad. SDK banners are added to adContainer at once, but the container
     * is revealed only when an ad loads. A load error calls showLocalAd, which adds its image view
     * to the same container.
     */
    public final void loadBannerAd() {
        if (adSettings.getAdType().equals("facebook")) {
            /**
             * Facebook Ad Network Banner
             */

            adView = new AdView(this, adSettings.getFbBanner(), AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    showLocalAd();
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
        } else if (adSettings.getAdType().equals("unity")) {
            /**
             * Unity Ads Banner
             */

            final BannerView bannerAdView = new BannerView(this, adSettings.getUnityBanner(), new UnityBannerSize(320, 50));
            // The Unity banner is a fixed 320x50 view; its listener either reveals the container
            // or falls back to a local ad.
            bannerAdView.setListener(new BannerView.Listener() {

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    showLocalAd();
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            // Add the banner view to the screen
            adContainer.addView(bannerAdView);

            // Load an ad into the banner view
            bannerAdView.load();
        } else if (adSettings.getAdType().equals("google")) {
            /**
             * Google Admob Banner
             */

            AdRequest adRequest = new AdRequest.Builder().build();
            // This local AdView shadows the field of the same name, so the field stays null on the
            // Google path.
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(adSettings.getGoogleBanner());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(adView);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    showLocalAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(adRequest);
        } else if (adSettings.getAdType().equals("sequence")) {
            // Sequence mode hands the banner to Appodeal and adds nothing to adContainer.
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } else {
            // An unrecognised ad type goes straight to a randomly chosen stored ad.
            showLocalAd();
        }
    }
}
