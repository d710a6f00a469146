package m16Way9_archery;

import com.appsflyer.GsonHolder;
import com.appsflyer.ServerHosts;

import org.json.JSONException;
import org.json.JSONObject;

import CHkAr8n_archery.LegacySession.State;
import PrideRa.PomeloClient;
import TorsaTra.PacketFormat;
import norbeFen.RouteConstants;
import vBASLl7_archery.LegacyBusEvent;

/**
 * The legacy stack's link to the game server, over the Pomelo-style client: it connects to the first
 * game-server URL, sends requests and hands each reply to its callback, puts the server's pushes and its own
 * state changes on the legacy bus.
 */
public class LegacyLink {
    private static LegacyLink instance;

    private PomeloClient client;
    private State state = State.oMJkEy3_archery;

    public static synchronized LegacyLink getInstance() {
        if (instance == null) {
            instance = new LegacyLink();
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
        client = new PomeloClient(ServerHosts.hosts[0]);
        new Link(client);
        setState(State.byF8Kxh_archery);
        client.connect();
    }

    public State getState() {
        return state;
    }

    /**
     * Sends the body as JSON on the route; the reply reaches the callback with its route and JSON text. False
     * when there is no link to send it on.
     */
    public boolean request(final String route, uowEAzU_archery.RequestBody body, final w8bjvxT_archery.ReplyCallback cb) {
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
            public void onJson(PomeloClient from, JSONObject json) {
                uowEAzU_archery.Packet response = new uowEAzU_archery.Packet();
                response.route = route;
                response.json = json.toString();
                if (route.equals(RouteConstants.CONN_LOGIN) && from == client) {
                    uowEAzU_archery.Reply<?> reply = GsonHolder.getGson().fromJson(response.json, uowEAzU_archery.Reply.class);
                    if (reply.wZgxKiW_archery == 0) {
                        setState(State.g2THq62_archery);
                    }
                }
                if (cb != null) {
                    cb.onReply(response);
                }
                if (route.equals(RouteConstants.CONN_TEST)) {
                    post(LegacyBusEvent.kW0dsm3_archery, response);
                }
            }
        });
    }

    private void setState(State newState) {
        if (state != newState) {
            state = newState;
            post(LegacyBusEvent.Fkkavnh_archery, newState);
        }
    }

    private static void post(LegacyBusEvent event, Object data) {
        vBASLl7_archery.LegacyEventBus.getInstance().publish(event, data);
    }

    /** Listens to one client; a client that has been replaced is no longer heard. */
    private class Link implements PrideRa.PacketListener, PrideRa.StatusListener, PrideRa.TextListener,
            PrideRa.ErrorListener, PrideRa.CloseListener {
        private final PomeloClient owner;

        Link(PomeloClient owner) {
            this.owner = owner;
            owner.setPacketListener(this);
            owner.setStatusListener(this);
            owner.setTextListener(this);
            owner.setErrorListener(this);
            owner.setCloseListener(this);
        }

        @Override
        public void onPacket(PacketFormat.Packet packet) {
            if (owner != client || packet.getType() != PacketFormat.TYPE_PUSH) {
                return;
            }
            uowEAzU_archery.Packet push = new uowEAzU_archery.Packet();
            push.route = packet.getRoute();
            push.json = packet.getJson().toString();
            boolean order = push.route.equals(RouteConstants.NOTIFY_USER_IAP)
                    || push.route.equals(RouteConstants.NOTIFY_USER_SUBSCRIBE);
            post(order ? LegacyBusEvent.NtC770x_archery : LegacyBusEvent.Nax7QDS_archery, push);
        }

        @Override
        public void onStatus(int status, String msg) {
            if (owner == client && status == PrideRa.Protocol.CODE_OK) {
                setState(State.wCEv2Hq_archery);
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
                setState(State.oMJkEy3_archery);
            }
        }
    }
}
