// Stand-in control for the AppLovin MAX stand-ins in this package (no such class in the real SDK): the load delay,
// the auto-refresh period, what a stand-in ad reports, and a test's own call to make loads fail.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public final class MaxStandIn {
    /** A load reports after this delay on the main looper. */
    public static final long LOAD_DELAY_MS = 1000;
    /** A banner with auto-refresh on loads again after this delay. */
    public static final long REFRESH_MS = 30000;
    public static final String NETWORK = "StandIn";
    public static final double REVENUE = 0.001;
    public static final int NO_FILL = 204;
    public static final int NOT_READY = -24;

    private static final Map<String, Integer> failingLoads = new HashMap<>();

    private MaxStandIn() {
    }

    /** A test's own call: the next {@code count} loads of this ad unit fail with no fill. */
    public static void failNextLoads(String adUnitId, int count) {
        failingLoads.put(adUnitId, count);
    }

    static boolean takeFailure(String adUnitId) {
        Integer left = failingLoads.get(adUnitId);
        if (left != null && left > 0) {
            failingLoads.put(adUnitId, left - 1);
            return true;
        }
        return false;
    }

    static MaxAd ad(String adUnitId) {
        return new MaxAd(adUnitId, NETWORK, adUnitId, REVENUE);
    }

    static MaxError noFill() {
        return new MaxError(NO_FILL, "No Fill");
    }

    static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    static void print(String line) {
        System.out.println("[applovin] " + line);
    }
}
