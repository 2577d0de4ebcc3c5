// Stand-in for io.realm.BaseRealm (and its RealmObjectContext) of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm and the app.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

/**
 * What every Realm instance has: its configuration, shared data, thread and schema, and whether
 * it has been closed.
 */
public abstract class BaseRealm {

    /**
     * Per thread, what the next proxy constructed on it binds to.
     */
    public static final ThreadLocal<RealmObjectContext> LOCAL_CONTEXT = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId = Thread.currentThread().getId();
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    private final RealmSchema schema;
    boolean closed;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.schema = new RealmSchema(configuration.getSchemaMediator());
    }

    /**
     * The store's name; an in-memory store has no file.
     */
    public String getPath() {
        return configuration.name;
    }

    /**
     * The app sets no schema version, so every store is at version 0.
     */
    public long getSchemaVersion() {
        return 0;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Throws IllegalStateException once the instance is closed.
     */
    public void checkIfValid() {
        // Only the closed state is checked here; the library also throws IllegalStateException
        // when the instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Realm, row and column info bound for the proxy about to be constructed on this thread.
     */
    public static final class RealmObjectContext {

        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void bind(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            bind(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
