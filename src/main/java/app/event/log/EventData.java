/*
 * Mutable key-value event backed by a HashMap: put, putString and putAll all write into the same
 * map, which getData returns directly and toJson wraps into a JSONObject.
 */
package app.event.log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventData implements Event {

    private final Map<String, Object> data = new HashMap<>();

    public EventData() {
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject(data);
    }


    public void put(String key, Object value) {
        data.put(key, value);
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    /**
     * Entries are copied in map order over existing keys, so a copied key replaces a value put
     * earlier.
     */
    public void putAll(Map<String,Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

}
