package AlveRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.MainActivity;
import com.appsflyer.SkuInfo;
import com.appsflyer.ActiveSubscription;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The game's listener behind the start's Cocos2d-x bridge: delivery, queueing before the game is ready, replay. */
@RunWith(RobolectricTestRunner.class)
public class ListenerDelegateTest {
    private final ListenerDelegate delegate = ListenerDelegate.getInstance();
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what an earlier game left queued is replayed once and gone
        ActivityTracker.getInstance().ready = true;
        delegate.sendPending();
        ActivityTracker.getInstance().ready = false;
        idle();
        scripts.clear();
    }

    @Test
    public void eventsReachTheEngineAsScriptsWithListsAsJson() {
        ActivityTracker.getInstance().ready = true;
        SkuInfo sku = new SkuInfo();
        sku.id = "arrows";
        sku.wiF5iGO_archery = "$0.99";
        assertTrue(delegate.sendInAppSkus(Collections.singletonList(sku)));
        delegate.onRewardedVideoAdShowed("rewarded shown");
        idle();
        delegate.onRewardedVideoAdShowed("it's \"gold\"\n\\");
        idle();
        // each value stands quoted in its script: quotes, backslashes and line breaks come escaped
        assertEquals(List.of("[{\\\"id\\\":\\\"arrows\\\",\\\"wiF5iGO_archery\\\":\\\"$0.99\\\"}]", "rewarded shown",
                "it\\'s \\\"gold\\\"\\n\\\\"), scripts);
    }

    @Test
    public void beforeTheGameIsReadyValuesAreQueuedAndReplayedOnce() {
        ActiveSubscription vip = new ActiveSubscription();
        vip.id = "vip";
        vip.expireTime = 1700000000000L;
        assertFalse(delegate.sendAdEvent("first"));
        assertFalse(delegate.sendSubscriptions(Collections.singletonList(vip)));
        assertFalse(delegate.sendAdEvent("second"));
        // a request result and the plain notices are not kept
        assertFalse(delegate.sendRequestResult("result"));
        delegate.onRewardedVideoAdShowed("rewarded shown");
        idle();
        assertTrue(scripts.isEmpty());

        ActivityTracker.getInstance().ready = true; // what AdsBridge.init sets
        delegate.sendPending();
        idle();
        String records = "[{\\\"id\\\":\\\"vip\\\",\\\"expireTime\\\":1700000000000}]";
        // prepare, the tracking flag, then the queued values: records before the (latest) deep link
        assertEquals(List.of(records, "second"), scripts.subList(scripts.size() - 2, scripts.size()));
        assertFalse(scripts.contains("first") || scripts.contains("result") || scripts.contains("rewarded shown"));

        scripts.clear();
        delegate.sendPending();
        idle();
        assertFalse(scripts.contains(records) || scripts.contains("second"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
