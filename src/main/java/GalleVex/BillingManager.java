/*
 * Holds the one BillingHelper and tracks whether SKU details have loaded, turning helper events
 * into BillingCallback calls. init creates the helper, and setSkus records the in-app and
 * subscription SKUs, then queries their details. Each successful query sets its ready flag, and
 * onSkuDetailsReady fires once both flags are true. Acknowledged purchases are routed by which SKU
 * set holds them, and destroy drops the helper.
 */
package GalleVex;

import FentaTro.AnalyticsManager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingManager implements BillingHelper.Callback {

    private static String TAG = "";
    private BillingHelper billing;
    /**
     * Both flags start true, so if a list is never passed to setSkus, readiness is not held back
     * for that type; setSkus sets a flag false until its query succeeds.
     */
    private boolean inAppReady = true;
    private boolean subsReady = true;
    private Set<String> inAppSkuSet = new ArraySet<>();
    private Set<String> subsSkuSet = new ArraySet<>();

    static {
        TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Created lazily on first getInstance; JVM class initialisation makes the creation happen
     * once.
     */
    private static final class Holder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    private BillingManager() {
    }

    /**
     * True only when a helper exists, its setup succeeded and neither pending SKU query is still
     * outstanding.
     */
    public boolean isBillingInitSuccess() {
        return billing != null && billing.isSetupOk() && inAppReady && subsReady;
    }

    /**
     * These getters read billing directly, so they need init to have run and destroy not to have
     * been called since.
     */
    public String getPrice(String sku) {
        return billing.getPrice(sku);
    }

    public String getTitle(String sku) {
        return billing.getTitle(sku);
    }

    public String getDescription(String sku) {
        return billing.getDescription(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return billing.getPriceAmountMicros(sku);
    }


    public static BillingManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isSubscription(String sku) {
        return billing != null && billing.isNonConsumable(sku);
    }

    public boolean isSkuPurchased(String sku) {
        return billing.isSkuPurchased(sku);
    }


    public boolean launchBillingFlow(String sku, String accountId, String profileId) {
        return billing.launchPurchase(sku, accountId, profileId);
    }


    /**
     * SKUs accumulate across calls and are never cleared; duplicates collapse in the sets. A null
     * list leaves that type untouched. If billing is null, queryDetails returns at once and the
     * flag just set false stays false, so isBillingInitSuccess stays false.
     */
    public void setSkus(String[] inAppSKUList, String[] subsSKUList) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (inAppSKUList != null) {
            inAppSkuSet.addAll(Arrays.asList(inAppSKUList));
            inAppReady = false;
            queryDetails(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), inAppSKUList);
        }
        if (subsSKUList != null) {
            subsSkuSet.addAll(Arrays.asList(subsSKUList));
            subsReady = false;
            queryDetails(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), subsSKUList);
        }

    }

    private void queryDetails(final String skuType, String[] skus) {
        if (billing == null) {
            return;
        }

        // The array is copied into a new ArrayList before it is handed to the query.
        List<String> skuList = new ArrayList<>(Arrays.asList(skus));
        billing.querySkuDetails(skuType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsListResponse) {

                // On a non-OK code the flag is not set, so readiness waits for a later successful
                // query.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

                    Log.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                            pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + skuType
                            + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode()
                            + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + billingResult.getDebugMessage());
                } else {
                    Log.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                            pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

                    // Only the compared type string sets inAppReady; any other type string sets
                    // subsReady.
                    if (TextUtils.equals(skuType, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        inAppReady = true;
                    } else {
                        subsReady = true;
                    }
                }
                // This check runs on failures too, but it fires only when both flags are true. For
                // example, with both lists set, the first OK response sets one flag and nothing
                // fires; the second sets the other flag and the callback fires. With only an
                // in-app list, subsReady is already true, so a single OK response fires it.
                if (inAppReady && subsReady) {
                    BillingState.callback.onSkuDetailsReady();
                }
            }
        });

    }

    /**
     * Only logs the token and result code.
     */
    @Override
    public void onConsumed(String purchaseToken, int responseCode) {
        Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchaseToken
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + responseCode);
    }

    @Override
    public void onConnected() {

    }


    /**
     * A purchase with an empty SKU is rejected. A non-consumable SKU listed in the subscription
     * set goes to onPurchaseJson; otherwise a SKU in the in-app set goes to onPurchased. A SKU in
     * neither set gets no callback.
     */
    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase.getSku());
        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(purchase.getSku())) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (billing.isNonConsumable(purchase) && subsSkuSet.contains(purchase.getSku())) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);

            // If parsing or put throws, json stays empty and onPurchaseJson is still called with
            // the empty string.
            String json = "";
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // Adds the app's package name under an extra key before the JSON is re-serialised.
                jsonObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), BillingState.activity.getPackageName());
                json = jsonObject.toString();
            }catch (Exception e){
                e.printStackTrace();
            }

            BillingState.callback.onPurchaseJson(json);
        } else if (inAppSkuSet.contains(purchase.getSku())) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);

            BillingState.callback.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    /**
     * Passes every purchase result code straight to onError.
     */
    @Override
    public void onPurchaseResponse(int responseCode) {
        BillingState.callback.onError(responseCode);
    }

    /**
     * Runs only when a helper exists and its response code is zero or below, then queries purchase
     * history for two types in turn.
     */
    public void queryPurchases() {
        if (billing != null && billing.getResponseCode() <= 0) {
            billing.queryPurchaseHistory(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            billing.queryPurchaseHistory(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Each call replaces any earlier helper without destroying it.
     */
    public void init(Activity activity) {
        billing = new BillingHelper(activity, this);
    }

    /**
     * After this, billing is null until init runs again.
     */
    public void destroy(Activity activity) {
        if (billing != null) {
            billing.destroy();
            billing = null;
        }
    }

    public void onResume(Activity activity) {

    }
}
