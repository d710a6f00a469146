/*
 * Serializes an event id and, when attributes is non-null, an "attrs" object of its entries, under
 * type "map".
 */
package xdayFdX_archery;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A game event with a map of attributes (none, plain values or JSON objects). */
public class MapEvent extends AnalyticsRequest {
    private final String eventId;
    private final Map<String, Object> attributes;

    public MapEvent(String eventId, Map<String, Object> attributes) {
        super("map");
        this.eventId = eventId;
        this.attributes = attributes;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("id", eventId);
        // A null map writes no attrs key, while an empty map writes an empty attrs object.
        if (attributes != null) {
            JSONObject attrs = new JSONObject();
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                // JSONObject.wrap turns maps and collections into JSON and keeps plain values; a
                // value it cannot wrap comes back null, and putting null drops that key.
                attrs.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
            json.put("attrs", attrs);
        }
    }
}
