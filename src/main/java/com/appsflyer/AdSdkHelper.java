package com.appsflyer;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import GalteVik.SdkEventListener;

/**
 * Ad SDK helper: starts the AppLovin SDK with the activity, tells the registered listener (the game) the SDK's
 * events by name, and reports ad revenue.
 */
public class AdSdkHelper {
    private static final String TAG = "AdSdk";
    public static final String EVENT_SDK_INITIALIZED = "ad_sdk_initialized";
    public static final String EVENT_AD_REVENUE = "ad_revenue";

    private static SdkEventListener listener;

    /** Starts the AppLovin SDK; the listener hears when it is up. */
    public static void init(Activity activity) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(configuration -> sendEvent(EVENT_SDK_INITIALIZED));
    }

    /** Registers the listener that gets the SDK's event names. */
    public static void setListener(SdkEventListener l) {
        listener = l;
    }

    /** Reports one ad revenue, a JSON object {network, revenue}. */
    public static void reportAdRevenue(String revenueJson) {
        Log.v(TAG, "ad revenue " + revenueJson);
        sendEvent(EVENT_AD_REVENUE);
    }

    private static void sendEvent(String eventName) {
        if (listener != null) {
            listener.onSdkEvent(eventName);
        }
    }
}
