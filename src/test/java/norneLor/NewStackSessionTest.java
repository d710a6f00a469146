/*
 * Runs the new stack's SessionManager against a StandInServer that each test starts through
 * GameTestSupport.start, which sets the hosts and thereby connects the session. Values and a
 * country set on GameServer before login come back through the config getters. Other tests check
 * the server clock learned through heartbeats, a new token after clearSession, and a new login
 * once the server comes back on another address.
 */
package norneLor;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.game.server.GameServer;
import com.android.game.server.GameTestSupport;
import com.android.game.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The new stack's session over the JSON link: connect, echo, login with the config, heartbeat, drop and reconnect. */
@RunWith(RobolectricTestRunner.class)
public class NewStackSessionTest {
    private StandInServer server;
    private final SessionManager session = SessionManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The hosts set in setUp connect the session: nothing else asks it to. */
    private void logIn() {
        await("login", session::isLoggedIn);
    }

    @Test
    public void logsInAndTheConfigGettersReturnTheServersValues() {
        // Set before logIn so that the login reply carries these values.
        GameServer.setValue("arrowSpeed", "2.5");
        GameServer.setValue("windOn", "1");
        GameServer.setCountry("FR");
        logIn();

        AldeNor.ConfigParser config = AldeNor.ConfigParser.getInstance();
        assertEquals(2.5f, config.getNumberValue("arrowSpeed", 0f), 0f);
        assertTrue(config.getBooleanValue("windOn", false));
        assertTrue(config.getEnableFunc("dailyReward"));
        assertEquals("Archery", config.getStringValue("title", ""));
        // The title and the scale of 30 are not set by this test, so they come from the server's
        // own config.
        assertEquals(30f, config.getScale(), 0f);
        assertTrue(AldeNor.ConfigManager.getInstance().getAppId().startsWith("app-"));
        await("user info", AldeNor.ConfigSdk.getInstance()::isReady);
        assertEquals("FR", AlveRix.AdsBridge.ipCountryCode());
    }

    @Test
    public void heartbeatBringsTheServersClock() {
        logIn();
        // The offset is set after login, so only later heartbeats can carry the shifted clock; 30
        // s of looper time lets them run.
        GameServer.setClockOffset(3_600_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await("server clock", () -> Math.abs(ValraVex.ServerClock.getInstance().getServerTime() - GameServer.now()) < 2000);
        // GameServer's offset is set through a static call, so it is put back for the tests that
        // follow.
        GameServer.setClockOffset(0);
    }

    @Test
    public void clearSessionLogsInAfresh() {
        logIn();
        String token = session.getToken();
        ClearSdk.getInstance().clearSession();
        // The old token is captured first, so the wait proves a new login rather than the existing
        // one.
        await("new login", () -> session.isLoggedIn() && !token.equals(session.getToken()));
    }

    @Test
    public void droppedLinkLogsInAgainWhenTheServersNewAddressIsSet() throws Exception {
        logIn();

        // the server goes down, and comes back at a new address that the host app sets
        server.shutdown();
        await("drop", () -> session.getState() == SessionManager.State.oMJkEy3_archery);
        // start() builds a new server whose own URL becomes the hosts, and setting the hosts is
        // what reconnects the session.
        server = GameTestSupport.start();
        await("login again", session::isLoggedIn);
    }
}
