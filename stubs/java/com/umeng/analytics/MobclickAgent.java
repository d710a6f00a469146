package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng Analytics' MobclickAgent, which is not served here: the calls the code makes are
 * recorded (in {@link #RECORDED}) and printed, one line each; nothing is sent anywhere.
 */
public class MobclickAgent {
    /** Every call received, as printed (without the prefix). */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        record("onEvent(\"" + eventId + "\")");
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("onEvent(\"" + eventId + "\", \"" + label + "\")");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("onEvent(\"" + eventId + "\", " + map + ")");
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        record("onEventValue(\"" + eventId + "\", " + map + ", " + value + ")");
    }

    public static void reportError(Context context, String error) {
        record("reportError(\"" + error + "\")");
    }

    public static void onResume(Context context) {
        record("onResume(" + context.getClass().getSimpleName() + ")");
    }

    public static void onPause(Context context) {
        record("onPause(" + context.getClass().getSimpleName() + ")");
    }

    private static void record(String call) {
        RECORDED.add(call);
        System.out.println("[umeng] " + call);
    }
}
