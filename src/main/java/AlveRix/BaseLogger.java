package AlveRix;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

/**
 * Logger that forwards every event to {@link #emit(String, String)} as a pair of strings;
 * list parameters are serialized to JSON first.
 */
public abstract class BaseLogger implements Listener {


    @Override
    public void prepare() {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean setTracking(boolean flag) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean setToken(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setCurrency(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setCustomerId(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setAppId(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setChannel(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setVersion(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void setAppKey(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public void setHost(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public void setUserId(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public boolean sendEvents(List<K7x0luC_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean sendLogs(List<sdl5C2Y_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean sendBatch(List<K7x0luC_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean sendRecords(List<q7Sccq7_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean sendCustom(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendInstall(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendAdRevenue(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean checkStatus(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendReferrer(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendDeepLink(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }


    protected abstract boolean emit(String name, String value);

    /** The value as it may stand inside a quoted script string: backslashes, quotes and line breaks escaped. */
    protected static String escapeScript(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

}
