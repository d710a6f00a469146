package com.appsflyer;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer attribution SDK's AppsFlyerLib, an attribution service that is not rebuilt
 * here: the events it is given are printed, one line each; nothing is sent anywhere.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        System.out.println("[appsflyer] logEvent " + eventName + " " + eventValues);
    }
}
