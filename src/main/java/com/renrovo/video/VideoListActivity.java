/*
 * Shows a paged list of videos for one category, search query and region. Each page is read from a
 * local Realm cache first, and the server is asked only when the cache has no rows for it.
 * loadPage picks an id window of pageSize rows, fills pageVideos and appends it to videos. An
 * empty window falls through to fetchVideos, whose reply saveToDb stores so that later pages can
 * be read back by id. showResults then updates the list. Scrolling drives later pages, onResume
 * drives the first load, and a banner or house ad fills adContainer.
 */
package com.renrovo.video;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmVideos;
import com.renrovo.video.model.BeanVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.video.ui.AppPrefs;
import app.video.list.VideoAdapter2;
import app.video.ui.listener.OnScrollListener;
import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends AppCompatActivity {
    public String searchQuery, catName, catId;
    public VideoAdapter2 videoAdapter;
    public ApiService apiService;
    public LinearLayout errorLayout;
    public Button errorButton;
    public TextView txtError, txtTitle, txtLoading;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public FrameLayout adContainer;
    public AppPrefs appConfig;
    public AdView adView;
    /**
     * Every row shown so far, across all pages. Only a server reply for page 1 clears it. Its size
     * decides whether onResume starts a load and whether showResults shows the list or the error
     * layout.
     */
    public ArrayList<BeanVideos.Result> videos = new ArrayList<>();
    /**
     * Holds the current page only. loadPage clears and refills it from the database, while
     * fetchVideos replaces it with the server's list before saving it.
     */
    public ArrayList<BeanVideos.Result> pageVideos = new ArrayList<>();
    public Call<BeanVideos> videoCall;
    public RecyclerView.LayoutManager layoutManager;
    public int initialPage = 1;
    /**
     * Lower bound of the id window loadPage reads. Together with lastPageId it carries the paging
     * position from one call to the next.
     */
    public int minId = 1;
    public Realm realm;
    /**
     * Becomes false once a page returns fewer than pageSize rows. After that the scroll listener
     * stops requesting pages.
     */
    public boolean hasMoreData = true;
    /**
     * lastPageId is the id of the last row of the most recent page, set from the database or by
     * saveToDb. pageSize is replaced from preferences in onCreate.
     */
    public int lastPageId = 1, pageSize = 20;
    public FirebaseAnalytics firebaseAnalytics;


    /**
     * Inserts every row of pageVideos in one synchronous Realm transaction. Each row gets an id
     * one above the current table-wide maximum, which is read again on each pass, so ids are
     * unique across all categories. For example, with a max id of 40 and a page of three videos,
     * the rows get ids 41, 42 and 43. The page argument is used only in the log line.
     */
    public final void saveToDb(final int page) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //Save to local Database
                long nextKeyValue;
                int primaryKey;
                for (int j = 0; j < pageVideos.size(); j++) {
                    //Implementation of Auto Incrementing Primary Key .................//
                    Number currentIdNum = realm.where(BeanRealmVideos.class).max("id");
                    // max returns null on an empty table, so the first row ever stored gets id 1.
                    if (currentIdNum == null) {
                        nextKeyValue = 1;
                    } else {
                        nextKeyValue = currentIdNum.intValue() + 1;
                    }
                    primaryKey = (int) nextKeyValue;
                    // After the loop this holds the id of the last row inserted, and the next
                    // loadPage starts just past it.
                    lastPageId = primaryKey;
                    AppUtils.log("Next primary key id:" + nextKeyValue);
                    BeanVideos.Result result = pageVideos.get(j);
                    // The Result's own id is not passed here; the stored row is keyed only by the
                    // generated primaryKey.
                    BeanRealmVideos beanRealmVideos = new BeanRealmVideos(
                            primaryKey,
                            result.cat_id,
                            result.query,
                            result.videoId,
                            result.title,
                            result.description,
                            result.regionCode,
                            result.created);
                    //Insert data to local database
                    realm.copyToRealm(beanRealmVideos);
                }

            }
        });
        AppUtils.log("Page :" + page + "Added to db:" + pageVideos.size());
    }

    /**
     * Reads the next page from the cache as an inclusive id window, filtered by category, query
     * and region. If the window is empty it falls back to the server. Page 1 starts at the
     * smallest matching id; later pages start one past lastPageId.
     */
    public final void loadPage(int page) {
        //Check the database for paginated data
        if (page == 1) {
                RealmQuery<BeanRealmVideos> query1 = realm.where(BeanRealmVideos.class);
                query1.equalTo("cat_id", catId);
                query1.and();
                query1.equalTo("query", searchQuery);
                query1.and();
            query1.equalTo("regionCode", AppUtils.regionCode);

            // Execute the query:
            Number minIdNum = query1.min("id");
            // No cached rows exist for this filter, so the window starts just above the highest id
            // in the whole table and comes back empty, which sends the request to the server.
            // saveToDb then writes ids from that same value upward. For example, a table max of 57
            // gives minId 58.
            if (minIdNum == null) {
                Number currentIdNum = realm.where(BeanRealmVideos.class).max("id");
                if (currentIdNum == null) {
                    minId = 1;
                } else {
                    minId = currentIdNum.intValue() + 1;
                }
            } else {
                minId = minIdNum.intValue();
            }

            AppUtils.log("Min Id: " + minId);
        } else {
            AppUtils.log("Page Last Index ID:" + lastPageId);
            RealmQuery<BeanRealmVideos> query2 = realm.where(BeanRealmVideos.class);
            query2.equalTo("cat_id", catId);
            query2.and();
            query2.equalTo("query", searchQuery);
            query2.and();
            query2.equalTo("regionCode", AppUtils.regionCode);
            query2.equalTo("id", lastPageId);

            // Execute the query:
            BeanRealmVideos obj = query2.findFirst();
            // This lookup reads max("id") without a null check, so it needs at least one stored row
            // for this category, query and region.
            if (obj == null) {
                // When the row with id lastPageId is not found for this filter, the window starts
                // one past the highest id stored for the filter.
                RealmQuery<BeanRealmVideos> query3 = realm.where(BeanRealmVideos.class);
                query3.equalTo("cat_id", catId);
                query3.and();
                query3.equalTo("query", searchQuery);
                query3.and();
                query3.equalTo("regionCode", AppUtils.regionCode);
                minId = query3.max("id").intValue() + 1;
            } else {
                // The window starts one past the previous last id, so no row of the previous
                // page is loaded again.
                minId = obj.getId() + 1;
            }

        }
        // Inclusive upper bound. With minId 58 and pageSize 20 the window runs from 58 to 77, and
        // between includes both ends.
        int maxId = minId + pageSize - 1;

        AppUtils.log("Page Load (" + minId + "," + maxId + ")");
        RealmQuery<BeanRealmVideos> query = realm.where(BeanRealmVideos.class);
        query.equalTo("cat_id", catId);
        query.and();
        query.equalTo("query", searchQuery);
        query.and();
        query.equalTo("regionCode", AppUtils.regionCode);

        query.between("id", minId, maxId);


        // Execute the query:
        RealmResults<BeanRealmVideos> storedVideos = query.findAll();

        AppUtils.log("Page " + page + " List DB Size:" + storedVideos.size());
        // A non-empty window is served from the cache with no network call.
        if (storedVideos.size() > 0) {
            pageVideos.clear();
            // A short window, such as 12 rows when pageSize is 20, is taken as the end of the data
            // and stops further scroll loads.
            if(storedVideos.size()<pageSize){
                hasMoreData = false;
            }
            for (int i = 0; i < storedVideos.size(); i++) {
                BeanRealmVideos obj = storedVideos.get(i);
                // Each stored row is turned back into a Result, with the Realm id as its string
                // id.
                BeanVideos.Result result = new BeanVideos.Result(
                        String.valueOf(obj.getId()),
                        obj.getCat_id(),
                        obj.getQuery(),
                        obj.getVideoId(),
                        obj.getTitle(),
                        obj.getDescription(),
                        obj.getRegionCode(),
                        obj.getCreated());
                pageVideos.add(result);
            }
            if(appConfig.isShuffle()) {
                // Only this page is reordered before it is appended; earlier pages keep their
                // order.
                Collections.shuffle(pageVideos);
            }
            videos.addAll(pageVideos);
            // lastPageId comes from storedVideos rather than the shuffled list, so shuffling does
            // not move the next window.
            lastPageId = storedVideos.get(storedVideos.size() - 1).getId();
            showResults(page);
        } else {
            // The window is empty, so the server is used only when the connectivity flag set in
            // onResume is true. When offline, page 1 shows the error layout with retry enabled,
            // and later pages do nothing.
            if (AppUtils.isConnected) {
                fetchVideos(page);
            } else {
                if (page == 1) {
                    txtError.setText("Can't Connect to server.Please check your internet connection");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorButton.setEnabled(true);
                }
            }
        }

    }

    /**
     * Reads the category and query from the intent extras, which must be present. It then opens
     * the Realm instance every database method uses, logs an analytics event, and wires the
     * toolbar, list, scroll paging, ads, refresh and retry. The first load itself happens in
     * onResume.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // Spaces become plus signs, so "funny cats" becomes "funny+cats". That form serves both as
        // the cache filter and as the API parameter.
        searchQuery = getIntent().getExtras().getString("search_query").replace(" ", "+");
        catName = getIntent().getExtras().getString("cat_name");
        catId = getIntent().getExtras().getString("cat_id");
        getIntent().getExtras().getString("subcat_id");

        appConfig = new AppPrefs(getApplicationContext());
        //Set the API Service
        apiService = ApiClient.getClient().create(ApiService.class);

        //DB Instance
        realm = Realm.getDefaultInstance();
        // This must be set before any loadPage, since the id window and both end-of-data tests
        // depend on it.
        pageSize = appConfig.getItemsPerPage();

        //Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, getClass().getSimpleName(),
                "Videos Home Page");
        Bundle params = new Bundle();
        params.putString("catId", catId);
        params.putString("subcatId", "");
        params.putString("category", catName);
        params.putString("search_query", searchQuery);
        firebaseAnalytics.logEvent("video_list", params);


        //Set Font Typeface
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle.setSelected(true);
        txtTitle.setTypeface(face);
        txtTitle.setText(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewVideo);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) findViewById(R.id.progressVideo);
        errorButton = (Button) findViewById(R.id.btnError);
        txtError = (TextView) findViewById(R.id.txtError);
        txtLoading = (TextView) findViewById(R.id.txtLoading);
        errorLayout = (LinearLayout) findViewById(R.id.layoutError);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Pages after the first come only from scrolling. The listener passes the page number, and
        // nothing loads once hasMoreData is false.
        recyclerView.setOnScrollListener(new OnScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                AppUtils.log("Current page:" + current_page);
                if(hasMoreData) {
                    loadPage(current_page);
                }
            }
        });

        // Loading Ad
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        if (appConfig.isAds()) {
            loadAd();
        }


        // Pull to refresh only hides the indicator; it neither reloads nor clears data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Retry disables itself, then reruns onResume if the connectivity flag last set there is
        // true. That loads page 1 again because videos is still empty; otherwise the button is
        // re-enabled at once.
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorButton.setEnabled(false);
                if (AppUtils.isConnected) {
                    onResume();
                } else {
                    errorButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Realm instance opened in onCreate is closed here, so the database methods depend on
        // running before destruction.
        super.onDestroy();

        //Close DB instance
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Chooses the banner network from the ad-type preference. Each SDK banner is added to
     * adContainer, which is made visible only when the banner loads, and a load failure falls back
     * to showHouseAd. "sequence" shows an Appodeal banner instead, and any other value goes
     * straight to a house ad.
     */
    public final void loadAd() {

        if (appConfig.getAdType().equals("facebook")) {
            adView = new AdView(this, appConfig.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd(
                    adView.buildLoadAdConfig()
                            .withAdListener(new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    showHouseAd();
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
                            })
                            .build());
        }else if (appConfig.getAdType().equals("unity")){
            BannerView bannerView = new BannerView(this, appConfig.getUnityBanner(), new UnityBannerSize(320,50));
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    showHouseAd();
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adContainer.addView(bannerView);
            bannerView.load();
        } else if (appConfig.getAdType().equals("google")) {
            AdRequest adRequest =new AdRequest.Builder().build();
            BaseAdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(appConfig.getGoogleBanner());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(adView);
            adView.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    showHouseAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(adRequest);
        } else if(appConfig.getAdType().equals("sequence")){
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }else {
            showHouseAd();
        }
    }

    /**
     * Picks one stored house ad at random; nextInt(size) gives an index from 0 to size-1, so 0 to
     * 2 for three ads. Nothing is added when no ads are stored or the chosen ad's image is empty.
     * Tapping the image opens the ad's link.
     */
    public final void showHouseAd() {
        Random random = new Random();

        RealmResults<BeanRealmAds> houseAds = realm.where(BeanRealmAds.class).findAll();
        if (houseAds.size() > 0) {
            int randomIndex = random.nextInt(houseAds.size());
            final BeanRealmAds obj = houseAds.get(randomIndex);
            final ImageView imgBanner = new ImageView(this);
            if (!obj.getImage().equals("")) {
                RequestCreator requestCreator = Picasso.get().load(obj.getImage());
                requestCreator.fit();
                requestCreator.into(imgBanner);
                adContainer.addView(imgBanner);
                adContainer.setVisibility(View.VISIBLE);
            }

            imgBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openLink(VideoListActivity.this, obj.getLink());
                }
            });

        }
    }

    //Fetch new data from the server using pagination
    public final void fetchVideos(final int page) {
        // The page number sent here is the scroll page, not a database id; the device key, API
        // key, category, query and region go with it.
        videoCall = apiService.getVideoList(AppUtils.getDeviceKey(getApplicationContext()), AppUtils.apiKey, catId, searchQuery, AppUtils.regionCode, String.valueOf(page));
        if (videoCall != null) {
            // Page 1 shows the pull indicator, posted to the view's queue, plus the loading text.
            // Later pages show the bottom progress bar instead. showResults hides all of them.
            if (page == 1) {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
                txtLoading.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            videoCall.enqueue(new Callback<BeanVideos>() {
                @Override
                public void onResponse(Call<BeanVideos> call, Response<BeanVideos> response) {


                    if (response.code() == 200) {
                        // A status of "1" marks success. Any other status shows a toast and leaves
                        // both lists as they were.
                        if (response.body().status.equals("1")) {

                            // Page 1 from the server replaces what was shown; later pages append
                            // to it.
                            if (page == 1) {
                                videos.clear();
                            }
                            pageVideos = response.body().result;
                            //Store data to db
                            saveToDb(page);
                            //Append the ArrayList
                            videos.addAll(pageVideos);

                            // An empty first page hides the retry button and shows a no-data
                            // message instead.
                            if (videos.size() == 0) {
                                errorButton.setVisibility(View.GONE);
                                txtError.setText("There is no data to display :(");
                            }
                            //If requested page itemlist is less than the
                            //pageSize means there is no more data available on the server
                            if(pageVideos.size() < pageSize)
                                hasMoreData = false;

                        } else {
                            Toast.makeText(getApplicationContext(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        txtError.setText("Can't Connect to server.Please try again later");
                    }

                    //showResults to screen
                    showResults(page);
                }

                @Override
                public void onFailure(Call<BeanVideos> call, Throwable t) {
                    System.out.print("Error:" + t.getStackTrace());
                    txtError.setText("Can't Connect to server.Please try again later");
                    showResults(page);
                }
            });
        }

    }

    /**
     * Clears each loading indicator, then shows the list when videos has rows, or the error layout
     * with retry enabled when it is empty. Page 1 builds a new adapter over videos. Later pages
     * only post notifyDataSetChanged to the list's queue, without handing it a new list.
     */
    public final void showResults(int page) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        txtLoading.setVisibility(View.GONE);
        if (videos.size() > 0) {
            if (page == 1) {
                videoAdapter = new VideoAdapter2(this, R.layout.card_video, videos);
                recyclerView.setAdapter(videoAdapter);
            } else {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoAdapter.notifyDataSetChanged();
                    }
                });

            }
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            //If there is poor internet connection let the user to try the connection again
            errorButton.setEnabled(true);
        }
    }

    /**
     * Refreshes the shared connectivity flag that loadPage and the retry button read. It then
     * starts page 1 whenever nothing is shown yet, so coming back to the screen after a failed
     * load tries again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.isConnected = new ConnectivityChecker(this).isConnected();
        if (videos.size() == 0) {
                loadPage(initialPage);
        }

        //Show the Appodeal banner when the ad type is "sequence"
        if (appConfig.isAds()){
            if(appConfig.getAdType().equals("sequence")) {
                Appodeal.show(this, Appodeal.BANNER_VIEW);
            }
        }
    }


    /**
     * Stops the indicators and cancels the pending server call if one was made. onStop calls it so
     * that no request stays open while the screen is hidden.
     */
    public final void cancelRequest() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);
        if (videoCall != null) {
            videoCall.cancel();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        cancelRequest();
    }

}
