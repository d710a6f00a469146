// Stand-in for AppLovin MAX's fullscreen ads (not on Maven Central), shared by MaxInterstitialAd and MaxRewardedAd:
// a load reports after a posted delay; a show fires displayed, revenue, (reward), hidden in that order.
package com.applovin.mediation.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenStandIn {
    private final String format;
    private final String adUnitId;
    private final Handler handler = MaxStandIn.handler();
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean loading;

    FullscreenStandIn(String format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        MaxStandIn.print("loadAd " + format + " " + adUnitId);
        if (loading || ad != null) {
            return;
        }
        loading = true;
        // No network is asked here: the load succeeds after LOAD_DELAY_MS unless
        // MaxStandIn.failNextLoads queued failures.
        handler.postDelayed(() -> {
            loading = false;
            if (MaxStandIn.takeFailure(adUnitId)) {
                MaxStandIn.print(format + " " + adUnitId + " load failed");
                if (listener != null) listener.onAdLoadFailed(adUnitId, MaxStandIn.noFill());
                return;
            }
            ad = MaxStandIn.ad(adUnitId);
            MaxStandIn.print(format + " " + adUnitId + " loaded");
            if (listener != null) listener.onAdLoaded(ad);
        }, MaxStandIn.LOAD_DELAY_MS);
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * The placement is only printed here, whereas MAX reports it through MaxAd.getPlacement.
     */
    public void showAd(String placement) {
        MaxStandIn.print("showAd " + format + " " + adUnitId + " " + placement);
        final MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(MaxStandIn.ad(adUnitId), new MaxError(MaxStandIn.NOT_READY, "Ad not ready"));
                }
            });
            return;
        }
        // Nothing is drawn, and hidden is posted at once rather than when a user closes the ad.
        handler.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        });
        handler.post(() -> {
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        });
        handler.post(() -> afterDisplay(shown));
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }

    /** What a format does between display and hide. */
    void afterDisplay(MaxAd shown) {
    }
}
