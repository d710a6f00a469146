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
        got.add(event + " " + data + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
    }

    @Test
    public void eventsReachTheirListenersOnTheMainThreadOnBothBuses() throws Exception {
        pu6jDQw_archery_2 legacy = pu6jDQw_archery_2.zSTTpXj_archery();
        legacy.pu6jDQw_archery(this::record, alteFen_2.NETWORK);
        pD1wD3C_archery.pu6jDQw_archery_2 modern = pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery();
        modern.pu6jDQw_archery(this::record, pD1wD3C_archery.alteFen_2.SD38blf_archery);

        legacy.pu6jDQw_archery(alteFen_2.NETWORK, true);
        legacy.pu6jDQw_archery(alteFen_2.PAUSE, "nobody listens");
        Thread poster = new Thread(() -> {
            legacy.pu6jDQw_archery(alteFen_2.NETWORK, false);
            modern.pu6jDQw_archery(pD1wD3C_archery.alteFen_2.SD38blf_archery, false);
        });
        poster.start();
        poster.join();
        assertEquals("[NETWORK true on main]", got.toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[NETWORK true on main, NETWORK false on main, SD38blf_archery false on main]", got.toString());
    }
}
