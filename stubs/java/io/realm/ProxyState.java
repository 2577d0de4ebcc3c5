// Stand-in for io.realm.ProxyState of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * State of one proxy: its realm and row, whether it is still being constructed, and whether
 * writes during construction reach the row.
 */
public final class ProxyState<E extends RealmModel> {

    private boolean underConstruction = true;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    /**
     * The model is not kept: nothing reads it back.
     */
    public ProxyState(E model) {
    }

    /**
     * Marks construction finished.
     */
    public void n() {
        underConstruction = false;
    }

    /**
     * Whether the proxy is still being constructed.
     */
    public boolean g() {
        return underConstruction;
    }

    public BaseRealm d() {
        return realm;
    }

    public void m(BaseRealm realm) {
        this.realm = realm;
    }

    public Row e() {
        return row;
    }

    public void p(Row row) {
        this.row = row;
    }

    /**
     * Whether writes made during construction reach the row.
     */
    public boolean c() {
        return acceptDefaultValue;
    }

    public void q(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void o(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }
}
