package com.renrovo.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.renrovo.video.model.BeanRealmCategory;
import com.renrovo.video.model.BeanRealmFavVideos;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import app.video.ui.AppPrefs;
import app.video.ui.CopyrightFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Banners with the house-ad fallback, and interstitials before a category, sub-category or video,
 * for each ad type, with the networks' default "no fill" and with a test-made fill.
 */
public class AdsTest extends AppTest {

    /**
     * Runs after every test: fills are turned off again and pending work finishes before the next
     * test.
     */
    @After
    public void noFill() {
        fill(false);
        idle();
    }

    /**
     * All four networks' test flags move together.
     */
    private static void fill(boolean fill) {
        AudienceNetworkAds.testFill = fill;
        MobileAds.testFill = fill;
        UnityAds.testFill = fill;
        Appodeal.testFill = fill;
    }

    /** Stores the ad type as registration does. */
    private static void adType(String type) {
        // The first argument is the ad type. The rest are the fixed ids the ad calls receive.
        new AppPrefs(RuntimeEnvironment.getApplication()).saveAdConfig(type, "", "fb-banner", "fb-popup", "",
                "google-banner", "google-popup", "unity-game", "unity-banner", "unity-popup");
    }

    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as name and value pairs. An odd count throws on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void bannersOfTheStoredTypeFallBackToAHouseAdThatOpensItsLink() {
        // Registration stores the server's two house ads; each picture's colour tells its link.
        register();
        // The keys are packed ARGB colours, so colour(image) must return the same packed form.
        Map<Integer, String> links = Map.of(0xFF795548, "https://play.google.com/store/apps/details?id=example.cookies",
                0xFFFFC107, "https://play.google.com/store/apps/details?id=example.bread");
        // A type naming no network ("house") shows a house ad at once.
        for (String type : new String[] {"facebook", "google", "unity", "house"}) {
            for (boolean fill : new boolean[] {false, true}) {
                // A house type shows the same thing with or without fill. That leaves 4 × 2 − 1 =
                // 7 rounds of 5 screens, 35 in all.
                if (fill && type.equals("house")) {
                    continue;
                }
                fill(fill);
                adType(type);
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // Screens 1 to 3 are fragments of main, 4 is the sub-category screen and 5 is the
                // video list.
                for (int screen = 1; screen <= 5; screen++) {
                    Activity activity = main;
                    if (screen <= 3) {
                        main.showFragment(screen);
                    } else if (screen == 4) {
                        activity = Robolectric.buildActivity(SubCatActivity.class, intent(SubCatActivity.class,
                                "cat_id", "2", "cat_name", "Birthday Cakes", "search_query", "birthday cake")).setup().get();
                    } else {
                        activity = Robolectric.buildActivity(VideoListActivity.class, intent(VideoListActivity.class,
                                "search_query", "birthday cake", "cat_name", "Birthday Cakes", "cat_id", "2", "subcat_id", "")).setup().get();
                    }
                    idle();
                    FrameLayout banner = activity.findViewById(R.id.ad_view_container);
                    assertEquals(View.VISIBLE, banner.getVisibility());
                    // The last child is the one on top.
                    View shown = banner.getChildAt(banner.getChildCount() - 1);
                    if (fill && !type.equals("house")) {
                        // With a network fill, the network's banner must be the only child.
                        assertEquals(1, banner.getChildCount());
                    } else {
                        // The picture loads only into a view that the slot gives a size.
                        ImageView image = (ImageView) shown;
                        assertTrue(waitFor(() -> image.getDrawable() != null));
                        int colour = colour(image);
                        image.performClick();
                        // The click must start an intent whose data is the link matching the
                        // picture's colour.
                        assertEquals(links.get(colour), next().getDataString());
                    }
                }
            }
        }
    }

    @Test
    public void interstitialsLetTheFlowGoOnAfterTheAdClosesOrFails() {
        store(BeanRealmCategory.class);
        store(BeanRealmSubCategory.class);
        store(BeanRealmFavVideos.class, new BeanRealmFavVideos("vid1", "Lemon", "Zesty"));
        install("com.google.android.youtube", true);
        for (String type : new String[] {"facebook", "google", "unity", "sequence"}) {
            for (boolean fill : new boolean[] {false, true}) {
                fill(fill);
                adType(type);
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // What the app's start does for these types: MyApplication starts Unity, the splash Appodeal
                // (a new SDK session, so no interstitial of an earlier test stays loaded).
                UnityAds.initialize(main, "unity-game", true);
                // newProcess must come before Appodeal.initialize, so the SDK starts a fresh
                // session.
                if (type.equals("sequence")) {
                    newProcess();
                    Appodeal.initialize(main, "", Appodeal.INTERSTITIAL | Appodeal.BANNER, true);
                }
                // Each list is tapped after another list has been made, as when going back to a screen.
                main.showFragment(2);
                idle();
                SubCatActivity sub = Robolectric.buildActivity(SubCatActivity.class, intent(SubCatActivity.class,
                        "cat_id", "2", "cat_name", "Birthday Cakes", "search_query", "birthday cake")).setup().get();
                // The flow must reach the next screen whether or not an ad filled. The flag must
                // say an interstitial was shown exactly when fill is set.
                assertEquals(fill, tapFirstCard(main, "adShown", VideoListActivity.class));
                main.showFragment(3);
                idle();
                // The sub-category and video lists keep their flag as "adShowing", the category
                // list as "adShown".
                assertEquals(fill, tapFirstCard(sub, "adShowing", VideoListActivity.class));
                assertEquals(fill, tapFirstCard(main, "adShowing", PlayVideo.class));
            }
        }
    }

    @Test
    public void bannersFailingAfterTheListsAreLeftLeaveTheAppRunning() {
        adType("unity");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user goes on from favourites, categories and home before their banners answer.
        for (int page : new int[] {3, 2, 1, 4}) {
            main.showFragment(page);
            // Makes each switch take effect at once, so every list's fragment is replaced before
            // its banner answers.
            main.getSupportFragmentManager().executePendingTransactions();
        }
        // The banners' answers only arrive here, after the fragments that asked for them are gone.
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof CopyrightFragment);
    }

    /**
     * Taps the first card of the screen's list once its ad has loaded, checks that the flow went
     * on to the next screen and answers whether an interstitial was shown on the way.
     */
    private static boolean tapFirstCard(Activity activity, String shownFlag, Class<?> next) {
        idle();
        // The sub-category screen's list has its own view id.
        RecyclerView list = activity.findViewById(activity instanceof SubCatActivity ? R.id.recyclerViewSubCat : R.id.recyclerViewVideo);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        card(list, 0).findViewById(R.id.card_view).performClick();
        // Tapping must start the expected screen, even when the ad fails.
        assertEquals(next.getName(), next().getComponent().getClassName());
        // Read by reflection, so shownFlag must match a boolean field name in the adapter.
        return ReflectionHelpers.getField(list.getAdapter(), shownFlag);
    }
}
