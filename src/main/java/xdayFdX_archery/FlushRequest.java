package xdayFdX_archery;

import org.json.JSONObject;

/** A flush marker: sent urgently, it makes the uploader send what is queued. */
public class FlushRequest extends AnalyticsRequest {
    public FlushRequest() {
        super("flush");
    }

    @Override
    protected void putFields(JSONObject json) {
    }
}
