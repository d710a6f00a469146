/*
 * Writes each Listener callback straight to Android's log at error priority under one tag, without
 * going through BaseLogger's emit. Each entry is a decoded string. For setTracking, setToken and
 * the rewarded and interstitial callbacks the argument is appended; the other callbacks log the
 * decoded text alone and ignore their argument. Every boolean callback returns true once Log.e has
 * been called.
 */
package AlveRix;

import android.util.Log;

import com.appsflyer.SkuInfo;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.List;

/**
 * Logs every event to the console (Logcat).
 */
public class LogcatLogger implements Listener {

    /**
     * The tag is static and non-final, decoded once when the class initializes, and shared by
     * every instance and every Log.e call here.
     */
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");


    @Override
    public void prepare() {
        // Every event, routine ones included, is written with Log.e at error priority.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        // The message itself is not written; only the decoded text is logged.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean setTracking(boolean flag) {
        // Concatenation appends flag as true or false.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + flag);
        // The return value is unconditional, so a caller cannot learn anything about the outcome
        // from it.
        return true;
    }

    @Override
    public boolean setToken(String value) {
        // A null token is appended as the text null instead of throwing.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
        return true;
    }

    @Override
    public void onRewardedVideoAdShowed(String value) {
        // The rewarded and interstitial callbacks all append value, unlike the banner callbacks
        // below.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onRewardedVideoAdClicked(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onRewardedVideoAdCompleted(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }


    @Override
    public void onInterstitialAdClicked(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onInterstitialAdDisplayed(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onInterstitialAdHidden(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onBannerAdClicked(String value) {
        // The argument is unused, so banner entries carry no identifying payload.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdDisplayed(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdHidden(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean sendInAppSkus(List<SkuInfo> items) {
        // Unlike BaseLogger, the list is not serialized, so neither its contents nor its size
        // reach the log, and a null list is never dereferenced.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendOrders(List<UnconsumedOrder> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSubsSkus(List<SkuInfo> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSubscriptions(List<ActiveSubscription> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSections(String value) {
        // The string payloads of the send callbacks are dropped in the same way as the lists.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendRequestResult(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendItem(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendItems(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendReferrer(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendAdEvent(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // The ad event text is dropped like the other send payloads, and true is returned.
        return true;
    }

}
