package com.appsflyer;

import android.content.Context;

/**
 * Build switches of the host app: whether the app reports a fixed package name instead of its own
 * (a repackaged build), and whether the network-optimisation module (NetOpt) is in the build.
 */
public class QRvTwyH_archery_2 {
    private static final String NETOPT = "com.appsflyer.netopt.netopt.NetOptCtrl";
    private static Boolean netOpt;

    /** True where the build reports the fixed package name; this build is not repackaged and reports its own. */
    public static boolean pu6jDQw_archery(Context context) {
        return false;
    }

    /** True where the NetOpt module is present. */
    public static synchronized boolean elvoZo() {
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
