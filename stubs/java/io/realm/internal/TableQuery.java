// Stand-in for io.realm.internal.TableQuery of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm, which call its members by their short names.
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * A query being built. With no core to run it, it keeps the raw predicates it is given, each with
 * the native pointers of its arguments.
 */
public class TableQuery {

    public final List<String> predicates = new ArrayList<>();
    public final List<long[]> arguments = new ArrayList<>();

    /**
     * Adds a raw predicate whose arguments are native values.
     */
    public void p(OsKeyPathMapping mapping, String predicate, long[] argumentPointers) {
        // Kept unparsed, where Realm's core rejects a malformed predicate as soon as it is added.
        predicates.add(predicate);
        arguments.add(argumentPointers);
    }
}
