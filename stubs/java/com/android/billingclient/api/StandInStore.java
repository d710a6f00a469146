// Stand-in for the Google Play store behind the Play Billing stand-in (not part of the library's API).
// It holds only what a test's own call set: by default no SKU has details, no purchase exists (so a
// purchase flow ends cancelled) and the billing setup answers OK.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    static final String SIGNATURE = "stand-in-signature";

    private static final Map<String, SkuDetails> skus = new LinkedHashMap<>();
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private static int setupResponseCode = 0;

    private StandInStore() {
    }

    /** Registers the details the store answers for this SKU, whatever type a query asks for. */
    public static synchronized void addSku(String sku, String type, String price, long priceAmountMicros,
            String currencyCode, String title, String description) {
        skus.put(sku, new SkuDetails(sku, type, price, priceAmountMicros, currencyCode, title, description));
    }

    /** Makes a paid, unacknowledged purchase of this SKU exist: a purchase flow for it ends with it. */
    public static synchronized void setPurchase(String sku, String orderId, String purchaseToken) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", sku);
        json.put("orderId", orderId);
        json.put("purchaseToken", purchaseToken);
        json.put("purchaseState", 0);
        json.put("acknowledged", false);
        json.put("autoRenewing", false);
        purchases.put(purchaseToken, json);
    }

    /** The response code the next billing setups answer (0 = OK). */
    public static synchronized void setSetupResponseCode(int code) {
        setupResponseCode = code;
    }

    /** Forgets everything a test set. */
    public static synchronized void reset() {
        skus.clear();
        purchases.clear();
        setupResponseCode = 0;
    }

    static synchronized int setupResponseCode() {
        return setupResponseCode;
    }

    static synchronized List<SkuDetails> details(List<String> wanted) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : wanted) {
            if (skus.containsKey(sku)) {
                found.add(skus.get(sku));
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String sku) {
        List<Purchase> found = new ArrayList<>();
        for (JSONObject json : purchases.values()) {
            if (sku == null || sku.equals(json.optString("productId"))) {
                try {
                    found.add(new Purchase(json.toString(), SIGNATURE));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    static synchronized boolean acknowledge(String purchaseToken) throws JSONException {
        JSONObject json = purchases.get(purchaseToken);
        if (json == null) {
            return false;
        }
        json.put("acknowledged", true);
        return true;
    }

    static synchronized boolean consume(String purchaseToken) {
        return purchases.remove(purchaseToken) != null;
    }
}
