package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A property of the player (key and value). */
public class alteFen_2 extends YzfeXuH_archery_2 {
    private final String key;
    private final String value;

    public alteFen_2(String key, String value) {
        super("user");
        this.key = key;
        this.value = value;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("key", key);
        json.put("value", value);
    }
}
