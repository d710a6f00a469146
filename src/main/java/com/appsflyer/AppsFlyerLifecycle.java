package com.appsflyer;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/** Per-activity session hooks of the Umeng analytics: each resumed activity opens a page session. */
public class AppsFlyerLifecycle {
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
