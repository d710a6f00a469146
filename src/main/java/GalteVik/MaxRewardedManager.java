/*
 * Drives one rewarded ad unit. init builds the ad for the current unit id, attaches a listener
 * that forwards each result to the AdCallback with the placement of the last show, and starts the
 * first load. Loading then repeats on its own: hiding an ad reloads at once, and a load or display
 * failure retries after a delay that doubles with each attempt. setAdUnitId must come before init,
 * which returns without creating an ad when the id is empty.
 */
package GalteVik;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * MAX 激励视频管理器（与 InterstitialAdManager 同构）
 */
public class MaxRewardedManager {

    private static final String TAG = "MaxRewardedManager";

    private static final MaxRewardedManager INSTANCE = new MaxRewardedManager();

    private alteFen.RewardedAd rewardedAd;

    private AdCallback listener = null;
    private String adUnitId = AdUnitIds.MAX_UNIT_ID_REWARD;
    private int retryAttempt = 0;
    /**
     * Placement of the most recent showRewardedVideo call, which every callback reports. Load
     * callbacks therefore carry the previous show's placement, or the empty string before any
     * show.
     */
    private String placement = "";

    private MaxRewardedManager() {}

    public static MaxRewardedManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "rewarded ad unit id is empty");
            return;
        }

        rewardedAd = alteFen.RewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(placement);
                }
                // A successful load restarts the backoff, so the next failure waits 1 s.
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TAG, "rewarded load failed: " + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(placement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(placement);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Hiding resets the backoff and reloads at once so the next show has an ad ready.
                resetRetry();
                if (rewardedAd != null) {
                    rewardedAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdHidden(placement);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(placement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(TAG, "rewarded display failed: " + error.getAdLoadFailureInfo());
                // Display failures also schedule a reload, but the listener is not told about
                // them.
                scheduleRetry();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (listener != null) {
                    listener.onAdRewarded(placement);
                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }
        });
        rewardedAd.loadAd();
    }

    public boolean hasRewardedVideo(String placementId) {
        // placementId plays no part here; readiness belongs to the single ad unit.
        return rewardedAd != null && rewardedAd.isReady();
    }

    public void showRewardedVideo(String placementId) {
        if (hasRewardedVideo(placementId)) {
            // Recorded before showing so the display, click, reward and hide callbacks report this
            // placement.
            placement = placementId;
            rewardedAd.showAd(placementId);
        }
    }

    public MaxRewardedManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public MaxRewardedManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Exponential backoff for reloading, 2^n seconds capped at 2^9
    private void scheduleRetry() {
        // The exponent is capped at 9, so delays run 1 s, 2 s, 4 s and so on up to 512 s, then
        // stay at 512 s. Example: the fourth failure in a row has retryAttempt 3 and waits 8000
        // ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }

        int delayMs = (int) Math.pow(2, retryAttempt) * 1000;
        // Posted on the shared app handler; the runnable reloads only if the ad object exists.
        com.appsflyer.AppGlobals.getHandler().postDelayed(retryRunnable, delayMs);

        ++retryAttempt;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };
}
