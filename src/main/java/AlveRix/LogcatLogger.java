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

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");


    @Override
    public void prepare() {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean setTracking(boolean flag) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + flag);
        return true;
    }

    @Override
    public boolean setToken(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
        return true;
    }

    @Override
    public void setCurrency(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void setCustomerId(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void setAppId(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }


    @Override
    public void onInterstitialAdClicked(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void setChannel(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void setVersion(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
    }

    @Override
    public void setHost(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void setAppKey(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void setUserId(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean sendEvents(List<SkuInfo> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendLogs(List<UnconsumedOrder> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendBatch(List<SkuInfo> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendRecords(List<ActiveSubscription> items) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendCustom(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean checkStatus(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendInstall(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendAdRevenue(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendReferrer(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendDeepLink(String value) {
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

}
