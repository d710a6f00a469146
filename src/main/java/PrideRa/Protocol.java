/*
 * Holds the key names and values used to assemble a JSON payload, plus fixed integer result codes.
 * buildPayload reads the static fields each time it runs, so any reassignment of the mutable
 * fields must happen before the call to take effect.
 */
package PrideRa;

import org.json.JSONException;
import org.json.JSONObject;

public class Protocol {
    /**
     * TYPE_VALUE, VERSION_VALUE, INFO_KEY, TYPE_KEY, VERSION_KEY and USER_KEY are not final and
     * can be replaced at runtime; the final constants are fixed once the class loads.
     */
    public static String TYPE_VALUE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static String VERSION_VALUE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static String INFO_KEY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static String TYPE_KEY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static String VERSION_KEY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String HEARTBEAT = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String DICT = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String PROTOS = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String VERSION = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String SERVER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String CLIENT = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static String USER_KEY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String CODE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 500;
    public static final int CODE_OLD_CLIENT = 501;

    public Protocol() {
    }

    /**
     * Builds a new object on every call, shaped as {INFO_KEY: {TYPE_KEY: TYPE_VALUE, VERSION_KEY:
     * VERSION_VALUE}, USER_KEY: {}}, with the user object left empty. If two key fields hold the
     * same name, the later put overwrites the earlier entry.
     */
    public static JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject info = new JSONObject();
        info.put(TYPE_KEY, TYPE_VALUE);
        info.put(VERSION_KEY, VERSION_VALUE);
        JSONObject user = new JSONObject();
        payload.put(INFO_KEY, info);
        payload.put(USER_KEY, user);
        return payload;
    }
}
