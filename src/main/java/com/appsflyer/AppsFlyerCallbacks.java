package com.appsflyer;

import android.app.Activity;
import android.util.Log;

/**
 * Per-activity callbacks of the attribution SDK. No attribution SDK is in this build, so each call is
 * logged.
 */
public class AppsFlyerCallbacks {
    private static final String TAG = "AppsFlyerCallbacks";

    public static void onResume(Activity activity) {
        Log.v(TAG, "resumed " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.v(TAG, "paused " + activity.getClass().getSimpleName());
    }
}
