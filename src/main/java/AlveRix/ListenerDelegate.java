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

    private Listener delegate = new LogcatLogger();

    private ListenerDelegate() {

    }

    public static ListenerDelegate getInstance() {

        return instance;
    }

    public void setDelegate(Listener delegate) {

        this.delegate = delegate;
    }


    public void prepare() {

        delegate.prepare();
    }


    public void logMessage(String message) {

        delegate.logMessage(message);
    }


    public boolean setTracking(boolean flag) {

        pending.pendingFlag = flag;
        return delegate.setTracking(flag);
    }


    public boolean setToken(String token) {

        pending.pendingToken = token;
        return delegate.setToken(token);
    }


    public void setCurrency(String placement) {

        delegate.setCurrency(placement);
    }


    public void onRewardedVideoAdClosed(String placement) {

        delegate.onRewardedVideoAdClosed(placement);
    }

    @Override
    public void setCustomerId(String placement) {

        delegate.setCustomerId(placement);

    }

    @Override
    public void setAppId(String placement) {

        delegate.setAppId(placement);

    }

    @Override
    public void onInterstitialAdClicked(String placement) {

        delegate.onInterstitialAdClicked(placement);
    }

    @Override
    public void setChannel(String adUnitId) {

        delegate.setChannel(adUnitId);
    }

    @Override
    public void setVersion(String adUnitId) {

        delegate.setVersion(adUnitId);
    }

    @Override
    public void setHost(String adUnitId) {

        delegate.setHost(adUnitId);
    }

    @Override
    public void setAppKey(String adUnitId) {

        delegate.setAppKey(adUnitId);
    }

    @Override
    public void setUserId(String adUnitId) {

        delegate.setUserId(adUnitId);
    }


    public boolean sendEvents(List<SkuInfo> skus) {

        if (!delegate.sendEvents(skus)) {

            pending.pendingInAppSkus = skus;

            return false;

        } else {

            pending.pendingInAppSkus = null;

            return true;
        }
    }


    public boolean sendLogs(List<UnconsumedOrder> orders) {

        if (!delegate.sendLogs(orders)) {

            pending.pendingOrders = orders;

            return false;

        } else {

            pending.pendingOrders = null;

            return true;
        }
    }


    public boolean sendBatch(List<SkuInfo> skus) {

        if (!delegate.sendBatch(skus)) {

            pending.pendingSubsSkus = skus;

            return false;

        } else {

            pending.pendingSubsSkus = null;

            return true;
        }
    }


    public boolean sendRecords(List<ActiveSubscription> subscriptions) {

        if (!delegate.sendRecords(subscriptions)) {

            pending.pendingSubscriptions = subscriptions;

            return false;

        } else {

            pending.pendingSubscriptions = null;

            return true;
        }
    }


    public boolean sendCustom(String sections) {

        if (!delegate.sendCustom(sections)) {

            pending.pendingSections = sections;

            return false;

        } else {

            pending.pendingSections = null;

            return true;
        }
    }


    public boolean checkStatus(String result) {

        if (!delegate.checkStatus(result)) {

            return false;

        } else {

            return true;
        }
    }


    public boolean sendInstall(String item) {

        if (!delegate.sendInstall(item)) {

            pending.pendingItem = item;

            return false;

        } else {

            pending.pendingItem = null;

            return true;
        }
    }


    public boolean sendAdRevenue(String items) {

        if (!delegate.sendAdRevenue(items)) {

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


    public boolean sendDeepLink(String eventName) {

        if (!delegate.sendDeepLink(eventName)) {

            pending.pendingAdEvent = eventName;

            return false;

        } else {

            pending.pendingAdEvent = null;

            return true;
        }


    }

    public void sendPending() {

        if (ActivityTracker.getInstance().initialized) {

            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));

            AlriTor.AnalyticsManager.getInstance().clear();

            getInstance().prepare();

            boolean flag = AlriTor.AnalyticsManager.getInstance().isReady();

            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""), flag ? pu6jDQw_archery.StringDecoder.decode(new byte[] {}, "") : pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""), true);

            setTracking(flag);

            if (!TextUtils.isEmpty(AlriTor.AnalyticsManager.getInstance().getVersion())) {

                setToken(AlriTor.AnalyticsManager.getInstance().getVersion());
            }

            if (pending.pendingInAppSkus != null) {

                sendEvents(pending.pendingInAppSkus);
            }

            if (pending.pendingOrders != null) {

                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));

                sendLogs(pending.pendingOrders);
            }

            if (pending.pendingSubsSkus != null) {

                sendBatch(pending.pendingSubsSkus);
            }

            if (pending.pendingSubscriptions != null) {

                sendRecords(pending.pendingSubscriptions);
            }

            if (pending.pendingSections != null) {

                sendCustom(pending.pendingSections);
            }

            if (pending.pendingItem != null) {

                sendInstall(pending.pendingItem);
            }

            if (pending.pendingItems != null) {

                sendAdRevenue(pending.pendingItems);
            }

            if (pending.pendingReferrer != null) {

                sendReferrer(pending.pendingReferrer);
            }

            if (pending.pendingAdEvent != null) {

                sendDeepLink(pending.pendingAdEvent);
            }

        } else {

            getInstance().logMessage(pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""));
        }
    }
}
