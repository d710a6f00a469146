/*
 * Static entry point that the host app calls for billing work, passing each call to the single
 * BillingManager instance. init must run first: it stores the activity and callback in
 * BillingState, where the manager and launchBillingFlow read them. SKU lists go to setSkus, and
 * the callback later reports through onSkuDetailsReady, onPurchased, onPurchaseJson or onError.
 */
package GalleVex;

import FentaTro.AnalyticsManager;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

public class BillingFacade {

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void onDestroy(Activity activity) {
        BillingManager.getInstance().destroy(activity);
    }

    public static void setKey(String key) {
        BillingState.key = key;
    }

    /**
     * Debug logging is set first, and the activity and callback are stored before the manager is
     * built, so any callback fired by the new helper can already find them in BillingState. An
     * analytics event is logged on each call.
     */
    public static void init(Activity activity, BillingCallback callback) {
        Logger.setDebug(AppUtils.isDebug(activity));
        BillingState.activity = activity;
        BillingState.callback = callback;
        BillingManager.getInstance().init(activity);


        AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(
                new byte[]{}, ""), new ArrayMap<String, Object>() {{
            put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }});
    }


    public static void setSkus(String[] inAppSkuList, String[] subSkuList) {
        BillingManager.getInstance().setSkus(inAppSkuList, subSkuList);
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void queryPurchases() {
        BillingManager.getInstance().queryPurchases();
    }

    /**
     * Delegates with empty account and profile ids.
     */
    public static void launchBillingFlow(String sku) {
        launchBillingFlow(sku, "", "");
    }

    /**
     * Runs the launch on the UI thread through the stored activity. This requires init to have
     * run, because BillingState.activity is read here and is null until init sets it.
     */
    public static void launchBillingFlow(final String sku, final String accountId, final String profileId) {
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchBillingFlow(sku, accountId, profileId);
            }
        });
    }

    public static String getPrice(String sku) {
        return BillingManager.getInstance().getPrice(sku);
    }

    public static String getTitle(String sku) {
        return BillingManager.getInstance().getTitle(sku);
    }

    public static String getDescription(String sku) {
        return BillingManager.getInstance().getDescription(sku);
    }

    public static long getPriceAmountMicros(String sku) {
        return BillingManager.getInstance().getPriceAmountMicros(sku);
    }

    /**
     * Also logs the SKU together with the result at verbose level.
     */
    public static boolean isSubscription(String sku) {
        boolean isSubscription = BillingManager.getInstance().isSubscription(sku);
        Log.v(TAG, sku + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + isSubscription);
        return isSubscription;
    }
}
