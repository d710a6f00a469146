package norneLor;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.Duration;

/** The new stack's session over the JSON link: connect, echo, login with the config, heartbeat, drop and reconnect. */
@RunWith(RobolectricTestRunner.class)
public class NewStackSessionTest {
    private StandInServer server;
    private final pu6jDQw_archery_2 session = pu6jDQw_archery_2.KTZwNOM_archery();

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.start();
        // the link builds its URL list once: a new server's URL needs a rebuild
        YzfeXuH_archery_2.pi0DCO6_archery().z42w6pY_archery(null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void logIn() {
        session.connect();
        await("login", session::P4lvCbf_archery);
    }

    @Test
    public void logsInAndTheConfigGettersReturnTheServersValues() {
        GameServer.setValue("arrowSpeed", "2.5");
        GameServer.setValue("windOn", "1");
        logIn();

        AldeNor.ConfigParser config = AldeNor.ConfigParser.getInstance();
        assertEquals(2.5f, config.getNumberValue("arrowSpeed", 0f), 0f);
        assertTrue(config.getBooleanValue("windOn", false));
        assertTrue(config.getEnableFunc("dailyReward"));
        assertEquals("Archery", config.getStringValue("title", ""));
        assertEquals(30f, config.getScale(), 0f);
        assertTrue(AldeNor.ConfigManager.getInstance().getAppId().startsWith("app-"));
        await("user info", AldeNor.ConfigSdk.getInstance()::isReady);
        assertEquals(AldeNor.ConfigManager.getInstance().getKey(), AldeNor.ConfigSdk.getInstance().getVersion());
    }

    @Test
    public void heartbeatBringsTheServersClock() {
        logIn();
        GameServer.setClockOffset(3_600_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await("server clock", () -> Math.abs(ValraVex.GalteVik_2.m16Way9_archery().norbeFen() - GameServer.now()) < 2000);
        GameServer.setClockOffset(0);
    }

    @Test
    public void clearSessionLogsInAfresh() {
        logIn();
        String token = session.getToken();
        ClearSdk.getInstance().clearSession();
        await("new login", () -> session.P4lvCbf_archery() && !token.equals(session.getToken()));
    }

    @Test
    public void droppedLinkReconnectsAfterTheBackoff() throws Exception {
        // the policy asks the connectivity service by a hidden name (""): the test's device answers it
        Context context = RuntimeEnvironment.getApplication();
        ShadowContextImpl device = Shadow.extract(((android.app.Application) context).getBaseContext());
        device.setSystemService("", context.getSystemService(Context.CONNECTIVITY_SERVICE));
        logIn();
        String token = session.getToken();

        // the server goes down, and comes back at a new address that the URL list gets
        server.shutdown();
        await("drop", () -> session.G0Kv2at_archery() == pu6jDQw_archery_2.pu6jDQw_archery_3.oMJkEy3_archery);
        server = GameTestSupport.start();
        YzfeXuH_archery_2.pi0DCO6_archery().z42w6pY_archery(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(pu6jDQw_archery_2.pu6jDQw_archery_3.oMJkEy3_archery, session.G0Kv2at_archery());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("login again", session::P4lvCbf_archery);
        device.removeSystemService("");
    }
}
