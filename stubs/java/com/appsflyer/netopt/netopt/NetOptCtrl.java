package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the network-optimisation module (NetOpt), which is not here: it records and prints the
 * lifecycle calls it is given, one line each.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    public final List<String> calls = new ArrayList<>();

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
        record("onActivityStarted " + activity.getClass().getSimpleName());
    }

    public void onActivityResumed(Activity activity) {
        record("onActivityResumed " + activity.getClass().getSimpleName());
    }

    public void onActivityDestroyed(Activity activity) {
        record("onActivityDestroyed " + activity.getClass().getSimpleName());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult " + activity.getClass().getSimpleName() + " " + requestCode + " " + resultCode);
    }

    private void record(String call) {
        calls.add(call);
        System.out.println("[netopt] " + call);
    }
}
