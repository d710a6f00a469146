/*
 * Calls AdsBridge's static entry points the way the game's script does and checks where each
 * lands: calls recorded by the ad, analytics, attribution and billing libraries, callbacks
 * recorded by ExportJavaFunction, views added to the activity, and printed output. Many entry
 * points post work to the main looper, so tests run it with idle() or pass() before asserting.
 * Singletons keep state across tests in the process, so recorders are cleared in forget() and ad
 * ids carry a prefix unique to the test.
 */
package AlveRix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.StandInStore;
import com.android.game.MainActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxStandIn;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.ServerHosts;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import FentaTro.UploadQueue;
import layaair.game.browser.ExportJavaFunction;

/** Each job of the game's JS bridge, called as LayaAir calls it; callbacks reach the LayaAir stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsBridgeTest {
    /**
     * Counts test instances in the process; JUnit builds one instance per test method, so each
     * test gets its own prefix, such as bridge-1, then bridge-2.
     */
    private static int runs;
    private final String run = "bridge-" + ++runs;
    /**
     * The game listener's calls, filled by the proxy set up in startWithAds.
     */
    private final List<String> game = new ArrayList<>();
    /**
     * The static list ExportJavaFunction records callbacks into; every CallBackToJS the bridge
     * makes lands here.
     */
    private final List<String> laya = ExportJavaFunction.RECORDED;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void forget() {
        // Idling before clearing keeps leftover posted work from landing in the freshly cleared
        // lists.
        idle(); // what the start posted
        laya.clear();
        MobclickAgent.RECORDED.clear();
        AppsFlyerLib.RECORDED.clear();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Starts with MAX ad unit ids of this run's own (the stand-ins keep state per id), recording the game's listener. */
    private void startWithAds() {
        // Each kind gets an id like bridge-3reward for run 3, so ad state kept per id elsewhere in
        // the process never carries over from another test.
        Map<String, String> ids = new HashMap<>();
        for (String kind : new String[]{"reward", "interstitial", "banner"}) {
            ids.put("max_" + kind + "_unit_id", run + kind);
        }
        GalteVik.AdsManager.getInstance().init(app, ids);
        start();
        // A dynamic proxy implements Listener with no hand-written class: it records each call but
        // sendAdEvent as the method name plus its first argument, and answers true to any boolean
        // method, null otherwise.
        ListenerDelegate.getInstance().setDelegate((Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
                new Class<?>[]{Listener.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("sendAdEvent")) { // the ad SDK's own event names
                        game.add(method.getName() + (args == null ? "" : " " + args[0]));
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        // Waiting the load delay lets the first ad loads finish before a test asks whether an ad
        // is ready.
        pass(MaxStandIn.LOAD_DELAY_MS);
    }

    @Test
    public void gameReadyHidesTheLaunchMaskAndReplaysWhatTheGameMissed() throws Exception {
        field(ActivityTracker.class, "hasAttached").setBoolean(ActivityTracker.getInstance(), false); // a fresh app
        // ready is cleared so the assertion after init shows that init is what sets it.
        ActivityTracker.getInstance().ready = false;
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount()); // the game's container and the launch mask
        // Before init, sendAdEvent answers false; the test then expects the same event to reach
        // the game as a script once the game is ready.
        assertFalse(ListenerDelegate.getInstance().sendAdEvent("bridge-link"));
        Cocos2dxJavascriptJavaBridge.scripts.clear();

        // init records the game id, 7 here, and marks the tracker ready.
        AdsBridge.init("Main", 7, "{}");
        assertTrue(ActivityTracker.getInstance().ready);
        assertEquals(7, ActivityTracker.getInstance().gameId);
        pass(1000); // the posted game-ready work, then the mask's fade
        assertEquals(1, content.getChildCount());
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.contains("bridge-link"));
        // gameId goes back to 0 because the tracker is process-wide.
        ActivityTracker.getInstance().gameId = 0;
    }

    @Test
    public void aReadyRewardedAdIsReportedThenShownAndTheGameToldShownRewardedClosed() {
        startWithAds();
        // The direct form answers at once; the Callback form answers through CallBackToJS, the
        // first of the two true entries in laya.
        assertTrue(AdsBridge.hasRewardedVideoAd("p1"));
        AdsBridge.hasRewardedVideoCallback("js", "p1");
        AdsBridge.showRewardedVideoAdCallback("js", "p1");
        assertTrue(game.isEmpty()); // the show is posted
        // pass(0) runs work due now without moving the clock; the show then reports shown,
        // completed and closed, each with the placement p1.
        pass(0);
        assertEquals(asList("CallBackToJS(js, , true)", "CallBackToJS(js, , true)"), laya);
        assertEquals(asList("onRewardedVideoAdShowed p1", "onRewardedVideoAdCompleted p1", "onRewardedVideoAdClosed p1"), game);
    }

    @Test
    public void withNoAdLoadedTheGameIsToldSoAndNothingIsShown() {
        // One failed load for each unit, set before startWithAds, makes the first load of this
        // run's reward and interstitial ads fail.
        MaxStandIn.failNextLoads(run + "reward", 1);
        MaxStandIn.failNextLoads(run + "interstitial", 1);
        startWithAds();
        // With nothing loaded, both the immediate show and the callback answer false, and the game
        // listener hears nothing.
        assertFalse(AdsBridge.showRewardedAdImmediate("p2"));
        AdsBridge.showRewardedVideoAdCallback("js", "p2");
        pass(0);
        assertEquals(asList("CallBackToJS(js, , false)"), laya);
        assertEquals(asList(), game);
    }

    @Test
    public void anInterstitialIsShownAndTheGameToldShownThenClosed() {
        // no minimum interval and the default show probability, as InterstitialAdTest leaves them
        AldeNor.ConfigSdk.getInstance().onResponse("{\"data\":{\"H2TUkQy_archery\":{\"iLsGW6c_archery\":{\"vW2Ec7c_archery\":0}}}}");
        // The user info singleton is cleared too, so this test starts without an earlier test's
        // user.
        AldeNor.UserInfoHolder.getInstance().clear();
        startWithAds();
        assertTrue(AdsBridge.hasInterstitialAd("i1"));
        AdsBridge.hasInterstitialAdCallback("js", "i1");
        AdsBridge.showInterstitialAd("i1");
        pass(0);
        assertEquals(asList("CallBackToJS(js, , true)"), laya);
        // An interstitial reports only displayed then hidden; unlike the rewarded ad there is no
        // completed step.
        assertEquals(asList("onInterstitialAdDisplayed i1", "onInterstitialAdHidden i1"), game);
    }

    @Test
    public void aBannerIsShownInTheGameContainerAndDismissed() {
        startWithAds();
        GalteVik.BannerAdManager.getInstance().reload(); // the banner view is process-wide: this run's own
        pass(MaxStandIn.LOAD_DELAY_MS);
        // The banner goes into the game's container; it holds no children after the dismiss, so
        // here the banner is its only child.
        ViewGroup container = activity.getContainer();
        AdsBridge.showBannerAd(0);
        idle();
        // After the posted show runs, the banner view is the container's last child.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof MaxAdView);
        AdsBridge.dismissBannerAd();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void iconAdsLoadAndShowWhereTheGameSaysAndHide() {
        start();
        // Loading takes time: pass waits the load delay before readiness is checked; the
        // interactive placement bridge-spin reads ready without a load call of its own.
        AdsBridge.okSpinLoadIconAd("bridge-icon");
        pass(MediationMiscSdk.LOAD_DELAY_MS);
        assertTrue(AdsBridge.okSpinIsIconReady("bridge-icon") && AdsBridge.okSpinIsInteractiveReady("bridge-spin"));
        String shown = printed(() -> { // the game passes width, height, left, top
            AdsBridge.okSpinShowIconAd("bridge-icon", 80, 60, 10, 20);
            AdsBridge.adFlyShowIconAd("bridge-fly", 80, 60, 10, 20, true);
            AdsBridge.flatAdsShowIconAd("bridge-flat", 80, 60, 10, 20);
            idle();
        });
        // The printed line turns the game's order into position then size: 10,20 then 80x60.
        assertTrue(shown, shown.contains("okSpinShowIconAd bridge-icon 10,20 80x60\n"));
        List<String> icons = asList("okspin:bridge-icon", "adfly:bridge-fly", "flatads:bridge-flat");
        // containsAll rather than equals, since shownIcons is process-wide and may hold icons from
        // other tests.
        assertTrue(MediationMiscSdk.shownIcons().containsAll(icons));
        AdsBridge.okSpinHideIconAd("bridge-icon");
        AdsBridge.adFlyHideIconAd("bridge-fly");
        AdsBridge.flatAdsHideIconAd("bridge-flat");
        idle();
        // disjoint checks that none of the three icons stays shown once the posted hides run.
        assertTrue(Collections.disjoint(MediationMiscSdk.shownIcons(), icons));
    }

    @Test
    public void ownEventsAreQueuedForUploadTrackedWithTheirTokenAnEmptyNameOrNoParamsDroppedAndLoginAnnounced() throws Exception {
        // the start's analytics init, with the app key the manifest gives
        UploadQueue.reset();
        // initTracker on a freshly reset queue sets up the upload side, so the events logged below
        // end up in UploadQueue.pending().
        AlriTor.AnalyticsManager.getInstance().initTracker(app);
        // Only level_up has a token, tok1, so it alone becomes a trackEvent call.
        com.appsflyer.AdjustEvents.setEventTokens(Collections.singletonMap("level_up", "tok1"));
        Adjust.RECORDED.clear();
        // logEvent queues a level event with level_up as its id; the empty name on the next line
        // queues nothing.
        AdsBridge.logEvent("level_up");
        AdsBridge.logEvent(""); // the game's mistake
        // logEventStatus queues a label event whose id is login.
        AdsBridge.logEventStatus("login", "ok");
        // The params are read as a JSON body; the call with empty params queues nothing, which is
        // why five calls give three items.
        AdsBridge.logEventNormal("shot", "{\"bow\":\"gold\"}");
        AdsBridge.logEventNormal("shot", "");
        List<String> queued = new ArrayList<>();
        for (JSONObject item : UploadQueue.pending()) {
            // Each item is read back as its type and id, the keys the AnalyticsRequest kinds
            // write: LevelEvent gives "level level_up".
            queued.add(item.getString("type") + " " + item.getString("id"));
        }
        assertEquals(asList("level level_up", "label login", "json shot"), queued);
        assertEquals(asList("trackEvent tok1"), Adjust.RECORDED); // the events without a token track nothing

        // the uploader is announced with the game server's http URL, not with the user id
        String[] hosts = ServerHosts.hosts;
        ServerHosts.setHosts("ws://127.0.0.1:1/");
        AdsBridge.onLoginSuccess("google", "42");
        // The announcement is posted, so the looper runs before the hosts are restored and the
        // record is read.
        idle();
        ServerHosts.hosts = hosts;
        assertTrue(MobclickAgent.RECORDED.toString(), MobclickAgent.RECORDED.contains("onEvent(\"\", \"http://127.0.0.1:1/\")"));
    }

    @Test
    public void umengAndAttributionEventsAndErrorReportsReachTheirSdks() {
        // None of these calls needs an activity; each reaches its library's static recorder once
        // the looper is idled.
        AdsBridge.reportError("TypeError: bow is undefined");
        AdsBridge.onEvent("level_up");
        AdsBridge.onEvent("shop", "open");
        AdsBridge.onEventMap("shot", "{\"bow\":\"gold\"}");
        AdsBridge.onEventMap("shot", "not json"); // unreadable params: not sent
        AdsBridge.onEventValue("shot", "not json", 3); // unreadable params: sent with none
        AdsBridge.logAppsFlyerEvent("af_level", "level", 3);
        idle();
        // The map params arrive parsed as {bow=gold}; the unreadable onEventMap call adds no
        // record, while onEventValue sends an empty map with its value 3.
        assertEquals(asList("reportError(\"TypeError: bow is undefined\")", "onEvent(\"level_up\")",
                "onEvent(\"shop\", \"open\")", "onEvent(\"shot\", {bow=gold})", "onEventValue(\"shot\", {}, 3)"),
                MobclickAgent.RECORDED);
        // The attribution call wraps its single key and value into a map, level=3.
        assertEquals(asList("logEvent af_level {level=3}"), AppsFlyerLib.RECORDED);
    }

    @Test
    public void billingIsUpAndAFlowStartsOnlyForASkuTheStoreKnowsAndEndsUnpaid() throws Exception {
        // The store's SKU list is static: reset, then one SKU, bridge_gold, so no_such_sku is
        // unknown to it.
        StandInStore.reset();
        StandInStore.addSku("bridge_gold", "inapp", "$0.99", 990000, "USD", "Gold", "A bag of gold");
        // BillingManager is loaded by name and its getInstance invoked through reflection with a
        // null target, as for any static method.
        Class<?> manager = Class.forName("GalleVex.BillingManager");
        Method instance = manager.getMethod("getInstance");
        instance.setAccessible(true);
        for (String flag : new String[]{"inAppReady", "subsReady"}) { // no SKU query outstanding, as BillingFacadeTest
            field(manager, flag).setBoolean(instance.invoke(null), true);
        }
        start();
        // With both ready flags set, billing reports initialised both directly and through the
        // callback.
        assertTrue(AdsBridge.isBillingInitSuccess());
        AdsBridge.isBillingInitSuccessCallback("js");
        assertEquals(asList("CallBackToJS(js, , true)"), laya);
        GalleVex.BillingFacade.setSkus(new String[]{"bridge_gold", "no_such_sku"}, null); // as the login's config does
        // Runs what setSkus posted before any flow is launched.
        idle();
        String flows = printed(() -> {
            AdsBridge.launchBillingFlow("no_such_sku");
            AdsBridge.launchBillingFlow("bridge_gold");
            idle();
        });
        // An unknown SKU starts no flow and prints no launch line; the known one prints its launch
        // and ends cancelled.
        assertFalse(flows, flows.contains("launchBillingFlow no_such_sku"));
        assertTrue(flows, flows.contains("launchBillingFlow bridge_gold") && flows.contains("-> cancelled"));
    }

    @Test
    public void archeryAndOrderRequestsAreHandedToTheGameServerLink() throws Exception {
        start();
        Field lastCode = field(ValraVex.EventReporter.class, "lastCode"); // each request takes the next code
        // Each of the six calls below takes one code, so the counter moves from before to before +
        // 6, for example from 10 to 16.
        int before = lastCode.getInt(ValraVex.EventReporter.getInstance());
        AdsBridge.pMaxGetConfig("{\"\":[3,5]}");
        AdsBridge.pMaxCreate(1, "title", "desc");
        AdsBridge.stuffCreate(7, "longbow");
        AdsBridge.restorePurchases();
        AdsBridge.orderHistory("coins_100");
        AdsBridge.updateOrderState("token-1");
        assertEquals(before + 6, lastCode.getInt(ValraVex.EventReporter.getInstance()));
    }

    @Test
    public void remoteConfigGettersAnswerTheGamesDefaultsForKeysNotSet() {
        // For keys absent from the config, getEnableFunc has no default and answers false, while
        // the others return the default passed in.
        assertFalse(AdsBridge.getEnableFunc("bridge-missing"));
        assertTrue(AdsBridge.getBooleanValue("bridge-missing", true));
        assertEquals(2.5f, AdsBridge.getNumberValue("bridge-missing", 2.5f), 0f);
        assertEquals("dark", AdsBridge.getStringValue("bridge-missing", "dark"));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void deviceLocaleAndNetworkInfoAnswerDirectlyAndThroughCallbacks() {
        // Before any service is served under the looked-up name, the bridge reports no network.
        assertFalse(AdsBridge.isNetworkAvailable());
        // The platform ConnectivityManager is served under the name the bridge asks for, after
        // which the network reads as available.
        serve(app.getBaseContext(), app.getSystemService(ConnectivityManager.class));
        assertTrue(AdsBridge.isNetworkAvailable());
        assertEquals("fr", AdsBridge.countryLanguageCode()); // split at a hidden string (""): two letters stay
        // The fr-rCA qualifier sets the region, read back as CA.
        assertEquals("CA", AdsBridge.countryCode());
        lanvaRo.PrefUtil.putAndCommitKey(app, "", ""); // the shared hidden key holds text, as the IP country is read
        // The direct call's answer is kept so the expected callback below uses the same value,
        // whatever it is.
        String ipCountry = AdsBridge.ipCountryCode();
        AdsBridge.isNetworkAvailableCallback("js");
        AdsBridge.countryLanguageCodeCallback("js");
        AdsBridge.countryCodeCallback("js");
        AdsBridge.ipCountryCodeCallback("js");
        // Each Callback form answers the direct call's value through CallBackToJS, in call order.
        assertEquals(asList("CallBackToJS(js, , true)", "CallBackToJS(js, , fr)", "CallBackToJS(js, , CA)",
                "CallBackToJS(js, , " + ipCountry + ")"), laya);
    }

    @Test
    public void serverTimeIsTheSameWholeMillisecondsAsDoubleLongAndCallback() {
        // Two long reads bracket the double; rint leaving it unchanged means it carries no
        // fraction of a millisecond.
        long before = AdsBridge.serverTimeMillisLong();
        double time = AdsBridge.serverTimeMillis();
        AdsBridge.serverTimeMillisCallback("js");
        long after = AdsBridge.serverTimeMillisLong();
        assertTrue(before <= time && time <= after);
        assertEquals(Math.rint(time), time, 0.0);
        // Stripping every non-digit from the recorded callback leaves its milliseconds, which must
        // also fall inside the bracket.
        long called = Long.parseLong(laya.get(0).replaceAll("\\D", ""));
        assertTrue(before <= called && called <= after);
    }

    @Test
    public void vibrationRunsOneShotsAndPatternsAndIsCancelled() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // The Vibrator is served under the looked-up name so the bridge finds it.
        serve(app.getBaseContext(), vibrator);
        // A 100 ms one-shot at amplitude 128; the shadow reports its length and that it is
        // running.
        AdsBridge.vibrateOneShot(100, 128);
        idle();
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(shadowOf(vibrator).isVibrating());
        AdsBridge.vibrateCancel();
        idle();
        assertFalse(shadowOf(vibrator).isVibrating());
        AdsBridge.vibrateWaveform("{\"\":[0,100,50,100]}", -1); // the pattern's key is a hidden string ("")
        idle();
        assertArrayEquals(new long[]{0, 100, 50, 100}, shadowOf(vibrator).getPattern());
        AdsBridge.vibrateWaveform("{\"\":[0,200,50,100]}", 255); // a full amplitude, played once
        idle();
        assertArrayEquals(new long[]{0, 200, 50, 100}, shadowOf(vibrator).getPattern());
        // The second argument is an amplitude, not a repeat index: with 255 passed, the repeat
        // stays -1, so the pattern plays once.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void theStorePageOfTheAppItselfOpensAndTheMediationDebugger() {
        start();
        serve(activity.getBaseContext(), activity.getSystemService(ConnectivityManager.class));
        AdsBridge.openAppInPlay(""); // no app named: this one
        assertNull(shadowOf(activity).getNextStartedActivity()); // posted
        idle();
        // With no app named, the store intent carries the activity's own package name as its data.
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // debuggerShown is a static counter; comparing with its value before the call keeps other
        // tests' shows out of the count.
        int shown = AppLovinSdk.debuggerShown;
        AdsBridge.showMediationDebugger();
        assertEquals(shown + 1, AppLovinSdk.debuggerShown);
    }

    /** The code asks for system services by hidden names (""): the test serves the device's service under it. */
    private static void serve(Context base, Object service) {
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService("", service);
    }

    /**
     * Opens a private field for reading and writing, used to reset flags on singletons.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper's clock forward by millis, running tasks as they come due, for delays such
     * as ad loads and the mask's fade.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What a call prints (the stand-ins print what they are given). */
    private static String printed(Runnable call) {
        // System.out is swapped for a buffer around the call; autoflush makes each println reach
        // bytes before they are read.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        call.run();
        // The original stream is put back before reading, so later output goes where it went
        // before the call.
        System.setOut(out);
        return bytes.toString();
    }
}
