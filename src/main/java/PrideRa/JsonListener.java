package PrideRa;

import org.json.JSONObject;

public interface JsonListener {
    void onJson(K7x0luC_archery_2 client, JSONObject json);
}
