package com.android.game;

import AlriTor.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: lets the example's calls file drive the game-server sessions of both stacks and the facade's
 * config, clock and archery requests, whose entry points are instance methods. The game's listener prints
 * what reaches it (the start's eval bridge).
 */
public class SessionCalls {
    /**
     * Every hidden pref key is "", so the key the link's URL weights are read from also holds what other parts
     * stored there last (a time, a flag): this stores text there again, the type the link reads. Called before
     * the hosts are set (com.appsflyer.ServerHosts.setHosts), which connects the session.
     */
    public static void sharedKeyAsText() {
        lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), "", "");
    }

    public static String stateNew() {
        return norneLor.SessionManager.getInstance().getState().name();
    }

    public static String stateLegacy() {
        return m16Way9_archery.LegacyLink.getInstance().getState().name();
    }

    /** A config value as text, on each stack: new | legacy. */
    public static String value(String name) {
        return AldeNor.ConfigParser.getInstance().getStringValue(name, "-") + " | "
                + syteBex.ConfigManager.getInstance().getStringValue(name, "-");
    }

    /** The server's time on each stack: new | legacy. */
    public static String serverTime() {
        return ValraVex.ServerClock.getInstance().getServerTime() + " | " + EldeTro.ArcheryTimer.getInstance().getServerTime();
    }

    /** Comma-separated archery ids to the facade's pMax config request. */
    public static void pMax(String ids) {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            list.add(Integer.parseInt(id));
        }
        AnalyticsManager.getInstance().requestList(list);
    }

    public static void create(int what, String json) {
        AnalyticsManager.getInstance().request(what, json);
    }

    public static void orders() {
        AnalyticsManager.getInstance().restorePurchases();
    }

    public static void consume(String orderId) {
        AnalyticsManager.getInstance().consumeBillingIapPurchase(orderId);
    }

    public static void clear() {
        AnalyticsManager.getInstance().clearSession();
    }
}
