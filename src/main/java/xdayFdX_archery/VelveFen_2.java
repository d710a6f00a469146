package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A property of the game (key and value). */
public class VelveFen_2 extends YzfeXuH_archery_2 {
    private final String key;
    private final String value;

    public VelveFen_2(String key, String value) {
        this("property", key, value);
    }

    protected VelveFen_2(String type, String key, String value) {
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
