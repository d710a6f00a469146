package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer attribution SDK's AppsFlyerLib, an attribution service that is not rebuilt
 * here: the events it is given are recorded (in {@link #RECORDED}) and printed, one line each; nothing is
 * sent anywhere.
 */
public class AppsFlyerLib {
    /** Every event received, as printed (without the prefix). */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        String call = "logEvent " + eventName + " " + eventValues;
        RECORDED.add(call);
        System.out.println("[appsflyer] " + call);
    }
}
