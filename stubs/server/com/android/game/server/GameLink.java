package com.android.game.server;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Stand-in for the game server's websocket link, on one path: each connection speaks the new stack's JSON
 * text frames ({@link JsonLink}) or the legacy stack's Pomelo packages in binary frames ({@link PomeloLink}),
 * whichever the client sends. Clients that abort (a URL race's losers) are let go.
 */
public class GameLink extends WebSocketListener {
    public static final String PATH = "/";

    private PomeloLink pomelo;
    private JsonLink json;

    static void register(StandInServer server) {
        server.websocket(PATH, GameLink::new);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        StandInServer.log("link open");
        pomelo = new PomeloLink(webSocket);
        json = new JsonLink(webSocket);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        json.receive(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        pomelo.receive(bytes.toByteArray());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        StandInServer.log("link closed " + code);
        pomelo.closed();
        json.closed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        StandInServer.log("link dropped: " + t);
        if (pomelo != null) {
            pomelo.closed();
            json.closed();
        }
    }
}
