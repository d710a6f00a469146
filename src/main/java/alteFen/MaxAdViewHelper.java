/*
 * Wraps one MAX banner view, forwarding its callbacks to optional caller listeners and adding
 * event tracking through AdEventTracker. The constructor creates the view and installs the
 * internal listeners once; setListener and setRevenueListener can be called later because the
 * internal listeners read those fields at callback time. Auto-refresh is paused when a load
 * completes while the view is detached and resumed when a load completes while attached after a
 * pause. Callers attach with addTo, detach with recycle and release with clean.
 */
package alteFen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class MaxAdViewHelper {

    private MaxAdView adView = null;
    /**
     * Mirrors whether this helper last started or stopped the view's auto-refresh; it begins true,
     * so onAdLoaded calls startAutoRefresh only after an earlier stop.
     */
    private boolean autoRefresh = true;


    /**
     * Caller listeners stay null until set; each internal callback null-checks before forwarding,
     * so events before setListener are only tracked, not forwarded.
     */
    private MaxAdViewAdListener adListener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdViewHelper(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if (null != adListener)
                    adListener.onAdExpanded(ad);
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

                if (null != adListener)
                    adListener.onAdCollapsed(ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {

                // Detached after a load: refresh stops. Attached with refresh stopped: it
                // restarts, e.g. after recycle stopped it, re-adding the view with addTo and
                // calling loadAd turns refresh back on here.
                if (!isVisible()) {
                    stopAutoRefresh();
                } else if (!autoRefresh) {
                    startAutoRefresh();
                }

                if (null != adListener)
                    adListener.onAdLoaded(ad);
                // MAX gives banners no displayed callback: a load while attached is the impression
                if (isVisible())
                    onAdDisplayed(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (null != adListener)
                    adListener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (null != adListener)
                    adListener.onAdDisplayed(ad);
                // Reached both from MAX and from onAdLoaded above, so each load while attached is
                // tracked here once, after the caller's listener has run.
                AdEventTracker.track(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (null != adListener)
                    adListener.onAdHidden(ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (null != adListener)
                    adListener.onAdClicked(ad);
                // Click tracking runs after forwarding, with its own decoded format and source
                // pair passed to the same tracker.
                AdEventTracker.track(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (null != adListener)
                    adListener.onAdDisplayFailed(ad, error);
            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (null != revenueListener)
                    revenueListener.onAdRevenuePaid(ad);
                // Revenue events go through the same tracker; AdEventTracker.track sends its JSON
                // revenue payload only when the format passed here matches the string it checks.
                AdEventTracker.track(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });

    }

    public void setListener(MaxAdViewAdListener listener) {
        adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Width and height are pixel sizes or LayoutParams constants such as MATCH_PARENT; Android's
     * addView throws if the view already has a parent, so call recycle before moving it to another
     * container.
     */
    public void addTo(FrameLayout parent, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        parent.addView(adView, params);
    }

    /**
     * Counts attachment to any parent as visible; on-screen position and the view's visibility
     * flag are not checked.
     */
    private boolean isVisible() {
        try {
            if (adView != null && adView.getParent() != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    public void loadAd() {
        if (adView != null) adView.loadAd();
    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            // The flag changes only when the view exists, keeping it in step with the view's
            // actual refresh state.
            autoRefresh = false;
        }
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefresh = true;
        }
    }

    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    public void recycle() {
        // Stops refresh first, then detaches; the view is not destroyed, so addTo can attach it
        // again, whereas clean ends its use.
        stopAutoRefresh();
        try {
            if (adView != null && adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);
        } catch (Exception ignored) {
        }
    }

    public void clean() {
        // Call once the banner will not be shown again, normally after recycle; the field keeps
        // its reference to the destroyed view.
        if (adView != null) adView.destroy();
    }
}
