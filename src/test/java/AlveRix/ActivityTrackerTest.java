/*
 * Builds the game's activity through Robolectric and checks what its lifecycle reaches: the
 * foreground flag and the tracked activity, a launch overlay added to the content view only once,
 * billing bound to the created activity, an analytics resume record, two bus events on pause, and
 * NetOpt's ordered lifecycle calls.
 */
package AlveRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.android.game.MainActivity;
import com.appsflyer.AppGlobals;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The start's lifecycle callbacks reach the tracker, and through it the bus, billing, the overlay and NetOpt. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    @Test
    public void lifecycleReachesBusBillingOverlayAndNetOpt() throws Exception {
        // hasAttached is private on the tracker singleton; if an earlier test in the process left
        // it set, no overlay would be added and the child count would be off.
        Field attached = ActivityTracker.class.getDeclaredField("hasAttached");
        attached.setAccessible(true);
        attached.setBoolean(ActivityTracker.getInstance(), false); // a fresh app: the overlay is not up yet
        // Records event types only, in delivery order.
        final List<Object> events = new ArrayList<>();
        pD1wD3C_archery.EventBus bus = pD1wD3C_archery.EventBus.getInstance();
        pD1wD3C_archery.BusListener listener = (event, body) -> events.add(event);
        bus.subscribe(listener, pD1wD3C_archery.BusEvent.i8yykxZ_archery);
        bus.subscribe(listener, pD1wD3C_archery.BusEvent.flOLtGm_archery);
        // Both recorders are static lists shared across tests, so they are cleared before the
        // activity starts.
        NetOptCtrl.getInstance().calls.clear();
        MobclickAgent.RECORDED.clear();

        // setup runs create, start and resume, so the checks below see a resumed activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(AppGlobals.isForeground);
        assertEquals(activity, ActivityTracker.getInstance().getActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount()); // the game's container, then the launch overlay
        assertEquals(activity, GalleVex.BillingState.activity); // billing set up on the created activity
        assertTrue(MobclickAgent.RECORDED.contains("onResume(MainActivity)"));

        controller.pause();
        assertFalse(AppGlobals.isForeground);
        // Setup raised neither event; the single pause raised exactly these two, i8yykxZ_archery
        // first.
        assertEquals(List.of(pD1wD3C_archery.BusEvent.i8yykxZ_archery, pD1wD3C_archery.BusEvent.flOLtGm_archery), events);
        controller.resume();
        assertEquals(2, content.getChildCount()); // the overlay goes up once
        // Creation, pause and stop record nothing in NetOpt, so the expected list holds a start,
        // two resumes from setup and the explicit resume, and the destroy.
        controller.pause().stop().destroy();
        assertEquals(List.of("onActivityStarted MainActivity", "onActivityResumed MainActivity",
                "onActivityResumed MainActivity", "onActivityDestroyed MainActivity"), NetOptCtrl.getInstance().calls);
    }
}
