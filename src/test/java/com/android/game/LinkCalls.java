package com.android.game;

import LanleRel.TextRecord;
import okhttp3.Response;
import valroNix.RequestRouter;
import valroNix.SyriLio_2;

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
        vBASLl7_archery.GalteVik_2 legacy = (event, data) -> System.out.println("[legacy bus] " + event + " " + show(data));
        for (vBASLl7_archery.alteFen_2 event : vBASLl7_archery.alteFen_2.values()) {
            vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().pu6jDQw_archery(legacy, event);
        }
        pD1wD3C_archery.GalteVik_2 modern = (event, body) -> System.out.println("[new bus] " + event + " " + show(body));
        for (pD1wD3C_archery.alteFen_2 event : pD1wD3C_archery.alteFen_2.values()) {
            pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(modern, event);
        }
    }

    /** Posts the event on the legacy bus; "true" and "false" go as a Boolean (the network events' data). */
    public static void postLegacy(String event, String data) {
        vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().pu6jDQw_archery(vBASLl7_archery.alteFen_2.valueOf(event), value(data));
    }

    /** Posts the event on the new bus, the body as postLegacy's. */
    public static void postNew(String event, String body) {
        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.valueOf(event), value(body));
    }

    private static Object value(String text) {
        return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : text;
    }

    /** Sends a text body on the legacy link; the reply is printed when it comes. */
    public static boolean request(String route, String text) {
        TextRecord body = new TextRecord();
        body.text = text;
        return m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(route, body,
                response -> System.out.println("[legacy reply] route=\"" + response.CSXhgZI_archery + "\" " + response.CC2WSIJ_archery));
    }

    /**
     * Races the comma-separated URLs on a router of its own; the winner is printed, then let go. The router
     * keeps its weights under a hidden pref key (""), which others use for other types: it starts them empty.
     */
    public static void race(String urls) {
        lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), "", "");
        new RequestRouter() { }.fetch(urls.split(","), new RequestRouter.Listener() {
            @Override
            public void onSuccess(SyriLio_2 request, Response response) {
                System.out.println("[racer] won by " + request.getUrl());
                request.pu6jDQw_archery(new okhttp3.WebSocketListener() { });
                request.close(1000, "");
            }

            @Override
            public void onFailure() {
                System.out.println("[racer] every URL failed");
            }
        });
    }

    private static String show(Object data) {
        if (data instanceof uowEAzU_archery.alteFen_2) {
            uowEAzU_archery.alteFen_2 packet = (uowEAzU_archery.alteFen_2) data;
            return "route=\"" + packet.CSXhgZI_archery + "\" " + packet.CC2WSIJ_archery;
        }
        return String.valueOf(data);
    }
}
