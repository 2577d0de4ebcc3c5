/*
 * Realm-stored subcategory with the same five strings as BeanSubCat.Result, read back through
 * getters that go through the realmGet$ accessors. Here cat_id is a plain String, not a link to a
 * BeanRealmCategory object, so any match to a category is made by comparing strings.
 */
package com.renrovo.video.model;

import io.realm.RealmObject;

public class BeanRealmSubCategory extends RealmObject {

    private String id;
    private String cat_id;
    private String name;
    private String keyword;
    private String image;

    /**
     * Public no-argument constructor, which Realm requires to instantiate rows it loads.
     */
    public BeanRealmSubCategory() {
    }

    public String getCat_id() {
        return realmGet$cat_id();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * The order is id, cat_id, name, keyword, image, unlike BeanRealmCategory where image is
     * second; with all five as String, a mix-up compiles silently.
     */
    public BeanRealmSubCategory(String id, String cat_id, String name, String keyword, String image) {
        realmSet$id(id);
        realmSet$cat_id(cat_id);
        realmSet$name(name);
        realmSet$keyword(keyword);
        realmSet$image(image);
    }

    public String realmGet$cat_id() {
        return this.cat_id;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$image() {
        return this.image;
    }

    public String realmGet$keyword() {
        return this.keyword;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$cat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$image(String image) {
        this.image = image;
    }

    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
