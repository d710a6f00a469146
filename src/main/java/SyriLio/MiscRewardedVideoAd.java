/*
 * Adapts the MediationMiscSdk rewarded-video API to the RewardedVideoAd base class. The
 * constructor registers one SDK listener that relays show, completion, click and close events to
 * this ad's own listener, passing this wrapper rather than the SDK's ad. Before each relay it
 * copies the SDK ad's network onto the wrapper. Readiness checks and showing go straight to the
 * SDK, and showing records the placement before the call.
 */
package SyriLio;

import YzfeXuH_archery.RewardedVideoAd;
import YzfeXuH_archery.RewardedVideoAdListener;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscRewardedVideoAd extends RewardedVideoAd {

    public MiscRewardedVideoAd(Context mContext, String name) {
        super(mContext, name);
        setNetwork(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        // Each callback updates the network before it notifies, so a listener that reads
        // getNetwork sees the network that served that event.
        MediationMiscSdk.setMiscVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedAdShowed(RewardedVideoAd ad) {
                setNetwork(ad.getNetwork());
                // Only the show event increments the show count.
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(RewardedVideoAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(RewardedVideoAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(RewardedVideoAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MiscRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String placementId) {
        setPlacement(placementId);
        MediationMiscSdk.showRewardedVideoAd(placementId);
    }
}
