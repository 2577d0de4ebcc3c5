/*
 * Gson model for a subcategory list response: message and status strings plus a result array whose
 * objects map to Result entries by their JSON keys.
 */
package com.renrovo.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanSubCat {

    /**
     * Each entry's cat_id is a string from the JSON, and the constructor takes its arguments in
     * the order id, cat_id, name, keyword, image.
     */
    public static class Result {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("cat_id")
        @Expose
        public String cat_id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("keyword")
        @Expose
        public String keyword;
        @SerializedName("image")
        @Expose
        public String image;

        public Result(String id, String cat_id, String name, String keyword, String image) {
            this.id = id;
            this.cat_id = cat_id;
            this.name = name;
            this.keyword = keyword;
            this.image = image;
        }

    }

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Null when the response carries no result key.
     */
    @SerializedName("result")
    @Expose
    public ArrayList<Result> result = null;
}
