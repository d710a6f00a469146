/*
 * Robolectric tests for RewardedVideoAd's rotation rules, run on a Source subclass whose readiness
 * is a plain flag. Weight caps the shows of a round, with -1 meaning no cap, and cooldown holds
 * back the next show after one, with 0 holding nothing. Round counts and last show are shared by
 * every source of the same name until onNewDay.
 */
package YzfeXuH_archery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weighted, cooled-down rotation rules of a rewarded source. */
@RunWith(RobolectricTestRunner.class)
public class RewardedSourceTest {
    /**
     * Readiness is a flag the test flips, and a show only records the placement, so no ad is
     * displayed.
     */
    private static class Source extends RewardedVideoAd {
        boolean ready = true;

        Source(Context context, String name) {
            super(context, name);
        }

        @Override
        public boolean isVideoReady() {
            return ready;
        }

        @Override
        public void showVideoAd(String placementId) {
            setPlacement(placementId);
        }
    }

    /**
     * The weight and cooldown must be set before any show is counted.
     */
    private Source source(String name, int weight, int cd) {
        Source source = new Source(RuntimeEnvironment.getApplication(), name);
        source.setWeight(weight);
        source.setCooldown(cd);
        return source;
    }

    @Test
    public void weightLimitsTheShowsOfARoundAndANewRoundFreesThem() {
        // Weight 2 with cooldown -1: at 0 shows it can show and it is not the last; after 1 show
        // it is the last of the round; after 2 it is limited; startNewRound frees it again.
        Source source = source("max", 2, -1);
        assertTrue(source.canShowAd());
        assertFalse(source.isLastShowOfRound());
        source.addShowCount();
        assertTrue(source.canShowAd());
        assertTrue(source.isLastShowOfRound());
        source.addShowCount();
        assertTrue(source.isLimited());
        assertFalse(source.canShowAd());
        source.startNewRound();
        assertTrue(source.canShowAd());

        // Weight -1 is never limited or at a last show, even after 5 shows, but readiness still
        // gates canShowAd.
        Source unlimited = source("misc", -1, -1);
        for (int i = 0; i < 5; i++) {
            unlimited.addShowCount();
        }
        assertFalse(unlimited.isLimited());
        assertFalse(unlimited.isLastShowOfRound());
        unlimited.ready = false;
        assertFalse(unlimited.canShowAd());
    }

    @Test
    public void cooldownHoldsTheNextShowBack() {
        // Cooldown 3600: after one show it is not limited, yet canShowAd is false.
        Source cooling = source("cooling", -1, 3600);
        assertTrue(cooling.canShowAd());
        cooling.addShowCount();
        assertFalse(cooling.isLimited());
        assertFalse(cooling.canShowAd());

        Source none = source("none", -1, 0);
        none.addShowCount();
        assertTrue(none.canShowAd());
    }

    @Test
    public void roundAndLastShowAreKeptPerNameUntilANewDay() {
        // A second source named "kept" sees the first one's show and is limited, while "other" is
        // not, so the state follows the name.
        Source first = source("kept", 1, 3600);
        first.addShowCount();
        Source again = source("kept", 1, 3600);
        assertTrue(again.isLimited());
        assertTrue(source("other", 1, 3600).canShowAd());
        // onNewDay on one instance clears the state for the name, so a third "kept" instance can
        // show too.
        again.onNewDay();
        assertTrue(again.canShowAd());
        assertTrue(source("kept", 1, 3600).canShowAd());
    }
}
