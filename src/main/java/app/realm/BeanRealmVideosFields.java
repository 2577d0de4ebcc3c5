/*
 * Declares read accessors for the eight stored video columns, which the proxy class implements.
 */
package app.realm;

public interface BeanRealmVideosFields {

    String realmGet$cat_id();

    String realmGet$created();

    String realmGet$description();

    int realmGet$id();

    String realmGet$query();

    String realmGet$regionCode();

    String realmGet$title();

    String realmGet$videoId();

}
