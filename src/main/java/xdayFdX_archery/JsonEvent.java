/*
 * Serializes an event name under "id" and its JSON body nested as an object under "body", with
 * type "json".
 */
package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A game event with a JSON body. */
public class JsonEvent extends AnalyticsRequest {
    private final String eventName;
    private final JSONObject body;

    public JsonEvent(String eventName, JSONObject body) {
        super("json");
        this.eventName = eventName;
        this.body = body;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("id", eventName);
        // A null body removes the key, so the request then has no body.
        json.put("body", body);
    }
}
