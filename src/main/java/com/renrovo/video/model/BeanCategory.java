/*
 * Gson model for a category list response: top-level message and status strings plus a result
 * array whose JSON objects become Result entries, each JSON key bound to a field by its
 * @SerializedName value.
 */
package com.renrovo.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanCategory {

    /**
     * A static nested class, so Gson can build entries without an enclosing BeanCategory, and code
     * can also create one directly through the constructor.
     */
    public static class Result {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("keyword")
        @Expose
        public String keyword;
        @SerializedName("subcat")
        @Expose
        public String subcat;

        public Result(String id, String image, String name, String keyword, String subcat) {
            this.id = id;
            this.image = image;
            this.name = name;
            this.keyword = keyword;
            this.subcat = subcat;
        }

    }

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Stays null when the response has no result key, so check it before iterating.
     */
    @SerializedName("result")
    @Expose
    public ArrayList<Result> result = null;
}
