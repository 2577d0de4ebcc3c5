/*
 * Realm-stored ad record with image, name and link strings, set in the three-argument constructor
 * and read through getters.
 */
package com.renrovo.video.model;

import io.realm.RealmObject;

public class BeanRealmAds extends RealmObject {

    private String image;
    private String name;
    private String link;

    /**
     * Realm needs a public no-argument constructor to create instances when it loads rows.
     */
    public BeanRealmAds() {
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getName() {
        return realmGet$name();
    }

    public BeanRealmAds(String image, String name, String link) {
        realmSet$image(image);
        realmSet$name(name);
        realmSet$link(link);
    }

    /**
     * On an unmanaged object these accessors read the plain field, while a managed Realm proxy
     * overrides them to read the database.
     */
    public String realmGet$image() {
        return this.image;
    }

    public String realmGet$link() {
        return this.link;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$image(String image) {
        this.image = image;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
