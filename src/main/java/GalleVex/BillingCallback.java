/*
 * Callbacks through which billing results reach the host app.
 */
package GalleVex;

public interface BillingCallback {
    void onPurchased(String originalJson, String signature);

    void onPurchaseJson(String originalJson);

    void onError(int errorCode);

    void onSkuDetailsReady();
}
