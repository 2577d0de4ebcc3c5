/*
 * Maps a model object with five string fields onto a Realm table row, with id as the field
 * copyOrUpdate uses to look for an existing row. Each proxy takes its realm, row and column info
 * from the thread-local context, which is bound just before construction and cleared just after so
 * that b() can read it. copyOrUpdate returns the source when it is already a live proxy of the
 * same realm, or reuses a cached proxy. Otherwise it chooses update for an id that is already
 * stored and insert for a new one. The id setter never writes, so the key reaches the table only
 * through the builders in insert and update.
 */
package app.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import com.renrovo.video.model.BeanRealmSubCategory;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class BeanRealmSubCategoryProxy extends BeanRealmSubCategory implements RealmObjectProxy, app.realm.RealmSubCategoryInterface {

    /**
     * Built once at class load and returned as the same instance by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in b(); all five accessors read their column index from it.
     */
    public BeanRealmSubCategoryColumnInfo columnInfo;
    /**
     * Null until b() runs, and b() uses that null as its run-once check.
     */
    public ProxyState<BeanRealmSubCategory> proxyState;

    public BeanRealmSubCategoryProxy() {
        // Needs proxyState already set when this body runs; otherwise this call throws
        // NullPointerException.
        proxyState.n();
    }

    @Override
    @SuppressWarnings("cast")
    public void b() {
        // A second call leaves the first realm and row in place.
        if (proxyState != null) {
            return;
        }

        // Only valid while a caller has the context bound; copyOrUpdate and createProxy both clear
        // it straight after constructing.
        BaseRealm.RealmObjectContext localContext = BaseRealm.LOCAL_CONTEXT.get();
        this.columnInfo = (BeanRealmSubCategoryColumnInfo) localContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.p(localContext.getRow());
        proxyState.q(localContext.getAcceptDefaultValue());
        proxyState.m(localContext.getRealm());
        proxyState.o(localContext.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // The validity check on the realm runs first, then the string at the id column is read
        // from the row.
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.idIndex);
    }

    /**
     * The key can never be changed through this setter. When g() is true the call returns without
     * writing; otherwise the realm is checked and RealmException is thrown.
     */
    @Override
    public void realmSet$id(String value) {
        // Primary key
        if (!proxyState.g()) {
            proxyState.d().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$cat_id() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.catIdIndex);
    }

    @Override
    public void realmSet$cat_id(String value) {
        // Same two write routes as the other setters. When g() is true the write goes through the
        // row's table b(), and it is skipped entirely if c() is false. Otherwise it goes to the
        // row itself after a realm check. Null uses its own call on each route.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.catIdIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.catIdIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.catIdIndex);
                } else {
                    proxyState.e().a(columnInfo.catIdIndex, value);
                }
            }
    }

    @Override
    public String realmGet$name() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same routes for the name column.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.nameIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.nameIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.nameIndex);
                } else {
                    proxyState.e().a(columnInfo.nameIndex, value);
                }
            }
    }

    @Override
    public String realmGet$keyword() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.keywordIndex);
    }

    @Override
    public void realmSet$keyword(String value) {
        // Same routes for the keyword column.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.keywordIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.keywordIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.keywordIndex);
                } else {
                    proxyState.e().a(columnInfo.keywordIndex, value);
                }
            }
    }

    @Override
    public String realmGet$image() {
        proxyState.d().checkIfValid();
        return proxyState.e().w(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        // Same routes for the image column.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.b().w(columnInfo.imageIndex, row.A(), true);
            } else {
                row.b().x(columnInfo.imageIndex, row.A(), value, true);
            }
         } else {
                proxyState.d().checkIfValid();
                if (value == null) {
                    proxyState.e().g(columnInfo.imageIndex);
                } else {
                    proxyState.e().a(columnInfo.imageIndex, value);
                }
            }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // id is the only column passing true as the first flag; the other four string columns pass
        // false for all three flags.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BeanRealmSubCategory", false, 5, 0);
        builder.a("", "id", RealmFieldType.STRING, true, false, false);
        builder.a("", "cat_id", RealmFieldType.STRING, false, false, false);
        builder.a("", "name", RealmFieldType.STRING, false, false, false);
        builder.a("", "keyword", RealmFieldType.STRING, false, false, false);
        builder.a("", "image", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object against the given schema on each call.
     */
    public static BeanRealmSubCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BeanRealmSubCategoryColumnInfo(schemaInfo);
    }

    /**
     * Example with update true: a source whose id already has a row gets a proxy bound to that
     * row, which is cached and handed to update. An unknown id, or update false, goes to insert. A
     * frozen object or a proxy without a realm skips the fast path below.
     */
    public static BeanRealmSubCategory copyOrUpdate(Realm realm, BeanRealmSubCategoryColumnInfo columnInfo, BeanRealmSubCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path - if the object is already a RealmObject in the same Realm thread, there is no need to look further.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                // A proxy from another thread is rejected even when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the source is already managed here, so it is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch binds a row through it below.
        final BaseRealm.RealmObjectContext localContext = BaseRealm.LOCAL_CONTEXT.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BeanRealmSubCategory) cachedRealmObject;
        }

        BeanRealmSubCategory realmObject = null;
        // Starts as the caller's flag and is turned off when no stored row matches, which sends
        // the call to insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(BeanRealmSubCategory.class);
            long pkColumnIndex = columnInfo.idIndex;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            // A null key and a non-null key go through different table calls; either result is
            // compared with -1 below.
            if (primaryKeyValue == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this primary key
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The finally clears the context even when construction throws, so a failed
                    // build leaves no row bound for the next proxy on this thread. The proxy is
                    // put in cache before update runs, so a repeat of this source with the same
                    // cache returns it.
                    localContext.bind(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new BeanRealmSubCategoryProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext.clear();
                }
            }
        }

        // update gets the found proxy plus the source; insert gets the original update flag, which
        // it does not read.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all five source values, id included, and caches the new proxy under
     * the source; a cache hit returns early without touching the table.
     */
    public static BeanRealmSubCategory insert(Realm realm, BeanRealmSubCategoryColumnInfo columnInfo, BeanRealmSubCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BeanRealmSubCategory) cachedRealmObject;
        }

        Table table = realm.V0(BeanRealmSubCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idIndex, object.realmGet$id());
        builder.d(columnInfo.catIdIndex, object.realmGet$cat_id());
        builder.d(columnInfo.nameIndex, object.realmGet$name());
        builder.d(columnInfo.keywordIndex, object.realmGet$keyword());
        builder.d(columnInfo.imageIndex, object.realmGet$image());
        // builder.o() gives the row that createProxy binds to the new proxy.
        BeanRealmSubCategoryProxy realmObject = createProxy(realm, builder.o());
        cache.put(object, realmObject);

        return realmObject;
    }

    // Creates a proxy for the row, passing the row through the thread-local context
    public static BeanRealmSubCategoryProxy createProxy(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext localContext = BaseRealm.LOCAL_CONTEXT.get();
        // Bind, construct, clear: b() can only read the row while it is bound, and clearing
        // afterwards keeps the next construction on this thread from seeing it.
        localContext.bind(realm, row, realm.getSchema().getColumnInfo(BeanRealmSubCategory.class), false, Collections.emptyList());
        BeanRealmSubCategoryProxy proxyObject = new BeanRealmSubCategoryProxy();
        localContext.clear();
        return proxyObject;
    }

    /**
     * Writes the five source values, id included, into an OsObjectBuilder on the same table and
     * finishes with builder.q(). realmObject is returned unchanged and its row is not read here,
     * so callers get the proxy that copyOrUpdate bound to the stored row.
     */
    public static BeanRealmSubCategory update(Realm realm, BeanRealmSubCategoryColumnInfo columnInfo, BeanRealmSubCategory realmObject, BeanRealmSubCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(BeanRealmSubCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.idIndex, newObject.realmGet$id());
        builder.d(columnInfo.catIdIndex, newObject.realmGet$cat_id());
        builder.d(columnInfo.nameIndex, newObject.realmGet$name());
        builder.d(columnInfo.keywordIndex, newObject.realmGet$keyword());
        builder.d(columnInfo.imageIndex, newObject.realmGet$image());
        builder.q();
        return realmObject;
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BeanRealmSubCategoryProxy.class != o.getClass()) return false;

        BeanRealmSubCategoryProxy aBeanRealmSubCategory = (BeanRealmSubCategoryProxy)o;

        String realmName = proxyState.d().getPath();
        String otherRealmName = aBeanRealmSubCategory.proxyState.d().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        if (proxyState.d().getSchemaVersion() != aBeanRealmSubCategory.proxyState.d().getSchemaVersion()) return false;
        if (!proxyState.d().sharedRealm.getVersionID().equals(aBeanRealmSubCategory.proxyState.d().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.e().b().p();
        String otherTableName = aBeanRealmSubCategory.proxyState.e().b().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.e().A() == aBeanRealmSubCategory.proxyState.e().A();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d().getPath();
        String tableName = proxyState.e().b().p();
        long rowIndex = proxyState.e().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BeanRealmSubCategory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cat_id:");
        stringBuilder.append(realmGet$cat_id() != null ? realmGet$cat_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyword:");
        stringBuilder.append(realmGet$keyword() != null ? realmGet$keyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds column positions for the five fields, looked up by name in the schema passed to the
     * constructor.
     */
    public static final class BeanRealmSubCategoryColumnInfo extends ColumnInfo {
        public long idIndex;
        public long catIdIndex;
        public long nameIndex;
        public long keywordIndex;
        public long imageIndex;

        public BeanRealmSubCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BeanRealmSubCategory");
            // Field name and column name are the same string for every entry.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.catIdIndex = addColumnDetails("cat_id", "cat_id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.keywordIndex = addColumnDetails("keyword", "keyword", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("cast")
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException for any other ColumnInfo subclass; all five
            // indexes are copied from src to dst.
            final BeanRealmSubCategoryColumnInfo src = (BeanRealmSubCategoryColumnInfo) rawSrc;
            final BeanRealmSubCategoryColumnInfo dst = (BeanRealmSubCategoryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.catIdIndex = src.catIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.keywordIndex = src.keywordIndex;
            dst.imageIndex = src.imageIndex;
        }
    }
}
