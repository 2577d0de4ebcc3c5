// Stand-in for io.realm.internal.OsSchemaInfo of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Schemas of several model classes, by class name.
 */
public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> objectSchemaInfos = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            this.objectSchemaInfos.put(info.className, info);
        }
    }

    /**
     * The schema of the named class, or null.
     */
    public OsObjectSchemaInfo b(String className) {
        return objectSchemaInfos.get(className);
    }
}
