/*
 * Covers the rewarded-video path: a ready SDK ad, an interstitial standing in when no rewarded ad
 * loaded, and the manager's rotation over its sources. The rotation tests clear the list returned
 * by rewardedSources() and refill it with Source objects that are always ready. Each Source
 * records its name in `shows` and posts its display and close callbacks to the main looper, so
 * pass(0) after each show delivers the close before the next pick. The daily-limit test sets
 * AppGlobals' newDay flag by reflection before each setSdkPriority call, which decides whether a
 * stored show count still applies.
 */
package GalteVik;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.ads.MaxStandIn;
import com.appsflyer.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import SyriLio.SdkRewardedVideoAd;
import YzfeXuH_archery.RewardedVideoAdListener;
import YzfeXuH_archery.RewardedVideoAd;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest extends AdsTestBase {
    private final RewardedVideoManager rewarded = RewardedVideoManager.getInstance();
    /**
     * Source names in the order their showVideoAd ran.
     */
    private final List<String> shows = new ArrayList<>();

    @Test
    public void aReadyRewardedAdIsShownAndTheGameIsToldShownRewardedClosed() {
        start();
        assertTrue(ads.hasRewardedVideo("p1"));
        ads.showRewardedVideo("p1");
        pass(0);
        assertEquals(asList("onRewardedVideoAdShowed p1", "onRewardedVideoAdCompleted p1", "onRewardedVideoAdClosed p1"), game);
    }

    @Test
    public void withNoRewardedReadyAnInterstitialStandsInAndTheGameGetsTheRewardAndClose() {
        MaxStandIn.failNextLoads(rewardedId, 1);
        start();
        // After the failed load the manager has nothing ready, yet the facade still reports a
        // rewarded video, because an interstitial can take its place.
        assertFalse(rewarded.hasRewardedVideo("p2"));
        assertTrue(ads.hasRewardedVideo("p2"));
        ads.showRewardedVideoNow("p2");
        pass(0);
        // The interstitial's display and hide events wrap the completion and close that let the
        // game grant the reward.
        assertEquals(asList("onInterstitialAdDisplayed p2", "onRewardedVideoAdCompleted p2", "onRewardedVideoAdClosed p2", "onInterstitialAdHidden p2"), game);
    }

    @Test
    public void theRotationFollowsTheWeightsAndStartsANewRoundWhenTheLastSourceIsUsedUp() throws Exception {
        start();
        // With weights 2 and 1 a round is a, a, b. Once b is used up a new round starts, so six
        // shows make two full rounds. No source is skipped, so a cooldown of -1 acts as no
        // cooldown.
        sources(new Source("a", 2, -1), new Source("b", 1, -1));
        for (int i = 0; i < 6; i++) {
            rewarded.showRewardedVideo("p3");
            pass(0);
        }
        assertEquals(asList("a", "a", "b", "a", "a", "b"), shows);
    }

    @Test
    public void aSourceInItsCooldownIsPassedOverUntilTheCooldownIsOver() throws Exception {
        start();
        // Only a has a cooldown, of 1 (s, as the 1100 ms sleep shows). The second show skips a for
        // b, and after the sleep a is picked again.
        sources(new Source("a", -1, 1), new Source("b", -1, -1));
        rewarded.showRewardedVideo("p4");
        pass(0);
        rewarded.showRewardedVideo("p4");
        pass(0);
        Thread.sleep(1100); // the cooldown runs on the wall clock
        rewarded.showRewardedVideo("p4");
        // showVideoAd records the name at once, so the third show needs no pass() before the
        // check.
        assertEquals(asList("a", "b", "a"), shows);
    }

    @Test
    public void aUsedUpSourceStaysUsedUpTheSameDayAndIsFreeAgainOnANewDay() throws Exception {
        // The entry's keys are hidden strings (all ""), so its one value is its name, weight and cooldown.
        List<Map<String, Object>> priority = Collections.singletonList(Collections.singletonMap("", "1"));
        // This instance is thrown away, but the count outlives it: the source that setSdkPriority
        // builds for "1" sees it.
        new SdkRewardedVideoAd(RuntimeEnvironment.getApplication(), "1").addShowCount();
        // With newDay false, setSdkPriority keeps the earlier show, so the one source built from
        // the priority list is limited.
        launchedOnANewDay(false);
        rewarded.setSdkPriority(priority);
        assertTrue(rewardedSources().get(0).isLimited());
        // With newDay true, the same priority list yields a source that is no longer limited.
        launchedOnANewDay(true);
        rewarded.setSdkPriority(priority);
        assertFalse(rewardedSources().get(0).isLimited());
    }

    /**
     * newDay is static, so null is passed as the target object.
     */
    private static void launchedOnANewDay(boolean newDay) throws Exception {
        Field field = AppGlobals.class.getDeclaredField("newDay");
        field.setAccessible(true);
        field.setBoolean(null, newDay);
    }

    /**
     * Replaces the sources in place; the rotation tests show that picks follow the list's order.
     */
    private void sources(RewardedVideoAd... list) throws Exception {
        rewardedSources().clear();
        rewardedSources().addAll(asList(list));
    }

    /** A rewarded source that is always ready and, like the SDK sources, reports display then close. */
    private class Source extends RewardedVideoAd {
        private final String name;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Source(String name, int weight, int cd) throws Exception {
            super(RuntimeEnvironment.getApplication(), name);
            this.name = name;
            setWeight(weight);
            setCooldown(cd);
            // The listener comes from the field named adListener, so this source's callbacks reach
            // the same listener the SDK sources report to.
            setListener((RewardedVideoAdListener) rewardedField("adListener"));
        }

        @Override
        public boolean isVideoReady() {
            return true;
        }

        @Override
        public void showVideoAd(String placementId) {
            // The placement is set before any callback is posted, so the callbacks report the
            // placement that was asked for.
            setPlacement(placementId);
            shows.add(name);
            // The count only rises when the looper runs this callback, just before
            // onRewardedAdShowed. The close is posted second, so it always follows the display.
            handler.post(() -> {
                addShowCount();
                getListener().onRewardedAdShowed(this);
            });
            handler.post(() -> getListener().onRewardedAdClosed(this));
        }
    }
}
