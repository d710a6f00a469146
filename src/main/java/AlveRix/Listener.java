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

    void setCurrency(String currency);

    void onRewardedVideoAdClosed(String message);

    void setCustomerId(String customerId);

    void setAppId(String appId);

    void onInterstitialAdClicked(String message);

    void setChannel(String channel);

    void setVersion(String version);

    void setHost(String host);

    void setAppKey(String appKey);

    void setUserId(String userId);

    boolean sendEvents(List<K7x0luC_archery_2> eventList);

    boolean sendLogs(List<sdl5C2Y_archery_2> logs);

    boolean sendBatch(List<K7x0luC_archery_2> eventList);

    boolean sendRecords(List<q7Sccq7_archery_2> records);

    boolean sendCustom(String message);

    boolean checkStatus(String message);

    boolean sendInstall(String message);

    boolean sendAdRevenue(String message);

    boolean sendReferrer(String url);

    boolean sendDeepLink(String url);

}
