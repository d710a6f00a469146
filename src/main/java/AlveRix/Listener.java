package AlveRix;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

public interface Listener {

    void prepare();

    void logMessage(String message);

    boolean setTracking(boolean enabled);

    boolean setToken(String token);

    void setCurrency(String placement);

    void onRewardedVideoAdClosed(String placement);

    void setCustomerId(String placement);

    void setAppId(String placement);

    void onInterstitialAdClicked(String placement);

    void setChannel(String adUnitId);

    void setVersion(String adUnitId);

    void setHost(String adUnitId);

    void setAppKey(String adUnitId);

    void setUserId(String adUnitId);

    boolean sendEvents(List<K7x0luC_archery_2> skus);

    boolean sendLogs(List<sdl5C2Y_archery_2> orders);

    boolean sendBatch(List<K7x0luC_archery_2> skus);

    boolean sendRecords(List<q7Sccq7_archery_2> subscriptions);

    boolean sendCustom(String sections);

    boolean checkStatus(String result);

    boolean sendInstall(String item);

    boolean sendAdRevenue(String items);

    boolean sendReferrer(String url);

    boolean sendDeepLink(String eventName);

}
