// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (not on Maven Central): a banner view whose load
// reports after a posted delay (revenue too while it is attached) and which loads again every REFRESH_MS while
// auto-refresh is on. Like MAX, it fires no displayed/hidden callbacks for banners.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Handler handler = MaxStandIn.handler();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;
    private boolean loaded;
    private boolean loading;
    private final Runnable refresh = this::loadAd;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * No network is asked and nothing is drawn: the load succeeds after LOAD_DELAY_MS unless
     * MaxStandIn.failNextLoads queued failures.
     */
    public void loadAd() {
        MaxStandIn.print("loadAd banner " + adUnitId);
        if (loading) {
            return;
        }
        loading = true;
        handler.removeCallbacks(refresh);
        handler.postDelayed(() -> {
            loading = false;
            if (MaxStandIn.takeFailure(adUnitId)) {
                MaxStandIn.print("banner " + adUnitId + " load failed");
                if (listener != null) listener.onAdLoadFailed(adUnitId, MaxStandIn.noFill());
            } else {
                loaded = true;
                MaxAd ad = MaxStandIn.ad(adUnitId);
                MaxStandIn.print("banner " + adUnitId + " loaded");
                if (listener != null) listener.onAdLoaded(ad);
                if (revenueListener != null && getParent() != null) revenueListener.onAdRevenuePaid(ad);
            }
            scheduleRefresh();
        }, MaxStandIn.LOAD_DELAY_MS);
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        if (loaded && !loading) scheduleRefresh();
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    /**
     * Unlike MAX, destroy here only stops refreshing and clears the listeners, and the view is not
     * released.
     */
    public void destroy() {
        stopAutoRefresh();
        listener = null;
        revenueListener = null;
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        if (autoRefresh) handler.postDelayed(refresh, MaxStandIn.REFRESH_MS);
    }
}
