/*
 * Lists video categories with a search box that filters them and a banner area below. On resume
 * with nothing listed, loadPage reads categories cached in the local Realm database and goes to
 * the server through Retrofit only when that cache is empty. fetchCategories stores a successful
 * answer with saveToDb. Both paths end in updateList, which swaps the list for the error panel and
 * back. The categories list, the search query and the Realm instance opened per view are shared by
 * these steps. A banner is chosen from the stored ad type, and a failing banner falls back to a
 * random ad from the database.
 */
package app.video.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.R;
import com.renrovo.video.model.BeanCategory;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmCategory;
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

import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmResults;

import app.video.list.CategoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Random;

public class CategoryFragment extends Fragment {
    /**
     * Categories on screen. loadPage appends cached rows to it, fetchCategories replaces it with
     * the server result, and onResume checks its size to decide whether to load at all.
     */
    public ArrayList<BeanCategory.Result> categories = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public CategoryAdapter adapter;
    public View rootView;
    public FirebaseAnalytics analytics;
    /**
     * Latest category request, kept so that cancelRequest can cancel it when the fragment stops.
     */
    public Call<BeanCategory> apiCall;
    public ApiService apiService;
    public Button retryButton;
    public LinearLayout errorLayout;
    public TextView errorText;
    /**
     * Trimmed, lower-cased search text. It filters the adapter and is also passed with every
     * category request, so a pull to refresh after typing sends the typed text.
     */
    public String query = "";
    public SearchView searchView;
    public AppPrefs prefs;
    /**
     * Facebook banner, kept as a field so that onDestroy and a later loadAds can destroy it. The
     * Unity and Google banners are local to loadAds and are not kept.
     */
    public AdView adView;
    /**
     * Opened per view in onCreateView and closed in onDestroyView; showCustomAd checks whether it
     * is closed before reading ads.
     */
    public Realm realm;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen to Firebase Analytics once per fragment creation rather than once per
        // view.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(),this.getClass().getSimpleName(),"Categories");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is requested only because onCreateView calls setHasOptionsMenu(true).
        getActivity().getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint("Search Category");
        // Typing and submitting filter the adapter in the same way. Returning false leaves the
        // search view's default handling in place. Before the first list is built the adapter is
        // null, so the query is only stored and is used by the next request.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                query = s.trim().toLowerCase();
                if (adapter != null){
                    adapter.filterCategories(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                query = s.trim().toLowerCase();
                if (adapter != null){
                    adapter.filterCategories(query);
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        setHasOptionsMenu(true);
        getActivity().setTitle("Choose Category");
        // A new API service and a new preferences object are made for each view.
        apiService = ApiClient.getClient().create(ApiService.class);
        prefs = new AppPrefs(getActivity());
        realm = Realm.getDefaultInstance();
        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        recyclerView = rootView.findViewById(R.id.recyclerViewVideo);
        ProgressBar progressBar = rootView.findViewById(R.id.progressVideo);

        retryButton = rootView.findViewById(R.id.btnError);
        errorText = rootView.findViewById(R.id.txtError);
        errorLayout = rootView.findViewById(R.id.layoutError);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());

        adContainer = rootView.findViewById(R.id.ad_view_container);
        // Ads load once per view, and only a loaded banner or a custom ad makes the container
        // visible.
        if (prefs.isAds()) {
            loadAds();
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryButton.setEnabled(false);
                // Retry reuses onResume to rerun the connectivity check and the load. The button
                // stays disabled until the load ends on the empty-list path.
                onResume();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // A view made again over categories already loaded lists them with the same adapter; on
        // the first view the adapter is still null.
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh asks the server again, whether or not categories are shown.
                fetchCategories(1);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The Facebook banner is released only when the fragment itself ends, not when its view
        // does.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open in onCreateView; each new view opens a fresh instance.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked again on each resume and each retry. loadPage reads the shared
        // flag set here before it goes to the network.
        AppUtils.isConnected = new ConnectivityChecker(getActivity()).isConnected();
        // A resumed fragment that already lists categories only stops the spinner, so coming back
        // to this screen does not reload.
        if (categories.size() == 0) {
            loadPage(1);
        }else{
            swipeRefresh.setRefreshing(false);
        }

        // With the sequence type, the Appodeal banner is shown again on each resume as well as in
        // loadAds.
        if (prefs.isAds() && prefs.getAdType().equals("sequence")){
            Appodeal.show(getActivity(),Appodeal.BANNER_VIEW);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled Retrofit call reports to onFailure, which sets the error text and runs
        // updateList.
        cancelRequest();
    }

    // Caches the fetched categories in the local database, in place of those cached before
    public final void saveToDb(final int pageNum) {
        // The delete and the inserts run in one transaction, so the table never mixes old and new
        // rows. An empty list leaves the table empty.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(BeanRealmCategory.class);
                for (int i = 0; i < categories.size(); i++) {
                    BeanCategory.Result c = categories.get(i);
                    realm.copyToRealm(new BeanRealmCategory(c.id, c.image, c.name, c.keyword, c.subcat));
                }
            }
        });
        // pageNum is used only in this log line.
        AppUtils.log("Page Cat:" + pageNum + "Added to db:" + categories.size());
    }

    // Uses the cached categories if any, otherwise loads them from the server
    public final void loadPage(int pageNum) {
        // Any cached category row means the server is skipped here. Once the table holds data,
        // only a pull to refresh sends a search query to the network.
        final RealmResults realmCatRes = realm.where(BeanRealmCategory.class).findAll();

        AppUtils.log("Page Cat " + pageNum + " List DB Size:" + realmCatRes.size());
        if (realmCatRes.size() > 0) {
            // Rows are appended to categories, which onResume only does while the list is empty.
            // With pageNum 1, as onResume passes, updateList then builds a fresh adapter.
            for (int i = 0; i < realmCatRes.size(); i++) {
                BeanRealmCategory c = (BeanRealmCategory) realmCatRes.get(i);
                categories.add(new BeanCategory.Result(c.getId(), c.getImage(), c.getName(), c.getKeyword(), c.getSubcat()));
            }
            updateList(pageNum);
        } else {
            if (AppUtils.isConnected) {
                fetchCategories(pageNum);
            } else {
                // Offline with an empty cache, the error panel is shown directly and retry is
                // enabled again, without going through updateList.
                errorText.setText("Can't Connect to server.Please check your internet connection");
                errorLayout.setVisibility(View.VISIBLE);
                retryButton.setEnabled(true);
            }
        }
    }

    /**
     * Picks a banner from the stored ad type. The facebook, unity and google types each add a
     * banner that reveals the container on load or falls back to showCustomAd on failure. The
     * sequence type shows the Appodeal banner, and any other value goes straight to the custom ad.
     */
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
            // A 320 by 50 Unity banner, added to the container before load so that its listener
            // only has to reveal it.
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
            // Picks a random index from 0 to size minus 1; with three stored ads, nextInt(3) gives
            // 0, 1 or 2.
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

    public final void fetchCategories(final int pageNum) {
        // The device key, the API key and the current search query go with every request. If the
        // service returns a null call, nothing else happens and the spinner and list stay as they
        // were.
        apiCall = apiService.getCategories(AppUtils.getDeviceKey(getActivity()), AppUtils.apiKey, query);
        if (apiCall != null) {
            if (pageNum == 1) {
                // Only page 1 shows the spinner. Posting the change queues it on the view rather
                // than setting it during the current call.
                swipeRefresh.post(new Runnable() {

                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);

                    }
                });
            }
            apiCall.enqueue(new Callback<BeanCategory>() {
                @Override
                public void onResponse(Call<BeanCategory> call, Response<BeanCategory> response) {
                    // Only HTTP 200 with status "1" replaces categories. Another status shows the
                    // server message as a toast and keeps the old list, and any other code sets a
                    // retry message. Every path then runs updateList.
                    if (response.code() == 200) {
                        if (response.body().status.equals("1")) {
                            categories = response.body().result;
                            // With zero results the retry button is hidden and saveToDb still
                            // runs, leaving the cache empty, so the next resume fetches again.
                            if (categories.size() == 0) {
                                retryButton.setVisibility(View.GONE);
                                errorText.setText("There is no data to display :(");
                            }
                            saveToDb(pageNum);
                        }else{
                            Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        errorText.setText("Can't Connect to server.Please try again later");
                    }
                    updateList(pageNum);
                }

                @Override
                public void onFailure(Call<BeanCategory> call, Throwable t) {
                    t.printStackTrace();
                    errorText.setText("Can't Connect to server.Please try again later");
                    // Network errors and cancellations land here and leave the current list as it
                    // is.
                    updateList(pageNum);
                }
            });
        }
    }

    public final void updateList(int pageNum) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // When there are categories, page 1 builds a new adapter over the current list object.
        // This matters because fetchCategories replaces that object, so an old adapter would keep
        // the old list. Other pages only notify the existing adapter. With an empty list, the
        // error panel shows whatever text the caller left.
        if (categories.size() > 0) {
            if (pageNum == 1) {
                adapter = new CategoryAdapter(getActivity(), R.layout.card_category, categories);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.post(new Runnable() {

                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();

                    }
                });

            }
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            retryButton.setEnabled(true);
        }
    }

    public final void cancelRequest() {
        // Stops the spinner first, so a stop in the middle of a load does not leave it running.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (apiCall != null) {
            apiCall.cancel();
        }
    }
}
