/*
 * Fronts the game's ads: it wires the rewarded-video, interstitial and banner managers to the host
 * activity, forwards their callbacks to AlveRix.ListenerDelegate, and logs ad events through
 * AnalyticsManager.logEvent. Setup runs in two steps. init(Application, Map) keeps the host's
 * config map and starts RewardedVideoManager, and init(Activity, ViewGroup) later reads ad unit
 * ids from that map, so the Application variant must run first for host ids to be used. When a
 * rewarded video is not ready, the show calls fall back to an interstitial and set
 * interstitialPending, so the interstitial listener reports that ad to the game as a rewarded
 * video. Icon-ad calls reach MediationMiscSdk only while MiscMediationSwitch is enabled.
 */
package GalteVik;

import FentaTro.AnalyticsManager;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.AdSdkHelper;
import lanvaRo.Logger;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理器，统一管理所有广告的入口
 */
public class AdsManager {
    /**
     * Tag for every log line in this class; like the JSON keys and event names below, it is
     * produced at runtime by StringDecoder.decode.
     */
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly at class load, and the constructor is private, so the loaded flags, the
     * config map and the pending flag below are shared by every caller of getInstance.
     */
    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    private AdsManager() {
    }

    /**
     * Set once a non-empty video priority list has been handed to RewardedVideoManager. After
     * that, both setSdkPriority overloads return early, so only the first usable config applies.
     * An icon-only list does not set it, so a later call can still deliver a video list.
     */
    private boolean sdkPriorityLoaded = false;
    /**
     * Set once a non-empty icon list has reached MediationMiscSdk. It is never reset here, so
     * later setIconAdConfig calls do nothing for the rest of the process.
     */
    private boolean iconAdConfigLoaded = false;
    /**
     * Host config from init(Application, Map). It stays null until that call, and while it is null
     * adUnitId returns the built-in ids.
     */
    private Map<String, String> adConfig = null;

    /**
     * 初始化视频广告及 ICON 广告 SDK
     */
    public void init(Application application, Map<String, String> configMap) {
        // Stored before anything else so that a later init(Activity, ViewGroup) can read host ad
        // unit ids from it through adUnitId.
        adConfig = configMap;
        RewardedVideoManager.getInstance().init();
        // The icon SDK is initialized only while the switch is on. Every icon method below checks
        // the same switch, so they do nothing when it is off.
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.init(application, configMap, AppGlobals.getIsNewDay());
        }
    }

    /**
     * 设置SDK优先级
     */
    public void setSdkPriority(String json) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + json);
        // Empty input returns before the loaded check. Once a video list has been applied, every
        // repeat call also returns here, so a later config cannot replace it.
        if (TextUtils.isEmpty(json)) return;
        if (sdkPriorityLoaded) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The switch is checked only after parsing. Malformed JSON throws into the empty
            // catch, so both that case and a disabled switch end without any sign to the caller.
            if (!com.appsflyer.MiscMediationSwitch.isEnabled()) return;
            // Both keys must be present even though each list is applied on its own. A JSON object
            // with only one of the two keys is ignored entirely.
            if (jsonObject.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))
                    && jsonObject.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray videoList = jsonObject.optJSONArray(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                JSONArray iconList = jsonObject.optJSONArray(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                // A missing, empty or non-array video entry leaves sdkPriorityLoaded false, so a
                // later call can still supply the video order.
                if (videoList != null && videoList.length() > 0) {
                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    RewardedVideoManager.getInstance().setSdkPriority(videoList);
                    sdkPriorityLoaded = true;
                }
                // The icon list is applied without touching any flag, so it is pushed again on
                // every call until a video list finally sets sdkPriorityLoaded.
                if (iconList != null && iconList.length() > 0) {
                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setSdkPriority(iconList);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 设置SDK优先级 - Map 版本
     */
    public void setSdkPriority(Map<String, List<seldeVia.ConfigModels.SdkPriority>> configMap) {
        // Follows the same rules as the JSON overload and shares sdkPriorityLoaded with it, so
        // whichever overload first delivers a non-empty video list wins.
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (sdkPriorityLoaded) return;
        try {
            if (configMap == null || configMap.isEmpty()) return;
            if (!com.appsflyer.MiscMediationSwitch.isEnabled()) return;
            List<seldeVia.ConfigModels.SdkPriority> videoList = configMap.get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            List<seldeVia.ConfigModels.SdkPriority> iconList = configMap.get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            if (videoList != null && videoList.size() > 0) {
                // Each list is turned into JSON and parsed back into List<Map<String, Object>>, so
                // the managers receive plain maps rather than SdkPriority objects. With Gson's
                // default untyped parsing, numeric fields come back as Double; for example, 3
                // arrives as 3.0.
                String videoJson = GsonHolder.getGson().toJson(videoList);
                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                lanvaRo.Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + videoJson);
                List<Map<String, Object>> sdkConfig = GsonHolder.getGson()
                        .fromJson(videoJson, new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                RewardedVideoManager.getInstance().setSdkPriority(sdkConfig);
                sdkPriorityLoaded = true;
            }
            if (iconList != null && iconList.size() > 0) {
                String iconJson = GsonHolder.getGson().toJson(iconList);
                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                lanvaRo.Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + iconJson);
                List<Map<String, Object>> iconConfig = GsonHolder.getGson()
                        .fromJson(iconJson, new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                MediationMiscSdk.setSdkPriority(iconConfig);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 设置 ICON 广告配置
     */
    public void setIconAdConfig(String json) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + json);
        if (TextUtils.isEmpty(json)) return;
        // Once a non-empty list has been applied, later icon configs are ignored for the life of
        // the process.
        if (iconAdConfigLoaded) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!com.appsflyer.MiscMediationSwitch.isEnabled()) return;
            // Only the array under this one key is used. If it is missing, empty or not an array,
            // the flag stays false and a later call may still apply a config.
            if (jsonObject.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray miniList = jsonObject.optJSONArray(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                if (miniList != null && miniList.length() > 0) {
                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setIconAdConfig(miniList);
                    iconAdConfigLoaded = true;
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 初始化广告管理器
     *
     * @param activity  用于初始化广告的Activity
     * @param bannerAdContainer 横幅广告容器
     */
    public void init(Activity activity, ViewGroup bannerAdContainer) {
        // The three init steps below read unit ids through adUnitId, which uses the built-in ids
        // when init(Application, Map) has not stored a map.
        AdSdkHelper.init(activity);

        // 初始化各种广告
        initVideoAdListener(activity);
        initInterstitialListener(activity);
        initBannerAd(activity, bannerAdContainer);

        // 初始化 ICON 广告 MediationMiscSdk
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.init(activity);
        }

        // 注册事件监听器
        AdSdkHelper.setListener(new SdkEventListener() {
            @Override
            public void onSdkEvent(String eventName) {
                // Every SDK event name goes to the game unchanged; nothing here filters or logs
                // it.
                AlveRix.ListenerDelegate.getInstance().sendAdEvent(eventName);
            }
        });
    }

    /**
     * 检查是否有可用的视频广告
     */
    public boolean hasRewardedVideo(String placementId) {
        // 检查激励视频
        boolean loaded = RewardedVideoManager.getInstance().hasRewardedVideo(placementId);

        // 激励视频没有准备好时，检查插屏广告
        if (!loaded) {
            // Uses the same fallback as the show methods: a placement counts as available if
            // either a rewarded video or an interstitial is loaded, because showing switches to
            // the interstitial.
            loaded = hasInterstitialAd(placementId);
        }

        return loaded;
    }

    /**
     * 上报广告事件
     */
    public void trackRewardedAdExposure(String placementId) {
        // This method and the next one only log an analytics event carrying the placement; neither
        // of them loads or shows an ad.
        trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
    }

    /**
     * 上报广告事件
     */
    public void trackRewardedVideoRequest(String placementId) {
        trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
    }

    /**
     * 展示广告
     */
    public void showRewardedVideoNow(String placementId) {
        // Same fallback as showRewardedVideo, but the show event is not logged first.
        if (RewardedVideoManager.getInstance().hasRewardedVideo(placementId)) {
            RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        } else {
            // Set before showing so the interstitial callbacks report this ad as a rewarded video.
            // The call goes straight to InterstitialAdManager, so the probability and interval
            // gates in showInterstitialAd do not apply.
            interstitialPending = true;
            InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * 展示激励视频广告，没有准备好时改用插屏广告
     */
    public void showRewardedVideo(String placementId) {
        // The show request is logged before readiness is checked, so the event is recorded even
        // when neither ad type can be shown.
        trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
        if (RewardedVideoManager.getInstance().hasRewardedVideo(placementId)) {
            RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        } else {
            //激励视频没有ready，就改用插屏
            interstitialPending = true;
            InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * 检查Interstitial是否预加载
     */
    public boolean hasInterstitialAd(String placementId) {
        return InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
    }

    /**
     * True while an interstitial stands in for a rewarded video. The two show-rewarded methods set
     * it, only showInterstitialAd clears it, and onAdHidden and onAdDisplayed read it.
     */
    private boolean interstitialPending = false;

    /**
     * 展示插屏广告
     * 受配置控制：按概率触发，并且需要满足间隔时间
     */
    public void showInterstitialAd(String placementId) {
        // The fallback flag is cleared first so this interstitial's callbacks are reported as a
        // plain interstitial. Two gates follow: a random draw against
        // AlriTor.AnalyticsManager.getRatio(), then a minimum gap of getScore() seconds since the
        // last interstitial. Example: with a score of 30 and the last show 20 000 ms ago, 20 000 <
        // 30 000, so the call returns without showing.
        interstitialPending = false;
        //如果概率不通过，就不显示插屏
        if (!lanvaRo.PrefUtil.isHitProbability(AlriTor.AnalyticsManager.getInstance().getRatio())) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        //如果间隔时间也不通过，也不显示
        if (new Date().getTime() - InterstitialAdManager.getInstance().getLastShownTime() < AlriTor.AnalyticsManager.getInstance().getScore()*1000.0F) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Reached only when both gates pass. The last-shown time compared above lives in
        // InterstitialAdManager.
        InterstitialAdManager.getInstance().showInterstitialAd(placementId);
    }

    /**
     * 展示横幅广告
     */
    public void showBannerAd(int size) {
        BannerAdManager.getInstance().showBannerAd(size);
    }

    /**
     * 隐藏横幅广告
     */
    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    /**
     * Builds a two-level payload. The body holds the event type plus whichever of name, network
     * and placement are non-empty. The outer object holds one fixed entry plus the body, and the
     * whole payload is logged under one fixed event name. JSON errors are printed and the event is
     * dropped.
     */
    private void trackEvent(String eventType, String eventName, String network, String placementId) {
        try {
            JSONObject innerObject = new JSONObject();
            JSONObject bodyObject = new JSONObject();
            
            bodyObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), eventType);
            if(!TextUtils.isEmpty(eventName)) {
                bodyObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), eventName);
            }
            if(!TextUtils.isEmpty(network)) {
                bodyObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), network);
            }
            if(!TextUtils.isEmpty(placementId)) {
                bodyObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placementId);
            }
            innerObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{} ,""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            innerObject.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), bodyObject);
            
            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), innerObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 宿主在 configMap 中给出的广告位 id（键为 key），没有时用内置的 id
     */
    private String adUnitId(String key, String builtInId) {
        // Example: without init(Application, Map), adConfig is null, so the built-in id is
        // returned. A key that is absent, or that maps to an empty string, also falls back to the
        // built-in id.
        String id = adConfig == null ? null : adConfig.get(key);
        return TextUtils.isEmpty(id) ? builtInId : id;
    }

    private void initVideoAdListener(Activity activity) {
        // The unit id is set before init because init reads it. No listener is set on
        // MaxRewardedManager here; the game hears about rewarded ads through the
        // RewardedVideoManager listener below.
        MaxRewardedManager.getInstance().setAdUnitId(adUnitId("max_reward_unit_id", AdUnitIds.MAX_UNIT_ID_REWARD));
        MaxRewardedManager.getInstance().init(activity);
        RewardedVideoManager.getInstance().setVideoAdListener(new YzfeXuH_archery.RewardedVideoAdListener() {

            @Override
            public void onRewardedAdShowed(YzfeXuH_archery.RewardedVideoAd adInfo) {
                // Shown and completed are logged with the network and placement taken from the ad.
                // Click only notifies the game.
                trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdShowed(adInfo.getPlacement());
            }

            @Override
            public void onRewardedAdCompleted(YzfeXuH_archery.RewardedVideoAd adInfo) {
                trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdCompleted(adInfo.getPlacement());
            }

            @Override
            public void onRewardedAdClick(YzfeXuH_archery.RewardedVideoAd adInfo) {
                AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdClicked(adInfo.getPlacement());
            }

            @Override
            public void onRewardedAdClosed(YzfeXuH_archery.RewardedVideoAd adInfo) {
                AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdClosed(adInfo.getPlacement());
                // Closing a rewarded video refreshes the interstitial's last-shown time, so it
                // also starts the minimum gap that showInterstitialAd enforces.
                InterstitialAdManager.getInstance().updateLastShownTime();
            }
        });
    }

    private void initInterstitialListener(Activity activity) {
        // Builder chain: the unit id and the listener are set first, and init runs last so it sees
        // both.
        InterstitialAdManager.getInstance()
                .setAdUnitId(adUnitId("max_interstitial_unit_id", AdUnitIds.MAX_UNIT_ID_INTERSTITIAL))
                .setListener(new AdCallback() {

                    @Override
                    public void onAdClicked(String placement) {
                        AlveRix.ListenerDelegate.getInstance().onInterstitialAdClicked(placement);
                    }

                    // Load results and rewards are not forwarded for interstitials, so these three
                    // callbacks are left empty.
                    @Override
                    public void onAdLoadFailed(String placement) {

                    }

                    @Override
                    public void onAdLoaded(String placement) {

                    }

                    @Override
                    public void onAdRewarded(String placement) {

                    }

                    @Override
                    public void onAdHidden(String placement) {
                        // 由激励视频改用的插屏，按激励视频完成并关闭回调
                        if (interstitialPending) {
                            // A fallback interstitial is reported to the game as a completed and
                            // then closed rewarded video, with its own analytics event. The plain
                            // interstitial-hidden callback below follows in either case.
                            trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
                            AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdCompleted(placement);
                            AlveRix.ListenerDelegate.getInstance().onRewardedVideoAdClosed(placement);
                        }
                        AlveRix.ListenerDelegate.getInstance().onInterstitialAdHidden(placement);
                    }

                    @Override
                    public void onAdDisplayed(String placement) {
                        if (interstitialPending) {
                            // On display, a fallback differs only in the extra analytics event;
                            // the game gets the interstitial-displayed callback either way.
                            trackEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), placement);
                        }
                        AlveRix.ListenerDelegate.getInstance().onInterstitialAdDisplayed(placement);
                    }
                }).init(activity);
    }

    private void initBannerAd(Activity activity, ViewGroup bannerContainer) {
        // Same chain as the interstitial: unit id, then listener, then init, which also receives
        // the host's banner container.
        BannerAdManager.getInstance()
                .setAdUnitId(adUnitId("max_banner_unit_id", AdUnitIds.MAX_UNIT_ID_BANNER))
                .setListener(new AdCallback() {
                    @Override
                    public void onAdClicked(String placement) {
                        AlveRix.ListenerDelegate.getInstance().onBannerAdClicked(placement);
                    }

                    @Override
                    public void onAdLoadFailed(String placement) {

                    }

                   @Override
                    public void onAdHidden(String placement) {
                       AlveRix.ListenerDelegate.getInstance().onBannerAdHidden(placement);
                   }

                   @Override
                    public void onAdDisplayed(String placement) {
                       AlveRix.ListenerDelegate.getInstance().onBannerAdDisplayed(placement);
                   }


                    @Override
                    public void onAdRewarded(String placement) {

                    }

                    @Override
                    public void onAdLoaded(String placement) {

                    }
                })
                .init(activity, bannerContainer);
    }

    // ==================== ICON 广告相关方法 ====================

    /**
     * AdFly 显示 ICON 广告
     *
     * @param adFormatCode 广告配置码
     * @param x            X 坐标
     * @param y            Y 坐标
     * @param width   宽度
     * @param height  高度
     * @param pressClose   是否可关闭
     */
    public void adFlyShowIconAd(String adFormatCode, int width, int height, int x, int y, boolean pressClose) {
        // The arguments are reordered: this method takes width, height, x, y, but the SDK call
        // takes x, y, width, height.
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.adFlyShowIconAd(adFormatCode, x, y, width, height, pressClose);
        }
    }

    /**
     * AdFly 隐藏 ICON 广告
     *
     * @param adFormatCode 广告配置码
     */
    public void adFlyHideIconAd(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.adFlyHideIconAd(adFormatCode);
        }
    }

    /**
     * OkSpin 预加载 ICON 广告
     *
     * @param adFormatCode 广告配置码
     */
    public void okSpinLoadIconAd(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.okSpinLoadIconAd(adFormatCode);
        }
    }

    /**
     * 检查 OkSpin ICON 广告是否准备就绪
     *
     * @param adFormatCode 广告配置码
     * @return true=广告已准备好，false=广告未准备好或未启用
     */
    public boolean okSpinIsIconReady(String adFormatCode) {
        // Returns false while the switch is off, so callers cannot tell a disabled SDK from an ad
        // that is not loaded.
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            return MediationMiscSdk.okSpinIsIconReady(adFormatCode);
        }
        return false;
    }

    /**
     * OkSpin 显示 ICON 广告
     *
     * @param adFormatCode 广告配置码
     * @param x            X 坐标
     * @param y            Y 坐标
     * @param width   宽度
     * @param height  高度
     */
    public void okSpinShowIconAd(String adFormatCode, int width, int height, int x, int y) {
        // Same reordering as the AdFly call: width and height come first here, but x and y come
        // first in the SDK call.
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.okSpinShowIconAd(adFormatCode, x, y, width, height);
        }
    }

    /**
     * OkSpin 隐藏 ICON 广告
     *
     * @param adFormatCode 广告配置码
     */
    public void okSpinHideIconAd(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.okSpinHideIconAd(adFormatCode);
        }
    }

    /**
     * 检查 OkSpin Interactive 广告是否准备就绪
     *
     * @param adFormatCode 广告配置码
     * @return true=广告已准备好，false=广告未准备好或未启用
     */
    public boolean okSpinIsInteractiveReady(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            // As with okSpinIsIconReady, false covers both a disabled switch and an ad that is not
            // ready.
            return MediationMiscSdk.okSpinIsInteractiveReady(adFormatCode);
        }
        return false;
    }

    /**
     * 打开 OkSpin Interactive 广告
     *
     * @param adFormatCode 广告配置码
     */
    public void okSpinOpenInteractive(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.okSpinOpenInteractive(adFormatCode);
        }
    }

    /**
     * FlatAds 显示 ICON 广告
     *
     * @param adFormatCode 广告配置码
     * @param x            X 坐标
     * @param y            Y 坐标
     * @param width   宽度
     * @param height  高度
     */
    public void flatAdsShowIconAd(String adFormatCode, int width, int height, int x, int y) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            // Same reordering of position and size as the other icon show calls.
            MediationMiscSdk.flatAdsShowIconAd(adFormatCode, x, y, width, height);
        }
    }

    /**
     * FlatAds 隐藏 ICON 广告
     *
     * @param adFormatCode 广告配置码
     */
    public void flatAdsHideIconAd(String adFormatCode) {
        if (com.appsflyer.MiscMediationSwitch.isEnabled()) {
            MediationMiscSdk.flatAdsHideIconAd(adFormatCode);
        }
    }
}
