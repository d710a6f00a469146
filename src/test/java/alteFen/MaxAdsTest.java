/*
 * Robolectric tests for the MAX wrappers (InterstitialAdWrapper, RewardedAd and MaxAdViewHelper)
 * over MaxStandIn. Each test uses its own ad unit id and records every listener callback by name
 * in events. AdSdkHelper's events go to sdkEvents. Time moves only through pass, which advances
 * the main looper by MaxStandIn's LOAD_DELAY_MS and REFRESH_MS, so each assertion sees exactly the
 * callbacks that fell due. The order of names in events is what most tests check.
 */
package alteFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.game.MainActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxStandIn;
import com.appsflyer.AdSdkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The MAX wrappers over the ad SDK stand-in: load, show, banner refresh, and the revenue they report. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdsTest {
    /**
     * JUnit makes a new instance per test, so this list starts empty in each one.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Gets whatever AdSdkHelper reports; the tests look for EVENT_AD_REVENUE in it.
     */
    private final List<String> sdkEvents = new ArrayList<>();
    private MainActivity activity;

    /** Records every callback by name. */
    private class Recorder implements MaxRewardedAdListener, MaxAdViewAdListener {
        /**
         * Each handler only appends its name, so a test can compare the whole callback order with
         * one list.
         */
        public void onAdLoaded(MaxAd ad) { events.add("loaded"); }
        public void onAdLoadFailed(String adUnitId, MaxError error) { events.add("loadFailed"); }
        public void onAdDisplayed(MaxAd ad) { events.add("displayed"); }
        public void onAdHidden(MaxAd ad) { events.add("hidden"); }
        public void onAdClicked(MaxAd ad) { events.add("clicked"); }
        public void onAdDisplayFailed(MaxAd ad, MaxError error) { events.add("displayFailed"); }
        public void onUserRewarded(MaxAd ad, MaxReward reward) { events.add("rewarded"); }
        public void onRewardedVideoStarted(MaxAd ad) { events.add("started"); }
        public void onRewardedVideoCompleted(MaxAd ad) { events.add("completed"); }
        public void onAdExpanded(MaxAd ad) { events.add("expanded"); }
        public void onAdCollapsed(MaxAd ad) { events.add("collapsed"); }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set again in every setUp, so it always points at this test's sdkEvents.
        AdSdkHelper.setListener(sdkEvents::add);
    }

    private void pass(long ms) {
        // idleFor advances the looper clock and runs the tasks that fall due; pass(0) runs only
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void interstitialLoadsAndShowsWithEachCallbackInOrder() {
        InterstitialAdWrapper ad = new InterstitialAdWrapper("inter-order", activity);
        ad.setListener(new Recorder());
        ad.setRevenueListener(maxAd -> events.add("revenue"));
        ad.loadAd();
        // A load is not ready until LOAD_DELAY_MS has passed on the looper.
        assertFalse(ad.isReady());
        pass(MaxStandIn.LOAD_DELAY_MS);
        assertTrue(ad.isReady());
        ad.showAd("level_end");
        // pass(0) delivers the callbacks that showAd posts.
        pass(0);
        // Revenue is reported after display and before hide; once hidden the ad is no longer
        // ready, so each show needs a fresh loadAd.
        assertEquals(Arrays.asList("loaded", "displayed", "revenue", "hidden"), events);
        assertFalse(ad.isReady());
        assertTrue(sdkEvents.contains(AdSdkHelper.EVENT_AD_REVENUE));
    }

    @Test
    public void rewardedAdRewardsBetweenDisplayAndHide() {
        // Rewarded ads come from getInstance by unit id, not from a constructor.
        RewardedAd ad = RewardedAd.getInstance("reward-order", activity);
        ad.setListener(new Recorder());
        ad.setRevenueListener(maxAd -> events.add("revenue"));
        ad.loadAd();
        pass(MaxStandIn.LOAD_DELAY_MS);
        ad.showAd("double_coins");
        pass(0);
        // The reward falls after the revenue callback and before hidden.
        assertEquals(Arrays.asList("loaded", "displayed", "revenue", "rewarded", "hidden"), events);
        assertTrue(sdkEvents.contains(AdSdkHelper.EVENT_AD_REVENUE));
    }

    @Test
    public void failedLoadIsReportedAndARetryLoads() {
        InterstitialAdWrapper ad = new InterstitialAdWrapper("inter-retry", activity);
        ad.setListener(new Recorder());
        // Makes exactly one load of "inter-retry" fail. The first load gives loadFailed, showing
        // while not ready gives displayFailed, and the second load succeeds.
        MaxStandIn.failNextLoads("inter-retry", 1);
        ad.loadAd();
        pass(MaxStandIn.LOAD_DELAY_MS);
        assertFalse(ad.isReady());
        ad.showAd("too_early");
        pass(0);
        ad.loadAd();
        pass(MaxStandIn.LOAD_DELAY_MS);
        assertTrue(ad.isReady());
        assertEquals(Arrays.asList("loadFailed", "displayFailed", "loaded"), events);
    }

    @Test
    public void bannerIsCreatedRefreshedWhileAttachedAndRecycled() {
        MaxAdViewHelper banner = new MaxAdViewHelper("banner-refresh", activity);
        banner.setListener(new Recorder());
        banner.setRevenueListener(maxAd -> events.add("revenue"));
        banner.loadAd();
        // Time for two refreshes passes while the banner is detached, yet only one loaded arrives:
        // no impression and no refresh.
        pass(MaxStandIn.LOAD_DELAY_MS + MaxStandIn.REFRESH_MS * 2);
        // loaded while detached: no impression, and no refresh
        assertEquals(Arrays.asList("loaded"), events);

        // Attached at 320 by 50, then auto refresh started.
        banner.addTo(activity.getContainer(), 320, 50);
        banner.startAutoRefresh();
        // One refresh period plus one load delay adds a second loaded, then displayed and revenue
        // for the attached banner.
        pass(MaxStandIn.REFRESH_MS + MaxStandIn.LOAD_DELAY_MS);
        assertEquals(Arrays.asList("loaded", "loaded", "displayed", "revenue"), events);
        assertNotNull(banner.getParent());

        // recycle detaches the banner; after two more refresh periods the count stays at 4, so no
        // refresh runs once it is recycled.
        banner.recycle();
        assertNull(banner.getParent());
        pass(MaxStandIn.REFRESH_MS * 2);
        assertEquals(4, events.size());
    }
}
