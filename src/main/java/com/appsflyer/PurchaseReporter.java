package com.appsflyer;

import android.util.Log;

/** Reports the revenue of a finished purchase. No attribution SDK is in this build, so it is logged. */
public class PurchaseReporter {
    private static final String TAG = "PurchaseReporter";

    public static void report(String event, double amount, String currency, String orderId) {
        Log.i(TAG, "revenue event=" + event + " amount=" + amount + " currency=" + currency + " orderId=" + orderId);
    }
}
