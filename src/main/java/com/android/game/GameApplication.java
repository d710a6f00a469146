package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import AlriTor.AnalyticsManager;
import AlveRix.ActivityTracker;

import GalleVex.AppHolder;

/** The host app: app-level init of the SDK. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // the app globals (M6TLsDH_archery_2), first run and install referrer
        AnalyticsManager.getInstance().init(this);
        AppHolder.application = this;
        AnalyticsManager.getInstance().initTracker(this);
        // the ads: the rewarded sources and the misc module, given the host's MAX ad unit ids
        GalteVik.AdsManager.getInstance().init(this, adConfig());
        // the game-server session of the stack in use: connects, logs in (with the config) and keeps the link up
        if (AnalyticsManager.getInstance().isNewSdk()) {
            norneLor.SessionManager.getInstance().init();
        } else {
            syteBex.LegacyConfig.getInstance().init();
        }
        AnalyticsManager.getInstance().onLaunch();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityTracker.getInstance().onActivityCreated(activity, bundle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityTracker.getInstance().onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityTracker.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityTracker.getInstance().onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.getInstance().onActivityDestroyed(activity);
            }
        });
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        connectivity.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                AnalyticsManager.getInstance().onNetworkChanged();
            }

            @Override
            public void onLost(Network network) {
                AnalyticsManager.getInstance().onNetworkChanged();
            }
        });
    }

    /** The host's ad config: its MAX ad unit ids (the SDK's built-in ids are hidden strings). */
    static Map<String, String> adConfig() {
        Map<String, String> config = new HashMap<>();
        config.put("max_reward_unit_id", "stand-in-rewarded");
        config.put("max_interstitial_unit_id", "stand-in-interstitial");
        config.put("max_banner_unit_id", "stand-in-banner");
        return config;
    }
}
