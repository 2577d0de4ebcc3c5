/*
 * Shows a paged list of videos for fixed cat_id and query values and the current region, reading
 * each page from the local Realm database and asking the server only when the database has no rows
 * for that page. A scroll calls loadVideosFromDb with a page number; it works out an id window,
 * copies matching rows into newVideos and appends them to videos, or calls fetchVideosFromServer,
 * which stores the reply through saveVideosToDb and appends it. Both paths end in showVideos,
 * which builds the adapter on page one and refreshes it after that. The fields videos, newVideos,
 * lastId, minId and hasMore carry the paging state between these calls. A banner from the network
 * chosen in AppPrefs, or a random stored image ad, is placed in the ad container.
 */
package app.video.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.R;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmVideos;
import com.renrovo.video.model.BeanVideos;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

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

import app.video.list.VideoAdapter2;
import app.video.ui.listener.OnScrollListener;
import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

public class VideoListFragment extends Fragment {

    public ApiService apiService;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    public ProgressBar progressBar;
    public TextView loadingText;

    public TextView errorText;
    public LinearLayout errorLayout;
    public Call<BeanVideos> videosCall;

    public VideoAdapter2 videoAdapter;

    /**
     * Every row shown so far, in display order; the adapter built on page one is given this list,
     * and later pages add to it.
     */
    public ArrayList<BeanVideos.Result> videos = new ArrayList<>();
    /**
     * The current page only: rows read from the database, or the server reply, held before they
     * are appended to videos; saveVideosToDb writes exactly this list.
     */
    public ArrayList<BeanVideos.Result> newVideos = new ArrayList<>();

    public int startPage = 1;
    /**
     * First id of the next database window; page one takes the lowest matching id, and later pages
     * start one past lastId.
     */
    public int minId = 1;
    /**
     * Cleared once a page comes back shorter than itemsPerPage; after that, scrolling asks for
     * nothing more.
     */
    public boolean hasMore = true;
    /**
     * Id of the last row read or saved; the next window begins just after it.
     */
    public int lastId = 1;
    /**
     * Replaced by the stored page size in onCreateView; it sets both the window width and the
     * short-page test.
     */
    public int itemsPerPage = 20;


    public ConnectivityChecker connectivityChecker;
    public AppPrefs prefs;

    public Realm realm;

    public FirebaseAnalytics analytics;

    public AdView adView;
    public FrameLayout adContainer;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), "Videos Home Page");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        getActivity().setTitle(getResources().getString(R.string.app_name));
        setHasOptionsMenu(true);

        connectivityChecker = new ConnectivityChecker(getActivity());

        prefs = new AppPrefs(getActivity());

        apiService = ApiClient.getClient().create(ApiService.class);
        // Each view gets its own Realm instance, which onDestroyView closes.
        realm = Realm.getDefaultInstance();

        // Refreshes the shared flag that loadVideosFromDb reads when the database has no rows for
        // a window.
        AppUtils.isConnected = connectivityChecker.isConnected();


        itemsPerPage = prefs.getItemsPerPage();


        recyclerView = view.findViewById(R.id.recyclerViewVideo);
        swipeRefresh = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressVideo);
        retryButton = view.findViewById(R.id.btnError);
        errorText = view.findViewById(R.id.txtError);
        errorLayout = view.findViewById(R.id.layoutError);
        loadingText = view.findViewById(R.id.txtLoading);


        adContainer = view.findViewById(R.id.ad_view_container);
        // The banner is requested only when ads are switched on in the stored settings.
        if (prefs.isAds()) {
            loadAd();
        }


        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A view made again over rows already listed shows them with the same adapter; on the
        // first view the adapter is still null.
        recyclerView.setAdapter(videoAdapter);

        recyclerView.setHasFixedSize(true);

        // The page number comes from the scroll listener; loadVideosFromDb uses it only to tell
        // page one from later pages and to pass it to the server.
        recyclerView.setOnScrollListener(new OnScrollListener(
                (LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                AppUtils.log("Current page:" + currentPage);
                if (hasMore) {
                    loadVideosFromDb(currentPage);
                }

            }
        });

        // Pull to refresh only stops the spinner; it reloads nothing.
        swipeRefresh.setOnRefreshListener(() -> {


            swipeRefresh.setRefreshing(false);

        });

        // Disabled so repeated taps start no extra loads; showVideos or the offline branch enables
        // it again. Calling onResume reloads from page one while the list is still empty.
        retryButton.setOnClickListener(v -> {

            retryButton.setEnabled(false);
            onResume();

        });
        return view;
    }


    @Override
    public void onDestroy() {

        // Only the banner kept in adView is destroyed here.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Realm is closed here, while adView is destroyed in onDestroy. Any callback that arrives
        // after this must not touch realm, so showRandomAd checks it first.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();


        AppUtils.isConnected = connectivityChecker.isConnected();

        // An empty list means nothing has been shown yet, or the last load found nothing, so
        // loading starts again at page one; a list that already has rows is kept.
        if (videos.size() == 0) {
            loadVideosFromDb(startPage);
        }

        if (prefs.isAds()) {
            // For the sequence type the banner is shown again on every resume; banners from the
            // other networks stay in the container added in onCreateView.
            if (prefs.getAdType().equals("sequence")) {


                Appodeal.show(getActivity(), Appodeal.BANNER_VIEW);


            }
        }

    }


    @Override
    public void onStop() {

        super.onStop();

        // Cancels a pending server call and hides progress; Retrofit reports a cancelled call
        // through onFailure, which still runs showVideos.
        cancelFetch();

    }

    // Save the videos in local database
    public final void saveVideosToDb(int pageNo) {
        // All rows of the page are written in one transaction, so the whole page is stored or none
        // of it is.
        realm.executeTransaction(realm -> {


            for (int i = 0; i < newVideos.size(); i++) {

                // next free id, starting at 1 for an empty table
                int nextId = 1;
                // Read again on each pass: inside the transaction the maximum already counts the
                // row added in the pass before, so ids run on without gaps. With a largest id of
                // 40 and three results, the rows get 41, 42 and 43, and lastId ends at 43.
                Number currentIdNum = realm.where(BeanRealmVideos.class).max("id");

                if (currentIdNum != null) {
                    nextId = currentIdNum.intValue() + 1;
                }

                BeanVideos.Result result = newVideos.get(i);

                // The row keeps the server's fields but takes a local id, which the id windows in
                // loadVideosFromDb count on.
                realm.copyToRealm(new BeanRealmVideos(nextId, result.cat_id, result.query, result.videoId, result.title, result.description, result.regionCode, result.created));
                lastId = nextId;

            }
        });

        AppUtils.log("Page :" + pageNo + "Added to db:" + newVideos.size());


    }

    // Load videos local from database
    public final void loadVideosFromDb(final int pageNo) {


        // Page one starts at the lowest id stored for this cat_id, query and region, or at 1 when
        // there is none.
        if (pageNo == 1) {

            RealmQuery<BeanRealmVideos> query = realm.where(BeanRealmVideos.class);
            query.equalTo("cat_id", "0");
            query.and();
            query.equalTo("query", "cake+recipes");
            query.and();
            query.equalTo("regionCode", AppUtils.regionCode);
            Number idNum = query.min("id");
            if (idNum == null) {

                minId = 1;

            } else {
                minId = idNum.intValue();
            }

            AppUtils.log("Min Id: " + minId);


        } else {


            AppUtils.log("Page Last Index ID:" + lastId);

            RealmQuery<BeanRealmVideos> query = realm.where(BeanRealmVideos.class);

            query.equalTo("cat_id", "0");
            query.and();
            query.equalTo("query", "cake+recipes");
            query.and();
            query.equalTo("regionCode", AppUtils.regionCode);
            // Looks for the row with exactly lastId. If it is found, the next window starts just
            // past that row.
            query.equalTo("id", lastId);

            BeanRealmVideos video = query.findFirst();


            // When no row of this filter has id lastId, the window starts one past the filter's
            // largest id.
            if (video == null) {
                RealmQuery<BeanRealmVideos> filterQuery = realm.where(BeanRealmVideos.class);

                filterQuery.equalTo("cat_id", "0");
                filterQuery.and();
                filterQuery.equalTo("query", "cake+recipes");
                filterQuery.and();
                filterQuery.equalTo("regionCode", AppUtils.regionCode);

                minId = filterQuery.max("id").intValue() + 1;
            } else {

                minId = video.getId() + 1;
            }


        }


        // The window is inclusive at both ends and itemsPerPage wide: minId 41 with 20 per page
        // reads ids 41 to 60.
        final int pageStart = minId;
        final int pageEnd = (minId + itemsPerPage) - 1;


        AppUtils.log("Page Load (" + pageStart + "," + pageEnd + ")");


        RealmQuery<BeanRealmVideos> query = realm.where(BeanRealmVideos.class);

        query.equalTo("cat_id", "0");
        query.and();
        query.equalTo("query", "cake+recipes");
        query.and();
        query.equalTo("regionCode", AppUtils.regionCode);
        query.between("id", pageStart, pageEnd);


        RealmResults<BeanRealmVideos> results = query.findAll();

        AppUtils.log("Page " + pageNo + " List DB Size:" + results.size());


        if (results.size() > 0) {

            newVideos.clear();

            // Fewer rows than a page means the stored list ends in this window, so no further page
            // is asked for; 15 rows against 20 stops paging.
            if (results.size() < itemsPerPage) {

                hasMore = false;
            }


            for (int i = 0; i < results.size(); i++) {

                BeanRealmVideos video = results.get(i);
                // Each row is copied into a plain result object built from its getters, and the
                // stringified id goes in first.
                newVideos.add(new BeanVideos.Result(String.valueOf(video.getId()), video.getCat_id(), video.getQuery(), video.getVideoId(), video.getTitle(), video.getDescription(), video.getRegionCode(), video.getCreated()));


            }


            // Shuffling reorders only this page, so earlier pages keep their places.
            if (prefs.isShuffle()) {
                Collections.shuffle(newVideos);
            }


            videos.addAll(newVideos);

            // Taken from the database results, not from the shuffled list, so the next window
            // follows this one whatever order the shuffle gave.
            lastId = results.get(results.size() - 1).getId();
            showVideos(pageNo);

        } else {
            // No stored rows for this window: the server is asked for the same page when the last
            // check found a connection; offline, only page one shows an error, and later pages
            // stop without a message.
            if (AppUtils.isConnected) {
                fetchVideosFromServer(pageNo);
            } else {
                if (pageNo == 1) {
                    errorText.setText("Can't Connect to server.Please check your internet connection");
                    errorLayout.setVisibility(View.VISIBLE);
                    retryButton.setEnabled(true);
                }
            }
        }


    }

    public final void loadAd() {

        // Chooses one banner source from the stored ad type. Each network's banner is added to
        // adContainer, which is made visible when it loads, and a load failure falls back to a
        // random stored image ad.
        if (prefs.getAdType().equals("facebook")) {


            // A view made again replaces the banner of the view before, which ends here.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(getActivity(), prefs.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);


            // The listener is attached through the load config; only errors and successful loads
            // change the screen.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {


                    showRandomAd();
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


        } else if (prefs.getAdType().equals("unity")) {

            // A 320 by 50 banner, added to the container before load is called.
            BannerView bottomBanner = new BannerView(getActivity(), prefs.getUnityBanner(), new UnityBannerSize(320, 50));
            bottomBanner.setListener(new BannerView.Listener() {

                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                    super.onBannerLoaded(bannerAdView);

                    adContainer.setVisibility(View.VISIBLE);


                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerAdView, errorInfo);

                    showRandomAd();

                }


            });


            adContainer.addView(bottomBanner);
            bottomBanner.load();
        } else if (prefs.getAdType().equals("google")) {

            // As with the other networks, the banner goes into the container first, and its
            // listener turns a failure into a stored image ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            BaseAdView googleAdView = new com.google.android.gms.ads.AdView(getActivity());
            googleAdView.setAdUnitId(prefs.getGoogleBanner());
            googleAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(googleAdView);


            googleAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    showRandomAd();

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    adContainer.setVisibility(View.VISIBLE);

                }
            });

            googleAdView.loadAd(adRequest);


        } else if (prefs.getAdType().equals("sequence")) {


            // Appodeal shows its own banner here; nothing is added to adContainer for this type.
            Appodeal.show(getActivity(), Appodeal.BANNER_VIEW);


        } else {
            // Any other ad type value goes straight to a stored image ad.
            showRandomAd();
        }


    }

    public final void showRandomAd() {
        // A banner that fails after the view is gone, with its database instance closed, adds
        // nothing.
        if (realm.isClosed()) {
            return;
        }
        // Picks one stored ad with equal odds: with five rows, nextInt(5) gives an index from 0 to
        // 4.
        Random random = new Random();
        RealmResults<BeanRealmAds> results = realm.where(BeanRealmAds.class).findAll();
        if (results.size() > 0) {

            BeanRealmAds ad = results.get(random.nextInt(results.size()));
            ImageView imageView = new ImageView(getActivity());


            // An ad whose image is empty is neither added nor shown, so the container stays as it
            // was.
            if (!ad.getImage().equals("")) {
                // Picasso loads the image in the background and fits it to the ImageView's size
                // once that view is measured.
                RequestCreator request = Picasso.get().load(ad.getImage());
                request.fit();
                request.into(imageView);

                adContainer.addView(imageView);
                adContainer.setVisibility(View.VISIBLE);
            }
            imageView.setOnClickListener(view -> AppUtils.openLink(getActivity(), ad.getLink()));
        }

    }

    // Server API Call
    public final void fetchVideosFromServer(final int pageNo) {

        // Sends the same cat_id "0", query and region as the database reads, with the page number
        // as a string.
        videosCall = apiService.getVideoList(AppUtils.getDeviceKey(getActivity()), AppUtils.apiKey, "0", "cake+recipes", AppUtils.regionCode, String.valueOf(pageNo));

        if (videosCall != null) {

            // Page one shows the pull spinner and the loading text; later pages show the bottom
            // progress bar. showVideos hides both.
            if (pageNo == 1) {
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));

                loadingText.setVisibility(View.VISIBLE);

            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

            videosCall.enqueue(new Callback<BeanVideos>() {
                @Override
                public void onResponse(Call<BeanVideos> call, Response<BeanVideos> response) {

                    // Only HTTP 200 with status 1 counts as success; a 200 with another status
                    // shows a toast, and any other code sets the error text. Every path ends in
                    // showVideos, so the indicators stop.
                    if (response.code() == 200) {

                        if (response.body().status.equals("1")) {

                            if (pageNo == 1) {
                                // Page one from the server replaces whatever was listed before.
                                videos.clear();
                            }


                            // The reply becomes the current page; saving it gives each row a local
                            // id and moves lastId to the last one, so the next scroll reads from
                            // the database after these rows.
                            newVideos = response.body().result;
                            saveVideosToDb(pageNo);

                            videos.addAll(newVideos);


                            if (videos.size() == 0) {

                                retryButton.setVisibility(View.GONE);
                                // With no rows, the error layout that showVideos then shows
                                // carries this text and no retry button.
                                errorText.setText("There is no data to display :(");
                            }


                            // A short reply ends paging just as a short database window does.
                            if (newVideos.size() < itemsPerPage) {
                                hasMore = false;
                            }

                        } else {
                            Toast.makeText(getActivity(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        errorText.setText("Can't Connect to server.Please try again later");

                    }
                    showVideos(pageNo);

                }

                // Runs for network errors and for a call cancelled in cancelFetch; either way, the
                // list is shown as it stands.
                @Override
                public void onFailure(Call<BeanVideos> call, Throwable t) {


                    errorText.setText("Can't Connect to server.Please try again later");
                    showVideos(pageNo);
                }
            });
        }
    }

    public final void showVideos(int pageNo) {

        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }


        loadingText.setVisibility(View.GONE);

        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }


        // Page one builds a new adapter on videos; later pages only notify the adapter, posted to
        // the RecyclerView's message queue.
        if (videos.size() > 0) {

            if (pageNo == 1) {

                videoAdapter = new VideoAdapter2(getActivity(), R.layout.card_video, videos);
                recyclerView.setAdapter(videoAdapter);
            } else {

                recyclerView.post(() -> videoAdapter.notifyDataSetChanged());

            }

            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

        } else {

            // An empty list hides the RecyclerView and shows the error layout with retry enabled;
            // its text is whatever the last failing path set.
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            retryButton.setEnabled(true);

        }


    }

    /**
     * Stops the pull spinner and hides the bottom bar, then cancels the last call if one was made.
     */
    public final void cancelFetch() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);


        if (videosCall != null) {
            videosCall.cancel();
        }


    }

}
