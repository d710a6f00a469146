/*
 * Checks when the facade shows an interstitial. The minimum interval arrives through
 * ConfigSdk.onResponse as a JSON reply, and the show probability arrives as a user-info push to
 * UserInfoHolder. The outcome is read from the game's callback list and from hasInterstitialAd.
 * Both holders are singletons, so the config is reset before and after each test to keep one
 * test's values out of the next.
 */
package GalteVik;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import AldeNor.ConfigSdk;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest extends AdsTestBase {

    /** The minimum interval, as the login reply's config sends it (keyed by the model's field names). */
    private static void interval(int seconds) {
        // The interval is fed through the same parser the login reply goes through, so the test
        // covers the real path from JSON to setting.
        ConfigSdk.getInstance().onResponse(
                "{\"data\":{\"H2TUkQy_archery\":{\"iLsGW6c_archery\":{\"vW2Ec7c_archery\":" + seconds + "}}}}");
    }

    /** The show probability in percent, as the server pushes it with the user's info. */
    private static void probability(int percent) {
        elvoZo.IncomingMessage push = new elvoZo.IncomingMessage();
        push.type = elvoZo.MessageTypes.INFO;
        push.json = "{\"data\":{\"config\":{\"ratio\":" + percent + "}}}";
        // The push goes through UserInfoHolder's event handler with an INFO message, as a bus
        // event from the server would.
        AldeNor.UserInfoHolder.getInstance().onEvent(pD1wD3C_archery.BusEvent.zs9CwPL_archery, push);
    }

    @Before
    @After
    public void forgetTheConfig() {
        interval(0);
        AldeNor.UserInfoHolder.getInstance().clear();
    }

    @Test
    public void anInterstitialIsShownAndTheGameToldShownThenClosed() {
        interval(0);
        start();
        assertTrue(ads.hasInterstitialAd("i1"));
        ads.showInterstitialAd("i1");
        // pass(0) runs the work that is already queued, so the display and hide callbacks reach
        // the game before the assert.
        pass(0);
        assertEquals(asList("onInterstitialAdDisplayed i1", "onInterstitialAdHidden i1"), game);
    }

    @Test
    public void aSecondInterstitialWithinTheMinimumIntervalIsRefused() {
        interval(0);
        start();
        ads.showInterstitialAd("i2");
        // The first show's callbacks land and the next interstitial finishes loading before the
        // interval is raised to 60 s.
        pass(MaxStandIn.LOAD_DELAY_MS);
        interval(60);
        // An ad is ready, so only the 60 s interval refuses the second show, and the game list
        // keeps just the first pair.
        assertTrue(ads.hasInterstitialAd("i2"));
        ads.showInterstitialAd("i2");
        pass(0);
        assertEquals(asList("onInterstitialAdDisplayed i2", "onInterstitialAdHidden i2"), game);
    }

    @Test
    public void noInterstitialIsShownAtProbabilityZero() {
        interval(0);
        start();
        // At 0 percent the show is skipped quietly: no callback reaches the game, and the loaded
        // ad stays available for later.
        probability(0);
        ads.showInterstitialAd("i3");
        pass(0);
        assertEquals(Collections.emptyList(), game);
        assertTrue(ads.hasInterstitialAd("i3"));
    }

    @Test
    public void aFailedLoadIsRetriedSecondsLater() {
        MaxStandIn.failNextLoads(interstitialId, 1);
        start(); // the loads failed; the retry loads 1 s later and that load takes LOAD_DELAY_MS
        // This is 500 ms short of the 1 s retry plus its LOAD_DELAY_MS load, so the ad is still
        // missing. The next 1000 ms passes that point with 500 ms to spare.
        pass(MaxStandIn.LOAD_DELAY_MS + 500);
        assertFalse(ads.hasInterstitialAd("i4"));
        pass(1000);
        assertTrue(ads.hasInterstitialAd("i4"));
    }
}
