package com.appsflyer;

import android.content.Context;

/**
 * Build switches of the host app: whether the app reports a fixed package name instead of its own
 * (a repackaged build), and whether the network-optimisation module (NetOpt) is in the build.
 */
public class BuildSwitches {
    private static final String NETOPT = "com.appsflyer.netopt.netopt.NetOptCtrl";
    private static Boolean netOpt;

    /** True where the build reports the fixed package name; this build is not repackaged and reports its own. */
    public static boolean usesFixedPackageName(Context context) {
        return false;
    }

    /** True where the NetOpt module is present. */
    public static synchronized boolean isNetOptEnabled() {
        if (netOpt == null) {
            try {
                Class.forName(NETOPT);
                netOpt = true;
            } catch (ClassNotFoundException e) {
                netOpt = false;
            }
        }
        return netOpt;
    }
}
