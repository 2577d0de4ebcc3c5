// Stand-in for io.realm.internal.RealmProxyMediator of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM; the library
// generates one that knows every model's proxy. Written from the callers in app/realm.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

/**
 * Finds a model's proxy in app/realm by its name (the model's simple name followed by "Proxy")
 * and asks it for the model's schema and column info.
 */
public class RealmProxyMediator {

    public OsObjectSchemaInfo getExpectedObjectSchemaInfo(Class<? extends RealmModel> clazz) {
        return (OsObjectSchemaInfo) call(clazz, "getExpectedObjectSchemaInfo", new Class<?>[0]);
    }

    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return (ColumnInfo) call(clazz, "createColumnInfo", new Class<?>[] {OsSchemaInfo.class}, schemaInfo);
    }

    private static Object call(Class<?> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return Class.forName("app.realm." + clazz.getSimpleName() + "Proxy").getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
