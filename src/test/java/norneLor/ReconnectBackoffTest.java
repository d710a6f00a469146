/*
 * Measures the new stack's reconnect delays by pointing the session at a port known to be closed,
 * so every connect attempt fails. An Attempts listener on the bus timestamps each attempt on the
 * looper clock, and nextAttempt moves the looper forward in 1 s steps until the next attempt shows
 * up. The first test expects delays of 1, 2, 4, 8, 16, 32, 60 and 60 s, then a return to 1 s after
 * a real login. The second publishes bus events and expects an immediate attempt for some and none
 * when the network event carries false.
 */
package norneLor;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.android.game.server.GameTestSupport;
import com.android.game.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The new stack's reconnect policy: backoff from 1 s doubling to 60 s, reset by a login; resume and network at once. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectBackoffTest {
    private static final SessionManager.State DOWN = SessionManager.State.oMJkEy3_archery;
    private final SessionManager session = SessionManager.getInstance();
    private ShadowContextImpl device;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // the policy asks the connectivity service by a hidden name (""): the test's device answers it
        Application app = RuntimeEnvironment.getApplication();
        device = Shadow.extract(app.getBaseContext());
        // The device's real ConnectivityManager is registered under that name so that the policy's
        // lookup finds it.
        device.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        server = GameTestSupport.start();
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves a port that
        // nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointAt("ws://127.0.0.1:" + closedPort + "/");
        pD1wD3C_archery.EventBus.getInstance().subscribe(attempts, pD1wD3C_archery.BusEvent.ZJzM28G_archery);
        // The first attempt has failed before anything is measured, so nextAttempt always begins
        // from a failure.
        await("first failure", () -> session.getState() == DOWN);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The extra service is removed so that later tests see the device without it.
        device.removeSystemService("");
    }

    /** Sets the hosts, which connects the session at once. */
    private void pointAt(String url) {
        com.appsflyer.ServerHosts.setHosts(url);
    }

    /** Keeps the looper-clock time of every connect attempt. */
    private static class Attempts implements pD1wD3C_archery.BusListener {
        final List<Long> times = new ArrayList<>();

        @Override
        public void onEvent(pD1wD3C_archery.BusEvent event, Object state) {
            // Only the state the session is in once an attempt starts is counted; other state
            // changes published on this event are ignored.
            if (state == SessionManager.State.byF8Kxh_archery) {
                times.add(SystemClock.uptimeMillis());
            }
        }
    }

    private final Attempts attempts = new Attempts();

    /** Seconds (on the looper's clock) from the last attempt's failure to the next attempt. */
    private int nextAttempt() {
        // Timing starts only once the current attempt has ended, so the result runs from failure
        // to the next attempt, not from attempt to attempt.
        await("failure", () -> session.getState() != SessionManager.State.byF8Kxh_archery);
        long from = SystemClock.uptimeMillis();
        int count = attempts.times.size();
        while (attempts.times.size() == count) {
            // Whole-second steps keep the measured gap on second boundaries, so the integer
            // division below gives the delay in seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return (int) ((attempts.times.get(count) - from) / 1000);
    }

    @Test
    public void backoffDoublesUpToAMinuteAndALoginResetsIt() throws Exception {
        List<Integer> waits = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            waits.add(nextAttempt());
        }
        // Each wait doubles from 1 s; doubling 32 would give 64, which is capped at 60, and the
        // cap holds for the next attempt as well.
        assertEquals(Arrays.asList(1, 2, 4, 8, 16, 32, 60, 60), waits);

        pointAt(server.wsUrl("/"));
        await("login", session::isLoggedIn);
        // The hosts are moved to a dead port before the shutdown, so the attempt after the drop
        // fails and can be timed; the 1 s result shows that the login reset the backoff.
        pointAt("ws://127.0.0.1:1/");
        server.shutdown();
        await("drop", () -> session.getState() == DOWN);
        assertEquals(1, nextAttempt());
    }

    @Test
    public void resumeAndNetworkComingBackReconnectAtOnce() {
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.i8yykxZ_archery, null);
        assertEquals(SessionManager.State.byF8Kxh_archery, session.getState());
        await("failure", () -> session.getState() == DOWN);

        // A network event carrying false leaves the session down; only true starts an attempt.
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.SD38blf_archery, false);
        assertEquals(DOWN, session.getState());
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.SD38blf_archery, true);
        assertEquals(SessionManager.State.byF8Kxh_archery, session.getState());
    }
}
