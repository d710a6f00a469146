/*
 * Serializes an event id and an integer level under type "level"; the level is always written as a
 * number, zero included.
 */
package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A game event with a level. */
public class LevelEvent extends AnalyticsRequest {
    private final String eventId;
    private final int level;

    public LevelEvent(String eventId, int level) {
        super("level");
        this.eventId = eventId;
        this.level = level;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("id", eventId);
        json.put("level", level);
    }
}
