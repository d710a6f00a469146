package com.appsflyer;

import com.umeng.analytics.MobclickAgent;

/** Reports the game's JS errors to Umeng. */
public class ErrorReporter {
    public static void reportError(String error) {
        MobclickAgent.reportError(AppGlobals.getContext(), error);
    }
}
