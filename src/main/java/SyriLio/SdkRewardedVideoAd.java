package SyriLio;

import GalteVik.elvoZo_2;

import YzfeXuH_archery.pu6jDQw_archery_2;

import android.content.Context;

public class SdkRewardedVideoAd extends pu6jDQw_archery_2 {

    public SdkRewardedVideoAd(Context mContext, String name) {
        super(mContext, name);
        fenbeTec(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        elvoZo_2.E03yXM6_archery().GalteVik(new GalteVik.AdCallback() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

            // Ad shown
            @Override
            public void onAdDisplayed(String placement) {
                addShowCount();
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdShowed(SdkRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdClick(SdkRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdRewarded(String placement) {
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdCompleted(SdkRewardedVideoAd.this);
                }
            }

            // Ad closed
            @Override
            public void onAdHidden(String placement) {
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdClosed(SdkRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return elvoZo_2.E03yXM6_archery().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placementId) {
        eoWFeNj_archery(placementId);
        elvoZo_2.E03yXM6_archery().showRewardedVideo(placementId);
    }
}
