/*
 * Stores and reads the app's settings in one private SharedPreferences file named myPref: token,
 * email, page size, shuffle and forced-update flags, disclaimer HTML, a thumbnail URL pattern, the
 * ad network choice with its unit ids, ad switches and sync timing. Each setter puts its value
 * through one shared editor and commits before returning, so any other AppPrefs on the same file
 * reads it at once. Each getter returns a built-in default while its key has never been written,
 * so callers always get a usable value before any config is saved.
 */
package app.video.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPrefs {

    public Context context;
    /**
     * Opened in private mode, so every instance made from any context of this app reads and writes
     * the same file.
     */
    public SharedPreferences prefs;
    /**
     * One editor serves every setter; commit writes synchronously on the calling thread.
     */
    public SharedPreferences.Editor editor;

    public int syncCounter = 0;
    /**
     * Key used by setEmail.
     */
    public String emailKey = "email";

    public AppPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public void setEmail(String email) {
        editor.putString(emailKey, email);
        editor.commit();
    }
    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setItemsPerPage(int value) {
        editor.putInt("items_per_page", value);
        editor.commit();
    }

    public int getItemsPerPage() {
        // Page size for the list screen, 20 when never set.
        return prefs.getInt("items_per_page", 20);
    }

    public void setShuffle(boolean isShuffle) {
        editor.putBoolean("isShuffle", isShuffle);
        editor.commit();
    }

    public boolean isShuffle() {
        return prefs.getBoolean("isShuffle", false);
    }


    public void setForceUpdate(boolean isUpdate) {
        editor.putBoolean("isForceUpdate", isUpdate);
        editor.commit();
    }

    public boolean isForceUpdate() {
        return prefs.getBoolean("isForceUpdate", false);
    }


    public void setPrivacy(String privacy) {
        editor.putString("privacy", privacy);
        editor.commit();
    }

    public String getPrivacy() {
        return prefs.getString("privacy", "DISCLAIMER:<br/>All video content found on this app are public and are hosted on YouTube. App only allows the viewing and sharing of the content, but the app does not allow users to download them.\n<br/>If you have any issue regarding content of this app then you can reach us by sending an email on <a href=\"mailto:contact@mail.example\">contact@mail.example</a>");
    }


    public void setVideoImage(String imageUrl) {
        editor.putString("video_image", imageUrl);
        editor.commit();
    }

    public String getVideoImage() {
        return prefs.getString("video_image", "https://i.ytimg.com/vi/VIDEO_ID/mqdefault.jpg");
    }

    /**
     * All ten keys go into a single commit, so the ad type and the unit ids saved with it are
     * stored together.
     */
    public void saveAdConfig(String adType, String fbAppId, String fbBannerId, String fbPopupId, String googleAppId, String googleBannerId, String googlePopupId, String unityAppId, String unityBannerId, String unityPopupId) {
        editor.putString("ad_type", adType);
        editor.putString("fb_app_id", fbAppId);
        editor.putString("fb_banner", fbBannerId);
        editor.putString("fb_popup", fbPopupId);

        editor.putString("google_app_id", googleAppId);
        editor.putString("google_banner", googleBannerId);
        editor.putString("google_popup", googlePopupId);

        editor.putString("unity_app_id", unityAppId);
        editor.putString("unity_banner", unityBannerId);
        editor.putString("unity_popup", unityPopupId);


        editor.commit();
    }

    public String getAdType() {
        // Picks the banner source on the list screen; with the default, sequence, that screen
        // shows its banner again on every resume.
        return prefs.getString("ad_type", "sequence");
    }

    public String getFbBanner() {
        return prefs.getString("fb_banner", "YOUR_FB_BANNER_PLACEMENT_ID");
    }


    public String getFbPopup() {
        return prefs.getString("fb_popup", "YOUR_FB_POPUP_PLACEMENT_ID");
    }

    public String getUnityAppId() {
        return prefs.getString("unity_app_id", "YOUR_UNITY_GAME_ID");
    }

    public String getUnityBanner() {
        return prefs.getString("unity_banner", "Banner_Android");
    }


    public String getUnityPopup() {
        return prefs.getString("unity_popup", "Interstitial_Android");
    }

    public String getGoogleBanner() {
        return prefs.getString("google_banner", "ca-app-pub-3940256099942544/6300978111");
    }

    public String getGooglePopup() {
        return prefs.getString("google_popup", "ca-app-pub-3940256099942544/1033173712");
    }

    public boolean isAds() {
        // Ads and the launch ad stay on until saveAdFlags stores false.
        return prefs.getBoolean("isAds", true);
    }

    public boolean isLaunchAd() {
        return prefs.getBoolean("isLaunchAd", true);
    }


    public void saveAdFlags(boolean isAds, boolean isLaunchAd) {
        editor.putBoolean("isAds", isAds);
        editor.putBoolean("isLaunchAd", isLaunchAd);

        editor.commit();
    }


    public void setSyncDays(int value) {
        editor.putInt("sync_days", value);
        editor.commit();

    }

    public int getSyncDays() {
        // Sync interval in days, 7 when never set.
        return prefs.getInt("sync_days", 7);

    }

    public void updateLastSync() {
        editor.putLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
        editor.commit();
    }

    public long getLastSyncDate() {
        // With no sync recorded, the default is the time of this call, so the time since the last
        // sync comes out as about zero rather than the whole span since the epoch.
        return prefs.getLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
    }

    public void setYoutubeParts(String parts) {
        editor.putString("youtube_parts", parts);
        editor.commit();
    }


}
