package com.android.game;

import android.app.Application;

import com.appsflyer.M6TLsDH_archery_2;

/** The host app: app-level init of the SDK. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        M6TLsDH_archery_2.init(this);
    }
}
