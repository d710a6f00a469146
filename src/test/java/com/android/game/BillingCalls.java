package com.android.game;

import android.app.Activity;

import GalleVex.BillingCallback;
import GalleVex.BillingFacade;

/**
 * Not a test: lets the example's calls file reach the two BillingFacade calls whose parameters a calls
 * line cannot spell (a callback, String arrays), until the SDK core joins billing to the Activity.
 * The callback prints what the billing layer hands back, one line each.
 */
public class BillingCalls {
    public static void init(Activity activity) {
        BillingFacade.init(activity, new BillingCallback() {
            @Override
            public void onPurchased(String originalJson, String signature) {
                System.out.println("[billing callback] onPurchased(" + originalJson + ", " + signature + ")");
            }

            @Override
            public void onPurchaseJson(String originalJson) {
                System.out.println("[billing callback] onPurchaseJson(" + originalJson + ")");
            }

            @Override
            public void onError(int errorCode) {
                System.out.println("[billing callback] onError(" + errorCode + ")");
            }

            @Override
            public void onSkuDetailsReady() {
                System.out.println("[billing callback] onSkuDetailsReady()");
            }
        });
    }

    /** Comma-separated SKU lists; "-" passes none. */
    public static void setSkus(String inApp, String subs) {
        BillingFacade.setSkus(split(inApp), split(subs));
    }

    private static String[] split(String skus) {
        return skus.equals("-") ? null : skus.split(",");
    }
}
