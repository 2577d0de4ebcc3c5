/*
 * Declares the five string getters that BeanRealmSubCategoryProxy implements over its table row.
 */
package app.realm;

public interface RealmSubCategoryInterface {

    public String realmGet$id();
    public String realmGet$cat_id();
    public String realmGet$name();
    public String realmGet$keyword();
    public String realmGet$image();
}
