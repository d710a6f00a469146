package AlveRix;

import FentaTro.AnalyticsManager;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

public class ListenerDelegate implements Listener {

    private final String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, "");

    // Values the delegate did not accept yet; replayed by sendPending()
    public static class Pending {
        boolean pendingFlag;

        String pendingToken;

        List<K7x0luC_archery_2> pendingEventList = null;

        List<sdl5C2Y_archery_2> pendingLogs = null;

        List<K7x0luC_archery_2> pendingBatch = null;

        List<q7Sccq7_archery_2> pendingRecords = null;

        String pendingCustom = null;

        String pendingInstall = null;

        String pendingAdRevenue = null;

        String pendingReferrer = null;

        String pendingDeepLink = null;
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


    public void setCurrency(String currency) {

        delegate.setCurrency(currency);
    }


    public void onRewardedVideoAdClosed(String placement) {

        delegate.onRewardedVideoAdClosed(placement);
    }

    @Override
    public void setCustomerId(String customerId) {

        delegate.setCustomerId(customerId);

    }

    @Override
    public void setAppId(String appId) {

        delegate.setAppId(appId);

    }

    @Override
    public void onInterstitialAdClicked(String placement) {

        delegate.onInterstitialAdClicked(placement);
    }

    @Override
    public void setChannel(String channel) {

        delegate.setChannel(channel);
    }

    @Override
    public void setVersion(String version) {

        delegate.setVersion(version);
    }

    @Override
    public void setHost(String host) {

        delegate.setHost(host);
    }

    @Override
    public void setAppKey(String appKey) {

        delegate.setAppKey(appKey);
    }

    @Override
    public void setUserId(String userId) {

        delegate.setUserId(userId);
    }


    public boolean sendEvents(List<K7x0luC_archery_2> eventList) {

        if (!delegate.sendEvents(eventList)) {

            pending.pendingEventList = eventList;

            return false;

        } else {

            pending.pendingEventList = null;

            return true;
        }
    }


    public boolean sendLogs(List<sdl5C2Y_archery_2> logList) {

        if (!delegate.sendLogs(logList)) {

            pending.pendingLogs = logList;

            return false;

        } else {

            pending.pendingLogs = null;

            return true;
        }
    }


    public boolean sendBatch(List<K7x0luC_archery_2> eventList) {

        if (!delegate.sendBatch(eventList)) {

            pending.pendingBatch = eventList;

            return false;

        } else {

            pending.pendingBatch = null;

            return true;
        }
    }


    public boolean sendRecords(List<q7Sccq7_archery_2> records) {

        if (!delegate.sendRecords(records)) {

            pending.pendingRecords = records;

            return false;

        } else {

            pending.pendingRecords = null;

            return true;
        }
    }


    public boolean sendCustom(String traceRecord) {

        if (!delegate.sendCustom(traceRecord)) {

            pending.pendingCustom = traceRecord;

            return false;

        } else {

            pending.pendingCustom = null;

            return true;
        }
    }


    public boolean checkStatus(String tracingStatus) {

        if (!delegate.checkStatus(tracingStatus)) {

            return false;

        } else {

            return true;
        }
    }


    public boolean sendInstall(String installTime) {

        if (!delegate.sendInstall(installTime)) {

            pending.pendingInstall = installTime;

            return false;

        } else {

            pending.pendingInstall = null;

            return true;
        }
    }


    public boolean sendAdRevenue(String adRevenueId) {

        if (!delegate.sendAdRevenue(adRevenueId)) {

            pending.pendingAdRevenue = adRevenueId;

            return false;

        } else {

            pending.pendingAdRevenue = null;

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


    public boolean sendDeepLink(String rawData) {

        if (!delegate.sendDeepLink(rawData)) {

            pending.pendingDeepLink = rawData;

            return false;

        } else {

            pending.pendingDeepLink = null;

            return true;
        }


    }

    public void sendPending() {

        if (ActivityTracker.getInstance().initialized) {

            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, ""));

            AlriTor.AnalyticsManager.getInstance().clear();

            getInstance().prepare();

            boolean flag = AlriTor.AnalyticsManager.getInstance().isReady();

            AnalyticsManager.logEvent(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, ""), flag ? pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, "") : pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, ""), true);

            setTracking(flag);

            if (!TextUtils.isEmpty(AlriTor.AnalyticsManager.getInstance().getVersion())) {

                setToken(AlriTor.AnalyticsManager.getInstance().getVersion());
            }

            if (pending.pendingEventList != null) {

                sendEvents(pending.pendingEventList);
            }

            if (pending.pendingLogs != null) {

                Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, ""));

                sendLogs(pending.pendingLogs);
            }

            if (pending.pendingBatch != null) {

                sendBatch(pending.pendingBatch);
            }

            if (pending.pendingRecords != null) {

                sendRecords(pending.pendingRecords);
            }

            if (pending.pendingCustom != null) {

                sendCustom(pending.pendingCustom);
            }

            if (pending.pendingInstall != null) {

                sendInstall(pending.pendingInstall);
            }

            if (pending.pendingAdRevenue != null) {

                sendAdRevenue(pending.pendingAdRevenue);
            }

            if (pending.pendingReferrer != null) {

                sendReferrer(pending.pendingReferrer);
            }

            if (pending.pendingDeepLink != null) {

                sendDeepLink(pending.pendingDeepLink);
            }

        } else {

            getInstance().logMessage(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[] {}, ""));
        }
    }
}
