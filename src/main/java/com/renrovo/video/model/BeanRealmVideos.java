/*
 * Realm-stored video record with the same eight values as BeanVideos.Result, except that id is an
 * int here rather than a String, so copying a parsed result in means converting its id first.
 * Values are set once through the constructor and read through getters that go through the
 * realmGet$ accessors.
 */
package com.renrovo.video.model;

import io.realm.RealmObject;

public class BeanRealmVideos extends RealmObject {

    /**
     * A primitive int, so an object built with the no-argument constructor has id 0 rather than
     * null, and that 0 can't be told apart from a real id of 0.
     */
    private int id;
    private String cat_id;
    private String query;
    private String videoId;
    private String title;
    private String description;
    private String regionCode;
    /**
     * Kept as text: comparing or sorting by it as a time needs parsing, and string order matches
     * time order only if every value shares one fixed-width format.
     */
    private String created;

    /**
     * Realm's required public no-argument constructor.
     */
    public BeanRealmVideos() {
    }

    public String getCat_id() {
        return realmGet$cat_id();
    }

    public String getCreated() {
        return realmGet$created();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getQuery() {
        return realmGet$query();
    }

    public String getRegionCode() {
        return realmGet$regionCode();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    /**
     * The parameters come as id, then seven Strings in the order cat_id, query, videoId, title,
     * description, regionCode, created; a swap among those still compiles.
     */
    public BeanRealmVideos(int id, String cat_id, String query, String videoId, String title, String description,
                           String regionCode, String created) {
        realmSet$id(id);
        realmSet$cat_id(cat_id);
        realmSet$query(query);
        realmSet$videoId(videoId);
        realmSet$title(title);
        realmSet$description(description);
        realmSet$regionCode(regionCode);
        realmSet$created(created);
    }

    public String realmGet$cat_id() {
        return this.cat_id;
    }

    public String realmGet$created() {
        return this.created;
    }

    public String realmGet$description() {
        return this.description;
    }

    public int realmGet$id() {
        return this.id;
    }

    public String realmGet$query() {
        return this.query;
    }

    public String realmGet$regionCode() {
        return this.regionCode;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$videoId() {
        return this.videoId;
    }

    public void realmSet$cat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void realmSet$created(String created) {
        this.created = created;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$query(String query) {
        this.query = query;
    }

    public void realmSet$regionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
