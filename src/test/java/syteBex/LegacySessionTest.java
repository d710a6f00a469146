/*
 * Runs the legacy stack end to end. The STACK system property selects that stack,
 * GameTestSupport.start sets the hosts, and setUp waits until LegacyLink reaches the state awaited
 * as login and ConfigHolder holds a config. The tests read the config getters back against values
 * set on GameServer, request an archery list and check that it reaches the installed Game listener
 * with the server clock taken up, and kick the link to time the reconnect. tearDown clears the
 * property and stops the server through GameTestSupport.stop.
 */
package syteBex;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.server.GameServer;
import com.android.game.server.GameTestSupport;
import com.android.game.server.PomeloLink;
import com.android.game.server.StandInServer;
import com.appsflyer.SdkFlags;

import CHkAr8n_archery.LegacySession.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The legacy stack's session over the Pomelo link: login with the config, server clock, lists, kick and reconnect. */
@RunWith(RobolectricTestRunner.class)
public class LegacySessionTest {
    private final m16Way9_archery.LegacyLink link = m16Way9_archery.LegacyLink.getInstance();
    private StandInServer server;

    /** On the legacy stack, setting the hosts starts the legacy session and connects it: nothing else asks it to. */
    @Before
    public void setUp() throws Exception {
        // Set before start(), because setting the hosts is what starts the stack this property
        // selects.
        System.setProperty(SdkFlags.STACK, "legacy");
        server = GameTestSupport.start();
        GameServer.setValue("bowPower", "7");
        GameServer.setValue("windOn", "1");
        GameServer.setCountry("FR");
        // The getters read ConfigHolder, so its config is awaited along with the link state.
        await("login", () -> link.getState() == State.g2THq62_archery && ConfigHolder.getInstance().getConfig() != null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkFlags.STACK);
        // Unlike a bare shutdown, stop waits for the link to go down, so the next test's start
        // connects it again.
        GameTestSupport.stop(server);
    }

    @Test
    public void logsInAndTheConfigGettersReturnTheServersValues() {
        ConfigManager config = ConfigManager.getInstance();
        assertEquals(7f, config.getNumberValue("bowPower", 0f), 0f);
        assertTrue(config.getBooleanValue("windOn", false));
        assertEquals("Archery", config.getStringValue("title", ""));
        assertEquals(30f, config.getFloatConfig(), 0f);
        assertTrue(ConfigHolder.getInstance().getExpiry() > 0);
        assertEquals("FR", AlveRix.AdsBridge.ipCountryCode());
    }

    @Test
    public void replyBringsTheServersClockAndAnArcheryListReachesTheGame() {
        GameTestSupport.Game game = GameTestSupport.Game.install();
        // The server's clock is set two hours (7,200,000 ms) behind before the request, so the
        // reply carries the shifted time.
        GameServer.setClockOffset(-7_200_000L);
        EldeTro.ArcheryManager.getInstance().requestList(Collections.singletonList(4));
        await("records", () -> game.last("sendSections") != null);
        String records = (String) game.last("sendSections");
        assertTrue(records.contains("\"DTMGx7n_archery\":{\"name\":\"archery\"}"));
        // The list starts with the record whose id matches the single id 4 that was requested.
        assertTrue(records.startsWith("[{\"id\":4,")); // the list of the id asked for
        assertTrue(Math.abs(EldeTro.ArcheryTimer.getInstance().getServerTime() - GameServer.now()) < 2000);
        // The offset stays on GameServer, so it is put back for later tests.
        GameServer.setClockOffset(0);
    }

    @Test
    public void kickedLinkReconnectsAfterTheBackoffAndLogsInAgain() {
        PomeloLink.kick("restart");
        await("drop", () -> link.getState() == State.oMJkEy3_archery);
        // 900 ms after the drop no new attempt has started; 100 ms more crosses the 1 s backoff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(link.getState() == State.byF8Kxh_archery);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("login again", () -> link.getState() == State.g2THq62_archery);
    }
}
