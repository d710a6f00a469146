/*
 * Drives SessionTracker through a MainActivity lifecycle under Robolectric and checks the order of
 * callbacks it sends to a recording SessionListener. A full create, pause and stop ends the
 * session. A restart after a stored last pause 31 s old starts a new session with a different id.
 * The Recorder appends each callback's name to calls and each reported id to sessionIds, and the
 * assertions read both lists afterwards.
 */
package torvaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.game.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {
    private final List<String> calls = new ArrayList<>();
    private final List<String> sessionIds = new ArrayList<>();

    @Before
    public void allowInit() throws Exception {
        // The tracker's isInit flag is static and outlives a test, so it is reset by reflection so
        // that init runs from an uninitialised state each time; the MobclickAgent recorded list is
        // static too and is cleared for the same reason.
        Field isInit = SessionTracker.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.set(null, false);
        MobclickAgent.RECORDED.clear();
    }

    @Test
    public void sessionEndsWhenTheLastActivityStopsAndANewOneStartsAfterAnAbsence() {
        new SessionTracker().init(RuntimeEnvironment.getApplication(), new Recorder());
        // setup() takes the activity through create, start and resume, so the first two expected
        // calls, start and resumed, come from this line; pause().stop() yields the rest, ending
        // with end once the only activity stops.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        assertEquals(List.of("start", "resumed", "paused", "page MainActivity", "tick", "pauseFinished", "end"), calls);

        // Only calls is cleared, so the second half asserts just what the restart produces, while
        // sessionIds keeps the first session's id for the comparison below.
        calls.clear();
        // the last pause, as the tracker stored it, was 31 s ago
        lanvaRo.PrefUtil.putAndCommitKey(RuntimeEnvironment.getApplication(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis() - 31_000);
        controller.start().resume();
        // Advancing the main looper 30 s lets the tracker's delayed work run; the expected list
        // allows exactly one tick in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("resumed", "start", "tick"), calls);
        // Index 0 holds the id from the first session's tick and the last entry the id from the
        // new session's tick, so inequality shows a fresh session id was made.
        assertNotEquals(sessionIds.get(0), sessionIds.get(sessionIds.size() - 1));
        assertTrue(MobclickAgent.RECORDED.contains("onEvent(\"\")"));
    }

    /**
     * Callbacks append in arrival order; end and tick also store the session id they report.
     */
    private class Recorder implements SessionListener {
        @Override
        public void onSessionStart() {
            calls.add("start");
        }

        @Override
        public void onSessionEnd(String sessionId, long startTime, long sessionTime) {
            calls.add("end");
            sessionIds.add(sessionId);
        }

        @Override
        public void onTick(String id, long sessionStartTime, long startTime, long sessionTimeBetweenLastTick) {
            calls.add("tick");
            sessionIds.add(id);
        }

        @Override
        public void onPageEnd(String id, long sessionStartTime, String page, long startTime, long duration) {
            // lastIndexOf gives -1 when there is no dot, so substring(0) keeps the whole name;
            // either way the assertion sees page MainActivity.
            calls.add("page " + page.substring(page.lastIndexOf('.') + 1));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            calls.add("resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            calls.add("paused");
        }

        @Override
        public void onPauseFinished() {
            calls.add("pauseFinished");
        }
    }
}
