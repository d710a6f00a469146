/*
 * Adapts MaxRewardedManager's singleton rewarded-video API to the RewardedVideoAd base class. The
 * constructor installs an AdCallback on the singleton that turns display, click, reward and hidden
 * events into the base listener's showed, click, completed and closed calls, passing this wrapper.
 * Each of these relays checks for a null listener first, while load events are ignored. The
 * network is set once here and is never updated from callbacks.
 */
package SyriLio;

import GalteVik.MaxRewardedManager;

import YzfeXuH_archery.RewardedVideoAd;

import android.content.Context;

public class SdkRewardedVideoAd extends RewardedVideoAd {

    public SdkRewardedVideoAd(Context mContext, String name) {
        super(mContext, name);
        setNetwork(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        MaxRewardedManager.getInstance().setListener(new GalteVik.AdCallback() {
            @Override
            public void onAdLoaded(String placement) {

            }

            // Load outcomes are dropped, so readiness is known only by polling isVideoReady.
            @Override
            public void onAdLoadFailed(String placement) {

            }

            // Ad shown
            @Override
            public void onAdDisplayed(String placement) {
                // The count goes up before the listener call, whether or not a listener is set.
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(SdkRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(SdkRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdRewarded(String placement) {
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(SdkRewardedVideoAd.this);
                }
            }

            // Ad closed
            @Override
            public void onAdHidden(String placement) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(SdkRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MaxRewardedManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placementId) {
        setPlacement(placementId);
        MaxRewardedManager.getInstance().showRewardedVideo(placementId);
    }
}
