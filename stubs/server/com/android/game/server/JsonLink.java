package com.android.game.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game server's end of the new stack's link: one JSON object per text frame each way. Each
 * message goes to the registered handlers in turn until one takes it (parts of the server add theirs with
 * {@link #on}); a message none takes is sent back unchanged, as the server echoes its echo and heartbeat.
 */
public class JsonLink {
    /** Takes a message (JSON text) from the client, answering it on the link; false leaves it to the next handler. */
    public interface Handler {
        boolean handle(JsonLink link, String message);
    }

    private static final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private static final List<JsonLink> live = new CopyOnWriteArrayList<>();

    /** What a part of the server keeps for this connection. */
    public Object session;

    private final WebSocket socket;

    JsonLink(WebSocket socket) {
        this.socket = socket;
    }

    /** Adds a handler; a message no handler takes is sent back unchanged. */
    public static void on(Handler handler) {
        handlers.add(handler);
    }

    /** Sends the JSON text to every client that has spoken JSON on its link; returns how many. */
    public static int pushAll(String text) {
        for (JsonLink link : live) {
            link.send(text);
        }
        return live.size();
    }

    void receive(String text) {
        StandInServer.log("json link got " + text);
        if (!live.contains(this)) {
            live.add(this);
        }
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            StandInServer.log("json link: not a JSON object: " + e.getMessage());
            return;
        }
        for (Handler handler : handlers) {
            if (handler.handle(this, text)) {
                return;
            }
        }
        send(text);
    }

    public void send(String text) {
        StandInServer.log("json link sends " + text);
        socket.send(text);
    }

    void closed() {
        live.remove(this);
    }
}
