// Stand-in for io.realm.internal.Table of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * In-memory rows of one model class: each row is a map from column key to value, found by an
 * object key given out in order of creation. The primary key column is the one the class's
 * schema marks (-1 when it has none).
 */
public class Table {

    final Map<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    private final String name;
    private final long primaryKey;
    private long nextObjectKey;

    public Table(OsObjectSchemaInfo schemaInfo) {
        this.name = schemaInfo.className;
        this.primaryKey = schemaInfo.primaryKey;
    }

    /**
     * The table's name: the class name of its schema.
     */
    public String p() {
        return name;
    }

    /**
     * The row with the object key.
     */
    public Row s(long objectKey) {
        return new Row(this, objectKey);
    }

    /**
     * Sets a cell to null.
     */
    public void w(long columnKey, long objectKey, boolean isDefault) {
        // isDefault is ignored here and in x, where Realm passes it on to the core.
        rows.get(objectKey).put(columnKey, null);
    }

    /**
     * Sets a cell to the string.
     */
    public void x(long columnKey, long objectKey, String value, boolean isDefault) {
        rows.get(objectKey).put(columnKey, value);
    }

    /**
     * Object key of the first row whose column is null, or -1.
     */
    public long d(long columnKey) {
        return find(columnKey, null);
    }

    /**
     * Object key of the first row whose column holds the string, or -1.
     */
    public long e(long columnKey, String value) {
        return find(columnKey, value);
    }

    /**
     * Object key of the first row whose column holds the integer, or -1.
     */
    public long c(long columnKey, long value) {
        return find(columnKey, value);
    }

    /**
     * Adds a row holding the cells and returns its object key.
     */
    public long add(Map<Long, Object> cells) {
        rows.put(nextObjectKey, new HashMap<>(cells));
        return nextObjectKey++;
    }

    /**
     * Writes the cells over the row whose primary key equals the one among the cells.
     */
    public void update(Map<Long, Object> cells) {
        rows.get(find(primaryKey, cells.get(primaryKey))).putAll(cells);
    }

    private long find(long columnKey, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> row : rows.entrySet()) {
            if (Objects.equals(row.getValue().get(columnKey), value)) {
                return row.getKey();
            }
        }
        return -1;
    }
}
