/*
 * Gson model for a video list response: message and status plus a result array of Result entries,
 * one per video, with each JSON key bound to a field by @SerializedName.
 */
package com.renrovo.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanVideos {

    public static class Result {
        /**
         * The id arrives as a String here while BeanRealmVideos stores it as an int, so copying
         * across needs Integer.parseInt, which throws on null or non-numeric text.
         */
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("cat_id")
        @Expose
        public String cat_id;
        @SerializedName("query")
        @Expose
        public String query;
        @SerializedName("videoId")
        @Expose
        public String videoId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("regionCode")
        @Expose
        public String regionCode;
        @SerializedName("created")
        @Expose
        public String created;

        /**
         * Eight String parameters in the same order as the fields; passing them out of order
         * compiles but puts values in the wrong fields.
         */
        public Result(String id, String cat_id, String query, String videoId, String title, String description, String regionCode, String created) {
            this.id = id;
            this.cat_id = cat_id;
            this.query = query;
            this.videoId = videoId;
            this.title = title;
            this.description = description;
            this.regionCode = regionCode;
            this.created = created;
        }
    }

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("result")
    @Expose
    public ArrayList<Result> result = null;
}
