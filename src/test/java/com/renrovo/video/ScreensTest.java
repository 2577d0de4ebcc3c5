/*
 * Exercises screens reached from MainActivity under Robolectric: the favourites page built from
 * Realm rows, the privacy web view fed from AppPrefs, the PlayVideo screen, the share and play
 * actions of video cards, and the context menu with back handling. State goes in and out through
 * the AppTest helpers. store seeds Realm, next idles the looper and takes the last started
 * activity, and install adds or removes packages on the shadow package manager. ShadowToast and
 * ShadowDialog expose what the screens showed. Tests needing server rows start through
 * AppStart.launch.
 */
package com.renrovo.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrovo.video.model.BeanRealmFavVideos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.video.ui.AppPrefs;
import app.video.ui.CategoryFragment;
import app.video.ui.CopyrightFragment;
import app.video.ui.FavouritesFragment;
import app.video.ui.VideoListFragment;
import app.video.ui.util.AppUtils;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites, privacy, the player screen, video cards and MainActivity's menu and back handling.
 */
public class ScreensTest extends AppTest {

    @Test
    public void favouritesShowTheStoredCardsElseTheEmptyMessage() {
        // store with no rows empties the favourites table, so the page starts with nothing to
        // list.
        store(BeanRealmFavVideos.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(3);
        idle();
        // With no rows the list is made INVISIBLE, not GONE, and the empty message comes as a
        // toast.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.recyclerViewVideo).getVisibility());
        assertEquals("There is no data to display :(", ShadowToast.getTextOfLatestToast());
        // The title is stored with an HTML entity; the card shows it decoded, so "&amp;" reads as
        // "&".
        store(BeanRealmFavVideos.class, new BeanRealmFavVideos("vid1", "Lemon &amp; Lime", "Zesty"));
        // Showing page 3 again rebuilds the list from the row just stored.
        main.showFragment(3);
        idle();
        TextView title = card(main.findViewById(R.id.recyclerViewVideo), 0).findViewById(R.id.txtCardVideoTitle);
        assertEquals("Lemon & Lime", title.getText().toString());
    }

    @Test
    public void privacyShowsTheStoredHtmlElseTheDefault() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(4);
        idle();
        WebView web = main.findViewById(R.id.wvPrivacy);
        // Before any privacy text is set, the default disclaimer HTML is loaded.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("DISCLAIMER:<br/>All video content"));
        // The web view takes the HTML as it is, in UTF-8: '%' and '#' are text, not URL escapes.
        new AppPrefs(main).setPrivacy("<p>Our terms: 100% ours, see #3, café</p>");
        main.showFragment(4);
        idle();
        web = main.findViewById(R.id.wvPrivacy);
        assertEquals("<p>Our terms: 100% ours, see #3, café</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", shadowOf(web).getLastLoadDataWithBaseURL().encoding);
    }

    @Test
    public void playVideoShowsTheVideoTogglesTheFavouriteSharesAndReports() {
        // Emptying the favourites makes the first tap on the button add the video.
        store(BeanRealmFavVideos.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class)
                .putExtra("video_id", "vid1").putExtra("title", "Lemon &amp; Lime").putExtra("description", "Zesty");
        // With the shared flag false, PlayVideo toasts and leaves its youTubePlayer field null.
        AppUtils.isConnected = false;
        PlayVideo offline = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(offline, "youTubePlayer"));

        // The same intent again; the titles come decoded from their entities and the player's
        // videoId field holds the intent's video_id.
        PlayVideo play = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        idle();
        assertEquals("Lemon & Lime", ((TextView) play.findViewById(R.id.video_title)).getText().toString());
        assertEquals("Zesty", ((TextView) play.findViewById(R.id.video_description)).getText().toString());
        assertEquals("vid1", ReflectionHelpers.getField(ReflectionHelpers.getField(play, "youTubePlayer"), "videoId"));

        FloatingActionButton fab = play.findViewById(R.id.fabFav);
        // Two taps, with stored counting 1 then 0: the first adds the row and shows the filled
        // icon, and the second removes it and shows the outline icon.
        for (int stored = 1; stored >= 0; stored--) {
            fab.performClick();
            Realm realm = Realm.getDefaultInstance();
            assertEquals(stored, realm.where(BeanRealmFavVideos.class).equalTo("videoId", "vid1").findAll().size());
            realm.close();
            assertEquals(stored == 1 ? R.drawable.ic_fav_fill : R.drawable.ic_menu_fav,
                    shadowOf(fab.getDrawable()).getCreatedFromResId());
        }

        play.findViewById(R.id.video_share_text).performClick();
        // The share text is the watch URL built from the video id.
        assertEquals("http://www.youtube.com/watch?v=vid1", next().getStringExtra(Intent.EXTRA_TEXT));

        play.findViewById(R.id.video_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog sends the report to the content server; the thank-you toast
        // follows that call, so it is polled.
        assertTrue(waitFor(() -> "Thank you. The video has been reported.".equals(ShadowToast.getTextOfLatestToast())));
        // The server records each report, and the latest one must carry this video's id.
        assertEquals("vid1", server.reports().get(server.reports().size() - 1).get("video_id"));
    }

    @Test
    public void cardsPlayWithYouTubeElsePromptTheInstallAndShareTheLink() {
        // One favourite row gives page 3 a card to tap as well as the home page.
        store(BeanRealmFavVideos.class, new BeanRealmFavVideos("vid1", "Lemon", "Zesty"));
        MainActivity main = AppStart.launch();
        // Page 1 is home and page 3 is favourites; both get the same checks.
        for (int page : new int[] {1, 3}) {
            main.showFragment(page);
            idle();
            RecyclerView list = main.findViewById(R.id.recyclerViewVideo);
            assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            View card = card(list, 0);
            card.findViewById(R.id.txtCardVideoShare).performClick();
            String link = next().getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(link.startsWith("http://www.youtube.com/watch?v="));

            for (String store : new String[] {"https://play.google.com/store/apps/", "market://"}) {
                card.findViewById(R.id.card_view).performClick();
                idle();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                assertEquals(store + "details?id=com.google.android.youtube", next().getDataString());
                install("com.android.vending", true);
            }
            // With the YouTube app installed, the card opens PlayVideo instead of the prompt,
            // passing the id the shared link ends with.
            install("com.google.android.youtube", true);
            card.findViewById(R.id.card_view).performClick();
            Intent play = next();
            assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
            assertEquals(link, "http://www.youtube.com/watch?v=" + play.getStringExtra("video_id"));
            // Both packages are removed so the next page starts from the same device state.
            install("com.google.android.youtube", false);
            install("com.android.vending", false);
        }
    }

    @Test
    public void menuOpensEachPageAndBackGoesHomeAsksToRateThenNeedsASecondPress() {
        MainActivity main = AppStart.launch();
        // Menu items 1 to 4 show these fragments in this order.
        Class<?>[] pages = {VideoListFragment.class, CategoryFragment.class, FavouritesFragment.class, CopyrightFragment.class};
        for (int item = 1; item <= 4; item++) {
            tap(main, item);
            assertTrue(pages[item - 1].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        }
        // With no store app installed, item 5 toasts instead of starting an activity.
        tap(main, 5);
        assertEquals("Please install Play Store app to continue.", ShadowToast.getTextOfLatestToast());
        // Item 6 shares through a chooser, and the wrapped intent carries the share text.
        tap(main, 6);
        Intent chooser = next();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("Download app from https://links.example/download"));
        tap(main, 7);
        assertEquals("https://play.google.com/store/apps/details?id=com.renrovo.video", next().getDataString());
        install("com.android.vending", true);
        tap(main, 5);
        assertEquals("market://search?q=pub:Demo+Developer", next().getDataString());
        tap(main, 7);
        assertEquals("market://details?id=com.renrovo.video", next().getDataString());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.context_menu));
        idle();
        // The first back only closes the open context menu; the page from item 4 stays, as items 5
        // to 7 never changed it.
        main.onBackPressed();
        idle();
        assertFalse(main.contextMenu.isAdded());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof CopyrightFragment);
        // Back on a page other than home returns to home instead of leaving.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof VideoListFragment);

        // The menu's close item leaves home as it is, so back asks to rate; "Later" keeps asking.
        tap(main, 0);
        // The rate dialog keeps its answer as isRate in ratePref. Reading with default true tells
        // whether it will ask again.
        SharedPreferences rate = main.getSharedPreferences("ratePref", Context.MODE_PRIVATE);
        // Each answer finishes the activity; the neutral one leaves isRate true.
        assertTrue(backOnHome(main, AlertDialog.BUTTON_NEUTRAL).isFinishing());
        assertTrue(rate.getBoolean("isRate", true));
        // The negative answer sets isRate false.
        assertTrue(backOnHome(null, AlertDialog.BUTTON_NEGATIVE).isFinishing());
        assertFalse(rate.getBoolean("isRate", true));
        // commit writes synchronously, so the next new activity reads true and shows the dialog
        // again.
        rate.edit().putBoolean("isRate", true).commit();
        // The positive answer opens the store details link and also clears the flag.
        main = backOnHome(null, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.renrovo.video", next().getDataString());
        assertFalse(rate.getBoolean("isRate", true));

        // isRate is false after the positive answer, so this new activity takes the double-press
        // path instead of the dialog.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each round moves lastBackPressTime more than 2000 ms back, so the next press counts as a
        // first press again and toasts.
        for (int press = 0; press < 2; press++) {
            ShadowToast.reset();
            main.onBackPressed();
            assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.lastBackPressTime -= 2001;
        }
        // Two presses in quick succession: the second falls inside the window and finishes the
        // activity.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Opens the context menu and taps its item at the given position. */
    private static void tap(MainActivity main, int item) {
        // Selecting context_menu adds the menu fragment, whose root view holds the items as
        // children by position.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.context_menu));
        idle();
        ((ViewGroup) main.contextMenu.getView()).getChildAt(item).performClick();
        idle();
        // Every tap also removes the menu fragment.
        assertFalse(main.contextMenu.isAdded());
    }

    /** Presses back on home (of a new MainActivity when main is null) and taps a button of the rate dialog. */
    private static MainActivity backOnHome(MainActivity main, int button) {
        // A null main means a new MainActivity, since each rate answer finished the earlier one.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.onBackPressed();
        // Idling lets the rate dialog show before ShadowDialog returns it.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        return main;
    }
}
