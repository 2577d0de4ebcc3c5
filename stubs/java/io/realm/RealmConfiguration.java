// Stand-in for io.realm.RealmConfiguration (and its Builder) of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from the
// app's callers only.
package io.realm;

import io.realm.internal.RealmProxyMediator;

/**
 * Names one store. Every Realm opened with a configuration of the same name shares the same
 * in-memory data.
 */
public class RealmConfiguration {

    /**
     * Store name; Realm keys its shared stores by it.
     */
    final String name;
    /**
     * Only recorded: the in-memory store keeps no schema version, so no migration is ever needed
     * and nothing is dropped because of this flag.
     */
    final boolean deleteRealmIfMigrationNeeded;
    private final RealmProxyMediator schemaMediator = new RealmProxyMediator();

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    /**
     * Collects the options; build() makes the configuration. The name defaults to
     * "default.realm".
     */
    public static class Builder {

        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
