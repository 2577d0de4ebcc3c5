/*
 * Turns RealmAny query arguments into an array of native pointers, in argument order, and passes
 * that array with the key-path mapping and path to a TableQuery.
 */
package app.realm;

import io.realm.RealmAny;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

public class QueryArgsHelper {

    /**
     * Adds objects to the query.
     */
    public void addObjectsToQuery(TableQuery query, OsKeyPathMapping mapping, String typedPath, RealmAny... values) {
        long[] nativePtrs = new long[values.length];
        try {
            for (int i = 0; i < values.length; i++) {
                nativePtrs[i] = values[i].getNativePtr();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        query.p(mapping, typedPath, nativePtrs);
    }
}
