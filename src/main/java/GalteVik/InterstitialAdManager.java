/*
 * Keeps one interstitial ad loaded through an InterstitialAdWrapper, shows it on request and
 * relays its events to an AdCallback tagged with the placement of the last show. init must follow
 * setAdUnitId; it builds the wrapper, hooks the SDK listener and starts the first load. Load and
 * display failures schedule a delayed reload with a growing delay, a load or display resets that
 * delay, and closing the ad loads the next one at once.
 */
package GalteVik;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialAdManager {

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private alteFen.InterstitialAdWrapper interstitialAd;

    /**
     * Milliseconds since the epoch; stays 0 until the first display.
     */
    private long lastShownTime = 0;
    private AdCallback listener = null;
    private String adUnitId = "";
    private int retryAttempt = 0;
    /**
     * Static and written just before showAd, so callbacks for that show and for later loads report
     * this id; empty until the first show.
     */
    public static String placement = "";

    private InterstitialAdManager(){}

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public InterstitialAdManager init(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // Calling init again replaces the wrapper; retryRunnable reads this field when it runs, so
        // retries reload the newest one.
        interstitialAd = new alteFen.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null){
                    listener.onAdLoaded(placement);
                }
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null){
                    listener.onAdLoadFailed(placement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null){
                    listener.onAdDisplayed(placement);
                }
                updateLastShownTime();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing resets the backoff and starts loading the next ad before the listener is
                // told.
                resetRetry();
                if (interstitialAd != null){
                    interstitialAd.loadAd();
                }
                if (listener != null){
                    listener.onAdHidden(placement);
                }
                // Refreshed again here, so after a close lastShownTime holds the close time rather
                // than the display time.
                updateLastShownTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null){
                    listener.onAdClicked(placement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failures only log and retry; the listener is not told.
                Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
        return this;
    }

    public boolean hasInterstitialAd(String placementId) {
        //返回插屏广告是否准备好
        if (interstitialAd == null){
            return false;
        }else if (interstitialAd.isReady()){
            return true;
        }else{
            return false;
        }
    }

    public void showInterstitialAd(String placementId) {
        // When no ad is ready nothing happens and the placement is not recorded.
        if (hasInterstitialAd(placementId)) {
            placement = placementId;
            interstitialAd.showAd(placementId);
        }
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        lastShownTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Exponential backoff for reloading, capped at 2^9
    private void scheduleRetry() {
        // Delays run 1 s, 2 s, 4 s and so on up to 512 s: attempt 3 waits 2^3 * 1000 = 8000 ms,
        // and from the tenth consecutive failure on, the counter is clamped back to 9, so every
        // retry waits 512000 ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }

        int delayMs = (int) Math.pow(2, retryAttempt) * 1000;
        // Each failure posts the same Runnable again; earlier pending posts are not removed.
        com.appsflyer.AppGlobals.getHandler().postDelayed(retryRunnable, delayMs);

        // Incremented after posting, so the first retry uses exponent 0 and waits 1000 ms.
        ++retryAttempt;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

}
