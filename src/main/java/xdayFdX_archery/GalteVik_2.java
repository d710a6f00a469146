package xdayFdX_archery;

import org.json.JSONObject;

/** A flush marker: sent urgently, it makes the uploader send what is queued. */
public class GalteVik_2 extends YzfeXuH_archery_2 {
    public GalteVik_2() {
        super("flush");
    }

    @Override
    protected void putFields(JSONObject json) {
    }
}
