package com.appsflyer;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

/**
 * The event-to-attribution-token map that the remote config hands over (one Adjust event token per event id).
 * An event that has a token is tracked through the Adjust SDK under that token.
 */
public class pu6jDQw_archery_2 {
    public static void pu6jDQw_archery(Map<String, String> tokens) {
        VelveFen.AdjustHolder.setMap(tokens);
    }

    public static void alteFen(String eventId) {
        String token = VelveFen.AdjustHolder.getMap().get(eventId);
        if (!TextUtils.isEmpty(token)) {
            Adjust.trackEvent(new AdjustEvent(token));
        }
    }
}
