package com.appsflyer;

import android.os.SystemClock;
import android.util.Log;

/**
 * The app's foreground session: it starts when an activity resumes and ends when it pauses. No
 * attribution SDK is in this build, so the session is logged.
 */
public class AppsFlyerSession {
    private static final String TAG = "AppsFlyerSession";
    private static long resumedAt;

    public static void onResume() {
        resumedAt = SystemClock.elapsedRealtime();
        Log.v(TAG, "session resumed");
    }

    public static void onPause() {
        Log.v(TAG, "session paused after " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
    }
}
