package com.appsflyer;

/**
 * The misc mediation module switch: on where the module (icon, interactive and extra rewarded networks) is present.
 */
public class MiscMediationSwitch {
    private static final String MODULE = "com.appsflyer.ad.mediation.misc.MediationMiscSdk";
    private static Boolean present;

    public static synchronized boolean isEnabled() {
        if (present == null) {
            try {
                Class.forName(MODULE);
                present = true;
            } catch (ClassNotFoundException e) {
                present = false;
            }
        }
        return present;
    }
}
