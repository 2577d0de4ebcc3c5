/*
 * Declares the three string getters that BeanRealmFavVideosProxy implements over its table row.
 */
package app.realm;

public interface RealmFavVideosInterface {

    public String realmGet$videoId();
    public String realmGet$title();
    public String realmGet$description();
}
