// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxRewardedAd (not on Maven Central): one instance per ad
// unit id; behaviour in FullscreenStandIn, plus the reward between display and hide.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenStandIn {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    private MaxRewardedAd(String adUnitId) {
        super("rewarded", adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void afterDisplay(MaxAd shown) {
        if (listener != null) ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward());
    }
}
