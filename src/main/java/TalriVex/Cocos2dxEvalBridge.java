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

    @Override
    public void prepare() {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+value);
    }

    @Override
    public boolean setTracking(boolean flag) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+flag);
    }

    @Override
    public boolean setToken(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setCurrency(String placement) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), placement);
    }

    @Override
    public void setCustomerId(String placement) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), placement);
    }

    @Override
    public void setAppId(String placement) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClosed(String placement) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), placement);
    }

    @Override
    public void setChannel(String adUnitId) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onInterstitialAdClicked(String placement) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), placement);
    }

    @Override
    public void setVersion(String adUnitId) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void setAppKey(String adUnitId) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void setHost(String adUnitId) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void setUserId(String adUnitId) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendEvents(List<K7x0luC_archery_2> skus) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(skus));
    }

    @Override
    public boolean sendLogs(List<sdl5C2Y_archery_2> orders) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(orders));
    }

    @Override
    public boolean sendBatch(List<K7x0luC_archery_2> skus) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(skus));
    }

    @Override
    public boolean sendRecords(List<q7Sccq7_archery_2> subscriptions) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(subscriptions));
    }

    @Override
    public boolean sendCustom(String sections) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), sections);
    }

    @Override
    public boolean sendInstall(String item) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), item);
    }

    @Override
    public boolean sendAdRevenue(String items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), items);
    }
}
