/*
 * Runs the client side of a framed websocket protocol. connect opens the socket, onOpen sends the
 * handshake, and handshake() stores the route dictionary and schemas, acks, and only then sets
 * ready. Outgoing requests and notifies go through send(), which refuses everything until ready
 * and chooses per route between protobuf and UTF-8 bodies and between coded and named routes.
 * Incoming frames are dispatched by type in onMessage, and data packets go to message(), which
 * resolves the route and any waiting callback before emitting the decoded JSON. Every socket
 * callback ignores sockets other than the current one.
 */
package PrideRa;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import TorsaTra.FrameCodec;
import TorsaTra.PacketFormat;

/**
 * The Pomelo-style game-server client: one package per binary websocket frame. It handshakes with
 * {@link Protocol#buildPayload()}, keeps the route dictionary and the protobuf schemas the server hands out,
 * acks, answers the server's heartbeats, sends requests (each answered under its id) and notifies, and hands
 * every message it gets, with its route name, to the packet listener. Callbacks come on the main thread.
 */
public class PomeloClient extends WebSocketListener {
    private final String url;
    private final cydaRio.ProtobufCodec protobuf = new cydaRio.ProtobufCodec();
    /**
     * The two directions of the server's route dictionary, both filled in handshake: sending looks
     * up name to code, and receiving a coded route looks up code to name.
     */
    private final Map<String, Integer> routeCodes = new HashMap<>();
    private final Map<Integer, String> codeRoutes = new HashMap<>();
    /**
     * Both maps are keyed by request id and guarded by this. Entries are added in request() and
     * removed when the response arrives or the send fails.
     */
    private final Map<Integer, String> routesById = new HashMap<>();
    private final Map<Integer, JsonListener> callbacksById = new HashMap<>();
    /**
     * Replaced at handshake. Whether a route is a key here decides between protobuf and plain
     * UTF-8 JSON for that route's bodies.
     */
    private JSONObject clientProtos = new JSONObject();
    private JSONObject serverProtos = new JSONObject();
    private WebSocket socket;
    /**
     * Request ids start at 1; notifies go out with id 0 and never touch the id maps.
     */
    private int nextId = 1;
    /**
     * Volatile because the socket callbacks and disconnect write it, while send and isReady read
     * it from other callers.
     */
    private volatile boolean ready;

    private PacketListener packetListener;
    private StatusListener statusListener;
    private TextListener textListener;
    private ErrorListener errorListener;
    private CloseListener closeListener;

    public PomeloClient(String url) {
        this.url = url;
    }

    /** Gets every request reply and push, its route set and its body read into JSON. */
    public void setPacketListener(PacketListener listener) {
        packetListener = listener;
    }

    /** Gets the handshake's outcome: the server's code (200 = ready) and a note. */
    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /** Gets the body of a kick. */
    public void setTextListener(TextListener listener) {
        textListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void connect() {
        // Replaces the current socket; callbacks from any earlier socket are then dropped by the
        // identity checks in each listener method.
        socket = new valroNix.ConnectionAttempt(url, this);
    }

    public void disconnect() {
        // Cleared before closing so that send() refuses new traffic at once. Code 1000 is a normal
        // closure, and the close listener hears of it later through onClosed.
        ready = false;
        if (socket != null) {
            socket.close(1000, "");
        }
    }

    /** Handshaken and not closed. */
    public boolean isReady() {
        return ready;
    }

    /** Sends a request; its reply goes to the callback. False when it could not be sent. */
    public synchronized boolean request(String route, JSONObject message, JsonListener callback) {
        // The id and callback are registered before sending so that a fast reply finds them. On a
        // failed send both are removed again, so the maps hold only ids that are actually in
        // flight.
        int id = nextId++;
        routesById.put(id, route);
        callbacksById.put(id, callback);
        if (!send(PacketFormat.TYPE_REQUEST, id, route, message)) {
            routesById.remove(id);
            callbacksById.remove(id);
            return false;
        }
        return true;
    }

    /** Sends a notify, which gets no reply. */
    public boolean notify(String route, JSONObject message) {
        // Sent with id 0 and no callback, so any packet the server returns cannot be matched to
        // it.
        return send(PacketFormat.TYPE_NOTIFY, 0, route, message);
    }

    private boolean send(int type, int id, String route, JSONObject message) {
        // Before the handshake completes, or after disconnect, nothing is sent and the caller gets
        // false.
        if (!ready) {
            return false;
        }
        try {
            byte[] body = clientProtos.has(route)
                    ? protobuf.encode(route, message.toString())
                    : FrameCodec.encodeUtf8(message.toString());
            Integer code = routeCodes.get(route);
            // If the dictionary knows the route, its numeric code is sent as text with the flag
            // on; otherwise the full name goes out with flag 0. For example, a dictionary
            // {"chat.send": 5} turns route "chat.send" into route "5".
            byte[] packet = code != null
                    ? PacketFormat.encodePacket(id, type, PacketFormat.FLAG_ON, String.valueOf(code), body)
                    : PacketFormat.encodePacket(id, type, 0, route, body);
            // The result is the websocket's own send result, so a closing socket also makes
            // request() and notify() return false.
            return sendPackage(FrameCodec.TYPE_DATA, packet);
        } catch (gqJlqka_archery.CodecException | JSONException e) {
            error(e.toString());
            return false;
        }
    }

    private boolean sendPackage(int type, byte[] body) {
        return socket.send(ByteString.of(FrameCodec.buildFrame(type, body)));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Events from a socket that is no longer the current one are ignored.
        if (webSocket != socket) {
            return;
        }
        try {
            // The handshake is the first package sent after opening; ready stays false until the
            // server's answer is handled.
            sendPackage(FrameCodec.TYPE_HANDSHAKE, FrameCodec.encodeUtf8(Protocol.buildPayload().toString()));
        } catch (JSONException e) {
            error(e.toString());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (webSocket != socket) {
            return;
        }
        FrameCodec.Frame frame;
        try {
            // An unparseable frame is reported and dropped, and the connection stays open.
            frame = FrameCodec.parseFrame(bytes.toByteArray());
        } catch (IllegalArgumentException e) {
            error(e.toString());
            return;
        }
        switch (frame.getType()) {
            case FrameCodec.TYPE_HANDSHAKE:
                handshake(frame.getBody());
                break;
            case FrameCodec.TYPE_HEARTBEAT:
                // Each server heartbeat is answered at once with an empty heartbeat; this side
                // never starts one.
                sendPackage(FrameCodec.TYPE_HEARTBEAT, null);
                break;
            case FrameCodec.TYPE_DATA:
                message(frame.getBody());
                break;
            case FrameCodec.TYPE_KICK:
                if (textListener != null) {
                    // On a kick, the listener gets the text first, and then disconnect clears
                    // ready and closes.
                    textListener.onText(FrameCodec.decodeUtf8(frame.getBody()));
                }
                disconnect();
                break;
            default:
                // An unknown package type is only reported; the connection is kept.
                error("unknown package type " + frame.getType());
                break;
        }
    }

    private void handshake(byte[] body) {
        try {
            JSONObject json = new JSONObject(FrameCodec.decodeUtf8(body));
            // getInt throws when the code is missing, which lands in the catch below: an error is
            // reported and the client disconnects.
            int code = json.getInt(Protocol.CODE);
            if (code != Protocol.CODE_OK) {
                // Any code other than OK ends the session, and the old-client code gets its own
                // note for the status listener.
                status(code, code == Protocol.CODE_OLD_CLIENT ? "client version refused" : "handshake refused");
                disconnect();
                return;
            }
            JSONObject sys = json.optJSONObject(Protocol.INFO_KEY);
            if (sys != null) {
                JSONObject dict = sys.optJSONObject(Protocol.DICT);
                if (dict != null) {
                    // Dictionary entries are merged into both maps; entries from an earlier
                    // handshake survive unless the new dictionary overwrites them.
                    Iterator<String> routes = dict.keys();
                    while (routes.hasNext()) {
                        String route = routes.next();
                        routeCodes.put(route, dict.getInt(route));
                        codeRoutes.put(dict.getInt(route), route);
                    }
                }
                JSONObject protos = sys.optJSONObject(Protocol.PROTOS);
                if (protos != null) {
                    // When protos are present, both sides are replaced, and a missing side becomes
                    // an empty object so that its routes fall back to UTF-8. Without protos the
                    // previous schemas stay.
                    clientProtos = protos.optJSONObject(Protocol.CLIENT) != null ? protos.optJSONObject(Protocol.CLIENT) : new JSONObject();
                    serverProtos = protos.optJSONObject(Protocol.SERVER) != null ? protos.optJSONObject(Protocol.SERVER) : new JSONObject();
                    protobuf.setSchemas(clientProtos, serverProtos);
                }
            }
            // The ack goes out first, then ready is set, then status 200 is reported, so a status
            // listener already sees isReady() as true.
            sendPackage(FrameCodec.TYPE_HANDSHAKE_ACK, null);
            ready = true;
            status(code, "");
        } catch (JSONException e) {
            error(e.toString());
            disconnect();
        }
    }

    private void message(byte[] body) {
        try {
            PacketFormat.Packet packet = PacketFormat.parsePacket(body);
            String route;
            JsonListener callback = null;
            // Responses carry no route; the route and callback come from the id maps and are
            // removed, so each id is answered at most once. An unknown id yields a null route.
            if (packet.getType() == PacketFormat.TYPE_RESPONSE) {
                synchronized (this) {
                    route = routesById.remove(packet.getId());
                    callback = callbacksById.remove(packet.getId());
                }
            } else if (packet.getFlag() != 0) {
                route = codeRoutes.get(Integer.parseInt(packet.getRoute()));
            } else {
                route = packet.getRoute();
            }
            // Without a route the body cannot be decoded, so the packet is reported and dropped.
            if (route == null) {
                error("no route for message " + packet);
                return;
            }
            // Decoding mirrors send(), using the server-side schemas for the route.
            String text = serverProtos.has(route)
                    ? protobuf.decode(route, packet.getBody())
                    : FrameCodec.decodeUtf8(packet.getBody());
            // The packet's route is overwritten with the resolved name, so listeners never see a
            // numeric code.
            packet.setRoute(route);
            packet.setJson(new JSONObject(text));
            // The packet listener runs before the request's own callback.
            if (packetListener != null) {
                packetListener.onPacket(packet);
            }
            if (callback != null) {
                callback.onJson(this, packet.getJson());
            }
        } catch (IllegalArgumentException | gqJlqka_archery.CodecException | JSONException e) {
            error(e.toString());
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // A close started by the server is echoed with the same code and reason to complete the
        // closing handshake.
        if (webSocket == socket) {
            webSocket.close(code, reason);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (webSocket != socket) {
            return;
        }
        // Only the current socket's closure clears ready and notifies the close listener.
        ready = false;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (webSocket != socket) {
            return;
        }
        // A failure clears ready, reports the error, and then tells the close listener, just as a
        // normal close would.
        ready = false;
        error(t.toString());
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Both helpers do nothing when no listener is set.
     */
    private void status(int code, String note) {
        if (statusListener != null) {
            statusListener.onStatus(code, note);
        }
    }

    private void error(String message) {
        if (errorListener != null) {
            errorListener.onError(message);
        }
    }
}
