/*
 * Checks how ListenerDelegate hands a value, here a list of unconsumed orders, to the listener
 * that ActivityTracker holds. A bridge that accepts posts a script to its engine's bridge class.
 * One that refuses makes sendOrders return false and keeps the value for a later sendPending. Each
 * test builds an activity and registers a listener with ActivityTracker.init. It then sends, idles
 * the main looper and reads the scripts that the two bridge classes record in their static scripts
 * lists.
 */
package TalriVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import AlveRix.ActivityTracker;
import AlveRix.ListenerDelegate;
import AlveRix.LogcatLogger;

import com.android.game.MainActivity;
import com.appsflyer.UnconsumedOrder;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The Cocos Creator 3.x bridge, a bridge on another engine's activity, and the logcat listener. */
@RunWith(RobolectricTestRunner.class)
public class EvalBridgeTest {
    private final List<UnconsumedOrder> orders = Collections.singletonList(order());
    /**
     * The orders as they appear inside the evaluated script, as JSON with each quote
     * backslash-escaped.
     */
    private static final String ORDERS_SCRIPT = "[{\\\"id\\\":\\\"arrows\\\",\\\"orderId\\\":\\\"GPA.1\\\"}]";

    /**
     * Flushes anything queued by earlier tests and idles the looper before clearing both script
     * lists, so leftovers from an earlier test cannot show up in this one.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityTracker.getInstance().ready = true;
        ListenerDelegate.getInstance().sendPending();
        shadowOf(Looper.getMainLooper()).idle();
        CocosJavascriptJavaBridge.scripts.clear();
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    @Test
    public void cocosBridgeEvaluatesOnTheGameThread() {
        CocosActivity activity = Robolectric.buildActivity(CocosActivity.class).setup().get();
        ActivityTracker.getInstance().init(activity, new CocosEvalBridge(), new FrameLayout(activity));
        // sendOrders returns true as soon as the bridge accepts, but the script is only posted; it
        // runs when the looper is idled.
        assertTrue(ListenerDelegate.getInstance().sendOrders(orders));
        assertTrue(CocosJavascriptJavaBridge.scripts.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ORDERS_SCRIPT), CocosJavascriptJavaBridge.scripts);
    }

    @Test
    public void aBridgeOnAnotherEnginesActivityRefusesSoTheValueIsQueued() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityTracker.getInstance().init(activity, new CocosEvalBridge(), activity.getContainer());
        // CocosEvalBridge on a MainActivity, not a CocosActivity, refuses, so the orders are
        // queued.
        assertFalse(ListenerDelegate.getInstance().sendOrders(orders));
        ActivityTracker.getInstance().init(activity, new Cocos2dxEvalBridge(), activity.getContainer());
        // After the swap, sendPending delivers the queued orders through Cocos2dxEvalBridge, and
        // nothing reaches the other bridge.
        ListenerDelegate.getInstance().sendPending();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.contains(ORDERS_SCRIPT));
        assertTrue(CocosJavascriptJavaBridge.scripts.isEmpty());
    }

    @Test
    public void logcatListenerTakesEverythingSoNothingIsQueued() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityTracker.getInstance().init(activity, new LogcatLogger(), activity.getContainer());
        // LogcatLogger accepts the value, so nothing is queued for sendPending to hand to the
        // bridge that is registered next.
        assertTrue(ListenerDelegate.getInstance().sendOrders(orders));
        ActivityTracker.getInstance().init(activity, new Cocos2dxEvalBridge(), activity.getContainer());
        ListenerDelegate.getInstance().sendPending();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Cocos2dxJavascriptJavaBridge.scripts.contains(ORDERS_SCRIPT));
    }

    /**
     * The id and orderId match the fields in ORDERS_SCRIPT.
     */
    private static UnconsumedOrder order() {
        UnconsumedOrder order = new UnconsumedOrder();
        order.id = "arrows";
        order.orderId = "GPA.1";
        return order;
    }
}
