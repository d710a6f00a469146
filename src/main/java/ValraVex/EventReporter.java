/*
 * Sends archery requests through the socket manager and routes the bus's incoming messages back to
 * their handlers. send() tags each message with a fresh code ("r1", "r2", …) and stores a reply
 * handler under that code only when the send succeeded. onEvent matches an incoming message's code
 * to its handler, removes it, and passes on the message's data object. An unmatched message whose
 * data holds an item object goes to the manager's item handler. init() has to run before any reply
 * can arrive, because it subscribes to the bus.
 */
package ValraVex;

import EldeTro.ArcheryManager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The new stack's archery requests (pMax config, order create, order list, order state) over the
 * game-server link. Each request carries its own code, which the server's answer echoes; answers and
 * item pushes reach the game in the legacy stack's JSON shapes.
 */
public class EventReporter implements pD1wD3C_archery.BusListener {
    /** In a push's data: the item pushed. */
    static final String KEY_ITEM = "item";

    private static EventReporter instance;

    /**
     * Handlers keyed by message code. Each is removed on its first matching answer, so a duplicate
     * answer is treated as unmatched.
     */
    private final Map<String, Reply> pending = new HashMap<>();
    private int lastCode;
    private boolean started;

    interface Reply {
        void onReply(String data);
    }

    /**
     * Created on the first call.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void init() {
        // The guard keeps a second init() from subscribing twice, which would deliver every
        // message twice.
        if (started) {
            return;
        }
        started = true;
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.zs9CwPL_archery);
    }

    /**
     * Ids are sent as string tags, so [3, 7] becomes tags "3" and "7"; the answer's data goes to
     * handleRecords.
     */
    public void requestPMaxConfig(List<Integer> ids) {
        LanleRel.Channels request = new LanleRel.Channels();
        request.tags = new LinkedList<>();
        for (Integer id : ids) {
            request.tags.add(String.valueOf(id));
        }
        send(elvoZo.MessageTypes.GET_P_MAX_CONFIG_REQUEST, request, new Reply() {
            @Override
            public void onReply(String data) {
                ArcheryManager.getInstance().handleRecords(data);
            }
        });
    }

    /**
     * The what value is sent as count and handed back to sendResult, so the game can match the
     * result to its call.
     */
    public void createOrder(final int what, Map<String, String> params) {
        LanleRel.Extra request = new LanleRel.Extra();
        request.count = what;
        request.payload = params;
        request.kind = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        send(elvoZo.MessageTypes.CREATE_ORDER_REQUEST, request, new Reply() {
            @Override
            public void onReply(String data) {
                ArcheryManager.getInstance().sendResult(what, data, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * Wraps the JSON text in a single-entry map and goes through the map overload.
     */
    public void createOrder(int what, String jsonData) {
        Map<String, String> params = new HashMap<>();
        params.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), jsonData);
        createOrder(what, params);
    }

    public void requestOrders() {
        send(elvoZo.MessageTypes.GET_ORDER_REQUEST, new LanleRel.Channels(), listReply());
    }

    public void requestOrderHistory(String requestData) {
        requestOrders();
    }

    /**
     * The token is sent as text, and the answer is handled as an order list, like requestOrders.
     */
    public void updateOrderState(String token) {
        LanleRel.TextRecord request = new LanleRel.TextRecord();
        request.text = token;
        send(elvoZo.MessageTypes.UPDATE_ORDER_STATE, request, listReply());
    }

    private Reply listReply() {
        return new Reply() {
            @Override
            public void onReply(String data) {
                ArcheryManager.getInstance().handleListResponse(data);
            }
        };
    }

    private void send(String type, Object body, Reply reply) {
        elvoZo.SocketMessage<Object> message = new elvoZo.SocketMessage<>();
        message.type = type;
        // Pre-increment makes the first code "r1".
        message.code = "r" + (++lastCode);
        message.data = body;
        // When the send fails no handler is stored, so no answer is ever expected, and the caller
        // is not told.
        if (norneLor.SocketManager.getInstance().sendMessage(message)) {
            pending.put(message.code, reply);
        }
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent event, Object arg) {
        if (event != pD1wD3C_archery.BusEvent.zs9CwPL_archery || !(arg instanceof elvoZo.IncomingMessage)) {
            return;
        }
        elvoZo.IncomingMessage message = (elvoZo.IncomingMessage) arg;
        try {
            JSONObject data = new JSONObject(message.json).optJSONObject("data");
            // A message with an empty code is never looked up, so only coded answers reach a
            // handler.
            Reply reply = TextUtils.isEmpty(message.code) ? null : pending.remove(message.code);
            if (reply != null) {
                // A matched answer without a data object uses up its handler without calling it.
                if (data != null) {
                    reply.onReply(data.toString());
                }
            } else if (data != null && data.optJSONObject(KEY_ITEM) != null) {
                ArcheryManager.getInstance().handleItem(data.getJSONObject(KEY_ITEM).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
