/*
 * Wraps the Play Billing client for one activity: it connects on construction, caches product
 * details fetched by querySkuDetails, starts purchase flows from those cached details, and
 * finishes each purchased item by acknowledging or consuming it. Purchases reach handlePurchase
 * through onPurchasesUpdated, either from the billing client after a flow or replayed by
 * queryPurchases and queryPurchaseHistory through handlePurchasesResult. The choice between
 * acknowledging and consuming comes from isNonConsumable, which reads the cached details first, so
 * details should be queried before purchases are handled. Outcomes go to the Callback given at
 * construction, and finished purchases are passed to reportPurchase with a price taken from the
 * cache. Calls that need the service go through runWhenConnected, which reconnects when the
 * connected flag is false.
 */
package GalleVex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Product details keyed by SKU, filled by querySkuDetails; every read and write synchronizes
     * on this map itself, and the price getters, launchPurchase and isNonConsumable all depend on
     * it.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap();
    /**
     * Purchases that were acknowledged or consumed successfully in this session; isSkuPurchased
     * reads it, and handlePurchasesResult clears it before replaying a full purchase list.
     */
    private final Set<Purchase> acknowledgedPurchases = new HashSet();
    /**
     * Holds RESPONSE_UNSET until the first setup finishes, then the last setup response code,
     * whether it succeeded or not.
     */
    private int setupResponseCode = RESPONSE_UNSET;
    private BillingClient billingClient;
    private final Activity mActivity;
    private final BillingHelper.Callback callback;
    /**
     * Set to true only by a successful setup and back to false on disconnect; runWhenConnected
     * uses it to decide whether to reconnect first.
     */
    private boolean connected;
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * Tokens already handed to consume(); created on the first call, and the shown code never
     * removes entries from it.
     */
    private Set<String> consumingTokens;
    public static final int RESPONSE_UNSET = -1;
    private static final String decodedValue = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * SKUs passed to querySkuDetails, split by the type argument; subscriptionSkus is the fallback
     * isNonConsumable uses when no details are cached.
     */
    private Set<String> inAppSkus;
    private Set<String> subscriptionSkus;

    public interface StatusListener {
        void onStatus(int status);
    }

    /**
     * Builds the client with pending purchases enabled and this object as its purchase listener,
     * then starts connecting at once; callback.onConnected runs only if that first setup returns
     * OK.
     */
    public BillingHelper(Activity activity, BillingHelper.Callback callback) {
        this.inAppSkus = new ArraySet();
        this.subscriptionSkus = new ArraySet();
        Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        this.mActivity = activity;
        this.callback = callback;
        this.billingClient = BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(this).build();
        Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        this.startConnection(new Runnable() {
            public void run() {
                BillingHelper.this.callback.onConnected();
                Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    boolean isSetupOk() {
        return this.setupResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Like the other getters below, returns a neutral value ("" here, 0 or null for the others)
     * when the SKU has no cached details, so callers can't tell an unknown SKU apart from an empty
     * field.
     */
    public String getPrice(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }

            return "";
        }
    }

    public String getOriginalPrice(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getOriginalPrice();
                }
            }

            return "";
        }
    }

    public SkuDetails getSkuDetails(String sku) {
        synchronized (this.skuDetailsMap) {
            return this.skuDetailsMap.containsKey(sku) ? this.skuDetailsMap.get(sku) : null;
        }
    }

    public long getPriceAmountMicros(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceAmountMicros();
                }
            }

            return 0L;
        }
    }

    public String getPriceCurrencyCode(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceCurrencyCode();
                }
            }

            return "";
        }
    }

    public String getTitle(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getTitle();
                }
            }

            return "";
        }
    }

    public String getDescription(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = this.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getDescription();
                }
            }

            return "";
        }
    }

    /**
     * Only sees purchases handled successfully since the last replay; it does not query the
     * billing service, so it returns false before queryPurchases has completed.
     */
    public boolean isSkuPurchased(String sku) {
        for (Purchase purchase : this.acknowledgedPurchases) {
            if (TextUtils.equals(sku, purchase.getSku())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The callback gets the raw response code before any purchase is processed, including the
     * synthetic OK that handlePurchasesResult passes in when replaying queried purchases.
     */
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        this.callback.onPurchaseResponse(responseCode);
        // Code 0 is the library's OK; each purchase in the list is acknowledged or consumed in
        // turn. A null list with OK does nothing beyond the callback.
        if (responseCode == 0 && purchases != null) {
            Iterator<Purchase> iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = iterator.next();
                this.handlePurchase(purchase);
            }
        } else if (responseCode == 1) {
            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Toast.makeText(this.mActivity, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }

    }

    public boolean launchPurchase(String sku) {
        return this.launchPurchase(sku, "", "");
    }

    /**
     * The SKU must already be cached by querySkuDetails, otherwise this returns false without
     * contacting the service; the map lock is held for the whole launch.
     */
    public boolean launchPurchase(String sku, String accountId, String profileId) {
        synchronized (this.skuDetailsMap) {
            if (!this.skuDetailsMap.containsKey(sku)) {
                return false;
            }

            SkuDetails skuDetails = this.skuDetailsMap.get(sku);
            return this.launchPurchase(skuDetails, accountId, profileId);
        }
    }

    public boolean launchPurchase(SkuDetails skuDetails) {
        return this.launchPurchase(skuDetails, "", "");
    }

    /**
     * Returns false unless the last setup was OK. The returned value only reports whether the flow
     * launched; the purchase outcome arrives later in onPurchasesUpdated.
     */
    public boolean launchPurchase(SkuDetails skuDetails, String accountId, String profileId) {
        if (!this.isSetupOk()) {
            return false;
        } else {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + accountId + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + profileId);
            BillingFlowParams billingFlowParams;
            // Both ids must be non-empty to be attached; for example accountId "a" with profileId
            // "" launches with plain params and no ids.
            if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(profileId)) {
                billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(accountId).setObfuscatedProfileId(profileId).build();
            } else {
                billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            }

            BillingResult responseCode = this.billingClient.launchBillingFlow(this.mActivity, billingFlowParams);
            return responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
        }
    }

    public Context getContext() {
        return this.mActivity;
    }

    /**
     * Ends the connection only when the client reports ready; otherwise billingClient is left as
     * it is.
     */
    public void destroy() {
        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (this.billingClient != null && this.billingClient.isReady()) {
            this.billingClient.endConnection();
            this.billingClient = null;
        }

    }

    /**
     * The type argument decides which SKU set the names are recorded in: a match with the constant
     * goes to inAppSkus, anything else to subscriptionSkus. The query itself runs once connected.
     */
    public void querySkuDetails(final String type, final List<String> skus, final SkuDetailsResponseListener listener) {
        if (TextUtils.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), type)) {
            this.inAppSkus.addAll(skus);
        } else {
            this.subscriptionSkus.addAll(skus);
        }

        this.runWhenConnected(new Runnable() {
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(type);
                BillingHelper.this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                        // Results are cached only on OK with a non-null list, and a later result
                        // for the same SKU replaces the earlier entry.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                            synchronized(BillingHelper.this.skuDetailsMap) {
                                Iterator<SkuDetails> iterator = skuDetails.iterator();

                                while(iterator.hasNext()) {
                                    SkuDetails skuDetail = iterator.next();
                                    Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + skuDetail);
                                    BillingHelper.this.skuDetailsMap.put(skuDetail.getSku(), skuDetail);
                                }
                            }
                        }

                        // The listener is called on every response, including failures, so it must
                        // handle a non-OK result and a null list.
                        listener.onSkuDetailsResponse(billingResult, skuDetails);
                    }
                });
            }
        });
    }

    /**
     * A second call with a token that was already seen returns straight away, so each token is
     * consumed at most once per helper. The packageId argument is not used here.
     */
    public void consume(String purchaseToken, String packageId) {
        if (this.consumingTokens == null) {
            this.consumingTokens = new HashSet();
        } else if (this.consumingTokens.contains(purchaseToken)) {
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        this.consumingTokens.add(purchaseToken);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            // The result, success or failure, goes to callback.onConsumed; the token is not
            // removed from consumingTokens, so a failed consume can't be retried through this
            // method.
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                BillingHelper.this.callback.onConsumed(purchaseToken, billingResult.getResponseCode());
            }
        };
        this.runWhenConnected(new Runnable() {
            public void run() {
                ConsumeParams.Builder params = ConsumeParams.newBuilder();
                params.setPurchaseToken(purchaseToken);
                BillingHelper.this.billingClient.consumeAsync(params.build(), consumeListener);
            }
        });
    }

    public int getResponseCode() {
        return this.setupResponseCode;
    }

    /**
     * Only purchases in state 1, the library's PURCHASED state, are finished; pending or
     * unspecified purchases are logged and left untouched.
     */
    private void handlePurchase(final Purchase purchase) {
        PurchaseEvent event = new PurchaseEvent();
        event.eventType = AppHolder.purchaseEventType;
        event.sku = purchase.getSku();
        Logger.d(TAG, String.format(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));
        if (purchase.getPurchaseState() == 1) {
            // Non-consumables, which includes subscriptions per isNonConsumable, are acknowledged,
            // while everything else is consumed, which lets the item be bought again.
            if (this.isNonConsumable(purchase)) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // The purchase is still recorded when acknowledging fails but the purchase
                        // was already acknowledged, so replayed purchases count as owned.
                        if (billingResult.getResponseCode() != 0 && !purchase.isAcknowledged()) {
                            return;
                        }

                        BillingHelper.this.acknowledgedPurchases.add(purchase);
                        BillingHelper.this.callback.onPurchaseAcknowledged(purchase);
                        Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
                        // In this branch reportPurchase runs only when the order id is non-empty;
                        // the consume branch below reports without that check.
                        if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                            BillingHelper.this.reportPurchase(purchase, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        }

                    }
                });
            } else {
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    public void onConsumeResponse(BillingResult billingResult, String outToken) {
                        // A consumed purchase is recorded and reported only when consuming returns
                        // OK; on failure nothing is recorded and no callback runs.
                        if (billingResult.getResponseCode() == 0) {
                            BillingHelper.this.acknowledgedPurchases.add(purchase);
                            BillingHelper.this.callback.onPurchaseAcknowledged(purchase);
                            Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
                            BillingHelper.this.reportPurchase(purchase, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        }

                    }
                });
            }

            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
        }
    }

    /**
     * When details are cached, the answer comes from their type alone. Otherwise the SKU counts as
     * non-consumable if it was queried as a subscription or starts with the prefix constant.
     */
    public boolean isNonConsumable(Purchase purchase) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(this.skuDetailsMap.get(purchase.getSku()).getType(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            } else {
                return this.subscriptionSkus.contains(purchase.getSku()) || purchase.getSku().startsWith(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    public boolean isNonConsumable(String sku) {
        synchronized (this.skuDetailsMap) {
            if (this.skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(this.skuDetailsMap.get(sku).getType(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            } else {
                return this.subscriptionSkus.contains(sku) || sku.startsWith(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    /**
     * On OK, clears acknowledgedPurchases and sends the list through onPurchasesUpdated as a
     * synthetic OK, so every purchase is acknowledged or consumed again and the callback sees code
     * 0. Nothing happens on failure or after destroy has nulled the client.
     */
    private void handlePurchasesResult(Purchase.PurchasesResult result) {
        if (this.billingClient != null && result.getResponseCode() == 0) {
            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            this.acknowledgedPurchases.clear();
            onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), result.getPurchasesList());
        } else {
            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }

    }

    /**
     * Checks the feature against the client synchronously; any non-OK code, including a
     * disconnected client, counts as unsupported.
     */
    public boolean isSubscriptionsSupported() {
        BillingResult billingResult = this.billingClient.isFeatureSupported(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode());
        }

        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Runs the purchase queries synchronously inside the runnable, so they are timed in
     * milliseconds and logged.
     */
    public void queryPurchases() {
        this.runWhenConnected(new Runnable() {
            public void run() {
                long start = System.currentTimeMillis();
                Purchase.PurchasesResult queryResult = BillingHelper.this.billingClient.queryPurchases(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - start) + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                if (BillingHelper.this.isSubscriptionsSupported()) {
                    Purchase.PurchasesResult resultSubs = BillingHelper.this.billingClient.queryPurchases(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - start) + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + resultSubs.getResponseCode() + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + resultSubs.getPurchasesList().size());
                    // Subscription purchases are appended to the first result's list so a single
                    // handlePurchasesResult call covers both types; if the subscription query
                    // fails, only the first result is handled.
                    if (resultSubs.getResponseCode() == 0) {
                        queryResult.getPurchasesList().addAll(resultSubs.getPurchasesList());
                    } else {
                        Logger.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    }
                } else if (queryResult.getResponseCode() == 0) {
                    Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                } else {
                    Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + queryResult.getResponseCode());
                }

                // Runs on every path, and handlePurchasesResult then ignores the whole list if the
                // first query was not OK, even when the subscription query succeeded.
                BillingHelper.this.handlePurchasesResult(queryResult);
            }
        });
    }

    public void queryPurchaseHistory(final String type) {
        this.runWhenConnected(new Runnable() {
            public void run() {
                // When type equals the constant compared here and subscriptions aren't supported,
                // no query is made and nothing is reported back.
                if (!type.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")) || BillingHelper.this.isSubscriptionsSupported()) {
                    BillingHelper.this.billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                        public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchasesList) {
                            try {
                                if (result.getResponseCode() == 0) {
                                    List<Purchase> purchases = new ArrayList();
                                    Iterator<PurchaseHistoryRecord> iterator = purchasesList.iterator();

                                    while(iterator.hasNext()) {
                                        PurchaseHistoryRecord purchaseHistoryRecord = iterator.next();
                                        // Each history record is rebuilt as a Purchase from its
                                        // JSON and signature so the normal purchase path can
                                        // process it; the whole conversion sits in the try, so a
                                        // failure drops the batch after printing the stack trace.
                                        purchases.add(new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature()));
                                    }

                                    Purchase.PurchasesResult historyResult = new Purchase.PurchasesResult(result, purchases);
                                    Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + result + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + historyResult.getPurchasesList());
                                    // Replaying history clears acknowledgedPurchases and refills
                                    // it only from these records.
                                    BillingHelper.this.handlePurchasesResult(historyResult);
                                } else {
                                    Log.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), String.format(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), result.getResponseCode(), result.getDebugMessage()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

            }
        });
    }

    /**
     * Each call registers a new state listener. On OK the runnable runs before setupResponseCode
     * is stored, so code in the runnable that calls isSetupOk sees the previous value.
     */
    public void startConnection(final Runnable runnableWhenSetupFinished) {
        this.billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Logger.d(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    BillingHelper.this.connected = true;
                    if (runnableWhenSetupFinished != null) {
                        runnableWhenSetupFinished.run();
                    }
                }

                BillingHelper.this.setupResponseCode = responseCode;
            }

            public void onBillingServiceDisconnected() {
                BillingHelper.this.connected = false;
            }
        });
    }

    /**
     * When not connected the runnable is deferred to a new connection attempt and runs only if
     * that setup returns OK; on failure it is dropped without notice.
     */
    private void runWhenConnected(Runnable runnable) {
        if (this.connected) {
            runnable.run();
        } else {
            this.startConnection(runnable);
        }

    }

    /**
     * Needs cached details for the SKU to get price and currency, so a purchase whose details were
     * never queried is not reported.
     */
    private void reportPurchase(Purchase purchase, String purchaseId) {
        if (purchase == null) {
            return;
        }

        SkuDetails skuDetails = getSkuDetails(purchase.getSku());

        if (skuDetails == null) {
            return;
        }

        String afEventName = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        // The event name is the default constant unless the purchaseId argument matches the
        // constant compared here.
        if (TextUtils.equals(purchaseId, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            afEventName = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }

        // Price micros become a decimal amount, for example 1990000 micros gives 1.99.
        double amount = skuDetails.getPriceAmountMicros() / 1000000.0;
        String currency = skuDetails.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();
        // The direct report and the reflective call below are each wrapped on their own, so a
        // failure in one does not stop the other.
        try {
            com.appsflyer.PurchaseReporter.report(afEventName, amount, currency, orderId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Looks up a static method taking a Context and two Strings by name; a missing class
            // or method only prints a stack trace.
            Class<?> trackerClass = Class.forName(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Method method = trackerClass.getMethod(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class);
            // The third argument joins the display price, currency code and price micros with the
            // separator constants.
            method.invoke(null, AppHolder.application.getApplicationContext(), afEventName,
                    skuDetails.getPrice() + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + currency + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + skuDetails.getPriceAmountMicros());
        } catch (ClassNotFoundException cnfEx) {
            cnfEx.printStackTrace();
        } catch (NoSuchMethodException nsmEx) {
            nsmEx.printStackTrace();
        } catch (IllegalAccessException illegalAce) {
            illegalAce.printStackTrace();
        } catch (InvocationTargetException invocationEx) {
            invocationEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the helper's results; its methods are invoked from the billing client's listener
     * callbacks and from code run on their behalf.
     */
    public interface Callback {
        void onPurchaseAcknowledged(Purchase purchase);

        void onConnected();

        void onPurchaseResponse(int responseCode);

        void onConsumed(String purchaseToken, int responseCode);
    }
}
