/*
 * Passes logger callbacks into a Cocos2d-x JavaScript runtime. Each override turns its event into
 * a subject and a text body and hands them to emit. emit checks the shared ActivityTracker, builds
 * a script from a prefix, the subject and the escaped body, then queues it on the activity's GL
 * thread. The prefix depends on the tracker's gameId. Overrides that return boolean pass emit's
 * result back, while void ones drop it.
 */
package TalriVex;

import AlveRix.BaseLogger;
import AlveRix.ActivityTracker;

import android.util.Log;

import com.appsflyer.SkuInfo;
import com.appsflyer.GsonHolder;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends BaseLogger {
    /**
     * These two prefixes are the only choices bridgePrefix picks from when it starts each script.
     */
    private final String defaultPrefix = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    private final String altPrefix = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    private String bridgePrefix(){
        // Only gameId 1 selects altPrefix. Any other value, such as 0 or 2, falls through to
        // defaultPrefix.
        if (ActivityTracker.getInstance().gameId == 1) {
            return altPrefix;
        } else {
            return defaultPrefix;
        }
    }

    @Override
    protected boolean emit(final String subject, final String body) {
        // Until the tracker is marked ready, the event is logged as an error and dropped. Nothing
        // is queued, and callers that return emit's value see false.
        if (!ActivityTracker.getInstance().ready) {
            Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        // Only the body goes through escapeScript, and the subject is joined in as given. The
        // script is built on the calling thread and kept final so the Runnable can capture it.
        final String script = bridgePrefix() + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + subject + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + escapeScript(body) + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        // The instanceof test is also false when the tracked activity is null, so a missing or
        // non-Cocos2dx activity returns false.
        if (ActivityTracker.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) ActivityTracker.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            // True means the script was queued on the GL thread, not that it has run or succeeded.
            return true;
        }
        return false;
    }

    @Override
    public void prepare() {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        // Joining with "" turns a null value into the text "null", so escapeScript never gets null
        // here.
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ""+value);
    }

    @Override
    public boolean setTracking(boolean flag) {
        // The flag becomes the text "true" or "false" before it is sent.
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ""+flag);
    }

    @Override
    public boolean setToken(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdShowed(String placement) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClicked(String placement) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdCompleted(String placement) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClosed(String placement) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdDisplayed(String adUnitId) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onInterstitialAdClicked(String placement) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdHidden(String adUnitId) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onBannerAdDisplayed(String adUnitId) {
        // All three banner callbacks ignore adUnitId and send an empty body.
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String adUnitId) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdHidden(String adUnitId) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendInAppSkus(List<SkuInfo> skus) {
        // SKU, order and subscription lists are turned into JSON with the shared Gson instance,
        // and that JSON is escaped by emit like any other body.
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(skus));
    }

    @Override
    public boolean sendOrders(List<UnconsumedOrder> orders) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(orders));
    }

    @Override
    public boolean sendSubsSkus(List<SkuInfo> skus) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(skus));
    }

    @Override
    public boolean sendSubscriptions(List<ActiveSubscription> subscriptions) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(subscriptions));
    }

    @Override
    public boolean sendSections(String sections) {
        // Sections and items arrive as ready-made strings and are passed on without change, apart
        // from the escaping in emit.
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), sections);
    }

    @Override
    public boolean sendItem(String item) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), item);
    }

    @Override
    public boolean sendItems(String items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), items);
    }
}
