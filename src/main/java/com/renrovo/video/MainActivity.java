/*
 * Runs the app's one screen: a toolbar with a custom title over a frame where one content page is
 * swapped in, picked from a context menu. onCreate sets up the rating preferences, the toolbar and
 * the menu, then opens the home list. A menu tap goes through navigateTo to showFragment, whose
 * option numbers match the menu item positions: 1 Home, 2 Category, 3 Favourites, 4 Privacy
 * Policy, 5 More Apps, 6 Share, 7 Rate. The static currentPage records the page shown and decides
 * what back does: any other page returns to page 1. On page 1, back shows a rating dialog until a
 * choice is stored, and after that a second press within two seconds is needed to exit.
 */
package com.renrovo.video;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.video.ui.CategoryFragment;
import app.video.ui.CopyrightFragment;
import app.video.ui.FavouritesFragment;
import app.video.ui.VideoListFragment;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;

import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public FragmentManager fragmentManager;
    /**
     * Static, so it is shared by every instance of the activity and outlives a recreated activity
     * while the process lives; showFragment sets it and onBackPressed reads it, with 1 meaning the
     * home list.
     */
    public static int currentPage = 1;
    /**
     * Built once in initContextMenu and shown again on each tap, so it must exist before
     * onOptionsItemSelected or onBackPressed reach it.
     */
    public ContextMenuDialogFragment contextMenu;
    public TextView toolbarTitle;
    /**
     * Time in milliseconds of the press that showed the exit toast. It starts at 0, so the first
     * press after the rating choice always falls outside the two-second window and only shows the
     * toast.
     */
    public long lastBackPressTime;

    /**
     * "isRate" is read with a default of true, so the rating dialog keeps appearing until Rate Now
     * or No,Thanks writes false through the editor below.
     */
    public SharedPreferences ratePrefs;
    public SharedPreferences.Editor ratePrefsEditor;

    @Override
    public void onBackPressed() {
        // An open menu is closed first, and that press does nothing else.
        if (contextMenu != null && contextMenu.isAdded()) {
            contextMenu.dismiss();
        } else {
            // Back from any page other than the home list goes home instead of leaving the
            // activity.
            if (currentPage != 1) {
                showHome();
            } else {
                boolean ratePref = ratePrefs.getBoolean("isRate", true);
                if (ratePref) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Rate this app");
                    builder.setMessage("If you like my application, would you take a moment to rate it? It won't take more than a minute. Your positive ratings and feedback will help me a lot.\nThanks for your support!");
                    builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // The flag is stored before the store is opened, so the dialog
                                // does not come back even if the launch below fails.
                                ratePrefsEditor.putBoolean("isRate", false);
                                ratePrefsEditor.commit();
                                try {
                                    // The market scheme targets the store app. If no activity
                                    // handles it, ActivityNotFoundException falls through to the
                                    // same page on the web.
                                    Intent goToMarkey = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                    goToMarkey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(goToMarkey);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                // Closes the activity after sending the user to the store, so
                                // choosing to rate also exits the app.
                                finish();
                            } catch (Exception e) {

                            }
                        }
                    });
                    builder.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ratePrefsEditor.putBoolean("isRate", false);
                            ratePrefsEditor.commit();
                            finish();
                        }
                    });
                    // Later stores nothing and just closes, so the dialog appears again on the
                    // next back press from home.
                    builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    // Example: the toast was shown at 10,000 ms. A press at 11,500 gives 12,000 >
                    // 11,500 and exits. A press at 12,500 shows the toast again and moves the
                    // window to start at 12,500.
                    if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                        super.onBackPressed();
                    } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                        super.onBackPressed();
                    } else {
                        Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The editor is created once and shared by both dialog buttons; commit writes the value
        // synchronously before finish runs.
        ratePrefs = getSharedPreferences("ratePref", MODE_PRIVATE);
        ratePrefsEditor = ratePrefs.edit();
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // Installs the toolbar as the action bar before getSupportActionBar() is read, which the next line depends
        // on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setSelected(true);
        toolbarTitle.setTypeface(type);
        toolbarTitle.setText(R.string.app_name);
        // Kept in a field so onOptionsItemSelected can show the menu on it.
        fragmentManager = getSupportFragmentManager();
        // Runs before any menu tap can happen, because onOptionsItemSelected and onBackPressed use
        // contextMenu without creating it.
        initContextMenu();
        // Must follow the toolbarTitle lookup, since showFragment writes the title for the page it
        // opens.
        showFragment(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.context_menu) {
            // Looks the tag up so a second tap while the menu is still attached does not show the
            // same dialog instance again.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenu.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return to the foreground and stored in a static flag, so the value
        // reflects the network state at the last resume.
        AppUtils.isConnected = new ConnectivityChecker(getApplicationContext()).isConnected();
    }

    // Method to show selected fragment
    public final void showFragment(int option) {
        // Stays null for options 5 to 7 and for any other number, which leads to the log branch
        // after the switch.
        Fragment selectedFragment = null;
        switch (option) {
            case 1:
                currentPage = 1;
                selectedFragment = new VideoListFragment();
                toolbarTitle.setText(getResources().getString(R.string.app_name));
                break;
            case 2:
                currentPage = 2;
                toolbarTitle.setText("Categories");
                selectedFragment = new CategoryFragment();
                break;
            case 3:
                currentPage = 3;
                toolbarTitle.setText("Favourites");
                selectedFragment = new FavouritesFragment();
                break;
            case 4:
                // Sets 3 here, but the assignment after the switch replaces it with 4 anyway.
                currentPage = 3;
                toolbarTitle.setText("Privacy Policy");
                selectedFragment = new CopyrightFragment();
                break;
            case 5:
                // The store search opens only when the store app is present; otherwise a toast is
                // shown and nothing is opened.
                if (AppUtils.isPlayStoreInstalled(this)) {
                    String devName = "Demo+Developer";
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + devName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + devName)));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please install Play Store app to continue.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                // Sent through a chooser with ACTION_SEND and a plain text type, so any app that
                // accepts text can share it.
                String shareString = "Cake Recipes Videos app provide best cake recipes from youtube.\nDownload app from https://links.example/download";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share App"));
                break;
            case 7:
                // Without the store app, the web store page is opened directly. With the app, the
                // market link is tried first and the web page is used if no activity handles it.
                if (AppUtils.isPlayStoreInstalled(this)) {
                    try {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(rateIntent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;
        }
        // Overrides the value set in each case. Options 5 to 7 open no fragment, so they leave
        // currentPage on the page still shown.
        if (selectedFragment != null) {
            currentPage = option;
            FragmentManager fragmentManager = getSupportFragmentManager();
            try {
                // Replace removes whatever fragment is in frame_container. The transaction is not
                // added to the back stack, so back presses are handled by onBackPressed rather
                // than by popping fragments.
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame_container, selectedFragment)
                        .commit();
            } catch (Exception e) {
            }
        } else
            Log.e("MainActivity", "Error in creating fragment");
    }

    /**
     * The order of the list sets each item's position, which navigateTo passes on as the
     * showFragment option. Reordering items changes which page each item opens.
     */
    public final List<MenuObject> createMenuItems() {
        List<MenuObject> menuObjects = new ArrayList<>();
        // Has no title and is added first, so it sits at position 0, which navigateTo ignores.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.ic_menu_close);
        close.setBgResource(R.drawable.bg_menu);
        MenuObject home = new MenuObject("Home");
        home.setResource(R.drawable.ic_menu_all);
        home.setBgResource(R.drawable.bg_menu);
        MenuObject category = new MenuObject("Category");
        category.setResource(R.drawable.ic_menu_search);
        category.setBgResource(R.drawable.bg_menu);
        MenuObject like = new MenuObject("Favourites");
        like.setResource(R.drawable.ic_menu_fav);
        like.setBgResource(R.drawable.bg_menu);
        MenuObject privacy = new MenuObject("Privacy Policy");
        privacy.setResource(R.drawable.ic_menu_privacy);
        privacy.setBgResource(R.drawable.bg_menu);
        MenuObject apps = new MenuObject("More Apps");
        apps.setResource(R.drawable.ic_menu_more);
        apps.setBgResource(R.drawable.bg_menu);
        MenuObject share = new MenuObject("Share");
        share.setResource(R.drawable.ic_menu_share);
        share.setBgResource(R.drawable.bg_menu);
        MenuObject rate = new MenuObject("Rate App");
        rate.setResource(R.drawable.ic_menu_rate);
        rate.setBgResource(R.drawable.bg_menu);
        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(category);
        menuObjects.add(like);
        menuObjects.add(privacy);
        menuObjects.add(apps);
        menuObjects.add(share);
        menuObjects.add(rate);
        return menuObjects;
    }

    // Method to show home page
    public final void showHome() {
        showFragment(1);
    }

    // Method to build context menu
    public final void initContextMenu() {
        MenuParams menuParams = new MenuParams();
        // Stays 0 if the theme does not resolve actionBarSize.
        int actionBarSize = 0;
        TypedValue typedValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
            actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        menuParams.setActionBarSize(actionBarSize);
        menuParams.setMenuObjects(createMenuItems());
        // A tap outside the menu does not close it; the close item or the back button does.
        menuParams.setClosableOutside(false);
        contextMenu = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenu.setItemClickListener(new com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View clickedView, int position) {
                // The raw item position is passed on unchanged as the page option.
                navigateTo(MainActivity.this, position);
            }

        });
    }

    // Method to open fragment based on position
    public static void navigateTo(MainActivity mainActivity, int position) {
        // Position 0 is the close item: the menu closes and the page stays as it is.
        if (position != 0)
            mainActivity.showFragment(position);
    }

}
