/*
 * Receives packets from a legacy event bus and routes each one by its route string to one of two
 * handlers. One handler parses the packet JSON into a Config.Info and passes it, with the raw
 * JSON, to LegacyUserInfoHolder.onPush. The other hands the JSON to ArcheryManager.handleItem.
 * init must be called once before any packets arrive, because it performs the subscription. The
 * single instance is created lazily on the first getInstance call.
 */
package EldeTro;

import com.appsflyer.GsonHolder;

import talraRio.Config;

import org.json.JSONObject;

public class ArcheryEventRouter implements vBASLl7_archery.LegacyBusListener {
    private static ArcheryEventRouter instance = null;

    public void init() {
        // The subscription covers only this one event type, so the switch in onEvent has a single
        // case.
        vBASLl7_archery.LegacyEventBus.getInstance().subscribe(this, vBASLl7_archery.LegacyBusEvent.Nax7QDS_archery);
    }

    public static ArcheryEventRouter getInstance() {
        if (instance == null) {
            instance = new ArcheryEventRouter();
        }

        return instance;
    }

    @Override
    public void onEvent(vBASLl7_archery.LegacyBusEvent event, Object params) {
        try {
            switch (event) {
                case Nax7QDS_archery: {
                    // The params object is assumed to be a Packet. Any other type throws
                    // ClassCastException, which the outer catch prints.
                    uowEAzU_archery.Packet response = ((uowEAzU_archery.Packet) params);
                    String action = response.route;
                    // Dispatch by action name (hash first, then exact match)
                    int hashCode = action.hashCode();
                    if (hashCode == 1669335778
                            && action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        dispatchToHandler(response.json);
                    } else if (hashCode == -1460473257
                            && action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        forwardToManager(response.json);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchToHandler(String pushData) {
        try {
            // The same string is parsed twice: by Gson into a typed object and by JSONObject for
            // raw access. Malformed JSON throws before onPush, so nothing is delivered.
            Config.Info push = GsonHolder.getGson().fromJson(pushData, Config.Info.class);
            syteBex.LegacyUserInfoHolder.getInstance().onPush(push, new JSONObject(pushData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardToManager(String content) {
        // No try block is needed here, because handleItem catches its own exceptions.
        ArcheryManager.getInstance().handleItem(content);
    }
}
