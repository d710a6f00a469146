/*
 * A process-wide singleton that puts one API in front of two parallel back ends. Most methods ask
 * isNewSdk() and then forward to either the new set (PurchaseManager, EventReporter, ConfigSdk,
 * ConfigParser and pD1wD3C_archery.EventBus) or the legacy set (BillingManager, ArcheryManager,
 * LegacyConfig, syteBex.ConfigManager and vBASLl7_archery.LegacyEventBus). Activity lifecycle
 * callbacks fan out to the event bus, the com.appsflyer hooks and the selected billing object. A
 * second group records startup milestones through MobclickAgent and Analytics, timing them against
 * launchTime and socketStartTime and sending extra events when isFirstRun() holds. init must run
 * first, because later calls read their context from AppGlobals.
 */
package AlriTor;

import CHkAr8n_archery.LegacyClearSdk;

import ValraVex.PurchaseManager;
import ValraVex.EventReporter;


import GalleVex.BillingFacade;

import EldeTro.BillingManager;
import EldeTro.ArcheryManager;
import EldeTro.ArcheryTimer;

import AldeNor.ConfigSdk;
import AldeNor.ConfigManager;
import AldeNor.ConfigParser;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppGlobals;
import com.appsflyer.AppsFlyerSession;
import com.appsflyer.SdkFlags;
import com.appsflyer.AppsFlyerLifecycle;
import com.appsflyer.AppsFlyerCallbacks;
import com.umeng.analytics.MobclickAgent;

import lanvaRo.Analytics;
import lanvaRo.DeviceInfo;
import lanvaRo.PrefUtil;


import pu6jDQw_archery.StringDecoder;


import norneLor.ClearSdk;

import evtaNo.InstallReferrerHelper;

import syteBex.LegacyConfig;
import syteBex.ConfigHolder;

import java.util.List;
import java.util.Map;

public class AnalyticsManager {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    /**
     * Null means the stored flag has not been read in this process yet. Once set, the value stays
     * fixed for the process, so every milestone method in one run gets the same answer even after
     * the stored flag has been written back as false.
     */
    private static Boolean firstRun = null;



    /**
     * Holds the time of the last onLaunch call, or the construction time if onLaunch never ran.
     * onLoginSucceed measures login delay from this value.
     */
    private long launchTime;
    /**
     * Counts onLoginSucceed calls in this process so that the timed login events go out only for
     * the first one.
     */
    private int loginCount;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both timestamps start at construction, so a milestone reported before onLaunch or
     * onSocketStart still subtracts from a real time rather than from zero.
     */
    private AnalyticsManager() {
        launchTime = System.currentTimeMillis();
        loginCount = 0;
        socketStartTime = System.currentTimeMillis();
    }

    /**
     * Order matters here: AppGlobals must hold the application before isFirstRun reads its
     * context, and calling isFirstRun now fixes the first-run answer before any milestone method
     * can ask for it.
     */
    public void init(Application application) {
        AppGlobals.init(application);
        isFirstRun();
        InstallReferrerHelper.getInstance().init(application);
    }
    /**
     * Checked again on every routing call, so each method chooses its back end independently at
     * the moment it runs.
     */
    public boolean isNewSdk() {
        return SdkFlags.isNewSdk();
    }

    // Reads the stored flag once and clears it so later launches are not first runs
    public boolean isFirstRun() {
        if (firstRun == null) {
            // A missing stored value defaults to true, so a fresh install reads as a first run.
            firstRun = PrefUtil.getByKey(AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    true);
            if (firstRun) {
                PrefUtil.putAndCommitKey(AppGlobals.getContext(),
                        pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                        false);
            }
        }
        return firstRun;
    }

    /**
     * Registers purchase listeners on the new path, or sets up the legacy billing manager, for the
     * activity that was just created.
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isNewSdk()) {
            PurchaseManager.getInstance().registerListeners(activity);
        } else {
            BillingManager.getInstance().setup(activity);
        }
    }

    /**
     * The bus event is published before the tracking and billing resume calls, so bus listeners
     * hear of the resume first. Only the new path also resumes BillingFacade.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (isNewSdk()) {
            pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.i8yykxZ_archery, null);
            AppsFlyerLifecycle.onResume(activity);
            AppsFlyerSession.onResume();
            BillingFacade.onResume(activity);
            AppsFlyerCallbacks.onResume(activity);
            PurchaseManager.getInstance().onResume(activity);
        } else {
            vBASLl7_archery.LegacyEventBus.getInstance().publish(vBASLl7_archery.LegacyBusEvent.RESUME, null);
            AppsFlyerLifecycle.onResume(activity);
            AppsFlyerSession.onResume();
            AppsFlyerCallbacks.onResume(activity);
            BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Follows the same order as resume: the bus event first, then the three com.appsflyer hooks,
     * then the selected purchase object. Neither branch pauses BillingFacade.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (isNewSdk()) {
            pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.flOLtGm_archery, null);
            AppsFlyerLifecycle.onPause(activity);
            AppsFlyerSession.onPause();
            AppsFlyerCallbacks.onPause(activity);
            PurchaseManager.getInstance().onPause(activity);
        } else {
            vBASLl7_archery.LegacyEventBus.getInstance().publish(vBASLl7_archery.LegacyBusEvent.PAUSE, null);
            AppsFlyerLifecycle.onPause(activity);
            AppsFlyerSession.onPause();
            AppsFlyerCallbacks.onPause(activity);
            BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * BillingFacade.onDestroy runs on both branches, so this step gives the same result whatever
     * the flag says.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isNewSdk()) {
            BillingFacade.onDestroy(activity);
        } else {
            BillingFacade.onDestroy(activity);
        }
    }

    /**
     * The legacy branch calls the other init overload, which takes an extra decoded string.
     */
    public void initTracker(Application application) {
        if (isNewSdk()) {
            FentaTro.AnalyticsManager.init(application);
        } else {
            FentaTro.AnalyticsManager.init(application, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * The payload is the current connectivity, read from DeviceInfo when the method runs rather
     * than passed in by the caller.
     */
    public void onNetworkChanged() {
        if (isNewSdk()) {
            pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.SD38blf_archery,
                    DeviceInfo.isNetworkAvailable(AppGlobals.getContext()));
        } else {
            vBASLl7_archery.LegacyEventBus.getInstance().publish(vBASLl7_archery.LegacyBusEvent.NETWORK,
                    DeviceInfo.isNetworkAvailable(AppGlobals.getContext()));
        }
    }

    /**
     * Starts a sync on the same config object that isReady, getVersion and getRatio below read for
     * the same flag value.
     */
    public void syncConfig() {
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

    /**
     * The new path supplies this number through getScale and the legacy path through
     * getFloatConfig, so the two back ends name it differently.
     */
    public float getScore() {
        if (isNewSdk()) {
            return ConfigParser.getInstance().getScale();
        } else {
            return syteBex.ConfigManager.getInstance().getFloatConfig();
        }
    }

    public String getIpCountryCode() {
        if (isNewSdk()) {
            return ConfigManager.getInstance().getKey();
        } else {
            return ConfigHolder.getInstance().getSavedKey();
        }
    }

    /**
     * Server time comes from ValraVex.ServerClock on the new path and from ArcheryTimer otherwise.
     */
    public long getServerTimeMillis() {
        if (isNewSdk()) {
            return ValraVex.ServerClock.getInstance().getServerTime();
        } else {
            return ArcheryTimer.getInstance().getServerTime();
        }
    }

    /**
     * The id list is passed unchanged to requestPMaxConfig or to requestList.
     */
    public void requestList(List<Integer> ids) {
        if (isNewSdk()) {
            EventReporter.getInstance().requestPMaxConfig(ids);
        } else {
            ArcheryManager.getInstance().requestList(ids);
        }
    }

    /**
     * Builds a map in which value1 is always set and value2 is added only when it is neither null
     * nor empty. The map then goes to request(int, Map), which checks the flag again. For example,
     * pMaxCreate(7, "a", "") sends a map with one entry.
     */
    public void pMaxCreate(int eventId, String value1, String value2) {
        if (isNewSdk()) {
            Map<String, String> params = new java.util.HashMap<>();
            params.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value1);
            if (!android.text.TextUtils.isEmpty(value2)) {
                params.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value2);
            }
            request(eventId, params);
        } else {
            Map<String, String> params = new java.util.HashMap<>();
            params.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value1);
            if (!android.text.TextUtils.isEmpty(value2)) {
                params.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value2);
            }
            request(eventId, params);
        }
    }

    /**
     * The new path treats the request as order creation through createOrder, while the legacy path
     * uses requestWithParams.
     */
    public void request(int event, Map<String, String> params) {
        if (isNewSdk()) {
            EventReporter.getInstance().createOrder(event, params);
        } else {
            ArcheryManager.getInstance().requestWithParams(event, params);
        }
    }

    /**
     * The single-value form of request, sent to the matching createOrder or requestWithValue
     * overload.
     */
    public void request(int event, String value) {
        if (isNewSdk()) {
            EventReporter.getInstance().createOrder(event, value);
        } else {
            ArcheryManager.getInstance().requestWithValue(event, value);
        }
    }

    /**
     * Calls requestOrders on the new path and refreshAll on the legacy path.
     */
    public void restorePurchases() {
        if (isNewSdk()) {
            EventReporter.getInstance().requestOrders();
        } else {
            ArcheryManager.getInstance().refreshAll();
        }
    }

    /**
     * The user id is forwarded unchanged to either back end.
     */
    public void queryOrderHistory(String userId) {
        if (isNewSdk()) {
            EventReporter.getInstance().requestOrderHistory(userId);
        } else {
            ArcheryManager.getInstance().onRefresh(userId);
        }
    }

    public void updateOrder(String channel) {
        if (isNewSdk()) {
            EventReporter.getInstance().updateOrderState(channel);
        } else {
            ArcheryManager.getInstance().onUpdate(channel);
        }
    }

    /**
     * Holds the start of the current socket attempt. onSocketStart resets it, and
     * onSocketConnected subtracts it to get the connect time.
     */
    private long socketStartTime;

    /**
     * Resets launchTime and sends a launch event, plus a second event only on a first run. Every
     * milestone method below repeats this two-event pattern.
     */
    public void onLaunch() {
        launchTime = System.currentTimeMillis();
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onSocketStart() {
        socketStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * For example, a socket started at 10,000 ms and connected at 12,500 ms gives a connectTime of
     * 2,500. That value is reported through onEventValueInRange with 60000 as the last argument.
     * On a first run the same value is also reported under a second event.
     */
    public void onSocketConnected() {
        long connectTime = System.currentTimeMillis() - socketStartTime;
        Analytics.onEventValueInRange(AppGlobals.getContext(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                null,
                (int) connectTime,
                60000);
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Analytics.onEventValueInRange(AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    null,
                    (int) connectTime,
                    60000);
        }
    }

    /**
     * Handshake start is a plain count event with no timing, plus a first-run copy.
     */
    public void onHandshakeStart() {
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Handshake success is also counted only, with no duration.
     */
    public void onHandshakeSucceed() {
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Login start is counted only, and no timestamp is stored for it.
     */
    public void onLoginStart() {
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * loginCount is incremented before the checks, so the first success sees 1 and sends the timed
     * events, while a later success in the same process sends only the plain events. The delay is
     * measured from launchTime: onLaunch at 1,000 ms and success at 4,200 ms gives 3,200.
     */
    public void onLoginSucceed() {
        loginCount++;
        long loginTime = System.currentTimeMillis() - launchTime;
        MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (loginCount == 1) {
            Analytics.onEventValueInRange(AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    null,
                    (int) loginTime,
                    60000);
        }
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            if (loginCount == 1) {
                Analytics.onEventValueInRange(AppGlobals.getContext(),
                        pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                        null,
                        (int) loginTime,
                        60000);
            }
        }
    }

    /**
     * Passes every argument straight to DialogHelper with no SDK check.
     */
    public void showDialog(String message, boolean exit, String packageName, String url) {
        DialogHelper.getInstance().showDialog(message, exit, packageName, url);
    }

    /**
     * Clears the session through ClearSdk on the new path or LegacyClearSdk on the legacy path.
     */
    public void clearSession() {
        if (isNewSdk()) {
            ClearSdk.getInstance().clearSession();
        } else {
            LegacyClearSdk.getInstance().clearSession();
        }
    }

    /**
     * The feature name goes either to ConfigParser or to syteBex.ConfigManager.
     */
    public boolean getEnableFunc(String feature) {
        if (isNewSdk()) {
            return ConfigParser.getInstance().getEnableFunc(feature);
        } else {
            return syteBex.ConfigManager.getInstance().getEnableFunc(feature);
        }
    }

    /**
     * The key and default are forwarded unchanged, and the typed getters below do the same.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isNewSdk()) {
            return ConfigParser.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return syteBex.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        if (isNewSdk()) {
            return ConfigParser.getInstance().getNumberValue(key, defaultValue);
        } else {
            return syteBex.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (isNewSdk()) {
            return ConfigParser.getInstance().getStringValue(key, defaultValue);
        } else {
            return syteBex.ConfigManager.getInstance().getStringValue(key, defaultValue);
        }
    }

    /**
     * Reports the initialisation status of whichever purchase object the flag selects.
     */
    public boolean isBillingInitSuccess() {
        if (isNewSdk()) {
            return PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * The new path starts the flow through the static BillingFacade rather than through
     * PurchaseManager, even though PurchaseManager handles init status and consumption on that
     * path.
     */
    public void launchBillingFlow(String productId) {
        if (isNewSdk()) {
            BillingFacade.launchBillingFlow(productId);
        } else {
            BillingManager.getInstance().launchBillingFlow(productId);
        }
    }

    /**
     * The purchase token is handed unchanged to the selected billing object for consumption.
     */
    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isNewSdk()) {
            PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            BillingManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }
}
