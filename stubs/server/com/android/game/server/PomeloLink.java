package com.android.game.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.WebSocket;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game server's end of the legacy Pomelo link: one package ([type][3-byte length][body]) per
 * binary frame. It answers the handshake from the client's payload, heartbeats at the interval it announced
 * once the client acks (the client answers each), answers every request under its id, takes notifies, and
 * pushes and kicks when told to ({@link #push}, {@link #kick}). Its packages are its own code, not the
 * client's codec.
 */
public class PomeloLink {
    static final int HANDSHAKE = 1;
    static final int ACK = 2;
    static final int HEARTBEAT = 3;
    static final int DATA = 4;
    static final int KICK = 5;
    static final int REQUEST = 0;
    static final int NOTIFY = 1;
    static final int RESPONSE = 2;
    static final int PUSH = 3;
    public static final int HEARTBEAT_SECONDS = 1;

    /** Answers one request on a link: the reply's JSON text, or null to leave it to the next handler. */
    public interface RequestHandler {
        String answer(PomeloLink link, String route, String body);
    }

    private static final List<RequestHandler> handlers = new CopyOnWriteArrayList<>();
    private static final List<PomeloLink> live = new CopyOnWriteArrayList<>();
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "pomelo-heartbeat");
        thread.setDaemon(true);
        return thread;
    });

    /** What a part of the server keeps for this connection. */
    public Object session;

    private static final AtomicInteger heartbeatsAnswered = new AtomicInteger();

    private final WebSocket socket;
    private ScheduledFuture<?> heartbeat;

    PomeloLink(WebSocket socket) {
        this.socket = socket;
    }

    /** Adds a request handler; a request no handler answers gets its own body back as the reply's data. */
    public static void on(RequestHandler handler) {
        handlers.add(handler);
    }

    /** How many of the server's heartbeats the clients have answered so far. */
    public static int heartbeatsAnswered() {
        return heartbeatsAnswered.get();
    }

    /** Pushes the JSON body on the route to every handshaken client; returns how many. */
    public static int push(String route, String json) {
        for (PomeloLink link : live) {
            link.pushOne(route, json);
        }
        return live.size();
    }

    /** Kicks every handshaken client, giving the reason; returns how many. */
    public static int kick(String reason) {
        int count = live.size();
        for (PomeloLink link : live) {
            String body = new JSONObject(Map.of("reason", reason)).toString();
            StandInServer.log("pomelo kick " + body);
            link.sendPackage(KICK, body.getBytes(StandardCharsets.UTF_8));
            link.closed();
        }
        return count;
    }

    /** Pushes the JSON body on the route to this client. */
    public void pushOne(String route, String json) {
        StandInServer.log("pomelo push " + route + " " + json);
        sendPackage(DATA, message(PUSH, 0, route, json.getBytes(StandardCharsets.UTF_8)));
    }

    void receive(byte[] frame) {
        if (frame.length < 4) {
            StandInServer.log("pomelo: short package " + Arrays.toString(frame));
            return;
        }
        int length = ((frame[1] & 0xFF) << 16) | ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        byte[] body = Arrays.copyOfRange(frame, 4, 4 + length);
        switch (frame[0]) {
            case HANDSHAKE:
                handshake(new String(body, StandardCharsets.UTF_8));
                break;
            case ACK:
                StandInServer.log("pomelo ack; heartbeat every " + HEARTBEAT_SECONDS + " s");
                live.add(this);
                heartbeat = timer.scheduleAtFixedRate(() -> sendPackage(HEARTBEAT, new byte[0]),
                        HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
                break;
            case HEARTBEAT:
                StandInServer.log("pomelo heartbeat answered (" + heartbeatsAnswered.incrementAndGet() + ")");
                break;
            case DATA:
                try {
                    data(body);
                } catch (RuntimeException e) {
                    StandInServer.log("pomelo: bad message " + Arrays.toString(body) + ": " + e);
                }
                break;
            default:
                StandInServer.log("pomelo: unknown package type " + frame[0]);
                break;
        }
    }

    /**
     * Answers under the key names the client's payload was built with (PrideRa.Protocol's), so the client
     * reads its answer back whatever those names are; the code goes last, as the names may coincide.
     */
    private void handshake(String payloadText) {
        StandInServer.log("pomelo handshake " + payloadText);
        JSONObject answer = new JSONObject();
        try {
            JSONObject payload = new JSONObject(payloadText);
            if (payload.optJSONObject(PrideRa.Protocol.INFO_KEY) == null) {
                answer.put(PrideRa.Protocol.CODE, PrideRa.Protocol.CODE_OLD_CLIENT);
            } else {
                JSONObject protos = new JSONObject();
                protos.put(PrideRa.Protocol.SERVER, new JSONObject());
                protos.put(PrideRa.Protocol.CLIENT, new JSONObject());
                JSONObject sys = new JSONObject();
                sys.put(PrideRa.Protocol.DICT, new JSONObject());
                sys.put(PrideRa.Protocol.PROTOS, protos);
                sys.put(PrideRa.Protocol.HEARTBEAT, HEARTBEAT_SECONDS);
                answer.put(PrideRa.Protocol.INFO_KEY, sys);
                answer.put(PrideRa.Protocol.USER_KEY, payload.opt(PrideRa.Protocol.USER_KEY));
                answer.put(PrideRa.Protocol.CODE, PrideRa.Protocol.CODE_OK);
            }
        } catch (JSONException e) {
            answer = new JSONObject(Map.of(PrideRa.Protocol.CODE, PrideRa.Protocol.CODE_FAIL));
        }
        StandInServer.log("pomelo handshake answer " + answer);
        sendPackage(HANDSHAKE, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void data(byte[] body) {
        int type = (body[0] >> 1) & 7;
        boolean coded = (body[0] & 1) != 0;
        if (type != REQUEST && type != NOTIFY) {
            StandInServer.log("pomelo: unexpected message type " + type);
            return;
        }
        int index = 1;
        int id = 0;
        if (type == REQUEST) {
            for (int shift = 0; ; shift += 7) {
                int b = body[index++] & 0xFF;
                id |= (b & 0x7F) << shift;
                if (b < 0x80) {
                    break;
                }
            }
        }
        String route;
        if (coded) {
            route = String.valueOf(((body[index] & 0xFF) << 8) | (body[index + 1] & 0xFF));
            index += 2;
        } else {
            int length = body[index] & 0xFF;
            route = new String(body, index + 1, length, StandardCharsets.UTF_8);
            index += 1 + length;
        }
        String text = new String(body, index, body.length - index, StandardCharsets.UTF_8);
        if (type == NOTIFY) {
            StandInServer.log("pomelo notify " + route + " " + text);
            return;
        }
        StandInServer.log("pomelo request " + id + " " + route + " " + text);
        String reply = null;
        for (RequestHandler handler : handlers) {
            reply = handler.answer(this, route, text);
            if (reply != null) {
                break;
            }
        }
        if (reply == null) {
            reply = echo(text);
        }
        StandInServer.log("pomelo response " + id + " " + reply);
        sendPackage(DATA, message(RESPONSE, id, null, reply.getBytes(StandardCharsets.UTF_8)));
    }

    /** The reply envelope the legacy code reads (its own model, by the same Gson), with the request as its data. */
    private static String echo(String request) {
        uowEAzU_archery.Reply<Object> reply = new uowEAzU_archery.Reply<>();
        reply.message = "";
        reply.data = com.appsflyer.GsonHolder.getGson().fromJson(request, Object.class);
        return com.appsflyer.GsonHolder.getGson().toJson(reply);
    }

    static byte[] message(int type, int id, String route, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type << 1);
        if (type == REQUEST || type == RESPONSE) {
            do {
                int b = id & 0x7F;
                id >>>= 7;
                out.write(id != 0 ? b | 0x80 : b);
            } while (id != 0);
        }
        if (route != null) {
            byte[] name = route.getBytes(StandardCharsets.UTF_8);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    static byte[] pack(int type, byte[] body) {
        byte[] frame = new byte[4 + body.length];
        frame[0] = (byte) type;
        frame[1] = (byte) (body.length >> 16);
        frame[2] = (byte) (body.length >> 8);
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 4, body.length);
        return frame;
    }

    private void sendPackage(int type, byte[] body) {
        socket.send(ByteString.of(pack(type, body)));
    }

    void closed() {
        live.remove(this);
        if (heartbeat != null) {
            heartbeat.cancel(false);
        }
    }
}
