// Stand-in for Google Play Billing Library 3.x: BillingClient. A plain client of StandInStore: it connects
// (answering the store's setup code), answers SKU details only for SKUs registered there, and answers
// unpaid unless a test's own call set a purchase: a purchase flow then ends cancelled. Every listener is
// answered on the main looper, and each call is printed, one line each.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final int USER_CANCELED = 1;
    private static final int ERROR = 6;
    private static final int ITEM_NOT_OWNED = 8;

    public @interface BillingResponseCode {
        int OK = 0;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void print(String line) {
        System.out.println("[billing] " + line);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        final int code = StandInStore.setupResponseCode();
        print("startConnection -> " + code);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = code == BillingResponseCode.OK;
                stateListener.onBillingSetupFinished(result(code));
            }
        });
    }

    public void endConnection() {
        print("endConnection");
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No purchase screen is shown: the store's purchases for this SKU decide the posted outcome,
     * and the call itself always returns OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.getSku();
        final List<Purchase> bought = StandInStore.purchases(sku);
        print("launchBillingFlow " + sku + " (" + params.accountId + ", " + params.profileId + ") -> "
                + (bought.isEmpty() ? "cancelled" : "purchased"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bought.isEmpty()) {
                    listener.onPurchasesUpdated(result(USER_CANCELED), null);
                } else {
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
                }
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = StandInStore.details(params.skus);
        print("querySkuDetailsAsync type=" + params.type + " " + params.skus + " -> " + details);
        handler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final int code = StandInStore.consume(params.purchaseToken) ? BillingResponseCode.OK : ITEM_NOT_OWNED;
        print("consumeAsync " + params.purchaseToken + " -> " + code);
        handler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(result(code), params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener acknowledgeListener) {
        int answer;
        try {
            answer = StandInStore.acknowledge(params.purchaseToken) ? BillingResponseCode.OK : ITEM_NOT_OWNED;
        } catch (JSONException e) {
            answer = ERROR;
        }
        final int code = answer;
        print("acknowledgePurchase " + params.purchaseToken + " -> " + code);
        handler.post(new Runnable() {
            @Override
            public void run() {
                acknowledgeListener.onAcknowledgePurchaseResponse(result(code));
            }
        });
    }

    /**
     * Answers OK for any feature name, where the library answers per feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    /**
     * The type is only printed: purchases of every type are returned, where the library returns
     * only the asked type.
     */
    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> owned = StandInStore.purchases(null);
        print("queryPurchases type=" + type + " -> " + owned.size());
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    public void queryPurchaseHistoryAsync(String type, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : StandInStore.purchases(null)) {
            records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
        }
        print("queryPurchaseHistoryAsync type=" + type + " -> " + records.size());
        handler.post(new Runnable() {
            @Override
            public void run() {
                historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the library, whose build() throws when no listener is set or
         * enablePendingPurchases was not called, this checks nothing; enablePendingPurchases does
         * nothing and newBuilder ignores its context.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
