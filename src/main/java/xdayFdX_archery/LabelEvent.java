/*
 * Serializes an event id and a label under type "label"; a null label leaves the label key out, as
 * org.json's put drops null values.
 */
package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A game event with a label. */
public class LabelEvent extends AnalyticsRequest {
    private final String eventId;
    private final String label;

    public LabelEvent(String eventId, String label) {
        super("label");
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("id", eventId);
        json.put("label", label);
    }
}
