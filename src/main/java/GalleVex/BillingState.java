/*
 * Static holder for the activity, callback and key that billing classes share.
 */
package GalleVex;

import android.app.Activity;

public class BillingState {
    public static Activity activity;
    public static String key = "";
    public static BillingCallback callback;
}
