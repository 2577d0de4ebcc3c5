/*
 * Maps a model object with three string fields, videoId, title and description, onto a row of a
 * Realm table, and reads and writes each field through that row. A proxy gets its realm, row and
 * column info from the thread-local context. createProxy binds them, constructs the proxy so b()
 * can pick them up, and then clears the context. copyOrUpdate and insert turn a plain source
 * object into a managed proxy and record it in the caller's cache map, keyed by the source, so a
 * source seen again with the same cache gets the same proxy. Column positions come from
 * BeanRealmFavVideosColumnInfo, which is built against the live schema.
 */
package app.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import com.renrovo.video.model.BeanRealmFavVideos;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class BeanRealmFavVideosProxy extends BeanRealmFavVideos implements RealmObjectProxy, app.realm.RealmFavVideosInterface {

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in b() from the bound context. Every getter and setter takes its column index from here,
     * so it must be set before any field access.
     */
    public BeanRealmFavVideosColumnInfo columnInfo;
    /**
     * Null until b() runs; b() treats a non-null value as already initialised and leaves it
     * unchanged.
     */
    public ProxyState<BeanRealmFavVideos> proxyState;

    public BeanRealmFavVideosProxy() {
        // proxyState has to be non-null when this body runs, or this call throws
        // NullPointerException; b() is the method in this class that fills it from the context
        // createProxy binds.
        proxyState.n();
    }

    @Override
    @SuppressWarnings("cast")
    public void b() {
        // Run-once guard: a second call keeps the first realm and row instead of reading whatever
        // the context holds now.
        if (proxyState != null) {
            return;
        }

        // The context must still hold the realm, row, column info, default-value flag and excluded
        // fields bound by the caller. createProxy clears it right after construction, so this read
        // only works inside that bind-construct-clear window.
        BaseRealm.RealmObjectContext localContext = BaseRealm.LOCAL_CONTEXT.get();
        this.columnInfo = (BeanRealmFavVideosColumnInfo) localContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.p(localContext.getRow());
        proxyState.q(localContext.getAcceptDefaultValue());
        proxyState.m(localContext.getRealm());
        proxyState.o(localContext.getExcludeFields());
    }

    @Override
    public String realmGet$videoId() {
        // The validity check on the BaseRealm from d() comes before the row read, so an access
        // that fails the check never reaches the row.
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.videoIdIndex);
    }

    @Override
    public void realmSet$videoId(String value) {
        // There are two write routes. When g() is true, the value goes through the row's table b()
        // at the row's A() value with a trailing true argument, and the call is dropped without
        // writing when c() is false. Otherwise the realm is checked first and the value is set on
        // the row itself. Both routes use a separate call for null (w on the table, g on the row)
        // instead of passing null to the string write.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.videoIdIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.videoIdIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.videoIdIndex);
                } else {
                    proxyState.e().a(columnInfo.videoIdIndex, value);
                }
            }
    }

    @Override
    public String realmGet$title() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same two write routes as realmSet$videoId, applied to the title column.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.titleIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.titleIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.titleIndex);
                } else {
                    proxyState.e().a(columnInfo.titleIndex, value);
                }
            }
    }

    @Override
    public String realmGet$description() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // Same pattern again, for the description column.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.descriptionIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.descriptionIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.descriptionIndex);
                } else {
                    proxyState.e().a(columnInfo.descriptionIndex, value);
                }
            }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table and its three string columns in a fixed order; all three columns pass
        // identical flag values.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BeanRealmFavVideos", false, 3, 0);
        builder.a("", "videoId", RealmFieldType.STRING, false, false, false);
        builder.a("", "title", RealmFieldType.STRING, false, false, false);
        builder.a("", "description", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column-info object is built from the given schema on each call; nothing is cached
     * here.
     */
    public static BeanRealmFavVideosColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BeanRealmFavVideosColumnInfo(schemaInfo);
    }

    /**
     * Picks the cheapest way to get a managed object. It returns the source itself when it is
     * already a live proxy of a realm at the same path on the same thread. It returns a cached
     * proxy when this source was copied earlier with the same cache. Otherwise it makes a fresh
     * copy through insert. No existing row is looked up here; update is only passed through to
     * insert.
     */
    public static BeanRealmFavVideos copyOrUpdate(Realm realm, BeanRealmFavVideosColumnInfo columnInfo, BeanRealmFavVideos object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path - if the object is already a RealmObject in the same Realm thread, there is no need to look further.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // A frozen object, or a proxy whose realm is null, skips these checks and goes on to
            // the cache and insert path like an unmanaged object.
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                // Copying across threads is refused outright, even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path means another realm, so the object is copied
                // rather than returned as is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Checked before insert so that a source reached twice with one cache maps to the same
        // proxy and row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BeanRealmFavVideos) cachedRealmObject;
        }

        return insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all three values through the source's own getters, so a source that is itself a proxy
     * is read through its validity checks. The update argument is not read anywhere in this
     * method.
     */
    public static BeanRealmFavVideos insert(Realm realm, BeanRealmFavVideosColumnInfo columnInfo, BeanRealmFavVideos object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BeanRealmFavVideos) cachedRealmObject;
        }

        Table table = realm.V0(BeanRealmFavVideos.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.videoIdIndex, object.realmGet$videoId());
        builder.d(columnInfo.titleIndex, object.realmGet$title());
        builder.d(columnInfo.descriptionIndex, object.realmGet$description());
        // builder.o() yields the row handed to createProxy. The result goes into cache under the
        // source object before returning, so later lookups with the same cache reuse it.
        BeanRealmFavVideosProxy realmObject = createProxy(realm, builder.o());
        cache.put(object, realmObject);

        return realmObject;
    }

    // Creates a proxy for the row, passing the row through the thread-local context
    public static BeanRealmFavVideosProxy createProxy(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext localContext = BaseRealm.LOCAL_CONTEXT.get();
        // The bind, construct, clear order matters. b() reads this context, so the proxy must be
        // constructed while it is bound, and clearing afterwards keeps a later construction on
        // this thread from picking up this row.
        localContext.bind(realm, row, realm.getSchema().getColumnInfo(BeanRealmFavVideos.class), false, Collections.emptyList());
        BeanRealmFavVideosProxy proxyObject = new BeanRealmFavVideosProxy();
        localContext.clear();
        return proxyObject;
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BeanRealmFavVideosProxy.class != o.getClass()) return false;

        BeanRealmFavVideosProxy aBeanRealmFavVideos = (BeanRealmFavVideosProxy)o;

        String realmName = proxyState.d().getPath();
        String otherRealmName = aBeanRealmFavVideos.proxyState.d().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        if (proxyState.d().getSchemaVersion() != aBeanRealmFavVideos.proxyState.d().getSchemaVersion()) return false;
        // Because the version ID is part of the test, two proxies for the same row read at
        // different realm versions are not equal.
        if (!proxyState.d().sharedRealm.getVersionID().equals(aBeanRealmFavVideos.proxyState.d().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.e().b().p();
        String otherTableName = aBeanRealmFavVideos.proxyState.e().b().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.e().A() == aBeanRealmFavVideos.proxyState.e().A();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d().getPath();
        String tableName = proxyState.e().b().p();
        long rowIndex = proxyState.e().A();

        // Hashes path, table name and row value with the 17/31 scheme. The versions that equals
        // also compares are left out, and equal proxies still hash alike because they share these
        // three inputs.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the value shifted right 32 bits folds the high half into the low half before
        // the int cast. For example, 5 gives 5, and 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text, so the getters and their realm checks are never
        // called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BeanRealmFavVideos = proxy[");
        stringBuilder.append("{videoId:");
        // Each non-null field is read twice, once for the test and once to append; null is printed
        // as the text null.
        stringBuilder.append(realmGet$videoId() != null ? realmGet$videoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds column positions for the three fields, looked up by field name in the schema passed
     * in.
     */
    public static final class BeanRealmFavVideosColumnInfo extends ColumnInfo {
        public long videoIdIndex;
        public long titleIndex;
        public long descriptionIndex;

        public BeanRealmFavVideosColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BeanRealmFavVideos");
            // Each field passes the same name for both name arguments of addColumnDetails.
            this.videoIdIndex = addColumnDetails("videoId", "videoId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("cast")
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass; all three indexes are then copied from src to dst.
            final BeanRealmFavVideosColumnInfo src = (BeanRealmFavVideosColumnInfo) rawSrc;
            final BeanRealmFavVideosColumnInfo dst = (BeanRealmFavVideosColumnInfo) rawDst;
            dst.videoIdIndex = src.videoIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
        }
    }
}
