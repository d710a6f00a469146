package YzfeXuH_archery;

/**
 * 激励视频源监听器: what a rewarded source reports while one of its ads plays.
 */
public interface RewardedVideoAdListener {
    void onRewardedAdShowed(RewardedVideoAd ad);

    void onRewardedAdCompleted(RewardedVideoAd ad);

    void onRewardedAdClick(RewardedVideoAd ad);

    void onRewardedAdClosed(RewardedVideoAd ad);
}
