/*
 * Declares the callbacks a host supplies to receive ad events, catalogue and purchase data, and
 * setup calls. ListenerDelegate implements it and forwards every call to the installed
 * implementation. It reads the boolean returns of the setters and send methods to decide whether
 * to keep a value for a later replay.
 */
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

    void onRewardedVideoAdShowed(String placement);

    void onRewardedVideoAdClosed(String placement);

    void onRewardedVideoAdClicked(String placement);

    void onRewardedVideoAdCompleted(String placement);

    void onInterstitialAdClicked(String placement);

    void onInterstitialAdDisplayed(String adUnitId);

    void onInterstitialAdHidden(String adUnitId);

    void onBannerAdClicked(String adUnitId);

    void onBannerAdDisplayed(String adUnitId);

    void onBannerAdHidden(String adUnitId);

    /**
     * Return true once the data is taken. On false, ListenerDelegate keeps this list and offers it
     * again from sendPending().
     */
    boolean sendInAppSkus(List<SkuInfo> skus);

    boolean sendOrders(List<UnconsumedOrder> orders);

    boolean sendSubsSkus(List<SkuInfo> skus);

    boolean sendSubscriptions(List<ActiveSubscription> subscriptions);

    boolean sendSections(String sections);

    /**
     * ListenerDelegate returns this result to its caller but does not keep a rejected value for
     * replay.
     */
    boolean sendRequestResult(String result);

    boolean sendItem(String item);

    boolean sendItems(String items);

    boolean sendReferrer(String url);

    boolean sendAdEvent(String eventName);

}
