package AlriTor;

import CHkAr8n_archery.LegacyClearSdk;

import ValraVex.BillingSdk;
import ValraVex.EventReporter;
import ValraVex.SessionStats;

import FentaTro.TrackerSdk;

import GalleVex.ActivityTracker;

import EldeTro.LegacyBillingSdk;
import EldeTro.LegacyEventReporter;
import EldeTro.LegacySessionStats;

import AldeNor.ConfigSdk;
import AldeNor.RegionConfig;
import AldeNor.RemoteConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.M6TLsDH_archery_2;
import com.appsflyer.AppsFlyerSession;
import com.appsflyer.SdkFlags;
import com.appsflyer.AppsFlyerLifecycle;
import com.appsflyer.AppsFlyerCallbacks;
import com.umeng.analytics.MobclickAgent;

import lanvaRo.EventLogger;
import lanvaRo.NetworkUtil;
import lanvaRo.PrefUtil;

import pD1wD3C_archery.EventNames;
import pD1wD3C_archery.NewEventBus;

import pu6jDQw_archery.pu6jDQw_archery_2;

import vBASLl7_archery.LegacyEventBus;
import vBASLl7_archery.LegacyEventNames;

import norneLor.ClearSdk;

import evtaNo.Sdk;

import syteBex.LegacyConfig;
import syteBex.LegacyRegionConfig;
import syteBex.LegacyRemoteConfig;

import java.util.List;
import java.util.Map;

public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private static Boolean firstRun = null;



    private long startTime;
    private int activityCount;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private AnalyticsManager() {
        startTime = System.currentTimeMillis();
        activityCount = 0;
        backgroundTime = System.currentTimeMillis();
    }

    public void init(Application application) {
        M6TLsDH_archery_2.init(application);
        isFirstRun();
        Sdk.getInstance().init(application);
    }
    public boolean isNewSdk() {
        return SdkFlags.isNewSdk();
    }

    // Reads the stored flag once and clears it so later launches are not first runs
    public boolean isFirstRun() {
        if (firstRun == null) {
            firstRun = PrefUtil.getByKey(M6TLsDH_archery_2.getContext(),
                    pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                    true);
            if (firstRun) {
                PrefUtil.putAndCommitKey(M6TLsDH_archery_2.getContext(),
                        pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                        false);
            }
        }
        return firstRun;
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isNewSdk()) {
            BillingSdk.getInstance().onCreate(activity);
        } else {
            LegacyBillingSdk.getInstance().onCreate(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        if (isNewSdk()) {
            NewEventBus.getInstance().post(EventNames.RESUME, null);
            AppsFlyerLifecycle.onResume(activity);
            AppsFlyerSession.onResume();
            ActivityTracker.onResume(activity);
            AppsFlyerCallbacks.onResume(activity);
            BillingSdk.getInstance().onResume(activity);
        } else {
            LegacyEventBus.getInstance().post(LegacyEventNames.RESUME, null);
            AppsFlyerLifecycle.onResume(activity);
            AppsFlyerSession.onResume();
            AppsFlyerCallbacks.onResume(activity);
            LegacyBillingSdk.getInstance().onResume(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        if (isNewSdk()) {
            NewEventBus.getInstance().post(EventNames.PAUSE, null);
            AppsFlyerLifecycle.onPause(activity);
            AppsFlyerSession.onPause();
            AppsFlyerCallbacks.onPause(activity);
            BillingSdk.getInstance().onPause(activity);
        } else {
            LegacyEventBus.getInstance().post(LegacyEventNames.PAUSE, null);
            AppsFlyerLifecycle.onPause(activity);
            AppsFlyerSession.onPause();
            AppsFlyerCallbacks.onPause(activity);
            LegacyBillingSdk.getInstance().onPause(activity);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isNewSdk()) {
            ActivityTracker.release(activity);
        } else {
            ActivityTracker.release(activity);
        }
    }

    public void initTracker(Application application) {
        if (isNewSdk()) {
            TrackerSdk.init(application);
        } else {
            TrackerSdk.init(application, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void onNetworkChanged() {
        if (isNewSdk()) {
            NewEventBus.getInstance().post(EventNames.NETWORK,
                    NetworkUtil.isConnected(M6TLsDH_archery_2.getContext()));
        } else {
            LegacyEventBus.getInstance().post(LegacyEventNames.NETWORK,
                    NetworkUtil.isConnected(M6TLsDH_archery_2.getContext()));
        }
    }

    public void clear() {
        if (isNewSdk()) {
            ConfigSdk.getInstance().sync();
        } else {
            LegacyConfig.getInstance().sync();
        }
    }

    public boolean isReady() {
        if (isNewSdk()) {
            return ConfigSdk.getInstance().isReady();
        } else {
            return LegacyConfig.getInstance().isReady();
        }
    }

    public String getVersion() {
        if (isNewSdk()) {
            return ConfigSdk.getInstance().getVersion();
        } else {
            return LegacyConfig.getInstance().getVersion();
        }
    }

    public float getRatio() {
        if (isNewSdk()) {
            return ConfigSdk.getInstance().getRatio();
        } else {
            return LegacyConfig.getInstance().getRatio();
        }
    }

    public float getScore() {
        if (isNewSdk()) {
            return RemoteConfig.getInstance().getScore();
        } else {
            return LegacyRemoteConfig.getInstance().getScore();
        }
    }

    public String getRegion() {
        if (isNewSdk()) {
            return RegionConfig.getInstance().getRegion();
        } else {
            return LegacyRegionConfig.getInstance().getRegion();
        }
    }

    public long getDuration() {
        if (isNewSdk()) {
            return SessionStats.getInstance().getDuration();
        } else {
            return LegacySessionStats.getInstance().getDuration();
        }
    }

    public void reportIds(List<Integer> ids) {
        if (isNewSdk()) {
            EventReporter.getInstance().reportIds(ids);
        } else {
            LegacyEventReporter.getInstance().reportIds(ids);
        }
    }

    public void pMaxCreate(int eventId, String value1, String value2) {
        if (isNewSdk()) {
            Map<String, String> params = new java.util.HashMap<>();
            params.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value1);
            if (!android.text.TextUtils.isEmpty(value2)) {
                params.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value2);
            }
            logEvent(eventId, params);
        } else {
            Map<String, String> params = new java.util.HashMap<>();
            params.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value1);
            if (!android.text.TextUtils.isEmpty(value2)) {
                params.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value2);
            }
            logEvent(eventId, params);
        }
    }

    public void logEvent(int event, Map<String, String> params) {
        if (isNewSdk()) {
            EventReporter.getInstance().logEvent(event, params);
        } else {
            LegacyEventReporter.getInstance().logEvent(event, params);
        }
    }

    public void logEvent(int event, String value) {
        if (isNewSdk()) {
            EventReporter.getInstance().logEvent(event, value);
        } else {
            LegacyEventReporter.getInstance().logEvent(event, value);
        }
    }

    public void flush() {
        if (isNewSdk()) {
            EventReporter.getInstance().flush();
        } else {
            LegacyEventReporter.getInstance().flush();
        }
    }

    public void setUserId(String userId) {
        if (isNewSdk()) {
            EventReporter.getInstance().setUserId(userId);
        } else {
            LegacyEventReporter.getInstance().setUserId(userId);
        }
    }

    public void setChannel(String channel) {
        if (isNewSdk()) {
            EventReporter.getInstance().setChannel(channel);
        } else {
            LegacyEventReporter.getInstance().setChannel(channel);
        }
    }

    private long backgroundTime;

    public void onForeground() {
        startTime = System.currentTimeMillis();
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void onBackground() {
        backgroundTime = System.currentTimeMillis();
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void onForegroundReturn() {
        long inactiveTime = System.currentTimeMillis() - backgroundTime;
        EventLogger.logDuration(M6TLsDH_archery_2.getContext(),
                pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                null,
                (int) inactiveTime,
                60000);
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            EventLogger.logDuration(M6TLsDH_archery_2.getContext(),
                    pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                    null,
                    (int) inactiveTime,
                    60000);
        }
    }

    public void trackEventOne() {
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void trackEventTwo() {
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void trackEventThree() {
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        }
    }

    public void onPageView() {
        activityCount++;
        long activeTime = System.currentTimeMillis() - startTime;
        MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        if (activityCount == 1) {
            EventLogger.logDuration(M6TLsDH_archery_2.getContext(),
                    pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                    null,
                    (int) activeTime,
                    60000);
        }
        if (isFirstRun()) {
            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            if (activityCount == 1) {
                EventLogger.logDuration(M6TLsDH_archery_2.getContext(),
                        pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                        null,
                        (int) activeTime,
                        60000);
            }
        }
    }

    public void trackCustom(String eventName, boolean includeParams, String param1Value, String param2Value) {
        CustomTracker.getInstance().trackCustom(eventName, includeParams, param1Value, param2Value);
    }

    public void clearSession() {
        if (isNewSdk()) {
            ClearSdk.getInstance().clearSession();
        } else {
            LegacyClearSdk.getInstance().clearSession();
        }
    }

    public boolean getEnableFunc(String feature) {
        if (isNewSdk()) {
            return RemoteConfig.getInstance().getEnableFunc(feature);
        } else {
            return LegacyRemoteConfig.getInstance().getEnableFunc(feature);
        }
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isNewSdk()) {
            return RemoteConfig.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return LegacyRemoteConfig.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        if (isNewSdk()) {
            return RemoteConfig.getInstance().getNumberValue(key, defaultValue);
        } else {
            return LegacyRemoteConfig.getInstance().getNumberValue(key, defaultValue);
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (isNewSdk()) {
            return RemoteConfig.getInstance().getStringValue(key, defaultValue);
        } else {
            return LegacyRemoteConfig.getInstance().getStringValue(key, defaultValue);
        }
    }

    public boolean isBillingInitSuccess() {
        if (isNewSdk()) {
            return BillingSdk.getInstance().isBillingInitSuccess();
        } else {
            return LegacyBillingSdk.getInstance().isBillingInitSuccess();
        }
    }

    public void launchBillingFlow(String productId) {
        if (isNewSdk()) {
            ActivityTracker.launchBillingFlow(productId);
        } else {
            LegacyBillingSdk.getInstance().launchBillingFlow(productId);
        }
    }

    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isNewSdk()) {
            BillingSdk.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            LegacyBillingSdk.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }
}
