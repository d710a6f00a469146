package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** App globals: the application context, the main-thread handler, the new-day and foreground flags. */
public class AppGlobals {
    private static final String PREFS = "app_globals";
    private static final String LAST_DAY = "last_day";

    /** True while the app is in the foreground; reconnects are gated on it. */
    public static boolean isForeground;

    private static Application application;
    private static Handler handler;
    private static boolean newDay;

    public static void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        newDay = !today.equals(prefs.getString(LAST_DAY, ""));
        if (newDay) {
            prefs.edit().putString(LAST_DAY, today).commit();
        }
    }

    public static Context getContext() {
        return application;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** True on the first launch of a calendar day. */
    public static boolean getIsNewDay() {
        return newDay;
    }
}
