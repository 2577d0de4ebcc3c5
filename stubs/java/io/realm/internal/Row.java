// Stand-in for io.realm.internal.Row of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal;

/**
 * One object of a Table, found by its object key; cells are read and written in the table.
 */
public class Row {

    private final Table table;
    private final long objectKey;

    Row(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    /**
     * The table holding this row.
     */
    public Table b() {
        return table;
    }

    /**
     * The row's object key.
     */
    public long A() {
        return objectKey;
    }

    /**
     * The string in the column.
     */
    public String w(long columnKey) {
        return (String) table.rows.get(objectKey).get(columnKey);
    }

    /**
     * The integer in the column.
     */
    public long q(long columnKey) {
        return ((Number) table.rows.get(objectKey).get(columnKey)).longValue();
    }

    /**
     * Sets the column to null.
     */
    public void g(long columnKey) {
        table.w(columnKey, objectKey, false);
    }

    /**
     * Sets the column to the string.
     */
    public void a(long columnKey, String value) {
        table.x(columnKey, objectKey, value, false);
    }
}
