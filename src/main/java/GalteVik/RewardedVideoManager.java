/*
 * Keeps a priority-ordered list of rewarded video ads built from remote configuration, shows the
 * first one allowed, and falls back to MaxRewardedManager when the list is empty or nothing in it
 * can play. The setSdkPriority overloads or init rebuild the list, and every ad gets the same
 * internal listener. That listener passes each callback to the outer listener, if one is set, and
 * on close may start a new round. showRewardedVideo decides whether all ads start a new round and
 * records that in needsReload, which the close callback reads later.
 */
package GalteVik;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {
    /**
     * Log tag used by both setSdkPriority overloads.
     */
    private final String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * List order is priority order: showRewardedVideo and showReadyOrFallback scan from index 0
     * and use the first usable ad.
     */
    private List<YzfeXuH_archery.RewardedVideoAd> adList = null;// 激励视频列表

    private static RewardedVideoManager instance;//激励视频管理类单例

    /**
     * One shared instance, attached to every ad that init or setSdkPriority creates.
     */
    private YzfeXuH_archery.RewardedVideoAdListener
            adListener;//激励视频监听器
    
    /**
     * May be null; every forwarding callback checks it first.
     */
    private YzfeXuH_archery.RewardedVideoAdListener
            outVideoAdListener;

    /**
     * Written only at the end of showRewardedVideo with a non-empty list; read when an ad reports
     * it was closed.
     */
    private boolean needsReload = false;//重新加载所有原始视频广告标记

    /**
     * 获取RewardedVideoManager单例
     */
    public static RewardedVideoManager getInstance() {
        // Created lazily on the first call; later calls return the same manager and the same ad
        // list.
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    /**
     * 构造方法
     */
    private RewardedVideoManager() {
        adList = new ArrayList<>();
        adListener = new YzfeXuH_archery.RewardedVideoAdListener() {
            //激励视频开始展示时回调
            @Override
            public void onRewardedAdShowed(YzfeXuH_archery.RewardedVideoAd ad) {
                // The outer listener is read when the callback fires, so a listener set after the
                // ads were created still receives events.
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdShowed(ad);
                }
            }

            //激励视频完成时回调
            @Override
            public void onRewardedAdCompleted(YzfeXuH_archery.RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdCompleted(ad);
                }
            }

            //激励视频点击时回调
            @Override
            public void onRewardedAdClick(YzfeXuH_archery.RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClick(ad);
                }
            }

            //激励视频关闭时回调
            @Override
            public void onRewardedAdClosed(YzfeXuH_archery.RewardedVideoAd ad) {
                // Forwards the close first, then reloadAdsIfNeeded starts a new round on every ad
                // if the last show asked for one.
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClosed(ad);
                }

                //按需重新加载所有广告
                reloadAdsIfNeeded();
            }
        };
    }

    /**
     * 初始化视频列表
     */
    public void init() {
        // Replaces any list built by setSdkPriority with a single SDK-backed ad.
        adList.clear();
        SyriLio.SdkRewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        ad.setListener(adListener);
        adList.add(ad);
    }

    /**
     * 设置外部监听广告
     */
    public void setVideoAdListener(YzfeXuH_archery.RewardedVideoAdListener listener) {
        this.outVideoAdListener = listener;
    }
    
    public YzfeXuH_archery.RewardedVideoAdListener getOutVideoAdListener(){
        return outVideoAdListener;
    }

    /**
     * The new-day flag comes from AppGlobals; this class never sets it.
     */
    private boolean isNewDay() {
        return AppGlobals.getIsNewDay();
    }

    /**
     * 设置激励视频SDK优先级
     */
    public void setSdkPriority(JSONArray array) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        
        try{
            // A null or empty array goes to the else branch and gets the single default ad, the
            // same as init.
            if (array != null && array.length() > 0) {
                adList.clear();

                for (int i = 0; i < array.length(); i++) {

                    // optJSONObject gives null for a non-object entry; the opt call below then
                    // throws, the inner catch logs it, and the entry is still built with the
                    // default name and weight and cooldown of -1.
                    JSONObject object = array.optJSONObject(i);
                    String adName = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    // -1 stands for a weight or cooldown that is missing or could not be parsed.
                    int weight = -1, cd = -1;
                    try{
                        adName = (String)object.opt(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        Object weightValue = object.opt(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        if (weightValue != null) {
                            // 无法解析时保持 -1
                            try {
                                // The value is parsed as a double and truncated toward zero: "3.7"
                                // becomes 3, "-2.5" becomes -2 and "abc" leaves -1. Values beyond
                                // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                                weight = (int)Double.parseDouble(weightValue.toString());
                            } catch (Exception ignored) {
                            }
                        }
                        Object cdValue = object.opt(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        if (cdValue != null) {
                            try {
                                cd = (int)Double.parseDouble(cdValue.toString());
                            } catch (Exception ignored) {
                            }
                        }
                        
                        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + adName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + weight + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + cd);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The name picks the ad class. Only the second name gives a
                    // MiscRewardedVideoAd; the first name and any other name give an
                    // SdkRewardedVideoAd.
                    if (TextUtils.equals(adName, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
                        YzfeXuH_archery.RewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }else if (TextUtils.equals(adName, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
                        YzfeXuH_archery.RewardedVideoAd ad = new SyriLio.MiscRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }else {
                        // Unknown names are not skipped, so each array entry yields exactly one
                        // ad.
                        YzfeXuH_archery.RewardedVideoAd ad =
                                new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }

                }
            }else{
                adList.clear();
                SyriLio.SdkRewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                ad.setListener(adListener);
                adList.add(ad);
            }
            
        }catch (Exception e){
            // Any exception escaping the loop, such as one from an ad constructor, discards the
            // partly built list and falls back to the single default ad.
            adList.clear();
            SyriLio.SdkRewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            ad.setListener(adListener);
            adList.add(ad);
        }
        
        // On a new day every ad in the rebuilt list, including a fallback ad, gets onNewDay.
        if (isNewDay() && adList != null && adList.size() > 0){
            for (int i = 0; i < adList.size(); i++) {
                adList.get(i).onNewDay();
            }
        }
    }

    /**
     * 设置激励视频SDK优先级
     */
    public void setSdkPriority(List<Map<String, Object>> array) {
        // Same rules as the JSONArray overload, with entries given as maps: a missing key gives
        // null, and a null map entry throws, which the inner catch handles.
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        try{
            if (array != null && array.size() > 0) {
                adList.clear();

                for (int i = 0; i < array.size(); i++) {

                    Map<String, Object> object = array.get(i);
                    String adName = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    int weight = -1, cd = -1;
                    try{
                        // A non-String name throws ClassCastException; the inner catch keeps the
                        // default name and skips the weight and cooldown parsing.
                        adName = (String)object.get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        Object weightValue = object.get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        if (weightValue != null) {
                            // 无法解析时保持 -1
                            try {
                                weight = (int)Double.parseDouble(weightValue.toString());
                            } catch (Exception ignored) {
                            }
                        }
                        Object cdValue = object.get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        if (cdValue != null) {
                            try {
                                cd = (int)Double.parseDouble(cdValue.toString());
                            } catch (Exception ignored) {
                            }
                        }

                        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + adName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + weight + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + cd );
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Same dispatch as the JSON overload: only the second name gives a
                    // MiscRewardedVideoAd.
                    if (TextUtils.equals(adName, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
                        YzfeXuH_archery.RewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }else if (TextUtils.equals(adName, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
                        YzfeXuH_archery.RewardedVideoAd ad = new SyriLio.MiscRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }else {
                        YzfeXuH_archery.RewardedVideoAd ad =
                                new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), adName);
                        ad.setWeight(weight);
                        ad.setCooldown(cd);
                        ad.setListener(adListener);
                        adList.add(ad);
                    }

                }
            }else{
                adList.clear();
                SyriLio.SdkRewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                ad.setListener(adListener);
                adList.add(ad);
            }

        }catch (Exception e){
            adList.clear();
            SyriLio.SdkRewardedVideoAd ad = new SyriLio.SdkRewardedVideoAd(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            ad.setListener(adListener);
            adList.add(ad);
        }

        if (isNewDay() && adList != null && adList.size() > 0){
            for (int i = 0; i < adList.size(); i++) {
                adList.get(i).onNewDay();
            }
        }
    }
    
    /**
     * Returns true if any ad in the list reports a ready video. It asks MaxRewardedManager only
     * when the list is empty, not when all ads are unready.
     */
    public boolean hasRewardedVideo(String placementId) {
        boolean isReady = false;
        if (adList != null && adList.size() > 0){
            for (int i = 0; i < adList.size(); i++) {
                // Once one ad is ready, isReady stays true, so for readiness false, true, false
                // the result is true.
                if (adList.get(i).isVideoReady() || isReady){
                    isReady = true;
                }else {
                    isReady = false;
                }
            }
        }else{
            isReady = MaxRewardedManager.getInstance().hasRewardedVideo(placementId);
        }

        return isReady;
    }
    
    /**
     * Last resort for showRewardedVideo: ignores limits and cooldowns and shows the first ad with
     * a loaded video, else hands off to MaxRewardedManager.
     */
    private void showReadyOrFallback(String placementId) {
        boolean isReady = false;
        if (adList != null && adList.size() > 0){
            for (int i = 0; i < adList.size(); i++) {
                YzfeXuH_archery.RewardedVideoAd ad = adList.get(i);
                // Only the first ready ad in list order is shown, then the loop stops.
                if (ad.isVideoReady()){
                    ad.showVideoAd(placementId);
                    isReady = true;
                    break;
                }
            }
        }

        if (!isReady){
            MaxRewardedManager.getInstance().showRewardedVideo(placementId);
        }
    }
    
    /**
     * Called only from the close callback, so it uses the flag left by the most recent
     * showRewardedVideo call.
     */
    private void reloadAdsIfNeeded() {
        if (needsReload && adList != null && adList.size() > 0){
            for (int i = 0; i < adList.size(); i++) {
                adList.get(i).startNewRound();
            }
        }
    }

    /**
     * 展示激励视频
     */
    public void showRewardedVideo(String placementId) {

        // With an empty list nothing is tracked and needsReload is left as it was.
        if (adList != null && adList.size() > 0){
            boolean shown = false;
            int size = adList.size();
            // This local shadows the field; its result is copied to the field only after the show
            // attempt.
            boolean needsReload = false;
            
            // A single ad skips the limit checks: it is shown if ready, and a new round is always
            // requested.
            if (size == 1) {
                YzfeXuH_archery.RewardedVideoAd ad = adList.get(0);
                if (ad.isVideoReady()){
                    ad.showVideoAd(placementId);
                    shown = true;
                }
                needsReload = true;
            } else {
                // Shows the first ad whose canShowAd is true. For three ads where ad 0 is limited
                // and ad 1 can show, ad 1 plays, and no reload is set by ad 1 because it is not
                // the last index.
                for (int i = 0; i < size; i++) {
                    YzfeXuH_archery.RewardedVideoAd ad = adList.get(i);
                    if (ad.canShowAd()) {

                        // A reload is requested from a shown ad only when the last ad in the list
                        // plays its final show of the round.
                        if (ad.isLastShowOfRound() && i == size - 1) {
                            needsReload = true;
                        }

                        ad.showVideoAd(placementId);
                        shown = true;
                        break;
                    } else {
                        // 未受限或已是最后一个广告时需要重新加载
                        if (ad.isLimited() && i != size - 1) {
                            continue;
                        } else {
                            // Reached by an ad that cannot show and is either not limited or the
                            // last ad. For example, if the last ad is limited, a new round starts
                            // for all ads.
                            needsReload = true;
                            continue;
                        }
                    }
                }
            }

            // Nothing passed canShowAd, so any ready ad or MaxRewardedManager is tried instead.
            if (!shown) {
                showReadyOrFallback(placementId);
            }

            // Reset on every non-empty call, so the flag only reflects this call.
            this.needsReload = false;
            if (needsReload) {
                this.needsReload = true;

                // The new round starts immediately, and the close callback starts another one
                // because the field is now true.
                for (int i = 0; i < adList.size(); i++) {
                    adList.get(i).startNewRound();
                }
            }
        }else{
            // With no configured ads, MaxRewardedManager handles every show request.
            MaxRewardedManager.getInstance().showRewardedVideo(placementId);
        }

    }

}
