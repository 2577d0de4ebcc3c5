package com.renrovo.video;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovo.video.model.BeanRealmCategory;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanRealmVideos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;

import app.video.ui.CategoryFragment;
import app.video.ui.CopyrightFragment;
import app.video.ui.VideoListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home list, categories, sub-categories and the video list of a category.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest extends AppTest {

    static VideoListFragment home() {
        // After start, frame_container holds the home list.
        return (VideoListFragment) start().getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void homePagesComeFromTheServerThenTheCacheWithNoRowTwice() {
        register();
        // Offline with nothing cached: the error; the retry, online, asks the server.
        store(BeanRealmVideos.class);
        online(false);
        VideoListFragment home = home();
        assertEquals("Can't Connect to server.Please check your internet connection", home.errorText.getText().toString());
        assertEquals(View.VISIBLE, home.errorLayout.getVisibility());
        online(true);
        // The retry reaches the server now that the network is back.
        home.retryButton.performClick();
        // Each card's picture is the one that the content server gives for its video id: the first
        // twelve videos are chocolate cakes (brown), the thirteenth a birthday cake (pink).
        assertPicture(home.recyclerView, 0, 0xFF4E342E);
        assertPicture(home.recyclerView, 12, 0xFFE91E63);
        // Server pages 1, 2 and 3 (20 + 20 + 18 rows, the short one ends it), all stored.
        scrollToEnd(home.recyclerView, () -> home.hasMore);
        List<String> served = videoIds(home.videos);
        // 20 + 20 + 18 = 58 distinct ids, so no row was served twice.
        assertEquals(58, new HashSet<>(served).size());
        // The cache holds exactly the served rows, none stored twice.
        assertEquals(58, stored(BeanRealmVideos.class).size());

        // Offline, every page comes from the cache, in the same order.
        online(false);
        VideoListFragment cached = home();
        scrollToEnd(cached.recyclerView, () -> cached.hasMore);
        // Equal lists: the cache keeps the server's order, not just its rows.
        assertEquals(served, videoIds(cached.videos));

        // Shuffle mixes the rows within a page.
        prefs().setShuffle(true);
        List<String> shuffled = videoIds(home().videos);
        // With 20 rows a shuffle keeps the order with odds of 1 in 20!, about 1 in 2.4 x 10^18.
        assertNotEquals(served.subList(0, 20), shuffled);
        // The first page's rows stay the same; only their order changes.
        assertEquals(new HashSet<>(served.subList(0, 20)), new HashSet<>(shuffled));
    }

    /** Shows the list's card at the position and checks that its picture loads in the colour. */
    static void assertPicture(RecyclerView list, int position, int colour) {
        // Waits until the list has enough rows to scroll to the position.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle();
        // The idle after the scroll lays the row out; before that the view holder would be null.
        ImageView picture = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgCardVideo);
        // Waits for Picasso to swap the placeholder for the loaded picture in the expected colour.
        assertTrue(waitFor(() -> colour(picture) == colour));
    }

    static CategoryFragment categories(MainActivity main) {
        // Page 2 of showFragment is the categories page.
        main.showFragment(2);
        idle();
        CategoryFragment categories = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The adapter is set only once the categories have loaded.
        waitFor(() -> categories.adapter != null);
        return categories;
    }

    @Test
    public void categoriesComeFromTheServerThenTheCacheFilterAndOpen() {
        // An empty cache, so the categories must come from the server.
        store(BeanRealmCategory.class);
        CategoryFragment categories = categories(start());
        assertEquals(7, stored(BeanRealmCategory.class).size());

        // The filter ignores case and surrounding spaces: "CHEESE" keeps 1 of 7, " Cakes " keeps
        // 6, an empty query all 7.
        categories.searchView.setQuery("CHEESE", false);
        assertEquals(1, categories.adapter.getItemCount());
        categories.searchView.setQuery(" Cakes ", false);
        assertEquals(6, categories.adapter.getItemCount());
        categories.searchView.setQuery("", false);
        assertEquals(7, categories.adapter.getItemCount());

        // Subcat "0" opens the category's videos, any other its sub-categories.
        card(categories.recyclerView, 0).performClick();
        // An empty subcat_id asks for the whole category's videos.
        assertStarted(VideoListActivity.class, "cat_id", "1", "search_query", "chocolate cake", "subcat_id", "");
        card(categories.recyclerView, 1).performClick();
        assertStarted(SubCatActivity.class, "cat_id", "2", "search_query", "birthday cake");

        // A pull to refresh fetches the categories again and replaces the cached ones.
        store(BeanRealmCategory.class, new BeanRealmCategory("9", "", "Old Cakes", "old cake", "0"));
        CategoryFragment cached = categories(start());
        // A new screen shows the cache before any refresh.
        assertEquals(1, cached.recyclerView.getAdapter().getItemCount());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(cached.swipeRefresh, "mListener")).onRefresh();
        // 7, not 8: the refresh replaces the cached rows instead of adding to them.
        assertTrue(waitFor(() -> cached.recyclerView.getAdapter().getItemCount() == 7));
        assertEquals(7, stored(BeanRealmCategory.class).size());

        // Offline, the cached categories are listed.
        online(false);
        assertEquals(7, categories(start()).adapter.getItemCount());
    }

    @Test
    public void listsComeBackFilledFromTheBackStack() {
        MainActivity main = start();
        VideoListFragment home = (VideoListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(waitFor(() -> home.videos.size() > 0));
        leaveAndComeBack(main);
        // After the back stack pop, the adapter again holds every row the fragment kept.
        assertEquals(home.videos.size(), home.recyclerView.getAdapter().getItemCount());
        CategoryFragment categories = categories(main);
        leaveAndComeBack(main);
        assertEquals(7, categories.recyclerView.getAdapter().getItemCount());
    }

    /** Puts another page over the shown one as a back stack entry, then goes back to it. */
    static void leaveAndComeBack(MainActivity main) {
        FragmentManager fragments = main.getSupportFragmentManager();
        // replace with addToBackStack removes the list's view; popBackStack makes it again from
        // the same fragment.
        fragments.beginTransaction().replace(R.id.frame_container, new CopyrightFragment()).addToBackStack(null).commit();
        idle();
        fragments.popBackStack();
        idle();
    }

    static SubCatActivity subCategories(String catId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCatActivity.class).putExtra("cat_id", catId)
                .putExtra("cat_name", "Birthday &amp; Party Cakes").putExtra("search_query", "birthday cake");
        return Robolectric.buildActivity(SubCatActivity.class, intent).setup().get();
    }

    @Test
    public void subCategoriesComeFromTheServerThenTheCacheAndOpenVideoLists() {
        store(BeanRealmSubCategory.class);
        SubCatActivity birthday = subCategories("2");
        // The adapter is set only once the sub-categories have loaded.
        waitFor(() -> birthday.categoryAdapter != null);
        // The HTML entity in cat_name is shown decoded.
        assertEquals("Birthday & Party Cakes", birthday.toolbarTitle.getText().toString());
        // Category 2 has 3 sub-categories, all stored.
        assertEquals(3, stored(BeanRealmSubCategory.class).size());

        card(birthday.recyclerView, 0).performClick();
        assertStarted(VideoListActivity.class, "cat_id", "2", "subcat_id", "21", "search_query", "kids birthday cake");
        birthday.moreVideosText.performClick();
        // "More videos" opens the whole category: an empty subcat_id and the category's own query.
        assertStarted(VideoListActivity.class, "cat_id", "2", "subcat_id", "", "search_query", "birthday cake");

        // A status other than "1": the server's message.
        SubCatActivity unknown = subCategories("");
        waitFor(() -> unknown.errorText.getText().length() > 0);
        assertEquals("cat_id is required", unknown.errorText.getText().toString());

        // Offline: category 2 from the cache; nothing cached for category 5.
        online(false);
        // From the cache the adapter is set at once, so no waiting is needed.
        assertEquals(3, subCategories("2").categoryAdapter.getItemCount());
        SubCatActivity cakes = subCategories("5");
        assertEquals("Can't Connect to server.Please check your internet connection", cakes.errorText.getText().toString());
        // Back online, retry asks the server.
        online(true);
        cakes.errorButton.performClick();
        waitFor(() -> cakes.categoryAdapter != null);
        // Category 5 has 2 sub-categories.
        assertEquals(2, cakes.categoryAdapter.getItemCount());
        // A second screen's list leaves the first screen's cards as they were.
        card(birthday.recyclerView, 0).performClick();
        assertStarted(VideoListActivity.class, "cat_id", "2", "subcat_id", "21");
    }

    static VideoListActivity list(String catId, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("cat_id", catId)
                .putExtra("search_query", query).putExtra("cat_name", "Cakes").putExtra("subcat_id", "");
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    @Test
    public void videoListPagesByCategoryQueryAndRegion() {
        store(BeanRealmVideos.class);
        // Category "0" with the query "cake": the same 58 rows as the home list.
        VideoListActivity all = list("0", "cake");
        assertEquals("Cakes", all.txtTitle.getText().toString());
        scrollToEnd(all.recyclerView, () -> all.hasMoreData);
        List<String> served = videoIds(all.videos);
        assertEquals(58, new HashSet<>(served).size());

        // One short page for category 1, stored under its own key.
        VideoListActivity chocolate = list("1", "chocolate cake");
        scrollToEnd(chocolate.recyclerView, () -> chocolate.hasMoreData);
        // Twelve rows, fewer than a page of 20, so the first page is also the last.
        assertEquals(12, chocolate.videos.size());
        // The first screen's list still shows its own rows.
        assertEquals(58, all.recyclerView.getAdapter().getItemCount());
        // The 58 "cake" rows were stored first, then category 1's 12, so the last is at index 58 +
        // 11 = 69.
        BeanRealmVideos last = stored(BeanRealmVideos.class).get(58 + 11);
        // The query is stored form-encoded ("+" for the space), with the region code.
        assertEquals("70 1 chocolate+cake US", last.getId() + " " + last.getCat_id() + " " + last.getQuery() + " " + last.getRegionCode());

        // Offline, the pages of "cake" come from the cache, in the same order.
        online(false);
        VideoListActivity cached = list("0", "cake");
        scrollToEnd(cached.recyclerView, () -> cached.hasMoreData);
        assertEquals(served, videoIds(cached.videos));

        // An empty answer: the message, and no retry.
        online(true);
        VideoListActivity none = list("1", "zzz");
        waitFor(() -> none.txtError.getText().length() > 0);
        assertEquals("There is no data to display :(", none.txtError.getText().toString());
        // For an empty answer the error layout shows, but without a retry button.
        assertEquals(View.GONE, none.errorButton.getVisibility());
        assertEquals(View.VISIBLE, none.errorLayout.getVisibility());
    }
}
