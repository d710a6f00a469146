package SyriLio;

import YzfeXuH_archery.pu6jDQw_archery_2;
import YzfeXuH_archery.alteFen_2;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscRewardedVideoAd extends pu6jDQw_archery_2 {

    public MiscRewardedVideoAd(Context mContext, String name) {
        super(mContext, name);
        fenbeTec(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        MediationMiscSdk.setMiscVideoAdListener(new alteFen_2() {
            @Override
            public void onRewardedAdShowed(pu6jDQw_archery_2 ad) {
                fenbeTec(ad.getNetwork());
                addShowCount();
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(pu6jDQw_archery_2 ad) {
                fenbeTec(ad.getNetwork());
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(pu6jDQw_archery_2 ad) {
                fenbeTec(ad.getNetwork());
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(pu6jDQw_archery_2 ad) {
                fenbeTec(ad.getNetwork());
                if (iidDXck_archery() != null) {
                    iidDXck_archery().onRewardedAdClosed(MiscRewardedVideoAd.this);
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
        eoWFeNj_archery(placementId);
        MediationMiscSdk.showRewardedVideoAd(placementId);
    }
}
