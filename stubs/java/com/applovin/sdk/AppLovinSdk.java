// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (not on Maven Central), 11.x shape: one instance; the
// initialization reports after a posted delay; the mediation debugger's openings are counted.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final long INIT_DELAY_MS = 100;
    private static AppLovinSdk instance;
    /** How often the mediation debugger was opened. */
    public static int debuggerShown;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        System.out.println("[applovin] setMediationProvider " + provider);
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        System.out.println("[applovin] initializeSdk");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }, INIT_DELAY_MS);
    }

    public void showMediationDebugger() {
        debuggerShown++;
        System.out.println("[applovin] showMediationDebugger");
    }
}
