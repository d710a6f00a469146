package m16Way9_archery;

import com.appsflyer.GsonHolder;
import com.appsflyer.ServerHosts;

import org.json.JSONException;
import org.json.JSONObject;

import CHkAr8n_archery.pu6jDQw_archery_2.pu6jDQw_archery_3;
import PrideRa.K7x0luC_archery_2;
import TorsaTra.PacketFormat;
import norbeFen.RouteConstants;
import vBASLl7_archery.alteFen_2;

/**
 * The legacy stack's link to the game server, over the Pomelo-style client: it connects to the first
 * game-server URL, sends requests and hands each reply to its callback, puts the server's pushes and its own
 * state changes on the legacy bus.
 */
public class pu6jDQw_archery_2 {
    private static pu6jDQw_archery_2 instance;

    private K7x0luC_archery_2 client;
    private pu6jDQw_archery_3 state = pu6jDQw_archery_3.oMJkEy3_archery;

    public static synchronized pu6jDQw_archery_2 md1Y7oj_archery() {
        if (instance == null) {
            instance = new pu6jDQw_archery_2();
        }
        return instance;
    }

    /** Connects (again) to the first of the game-server URLs. */
    public void connect() {
        if (ServerHosts.hosts.length == 0) {
            return;
        }
        if (client != null) {
            client.disconnect();
        }
        client = new K7x0luC_archery_2(ServerHosts.hosts[0]);
        new Link(client);
        setState(pu6jDQw_archery_3.byF8Kxh_archery);
        client.connect();
    }

    public pu6jDQw_archery_3 getState() {
        return state;
    }

    /**
     * Sends the body as JSON on the route; the reply reaches the callback with its route and JSON text. False
     * when there is no link to send it on.
     */
    public boolean pu6jDQw_archery(final String route, uowEAzU_archery.pu6jDQw_archery_2 body, final w8bjvxT_archery.alteFen_2 cb) {
        if (client == null || !client.isReady()) {
            return false;
        }
        JSONObject message;
        try {
            message = new JSONObject(GsonHolder.getGson().toJson(body));
        } catch (JSONException e) {
            return false;
        }
        return client.request(route, message, new PrideRa.JsonListener() {
            @Override
            public void onJson(K7x0luC_archery_2 from, JSONObject json) {
                uowEAzU_archery.alteFen_2 response = new uowEAzU_archery.alteFen_2();
                response.CSXhgZI_archery = route;
                response.CC2WSIJ_archery = json.toString();
                if (route.equals(RouteConstants.CONN_LOGIN) && from == client) {
                    uowEAzU_archery.GalteVik_2<?> reply = GsonHolder.getGson().fromJson(response.CC2WSIJ_archery, uowEAzU_archery.GalteVik_2.class);
                    if (reply.wZgxKiW_archery == 0) {
                        setState(pu6jDQw_archery_3.g2THq62_archery);
                    }
                }
                if (cb != null) {
                    cb.pu6jDQw_archery(response);
                }
                if (route.equals(RouteConstants.CONN_TEST)) {
                    post(alteFen_2.kW0dsm3_archery, response);
                }
            }
        });
    }

    private void setState(pu6jDQw_archery_3 newState) {
        if (state != newState) {
            state = newState;
            post(alteFen_2.Fkkavnh_archery, newState);
        }
    }

    private static void post(alteFen_2 event, Object data) {
        vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().pu6jDQw_archery(event, data);
    }

    /** Listens to one client; a client that has been replaced is no longer heard. */
    private class Link implements PrideRa.PacketListener, PrideRa.StatusListener, PrideRa.TextListener,
            PrideRa.ErrorListener, PrideRa.CloseListener {
        private final K7x0luC_archery_2 owner;

        Link(K7x0luC_archery_2 owner) {
            this.owner = owner;
            owner.setPacketListener(this);
            owner.setStatusListener(this);
            owner.setTextListener(this);
            owner.setErrorListener(this);
            owner.setCloseListener(this);
        }

        @Override
        public void onPacket(PacketFormat.Packet packet) {
            if (owner != client || packet.getType() != PacketFormat.TYPE_3) {
                return;
            }
            uowEAzU_archery.alteFen_2 push = new uowEAzU_archery.alteFen_2();
            push.CSXhgZI_archery = packet.getText();
            push.CC2WSIJ_archery = packet.getJson().toString();
            boolean order = push.CSXhgZI_archery.equals(RouteConstants.NOTIFY_USER_IAP)
                    || push.CSXhgZI_archery.equals(RouteConstants.NOTIFY_USER_SUBSCRIBE);
            post(order ? alteFen_2.NtC770x_archery : alteFen_2.Nax7QDS_archery, push);
        }

        @Override
        public void onStatus(int status, String msg) {
            if (owner == client && status == PrideRa.Protocol.CODE_200) {
                setState(pu6jDQw_archery_3.wCEv2Hq_archery);
            }
        }

        @Override
        public void onText(String message) {
            lanvaRo.Logger.d("LegacyLink", "kicked: " + message);
        }

        @Override
        public void onError(String msg) {
            lanvaRo.Logger.d("LegacyLink", msg);
        }

        @Override
        public void onClose() {
            if (owner == client) {
                setState(pu6jDQw_archery_3.oMJkEy3_archery);
            }
        }
    }
}
