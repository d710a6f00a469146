// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (not on Maven Central); behaviour in
// FullscreenStandIn.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenStandIn {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("interstitial", adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
