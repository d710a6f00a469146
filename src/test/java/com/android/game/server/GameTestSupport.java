package com.android.game.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.SkuInfo;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the game-server jobs: a started stand-in server the code is pointed at (through the
 * game-server URL list it reads), bounded waits while real sockets work, and a game listener that keeps
 * what it is given.
 */
public class GameTestSupport {
    /** Starts the server and sets it as the game-server host, which connects the session of the stack in use. */
    public static StandInServer start() throws IOException {
        // every hidden pref key is "", read as a boolean (first run) and as text (the URL weights) by other
        // parts: the first-run flag is read once, then the key holds text, as the link reads it
        android.content.Context context = com.appsflyer.AppGlobals.getContext();
        lanvaRo.PrefUtil.putAndCommitKey(context, "", false);
        AlriTor.AnalyticsManager.getInstance().isFirstRun();
        lanvaRo.PrefUtil.putAndCommitKey(context, "", "");
        StandInServer server = StandInServer.full();
        com.appsflyer.AppGlobals.isForeground = true;
        com.appsflyer.ServerHosts.setHosts(server.wsUrl("/"));
        return server;
    }

    /**
     * Shuts the server down and waits until the legacy link has seen it go: the link outlives the test, and the
     * next one's hosts connect it only when it is down, as in a new app.
     */
    public static void stop(StandInServer server) throws IOException {
        server.shutdown();
        await("legacy link down", () -> m16Way9_archery.LegacyLink.getInstance().getState()
                == CHkAr8n_archery.LegacySession.State.oMJkEy3_archery);
    }

    /** Lets the main looper run while real sockets work, until the condition holds (at most 10 s). */
    public static void await(String what, BooleanSupplier condition) {
        await(what, 10000, condition);
    }

    /** Lets the main looper run while real sockets work, until the condition holds (at most timeoutMs). */
    public static void await(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The game's listener: keeps the payload of each callback it gets, by callback name. */
    public static class Game extends AlveRix.LogcatLogger {
        public final Map<String, List<Object>> got = new ConcurrentHashMap<>();

        public static Game install() {
            Game game = new Game();
            AlveRix.ListenerDelegate.getInstance().setDelegate(game);
            return game;
        }

        private boolean keep(String name, Object payload) {
            got.computeIfAbsent(name, k -> new ArrayList<>()).add(payload);
            return true;
        }

        /** The last payload of the callback, or null. */
        public Object last(String name) {
            List<Object> list = got.get(name);
            return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        }

        @Override
        public boolean sendInAppSkus(List<SkuInfo> items) {
            return keep("sendInAppSkus", items);
        }

        @Override
        public boolean sendOrders(List<UnconsumedOrder> items) {
            return keep("sendOrders", items);
        }

        @Override
        public boolean sendSubscriptions(List<ActiveSubscription> items) {
            return keep("sendSubscriptions", items);
        }

        @Override
        public boolean sendSections(String value) {
            return keep("sendSections", value);
        }

        @Override
        public boolean sendRequestResult(String value) {
            return keep("sendRequestResult", value);
        }

        @Override
        public boolean sendItem(String value) {
            return keep("sendItem", value);
        }

        @Override
        public boolean sendItems(String value) {
            return keep("sendItems", value);
        }
    }
}
