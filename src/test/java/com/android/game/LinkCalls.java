package com.android.game;

import LanleRel.TextRecord;
import okhttp3.Response;
import valroNix.RequestRouter;
import valroNix.ConnectionAttempt;

/**
 * Not a test: lets the example's calls file drive the game-server links, whose calls take listeners and
 * bodies a calls line cannot spell. What the links hand back is printed, one line each.
 */
public class LinkCalls {
    private static boolean listening;

    /** Registers a listener on every event of both buses that prints what reaches it. */
    public static void listen() {
        if (listening) {
            return;
        }
        listening = true;
        vBASLl7_archery.LegacyBusListener legacy = (event, data) -> System.out.println("[legacy bus] " + event + " " + show(data));
        for (vBASLl7_archery.LegacyBusEvent event : vBASLl7_archery.LegacyBusEvent.values()) {
            vBASLl7_archery.LegacyEventBus.getInstance().subscribe(legacy, event);
        }
        pD1wD3C_archery.BusListener modern = (event, body) -> System.out.println("[new bus] " + event + " " + show(body));
        for (pD1wD3C_archery.BusEvent event : pD1wD3C_archery.BusEvent.values()) {
            pD1wD3C_archery.EventBus.getInstance().subscribe(modern, event);
        }
    }

    /** Posts the event on the legacy bus; "true" and "false" go as a Boolean (the network events' data). */
    public static void postLegacy(String event, String data) {
        vBASLl7_archery.LegacyEventBus.getInstance().publish(vBASLl7_archery.LegacyBusEvent.valueOf(event), value(data));
    }

    /** Posts the event on the new bus, the body as postLegacy's. */
    public static void postNew(String event, String body) {
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.valueOf(event), value(body));
    }

    private static Object value(String text) {
        return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : text;
    }

    /** Sends a text body on the legacy link; the reply is printed when it comes. */
    public static boolean request(String route, String text) {
        TextRecord body = new TextRecord();
        body.text = text;
        return m16Way9_archery.LegacyLink.getInstance().request(route, body,
                response -> System.out.println("[legacy reply] route=\"" + response.route + "\" " + response.json));
    }

    /**
     * Races the comma-separated URLs on a router of its own; the winner is printed, then let go. The router
     * keeps its weights under a hidden pref key (""), which others use for other types: it starts them empty.
     */
    public static void race(String urls) {
        lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), "", "");
        new RequestRouter() { }.fetch(urls.split(","), new RequestRouter.Listener() {
            @Override
            public void onSuccess(ConnectionAttempt request, Response response) {
                System.out.println("[racer] won by " + request.getUrl());
                request.setListener(new okhttp3.WebSocketListener() { });
                request.close(1000, "");
            }

            @Override
            public void onFailure() {
                System.out.println("[racer] every URL failed");
            }
        });
    }

    private static String show(Object data) {
        if (data instanceof uowEAzU_archery.Packet) {
            uowEAzU_archery.Packet packet = (uowEAzU_archery.Packet) data;
            return "route=\"" + packet.route + "\" " + packet.json;
        }
        return String.valueOf(data);
    }
}
