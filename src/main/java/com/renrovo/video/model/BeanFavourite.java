/*
 * Immutable holder for one favourite video's details: every value is set once through the
 * constructor and read back through getters, and there are no setters. Duration and the counts are
 * kept as the strings passed in, so any arithmetic on them needs parsing by the caller.
 */
package com.renrovo.video.model;

public class BeanFavourite {

    private final String video_id;
    private final String title;
    private final String description;
    private final String duration;
    private final String view_count;
    private final String like_count;
    private final String dislike_count;
    private final String image;

    /**
     * All eight parameters are String, so order matters: swapping two, such as view_count and
     * like_count, still compiles but stores each in the other's field.
     */
    public BeanFavourite(String video_id, String title, String description, String duration,
                         String view_count, String like_count, String dislike_count, String image) {
        this.video_id = video_id;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.view_count = view_count;
        this.like_count = like_count;
        this.dislike_count = dislike_count;
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public String getDislike_count() {
        return dislike_count;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getView_count() {
        return view_count;
    }
}
