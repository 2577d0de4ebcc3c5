// Stand-in for io.realm.internal.ColumnInfo of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm.
package io.realm.internal;

/**
 * Column keys of one model class; the subclasses keep them in their own fields.
 */
public abstract class ColumnInfo {

    /**
     * The count of columns is not needed here: the keys live in the subclass's fields.
     */
    public ColumnInfo(int columnCount) {
    }

    /**
     * Key of the named column in the class's schema (its position there), or -1 if it has none.
     */
    public long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.properties.indexOf(internalName);
    }

    public abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
