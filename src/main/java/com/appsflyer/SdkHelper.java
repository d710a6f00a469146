package com.appsflyer;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

/** The game's calls into the ad and attribution SDKs. */
public class SdkHelper {
    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /** An attribution event with one parameter. */
    public static void logEvent(String eventName, String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        AppsFlyerLib.getInstance().logEvent(AppGlobals.getContext(), eventName, values);
    }
}
