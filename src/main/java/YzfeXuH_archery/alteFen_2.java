package YzfeXuH_archery;

/**
 * 激励视频源监听器: what a rewarded source reports while one of its ads plays.
 */
public interface alteFen_2 {
    void onRewardedAdShowed(pu6jDQw_archery_2 ad);

    void onRewardedAdCompleted(pu6jDQw_archery_2 ad);

    void onRewardedAdClick(pu6jDQw_archery_2 ad);

    void onRewardedAdClosed(pu6jDQw_archery_2 ad);
}
