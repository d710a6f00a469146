/*
 * Callback that receives a parsed JSON object together with its PomeloClient.
 */
package PrideRa;

import org.json.JSONObject;

public interface JsonListener {
    void onJson(PomeloClient client, JSONObject json);
}
