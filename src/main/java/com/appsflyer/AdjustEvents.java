package com.appsflyer;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

/**
 * The event-to-attribution-token map that the remote config hands over (one Adjust event token per event id).
 * An event that has a token is tracked through the Adjust SDK under that token.
 */
public class AdjustEvents {
    public static void setEventTokens(Map<String, String> tokens) {
        VelveFen.AdjustHolder.setMap(tokens);
    }

    public static void trackEvent(String eventId) {
        String token = VelveFen.AdjustHolder.getMap().get(eventId);
        if (!TextUtils.isEmpty(token)) {
            Adjust.trackEvent(new AdjustEvent(token));
        }
    }
}
