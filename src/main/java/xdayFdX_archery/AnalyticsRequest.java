package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics request: what the game logged, kept until an uploader sends it. Each kind serializes
 * its own fields under its type name, with the time it was made.
 */
public abstract class AnalyticsRequest {
    private final String type;
    private final long time = System.currentTimeMillis();

    protected AnalyticsRequest(String type) {
        this.type = type;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("time", time);
            putFields(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    protected abstract void putFields(JSONObject json) throws JSONException;
}
