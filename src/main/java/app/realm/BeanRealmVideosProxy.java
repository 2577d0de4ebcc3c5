/*
 * Maps the BeanRealmVideos model onto one row of its Realm table. Each getter reads one of eight
 * columns through proxyState, and each setter writes one, using the column keys held in
 * ColumnInfo. A proxy gets its realm, row and column info from the thread-local
 * RealmObjectContext. newProxyInstance and copyOrUpdate bind that context around the constructor
 * and clear it afterwards, and b() copies it into proxyState once. copyOrUpdate picks one path:
 * return the object as is, reuse a cached proxy, update the row with the same id, or insert a new
 * row; insert and updateInRealm both pass all eight values to an OsObjectBuilder.
 */
package app.realm;

import com.renrovo.video.model.BeanRealmVideos;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so a proxy can be handed out wherever a BeanRealmVideos is expected, while
 * the realmGet$/realmSet$ overrides send every field access to the bound row instead of Java
 * fields.
 */
public class BeanRealmVideosProxy extends BeanRealmVideos
        implements RealmObjectProxy, BeanRealmVideosFields {

    /**
     * Holds one column key per persisted field, in the order the schema declares them; instances
     * are made per schema by createColumnInfo and read by every accessor through the columnInfo
     * field.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long catIdIndex;
        public long queryIndex;
        public long videoIdIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long regionCodeIndex;
        public long createdIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BeanRealmVideos");
            // Each key is looked up under the same name on both sides, e.g. the Java field cat_id
            // is read from the stored column "cat_id", so renaming a field means changing both
            // strings and the schema below.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.catIdIndex = addColumnDetails("cat_id", "cat_id", objectSchemaInfo);
            this.queryIndex = addColumnDetails("query", "query", objectSchemaInfo);
            this.videoIdIndex = addColumnDetails("videoId", "videoId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.regionCodeIndex = addColumnDetails("regionCode", "regionCode", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
        }

        // copies the column indices from one info object to another
        @Override
        public final void copyColumnInfo(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing column info built for another
            // model throws ClassCastException before any key is copied.
            final BeanRealmVideosProxy.ColumnInfo src = (BeanRealmVideosProxy.ColumnInfo) rawSrc;
            final BeanRealmVideosProxy.ColumnInfo dst = (BeanRealmVideosProxy.ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.catIdIndex = src.catIdIndex;
            dst.queryIndex = src.queryIndex;
            dst.videoIdIndex = src.videoIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.regionCodeIndex = src.regionCodeIndex;
            dst.createdIndex = src.createdIndex;
        }
    }

    /**
     * Stays null until b() fills it; every getter, setter, equals, hashCode and toString
     * dereference it, so b() must have run before any of them.
     */
    public ProxyState<BeanRealmVideos> proxyState;
    /**
     * Column keys for this object's table, taken from the bound context in b() rather than from
     * the schema directly.
     */
    public BeanRealmVideosProxy.ColumnInfo columnInfo;

    static {
        // Runs once when the class loads; Java allows assigning the final field declared below by
        // its simple name before its declaration.
        expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    }
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public BeanRealmVideosProxy() {
        proxyState.n();
    }

    // injects the realm context of the current thread into this proxy
    @Override
    public void b() {
        // Makes injection happen at most once per proxy, so a second call cannot rebind an already
        // bound object to whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // The context must already be bound by the caller, as newProxyInstance and copyOrUpdate do
        // just before the constructor; this reads back the column info, row, accept-default flag,
        // realm and excluded fields they stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.LOCAL_CONTEXT.get();
        this.columnInfo = (BeanRealmVideosProxy.ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.p(context.getRow());
        proxyState.q(context.getAcceptDefaultValue());
        proxyState.m(context.getRealm());
        proxyState.o(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // Like every getter here, the realm from proxyState.d() is checked first, then the value
        // at the id column of the row from e() is read with q() and cast to int.
        this.proxyState.d().checkIfValid();
        return (int) this.proxyState.e().q(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // When proxyState.g() is true the call is ignored without checking the realm, so the
        // assignment cannot fail on that path.
        if (this.proxyState.g()) {
            return;
        }
        this.proxyState.d().checkIfValid();
        // Otherwise, once the realm passes its check, this always throws, because id is the
        // primary key and the row lookup in copyOrUpdate depends on it never changing.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$cat_id() {
        this.proxyState.d().checkIfValid();
        // The string getters read with the row's w() at their own column key and return its result
        // unchanged, so a null stored value comes back as null.
        return this.proxyState.e().w(this.columnInfo.catIdIndex);
    }

    @Override
    public void realmSet$cat_id(String value) {
        // Two write paths: if proxyState.g() is false the realm is checked and the row is written
        // directly; if it is true the write happens only when c() is also true, and is silently
        // skipped otherwise.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            // A null value goes through g() at the column rather than a(), so null is handled on
            // its own branch and never passed to a().
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.catIdIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.catIdIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.catIdIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.catIdIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$query() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.queryIndex);
    }

    @Override
    public void realmSet$query(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the query column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.queryIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.queryIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.queryIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.queryIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$videoId() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.videoIdIndex);
    }

    @Override
    public void realmSet$videoId(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the videoId column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.videoIdIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.videoIdIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.videoIdIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.videoIdIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$title() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the title column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.titleIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.titleIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.titleIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.titleIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$description() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the description column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.descriptionIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.descriptionIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.descriptionIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.descriptionIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$regionCode() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.regionCodeIndex);
    }

    @Override
    public void realmSet$regionCode(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the regionCode column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.regionCodeIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.regionCodeIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.regionCodeIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.regionCodeIndex, row.A(), value, true);
            }
        }
    }

    @Override
    public String realmGet$created() {
        this.proxyState.d().checkIfValid();
        return this.proxyState.e().w(this.columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(String value) {
        // Same two-path write as realmSet$cat_id, aimed at the created column key.
        if (!this.proxyState.g()) {
            this.proxyState.d().checkIfValid();
            if (value == null) {
                this.proxyState.e().g(this.columnInfo.createdIndex);
            } else {
                this.proxyState.e().a(this.columnInfo.createdIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.e();
            if (value == null) {
                row.b().w(this.columnInfo.createdIndex, row.A(), true);
            } else {
                row.b().x(this.columnInfo.createdIndex, row.A(), value, true);
            }
        }
    }

    /**
     * Builds the schema this class expects for "BeanRealmVideos"; it is stored once in
     * expectedObjectSchemaInfo by the static block.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 here, like super(8) in ColumnInfo, equals the number of properties added below, so
        // adding a field means changing all three places.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BeanRealmVideos", false, 8, 0);
        // id is the only INTEGER property and the only one with true flags; the seven string
        // properties all pass false for every flag.
        builder.a("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "cat_id", RealmFieldType.STRING, false, false, false);
        builder.a("", "query", RealmFieldType.STRING, false, false, false);
        builder.a("", "videoId", RealmFieldType.STRING, false, false, false);
        builder.a("", "title", RealmFieldType.STRING, false, false, false);
        builder.a("", "description", RealmFieldType.STRING, false, false, false);
        builder.a("", "regionCode", RealmFieldType.STRING, false, false, false);
        builder.a("", "created", RealmFieldType.STRING, false, false, false);

        return builder.b();
    }

    /**
     * Returns the instance built at class load, so each caller shares one schema object rather
     * than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds fresh column info from the given schema; nothing is cached here.
     */
    public static BeanRealmVideosProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BeanRealmVideosProxy.ColumnInfo(schemaInfo);
    }

    /**
     * Called by copyOrUpdate only after a row with newObject's id was found and realmObject was
     * bound to it.
     */
    public static BeanRealmVideos updateInRealm(Realm realm, BeanRealmVideosProxy.ColumnInfo columnInfo, BeanRealmVideos realmObject, BeanRealmVideos newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.V0(BeanRealmVideos.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All eight values, id included, are copied from newObject, so every column in the matched
        // row takes the new object's values, nulls too.
        builder.c(columnInfo.idIndex, newObject.realmGet$id());
        builder.d(columnInfo.catIdIndex, newObject.realmGet$cat_id());
        builder.d(columnInfo.queryIndex, newObject.realmGet$query());
        builder.d(columnInfo.videoIdIndex, newObject.realmGet$videoId());
        builder.d(columnInfo.titleIndex, newObject.realmGet$title());
        builder.d(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.d(columnInfo.regionCodeIndex, newObject.realmGet$regionCode());
        builder.d(columnInfo.createdIndex, newObject.realmGet$created());
        // Nothing is written until builder.q() runs; the values set above are only collected in
        // the builder before this.
        builder.q();
        // Returns the proxy passed in, which was already bound to the matched row, not a new proxy
        // built from the builder.
        return realmObject;
    }

    public static BeanRealmVideosProxy newProxyInstance(BaseRealm realm, Row row) {
        // Stores realm, row and this class's column info in the thread-local for b() to pick up.
        // context.clear() runs once the proxy exists, as in copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.LOCAL_CONTEXT.get();
        context.bind(realm, row, realm.getSchema().getColumnInfo(BeanRealmVideos.class), false, Collections.<String>emptyList());
        BeanRealmVideosProxy obj = new BeanRealmVideosProxy();
        context.clear();
        return obj;
    }

    public static BeanRealmVideos copyOrUpdate(Realm realm, BeanRealmVideosProxy.ColumnInfo columnInfo, BeanRealmVideos object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has the same path is returned without copying. A different
        // threadId throws. Frozen objects and plain objects go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // a() returns the other proxy's state, and d() on it gives the realm that object
            // belongs to; with no realm the object falls through to be copied.
            final BaseRealm otherRealm = objectProxy.a().d();
            if (otherRealm != null) {
                // Belonging to a realm on another thread fails here, before any cache lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object from a realm with the same path is already stored there, so it is
                // returned as is with no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // realmObject stays null and canUpdate false unless an update finds an existing row; both
        // are only set together further down.
        BeanRealmVideosProxy realmObject = null;
        boolean canUpdate = false;
        final BaseRealm.RealmObjectContext context = BaseRealm.LOCAL_CONTEXT.get();
        // A source object already handled in this copy returns its earlier proxy, so one object
        // reached twice is written once.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BeanRealmVideos) cachedProxy;
        }
        else {
            // With update false the id lookup is skipped entirely and the object always goes to
            // insert.
            if (update) {
                final Table table = realm.V0(BeanRealmVideos.class);
                // The id column key and the object's id are passed to table.c; for example an
                // object with id 5 and no such row yields -1, which leaves canUpdate false and
                // leads to an insert.
                final long objectKey = table.c(columnInfo.idIndex, object.realmGet$id());
                if (objectKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be set before the constructor so the proxy binds to the
                        // found row. The finally makes context.clear() run even if construction
                        // throws.
                        context.bind(realm, table.s(objectKey), columnInfo, false, Collections.<String>emptyList());
                        realmObject = new BeanRealmVideosProxy();
                        cache.put(object, realmObject);
                    } finally {
                        context.clear();
                    }
                    canUpdate = true;
                }
            }
        }

        BeanRealmVideos result;
        // A matched row gets its values overwritten through updateInRealm; otherwise insert adds a
        // new row and caches its proxy itself.
        if (canUpdate) {
            result = updateInRealm(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            result = insert(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    /**
     * Creates a new row from the object's eight values and returns a proxy on it, unless the cache
     * already holds a proxy for this object.
     */
    public static BeanRealmVideos insert(Realm realm, BeanRealmVideosProxy.ColumnInfo columnInfo, BeanRealmVideos object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Same cache check as copyOrUpdate, since insert can also be called without going through
        // it.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BeanRealmVideos) cachedProxy;
        }
        else {
            final Table table = realm.V0(BeanRealmVideos.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // id goes through c() and the seven strings through d(), the same split as in
            // updateInRealm.
            builder.c(columnInfo.idIndex, object.realmGet$id());
            builder.d(columnInfo.catIdIndex, object.realmGet$cat_id());
            builder.d(columnInfo.queryIndex, object.realmGet$query());
            builder.d(columnInfo.videoIdIndex, object.realmGet$videoId());
            builder.d(columnInfo.titleIndex, object.realmGet$title());
            builder.d(columnInfo.descriptionIndex, object.realmGet$description());
            builder.d(columnInfo.regionCodeIndex, object.realmGet$regionCode());
            builder.d(columnInfo.createdIndex, object.realmGet$created());

            // builder.o() supplies the Row the new proxy is bound to through newProxyInstance.
            BeanRealmVideosProxy realmObject = newProxyInstance(realm, builder.o());
            // Recording the proxy lets later references to the same source object in this copy
            // reuse this row instead of inserting again.
            cache.put(object, realmObject);
            return realmObject;
        }
    }

    @Override
    public ProxyState<?> a() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same class, path, schema and data versions, table name and row key. A
        // null path or name matches only another null.
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        if (BeanRealmVideosProxy.class != o.getClass()) {
            return false;
        }
        BeanRealmVideosProxy other = (BeanRealmVideosProxy) o;
        final BaseRealm realm = this.proxyState.d();
        final BaseRealm otherRealm = other.proxyState.d();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Schema versions and then data versions must match before the rows are compared, so one
        // row seen at two versions is unequal.
        if (realm.getSchemaVersion() != otherRealm.getSchemaVersion()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String name1 = this.proxyState.e().b().p();
        String name2 = other.proxyState.e().b().p();
        if (name1 != null ? !name1.equals(name2) : name2 != null) return false;

        // Last check: the A() values of the two rows must be equal; for example, two proxies on
        // the same table at A() value 3, with matching path and versions, are equal.
        return this.proxyState.e().A() == other.proxyState.e().A();
    }

    @Override
    public int hashCode() {
        // Uses only path, table name and the row's A() value, all of which equals also compares,
        // so equal proxies always get equal hashes; versions are left out.
        String realmName = this.proxyState.d().getPath();
        String tableName = this.proxyState.e().b().p();
        long rowIndex = this.proxyState.e().A();

        int result = 17;

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits; for rowIndex 0x100000002 the shift gives 1, the XOR
        // gives 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first so that no getter runs on an object that RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form BeanRealmVideos = proxy[{id:5},{cat_id:null},...] with fields in
        // schema order and no trailing comma.
        StringBuilder stringBuilder = new StringBuilder("BeanRealmVideos = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(this.realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cat_id:");
        // Each string getter runs twice, once for the null test and once for the value, and a null
        // field prints as the text null.
        stringBuilder.append(this.realmGet$cat_id() != null ? this.realmGet$cat_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{query:");
        stringBuilder.append(this.realmGet$query() != null ? this.realmGet$query() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoId:");
        stringBuilder.append(this.realmGet$videoId() != null ? this.realmGet$videoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(this.realmGet$title() != null ? this.realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(this.realmGet$description() != null ? this.realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionCode:");
        stringBuilder.append(this.realmGet$regionCode() != null ? this.realmGet$regionCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(this.realmGet$created() != null ? this.realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
