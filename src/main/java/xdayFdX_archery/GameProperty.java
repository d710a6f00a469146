/*
 * Serializes one key and value under type "property"; the protected constructor lets subclasses
 * keep the same two fields under their own type, as GroupProperty does with "group" and
 * UserProperty with "user".
 */
package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A property of the game (key and value). */
public class GameProperty extends AnalyticsRequest {
    private final String key;
    private final String value;

    public GameProperty(String key, String value) {
        this("property", key, value);
    }

    protected GameProperty(String type, String key, String value) {
        super(type);
        this.key = key;
        this.value = value;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("key", key);
        json.put("value", value);
    }
}
