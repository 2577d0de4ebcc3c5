/*
 * Realm-stored favourite entry holding only a video's id, title and description, each set in the
 * constructor and read through getters.
 */
package com.renrovo.video.model;

import io.realm.RealmObject;

public class BeanRealmFavVideos extends RealmObject {

    /**
     * Nothing here marks videoId as unique, so avoiding a second entry for the same video rests
     * with whoever writes to Realm.
     */
    private String videoId;
    private String title;
    private String description;

    /**
     * Required by Realm, which builds instances through a public no-argument constructor.
     */
    public BeanRealmFavVideos() {
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public BeanRealmFavVideos(String videoId, String title, String description) {
        realmSet$videoId(videoId);
        realmSet$title(title);
        realmSet$description(description);
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$videoId() {
        return this.videoId;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
