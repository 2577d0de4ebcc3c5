package app.event.log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base event contract.
 */
interface Event {

    /**
     * @return the map object with all
     * event parameters.
     */
    Map<String, Object> getData();

    /**
     * @return the JSON object.
     */
    JSONObject toJson();

}
