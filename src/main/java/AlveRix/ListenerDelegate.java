/*
 * Acts as the single Listener that other code calls, forwarding each call to a replaceable
 * delegate. That delegate starts as a LogcatLogger until ActivityTracker.init() installs the host
 * listener. For most send methods, a false return from the delegate stores the argument in the
 * Pending record and a true return clears it, so at most the latest rejected value of each kind is
 * kept. sendPending() replays those values once ActivityTracker reports it is initialized, after
 * syncing config, calling prepare() and pushing a fresh tracking flag and token.
 */
package AlveRix;

import FentaTro.AnalyticsManager;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SkuInfo;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.List;

public class ListenerDelegate implements Listener {

    private final String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[] {}, "");

    // Values the delegate did not accept yet; replayed by sendPending()
    public static class Pending {
        boolean pendingFlag;

        String pendingToken;

        List<SkuInfo> pendingInAppSkus = null;

        List<UnconsumedOrder> pendingOrders = null;

        List<SkuInfo> pendingSubsSkus = null;

        List<ActiveSubscription> pendingSubscriptions = null;

        String pendingSections = null;

        String pendingItem = null;

        String pendingItems = null;

        String pendingReferrer = null;

        String pendingAdEvent = null;
    }

    private final Pending pending = new Pending();

    private static ListenerDelegate instance = new ListenerDelegate();

    /**
     * Starting with a logger means calls made before init() still have a target instead of being
     * lost without trace.
     */
    private Listener delegate = new LogcatLogger();

    private ListenerDelegate() {

    }

    public static ListenerDelegate getInstance() {

        return instance;
    }

    /**
     * Swapping the delegate does not replay anything stored. Call sendPending() afterwards to hand
     * held values to the new delegate.
     */
    public void setDelegate(Listener delegate) {

        this.delegate = delegate;
    }


    public void prepare() {

        delegate.prepare();
    }


    public void logMessage(String message) {

        delegate.logMessage(message);
    }


    /**
     * The flag is recorded before forwarding, so the last value is kept whatever the delegate
     * returns.
     */
    public boolean setTracking(boolean flag) {

        pending.pendingFlag = flag;
        return delegate.setTracking(flag);
    }


    /**
     * The token is recorded before forwarding, regardless of whether the delegate accepts it.
     */
    public boolean setToken(String token) {

        pending.pendingToken = token;
        return delegate.setToken(token);
    }


    public void onRewardedVideoAdShowed(String placement) {

        delegate.onRewardedVideoAdShowed(placement);
    }


    public void onRewardedVideoAdClosed(String placement) {

        delegate.onRewardedVideoAdClosed(placement);
    }

    @Override
    public void onRewardedVideoAdClicked(String placement) {

        delegate.onRewardedVideoAdClicked(placement);

    }

    @Override
    public void onRewardedVideoAdCompleted(String placement) {

        delegate.onRewardedVideoAdCompleted(placement);

    }

    @Override
    public void onInterstitialAdClicked(String placement) {

        delegate.onInterstitialAdClicked(placement);
    }

    @Override
    public void onInterstitialAdDisplayed(String adUnitId) {

        delegate.onInterstitialAdDisplayed(adUnitId);
    }

    @Override
    public void onInterstitialAdHidden(String adUnitId) {

        delegate.onInterstitialAdHidden(adUnitId);
    }

    @Override
    public void onBannerAdClicked(String adUnitId) {

        delegate.onBannerAdClicked(adUnitId);
    }

    @Override
    public void onBannerAdDisplayed(String adUnitId) {

        delegate.onBannerAdDisplayed(adUnitId);
    }

    @Override
    public void onBannerAdHidden(String adUnitId) {

        delegate.onBannerAdHidden(adUnitId);
    }


    /**
     * For example, if the delegate rejects list A, then A is stored. If a later call with list B
     * is accepted, the slot is cleared and A is never replayed.
     */
    public boolean sendInAppSkus(List<SkuInfo> skus) {

        if (!delegate.sendInAppSkus(skus)) {

            pending.pendingInAppSkus = skus;

            return false;

        } else {

            pending.pendingInAppSkus = null;

            return true;
        }
    }


    public boolean sendOrders(List<UnconsumedOrder> orders) {

        if (!delegate.sendOrders(orders)) {

            pending.pendingOrders = orders;

            return false;

        } else {

            pending.pendingOrders = null;

            return true;
        }
    }


    public boolean sendSubsSkus(List<SkuInfo> skus) {

        if (!delegate.sendSubsSkus(skus)) {

            pending.pendingSubsSkus = skus;

            return false;

        } else {

            pending.pendingSubsSkus = null;

            return true;
        }
    }


    public boolean sendSubscriptions(List<ActiveSubscription> subscriptions) {

        if (!delegate.sendSubscriptions(subscriptions)) {

            pending.pendingSubscriptions = subscriptions;

            return false;

        } else {

            pending.pendingSubscriptions = null;

            return true;
        }
    }


    public boolean sendSections(String sections) {

        if (!delegate.sendSections(sections)) {

            pending.pendingSections = sections;

            return false;

        } else {

            pending.pendingSections = null;

            return true;
        }
    }


    /**
     * Unlike the other send methods, this one does not store a rejected result, so sendPending()
     * never retries it.
     */
    public boolean sendRequestResult(String result) {

        if (!delegate.sendRequestResult(result)) {

            return false;

        } else {

            return true;
        }
    }


    public boolean sendItem(String item) {

        if (!delegate.sendItem(item)) {

            pending.pendingItem = item;

            return false;

        } else {

            pending.pendingItem = null;

            return true;
        }
    }


    public boolean sendItems(String items) {

        if (!delegate.sendItems(items)) {

            pending.pendingItems = items;

            return false;

        } else {

            pending.pendingItems = null;

            return true;
        }
    }


    public boolean sendReferrer(String url) {

        if (!delegate.sendReferrer(url)) {

            pending.pendingReferrer = url;

            return false;

        } else {

            pending.pendingReferrer = null;

            return true;
        }
    }


    public boolean sendAdEvent(String eventName) {

        if (!delegate.sendAdEvent(eventName)) {

            pending.pendingAdEvent = eventName;

            return false;

        } else {

            pending.pendingAdEvent = null;

            return true;
        }


    }

    /**
     * If ActivityTracker.init() has not run yet, the only effect is a message passed to the
     * current delegate, and all pending slots stay as they are.
     */
    public void sendPending() {

        if (ActivityTracker.getInstance().initialized) {

            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));

            // Config is synced before isReady() and getVersion() are read below.
            AlriTor.AnalyticsManager.getInstance().syncConfig();

            // This is the same singleton, so prepare() simply reaches the current delegate.
            getInstance().prepare();

            boolean flag = AlriTor.AnalyticsManager.getInstance().isReady();

            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""), flag ? pu6jDQw_archery.StringDecoder.decode(new byte[] {}, "") : pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""), true);

            // This goes through this class's own setTracking, so the fresh flag is also recorded
            // in Pending.
            setTracking(flag);

            // A null or empty version is skipped, and no setToken call is made in that case.
            if (!TextUtils.isEmpty(AlriTor.AnalyticsManager.getInstance().getVersion())) {

                setToken(AlriTor.AnalyticsManager.getInstance().getVersion());
            }

            // Each replay goes back through the public send method. A slot is cleared only if the
            // delegate now accepts the value; otherwise it stays set for the next sendPending()
            // call.
            if (pending.pendingInAppSkus != null) {

                sendInAppSkus(pending.pendingInAppSkus);
            }

            if (pending.pendingOrders != null) {

                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));

                sendOrders(pending.pendingOrders);
            }

            if (pending.pendingSubsSkus != null) {

                sendSubsSkus(pending.pendingSubsSkus);
            }

            if (pending.pendingSubscriptions != null) {

                sendSubscriptions(pending.pendingSubscriptions);
            }

            if (pending.pendingSections != null) {

                sendSections(pending.pendingSections);
            }

            if (pending.pendingItem != null) {

                sendItem(pending.pendingItem);
            }

            if (pending.pendingItems != null) {

                sendItems(pending.pendingItems);
            }

            if (pending.pendingReferrer != null) {

                sendReferrer(pending.pendingReferrer);
            }

            // The ad event is replayed last, after all catalogue, purchase and item data.
            if (pending.pendingAdEvent != null) {

                sendAdEvent(pending.pendingAdEvent);
            }

        } else {

            getInstance().logMessage(pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));
        }
    }
}
