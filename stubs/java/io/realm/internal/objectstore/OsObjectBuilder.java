// Stand-in for io.realm.internal.objectstore.OsObjectBuilder of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects the cells of one object, then adds it to the table as a new row or writes it over the
 * row with the same primary key.
 */
public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> cells = new HashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        // The flags are ignored; Realm uses CHECK_SAME_VALUES_BEFORE_SET to skip writing unchanged
        // cells.
        this.table = table;
    }

    /**
     * Adds a string cell.
     */
    public void d(long columnKey, String value) {
        cells.put(columnKey, value);
    }

    /**
     * Adds an integer cell.
     */
    public void c(long columnKey, int value) {
        cells.put(columnKey, (long) value);
    }

    /**
     * Adds the object as a new row and returns the row.
     */
    public Row o() {
        return table.s(table.add(cells));
    }

    /**
     * Writes the cells over the existing row with the same primary key.
     */
    public void q() {
        table.update(cells);
    }
}
