/*
 * Subscribes one recorder to both the legacy bus and the pD1wD3C_archery bus, then publishes from
 * the test thread and from a second thread, and checks that every delivery runs on the main
 * looper. A publish made on the main thread is delivered before publish returns. Publishes from
 * the other thread appear only after the main looper is idled. An event with no subscriber adds
 * nothing.
 */
package vBASLl7_archery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    private final List<String> got = new ArrayList<>();

    private void record(Object event, Object data) {
        // Each entry records whether the listener ran on the main looper, which both assertions
        // require.
        got.add(event + " " + data + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
    }

    @Test
    public void eventsReachTheirListenersOnTheMainThreadOnBothBuses() throws Exception {
        LegacyEventBus legacy = LegacyEventBus.getInstance();
        legacy.subscribe(this::record, LegacyBusEvent.NETWORK);
        pD1wD3C_archery.EventBus modern = pD1wD3C_archery.EventBus.getInstance();
        modern.subscribe(this::record, pD1wD3C_archery.BusEvent.SD38blf_archery);

        legacy.publish(LegacyBusEvent.NETWORK, true);
        legacy.publish(LegacyBusEvent.PAUSE, "nobody listens");
        Thread poster = new Thread(() -> {
            legacy.publish(LegacyBusEvent.NETWORK, false);
            modern.publish(pD1wD3C_archery.BusEvent.SD38blf_archery, false);
        });
        poster.start();
        poster.join();
        assertEquals("[NETWORK true on main]", got.toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[NETWORK true on main, NETWORK false on main, SD38blf_archery false on main]", got.toString());
    }
}
