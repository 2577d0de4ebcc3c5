// Stand-in for io.realm.RealmAny (and its Type) of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm.
package io.realm;

import app.realm.RealmAnyValue;

/**
 * A value of any of the stored types, held by its wrapper.
 */
public class RealmAny {

    private final RealmAnyValue operator;

    public RealmAny(RealmAnyValue operator) {
        this.operator = operator;
    }

    public long getNativePtr() {
        return operator.getNativePtr();
    }

    public enum Type {
        INTEGER,
        BOOLEAN,
        STRING,
        BINARY,
        DATE,
        FLOAT,
        DOUBLE,
        DECIMAL128,
        OBJECT_ID,
        UUID,
        OBJECT,
        NULL
    }
}
