package AlveRix;

import com.appsflyer.SkuInfo;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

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

    boolean sendEvents(List<SkuInfo> skus);

    boolean sendLogs(List<UnconsumedOrder> orders);

    boolean sendBatch(List<SkuInfo> skus);

    boolean sendRecords(List<ActiveSubscription> subscriptions);

    boolean sendCustom(String sections);

    boolean checkStatus(String result);

    boolean sendInstall(String item);

    boolean sendAdRevenue(String items);

    boolean sendReferrer(String url);

    boolean sendDeepLink(String eventName);

}
