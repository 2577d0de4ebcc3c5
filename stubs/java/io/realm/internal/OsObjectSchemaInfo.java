// Stand-in for io.realm.internal.OsObjectSchemaInfo (and its Builder) of the Realm Java database
// library (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written
// from the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema of one model class: its name, its property names in order (a property's position is its
 * column key) and the position of its primary key (-1 when it has none).
 */
public class OsObjectSchemaInfo {

    final String className;
    final List<String> properties;
    final long primaryKey;

    private OsObjectSchemaInfo(Builder builder) {
        this.className = builder.className;
        this.properties = builder.properties;
        this.primaryKey = builder.primaryKey;
    }

    /**
     * Collects the properties, then b() makes the schema.
     */
    public static class Builder {

        private final String className;
        private final List<String> properties = new ArrayList<>();
        private long primaryKey = -1;

        public Builder(String publicName, String internalName, boolean embedded, int propertyCount, int computedPropertyCount) {
            this.className = internalName;
        }

        /**
         * Adds a stored property; only its name and whether it is the primary key are kept.
         */
        public void a(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            if (isPrimaryKey) {
                primaryKey = properties.size();
            }
            properties.add(internalName);
        }

        public OsObjectSchemaInfo b() {
            return new OsObjectSchemaInfo(this);
        }
    }
}
