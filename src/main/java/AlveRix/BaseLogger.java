package AlveRix;

import com.appsflyer.SkuInfo;
import com.appsflyer.GsonHolder;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.List;

/**
 * Logger that forwards every event to {@link #emit(String, String)} as a pair of strings;
 * list parameters are serialized to JSON first.
 */
public abstract class BaseLogger implements Listener {


    @Override
    public void prepare() {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean setTracking(boolean flag) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean setToken(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setCurrency(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setCustomerId(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setAppId(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setChannel(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setVersion(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void setAppKey(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public void setHost(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public void setUserId(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public boolean sendEvents(List<SkuInfo> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendLogs(List<UnconsumedOrder> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendBatch(List<SkuInfo> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendRecords(List<ActiveSubscription> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendCustom(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendInstall(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendAdRevenue(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean checkStatus(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendReferrer(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendDeepLink(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }


    protected abstract boolean emit(String name, String value);

    /** The value as it may stand inside a quoted script string: backslashes, quotes and line breaks escaped. */
    protected static String escapeScript(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

}
