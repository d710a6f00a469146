package GalleVex;

import FentaTro.GalleVex_2;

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

class BillingManager implements SyriLio_2.pu6jDQw_archery_2 {

    private static String TAG = "";
    private SyriLio_2 billing;
    private boolean inAppReady = true;
    private boolean subsReady = true;
    private Set<String> inAppSkuSet = new ArraySet<>();
    private Set<String> subsSkuSet = new ArraySet<>();

    static {
        TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    }

    private static final class Holder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    private BillingManager() {
    }

    public boolean isBillingInitSuccess() {
        return billing != null && billing.SeldeZa() && inAppReady && subsReady;
    }

    public String getPrice(String sku) {
        return billing.zqtU6il_archery(sku);
    }

    public String getTitle(String sku) {
        return billing.w21rm2S_archery(sku);
    }

    public String getDescription(String sku) {
        return billing.iidDXck_archery(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return billing.E03yXM6_archery(sku);
    }


    public static BillingManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isPurchased(String sku) {
        return billing != null && billing.bI0AwCL_archery(sku);
    }

    public boolean isSkuPurchased(String sku) {
        return billing.wiF5iGO_archery(sku);
    }


    public boolean launchBillingFlow(String sku, String newSkuProration, String developId) {
        return billing.alteFen(sku, newSkuProration, developId);
    }


    public void setSkus(String[] inAppSKUList, String[] subsSKUList) {
        Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (inAppSKUList != null) {
            inAppSkuSet.addAll(Arrays.asList(inAppSKUList));
            inAppReady = false;
            queryDetails(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), inAppSKUList);
        }
        if (subsSKUList != null) {
            subsSkuSet.addAll(Arrays.asList(subsSKUList));
            subsReady = false;
            queryDetails(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), subsSKUList);
        }

    }

    private void queryDetails(final String skuType, String[] SKUList) {
        if (billing == null || billing.vK44AgT_archery() <= -1) {
            return;
        }

        List<String> skuList = new ArrayList<>(Arrays.asList(SKUList));
        billing.pu6jDQw_archery(skuType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsListResponse) {

                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

                    Log.d(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                            pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + skuType
                            + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + billingResult.getResponseCode()
                            + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + billingResult.getDebugMessage());
                } else {
                    Log.d(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                            pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

                    if (TextUtils.equals(skuType, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""))) {
                        inAppReady = true;
                    } else {
                        subsReady = true;
                    }
                }
                if (inAppReady && subsReady) {
                    BillingState.callback.onSkuDetailsReady();
                }
            }
        });

    }

    @Override
    public void pu6jDQw_archery(String s, int i) {
        Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + s
                + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + i);
    }

    @Override
    public void DDX2lTC_archery() {

    }


    @Override
    public void GalteVik(Purchase purchase) {
        Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + purchase.getSku());
        Logger.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(purchase.getSku())) {
            Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return;
        }

        if (billing.alteFen(purchase) && subsSkuSet.contains(purchase.getSku())) {
            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

            GalleVex_2.pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), 1, true);

            String s = "";
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), BillingState.activity.getPackageName());
                s = jsonObject.toString();
            }catch (Exception e){
                e.printStackTrace();
            }

            BillingState.callback.onPurchaseJson(s);
        } else if (inAppSkuSet.contains(purchase.getSku())) {
            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

            GalleVex_2.pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), 1, true);

            BillingState.callback.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void YzfeXuH_archery(int responseCode) {
        BillingState.callback.onError(responseCode);
    }

    public void queryPurchases() {
        if (billing != null && billing.vK44AgT_archery() == 0) {
            billing.lAjW4so_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            billing.lAjW4so_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void init(Activity activity) {
        billing = new SyriLio_2(activity, this);
    }

    public void destroy(Activity activity) {
        if (billing != null) {
            billing.destroy();
            billing = null;
        }
    }

    public void onResume(Activity activity) {

    }
}
