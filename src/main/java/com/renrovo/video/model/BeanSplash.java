/*
 * Gson model for a startup response: besides message and status it holds three arrays, result with
 * app settings, keys with id, name and api_key entries, and custom_ads with a name, image and link
 * for each ad. Every value, even flags and counts, arrives as a String, so readers must parse
 * them, and a key absent from the JSON leaves its field null.
 */
package com.renrovo.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanSplash {

    /**
     * Fields such as items_per_page, latest_version_code and sync_days are strings; turning one
     * into a number, for example Integer.parseInt("20") giving 20, throws on null or non-digit
     * text.
     */
    public class Result {
        @SerializedName("ad_type")
        @Expose
        public String ad_type;
        @SerializedName("items_per_page")
        @Expose
        public String items_per_page;
        @SerializedName("is_shuffle")
        @Expose
        public String is_shuffle;
        @SerializedName("privacy")
        @Expose
        public String privacy;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("is_ads")
        @Expose
        public String is_ads;
        @SerializedName("force_update")
        @Expose
        public String force_update;
        @SerializedName("fb_app_id")
        @Expose
        public String fb_app_id;
        @SerializedName("fb_banner")
        @Expose
        public String fb_banner;
        @SerializedName("fb_popup")
        @Expose
        public String fb_popup;
        @SerializedName("google_app_id")
        @Expose
        public String google_app_id;
        @SerializedName("google_banner")
        @Expose
        public String google_banner;
        @SerializedName("google_popup")
        @Expose
        public String google_popup;
        @SerializedName("unity_app_id")
        @Expose
        public String unity_app_id;
        @SerializedName("unity_banner")
        @Expose
        public String unity_banner;
        @SerializedName("unity_popup")
        @Expose
        public String unity_popup;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("latest_version_code")
        @Expose
        public String latest_version_code;
        @SerializedName("youtube_parts")
        @Expose
        public String youtube_parts;
        @SerializedName("is_launch_ad")
        @Expose
        public String is_launch_ad;
        @SerializedName("sync_days")
        @Expose
        public String sync_days;
        @SerializedName("video_image")
        @Expose
        public String video_image;
    }

    /**
     * One entry of the keys array: an id, a name and the api_key value, exactly as the JSON
     * supplies them.
     */
    public class Key {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("api_key")
        @Expose
        public String api_key;
    }

    /**
     * Holds the same name, image and link strings as BeanRealmAds, so each entry can be passed to
     * that constructor field by field.
     */
    public class Custom_ad {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("link")
        @Expose
        public String link;
    }

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Each of the three arrays stays null when its key is missing from the response, so check
     * before iterating.
     */
    @SerializedName("result")
    @Expose
    public ArrayList<Result> result = null;

    @SerializedName("keys")
    @Expose
    public ArrayList<Key> keys = null;

    @SerializedName("custom_ads")
    @Expose
    public ArrayList<Custom_ad> custom_ads = null;

}
