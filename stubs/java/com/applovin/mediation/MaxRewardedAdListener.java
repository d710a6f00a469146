// Stand-in for AppLovin MAX's com.applovin.mediation.MaxRewardedAdListener (not on Maven Central), 11.x/12.x shape.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
