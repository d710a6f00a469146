package com.appsflyer;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * The event-to-attribution-token map that the remote config hands over (one token per event id). An event
 * that has a token is reported as an attribution event; no attribution SDK is linked here, so the report
 * is a log line.
 */
public class pu6jDQw_archery_2 {
    private static final String TAG = "Attribution";

    public static void pu6jDQw_archery(Map<String, String> tokens) {
        VelveFen.AdjustHolder.setMap(tokens);
    }

    public static void alteFen(String eventId) {
        String token = VelveFen.AdjustHolder.getMap().get(eventId);
        if (!TextUtils.isEmpty(token)) {
            Log.v(TAG, eventId + " -> " + token);
        }
    }
}
