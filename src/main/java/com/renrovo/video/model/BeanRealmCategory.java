/*
 * Realm-stored category with the same five strings as BeanCategory.Result (id, image, name,
 * keyword, subcat), so a parsed category can be saved and read back through getters that go
 * through the realmGet$ accessors.
 */
package com.renrovo.video.model;

import io.realm.RealmObject;

public class BeanRealmCategory extends RealmObject {

    /**
     * No field here is marked as a primary key, so saving the same id twice gives two rows unless
     * the writer removes the old one.
     */
    private String id;
    private String image;
    private String name;
    private String keyword;
    private String subcat;

    /**
     * Public no-argument constructor, which Realm requires to instantiate rows it loads.
     */
    public BeanRealmCategory() {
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

    public String getSubcat() {
        return realmGet$subcat();
    }

    /**
     * The parameter order puts image second, unlike BeanRealmSubCategory where it comes last; with
     * all five as String, a mix-up compiles silently.
     */
    public BeanRealmCategory(String id, String image, String name, String keyword, String subcat) {
        realmSet$id(id);
        realmSet$image(image);
        realmSet$name(name);
        realmSet$keyword(keyword);
        realmSet$subcat(subcat);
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

    public String realmGet$subcat() {
        return this.subcat;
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

    public void realmSet$subcat(String subcat) {
        this.subcat = subcat;
    }
}
