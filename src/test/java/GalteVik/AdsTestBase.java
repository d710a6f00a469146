package GalteVik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import AlveRix.Listener;
import AlveRix.ListenerDelegate;

import com.android.game.MainActivity;
import com.applovin.mediation.ads.MaxStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a test: boots the start with ad unit ids of the run's own (the MAX stand-ins keep their state per id, and the
 * managers are process-wide singletons) and records what the game's listener is told, one "method arg" a call.
 */
abstract class AdsTestBase {
    private static int runs;

    final int run = ++runs;
    final String rewardedId = "rewarded-" + run;
    final String interstitialId = "interstitial-" + run;
    final String bannerId = "banner-" + run;
    final AdsManager ads = AdsManager.getInstance();
    final List<String> game = new ArrayList<>();
    MainActivity activity;

    void start() {
        Map<String, String> ids = new HashMap<>();
        ids.put("max_reward_unit_id", rewardedId);
        ids.put("max_interstitial_unit_id", interstitialId);
        ids.put("max_banner_unit_id", bannerId);
        ads.init(RuntimeEnvironment.getApplication(), ids);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListenerDelegate.getInstance().setDelegate((Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
                new Class<?>[]{Listener.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("sendAdEvent")) { // the ad SDK's own event names
                        game.add(method.getName() + (args == null ? "" : " " + args[0]));
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        pass(MaxStandIn.LOAD_DELAY_MS);
    }

    /** The rewarded sources the rotation goes over (the manager keeps them in a private list). */
    @SuppressWarnings("unchecked")
    static List<YzfeXuH_archery.RewardedVideoAd> rewardedSources() throws Exception {
        return (List<YzfeXuH_archery.RewardedVideoAd>) rewardedField("adList");
    }

    static Object rewardedField(String name) throws Exception {
        Field field = RewardedVideoManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(RewardedVideoManager.getInstance());
    }

    /** What a call prints (the stand-ins print what they are given). */
    static String printed(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
