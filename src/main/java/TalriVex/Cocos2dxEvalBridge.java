package TalriVex;

import AlveRix.BaseLogger;
import AlveRix.ActivityTracker;

import android.util.Log;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends BaseLogger {
    private final String defaultPrefix = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    private final String altPrefix = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

    private String bridgePrefix(){
        if (ActivityTracker.getInstance().counter == 1) {
            return altPrefix;
        } else {
            return defaultPrefix;
        }
    }

    @Override
    protected boolean emit(final String subject, final String body) {
        if (!ActivityTracker.getInstance().ready) {
            Log.e(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return false;
        }
        final String script = bridgePrefix() + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + subject + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + escapeScript(body) + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        if (ActivityTracker.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) ActivityTracker.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    private boolean vBASLl7_archery(final String subject, final String body) {
        return emit(subject, body);
    }

    @Override
    public void prepare() {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String id) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+id);
    }

    @Override
    public boolean setTracking(boolean subscribed) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+subscribed);
    }

    @Override
    public boolean setToken(String openId) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), openId);
    }

    @Override
    public void setCurrency(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void setCustomerId(String action) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), action);
    }

    @Override
    public void setAppId(String rewardInfo) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), rewardInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void setChannel(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void onInterstitialAdClicked(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void setVersion(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void setAppKey(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void setHost(String rewardInfo) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void setUserId(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendEvents(List<K7x0luC_archery_2> products) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(products));
    }

    @Override
    public boolean sendLogs(List<sdl5C2Y_archery_2> productsRequests) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(productsRequests));
    }

    @Override
    public boolean sendBatch(List<K7x0luC_archery_2> purchases) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(purchases));
    }

    @Override
    public boolean sendRecords(List<q7Sccq7_archery_2> purchaseHistoryRecords) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(purchaseHistoryRecords));
    }

    @Override
    public boolean sendCustom(String purchaseToken) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), purchaseToken);
    }

    @Override
    public boolean sendInstall(String signature) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), signature);
    }

    @Override
    public boolean sendAdRevenue(String sku) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), sku);
    }
}
