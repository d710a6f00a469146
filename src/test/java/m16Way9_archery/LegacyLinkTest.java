/*
 * Runs the legacy Pomelo link against a StandInServer started on GameLink.PATH. A listener on the
 * legacy event bus records state changes and pushed packets as text. The test connects and checks
 * that a request is refused before the link is up and accepted after. It then waits for a
 * heartbeat answer, pushes a plain route and the IAP notify route, and finally kicks the link so
 * that later requests are refused again.
 */
package m16Way9_archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.game.server.GameLink;
import com.android.game.server.GameTestSupport;
import com.android.game.server.PomeloLink;
import com.android.game.server.StandInServer;
import com.appsflyer.ServerHosts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import CHkAr8n_archery.LegacySession.State;
import LanleRel.TextRecord;
import norbeFen.RouteConstants;
import vBASLl7_archery.LegacyBusEvent;

@RunWith(RobolectricTestRunner.class)
public class LegacyLinkTest {
    private StandInServer server;
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier condition) {
        GameTestSupport.await("the condition", 5000, condition);
    }

    @Test
    public void connectsRequestsHeartbeatsGetsPushesOnTheBusAndEndsWhenKicked() throws Exception {
        server = StandInServer.full();
        ServerHosts.setHosts(server.wsUrl(GameLink.PATH));
        // Packets are flattened to "event route json" and other payloads to "event value", so the
        // assertions compare plain strings.
        vBASLl7_archery.LegacyBusListener listener = (event, data) -> events.add(event + " " + (data instanceof uowEAzU_archery.Packet
                ? ((uowEAzU_archery.Packet) data).route + " " + ((uowEAzU_archery.Packet) data).json : data));
        for (LegacyBusEvent event : new LegacyBusEvent[]{LegacyBusEvent.Fkkavnh_archery, LegacyBusEvent.Nax7QDS_archery, LegacyBusEvent.NtC770x_archery}) {
            vBASLl7_archery.LegacyEventBus.getInstance().subscribe(listener, event);
        }
        LegacyLink link = LegacyLink.getInstance();
        TextRecord body = new TextRecord();
        body.text = "an arrow";
        List<uowEAzU_archery.Packet> replies = new ArrayList<>();

        link.connect();
        // Straight after connect the link is not up yet, so the request returns false.
        assertFalse(link.request("", body, replies::add));
        await(() -> events.contains("Fkkavnh_archery " + State.wCEv2Hq_archery));
        // The first recorded state is the one entered at connect, before the state the previous
        // line waited for.
        assertEquals("Fkkavnh_archery " + State.byF8Kxh_archery, events.get(0));

        assertTrue(link.request("", body, replies::add));
        await(() -> replies.size() == 1);
        assertEquals("", replies.get(0).route);
        // Parsing the reply only checks that it is valid JSON; its content is not asserted.
        new JSONObject(replies.get(0).json);

        int heartbeats = PomeloLink.heartbeatsAnswered();
        // The count is read first, so waiting for it to grow proves the link sends heartbeats by
        // itself.
        await(() -> PomeloLink.heartbeatsAnswered() > heartbeats);

        PomeloLink.push("onTarget", "{\"ring\":10}");
        PomeloLink.push(RouteConstants.NOTIFY_USER_IAP, "{\"status\":1}");
        // The plain route and the IAP route reach the bus under different events.
        await(() -> events.contains("Nax7QDS_archery onTarget {\"ring\":10}")
                && events.contains("NtC770x_archery " + RouteConstants.NOTIFY_USER_IAP + " {\"status\":1}"));

        PomeloLink.kick("restart");
        await(() -> events.contains("Fkkavnh_archery " + State.oMJkEy3_archery));
        // After the kick the link refuses requests again.
        assertFalse(link.request("", body, replies::add));
    }
}
