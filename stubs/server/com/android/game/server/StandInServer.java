package com.android.game.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the game's server, on loopback only and a free port. Each part of the server registers
 * its plain HTTP endpoints ({@link #http}) and websocket links ({@link #websocket}) by path; every request
 * it receives is printed. The code reaches it through the setting it already reads (a host or URL list).
 */
public class StandInServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<RecordedRequest, MockResponse>> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Supplier<WebSocketListener>> links = new ConcurrentHashMap<>();

    public StandInServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int query = path.indexOf('?');
                String route = query < 0 ? path : path.substring(0, query);
                log(request.getMethod() + " " + path + (request.getBodySize() > 0 ? " " + request.getBody().clone().readUtf8() : ""));
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && links.containsKey(route)) {
                    return new MockResponse().withWebSocketUpgrade(links.get(route).get());
                }
                Function<RecordedRequest, MockResponse> endpoint = endpoints.get(route);
                return endpoint != null ? endpoint.apply(request) : new MockResponse().setResponseCode(404);
            }
        });
    }

    /** The whole stand-in server, started, with every part registered. */
    public static StandInServer full() throws IOException {
        StandInServer server = new StandInServer();
        // parts register here, one line each
        AnalyticsServer.register(server);
        GameLink.register(server);
        GameServer.register(server);
        return server.start();
    }

    public StandInServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        log("listening on " + url("/"));
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Registers a plain HTTP endpoint. */
    public StandInServer http(String path, Function<RecordedRequest, MockResponse> endpoint) {
        endpoints.put(path, endpoint);
        return this;
    }

    /** Registers a websocket link: each connection to the path gets a new listener from the supplier. */
    public StandInServer websocket(String path, Supplier<WebSocketListener> link) {
        links.put(path, link);
        return this;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public String wsUrl(String path) {
        return url(path).replaceFirst("^http", "ws");
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }
}
