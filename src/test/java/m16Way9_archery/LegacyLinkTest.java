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

import CHkAr8n_archery.pu6jDQw_archery_2.pu6jDQw_archery_3;
import LanleRel.TextRecord;
import norbeFen.RouteConstants;
import vBASLl7_archery.alteFen_2;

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
        vBASLl7_archery.GalteVik_2 listener = (event, data) -> events.add(event + " " + (data instanceof uowEAzU_archery.alteFen_2
                ? ((uowEAzU_archery.alteFen_2) data).CSXhgZI_archery + " " + ((uowEAzU_archery.alteFen_2) data).CC2WSIJ_archery : data));
        for (alteFen_2 event : new alteFen_2[]{alteFen_2.Fkkavnh_archery, alteFen_2.Nax7QDS_archery, alteFen_2.NtC770x_archery}) {
            vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().pu6jDQw_archery(listener, event);
        }
        pu6jDQw_archery_2 link = pu6jDQw_archery_2.md1Y7oj_archery();
        TextRecord body = new TextRecord();
        body.text = "an arrow";
        List<uowEAzU_archery.alteFen_2> replies = new ArrayList<>();

        link.connect();
        assertFalse(link.pu6jDQw_archery("", body, replies::add));
        await(() -> events.contains("Fkkavnh_archery " + pu6jDQw_archery_3.wCEv2Hq_archery));
        assertEquals("Fkkavnh_archery " + pu6jDQw_archery_3.byF8Kxh_archery, events.get(0));

        assertTrue(link.pu6jDQw_archery("", body, replies::add));
        await(() -> replies.size() == 1);
        assertEquals("", replies.get(0).CSXhgZI_archery);
        new JSONObject(replies.get(0).CC2WSIJ_archery);

        int heartbeats = PomeloLink.heartbeatsAnswered();
        await(() -> PomeloLink.heartbeatsAnswered() > heartbeats);

        PomeloLink.push("onTarget", "{\"ring\":10}");
        PomeloLink.push(RouteConstants.NOTIFY_USER_IAP, "{\"status\":1}");
        await(() -> events.contains("Nax7QDS_archery onTarget {\"ring\":10}")
                && events.contains("NtC770x_archery " + RouteConstants.NOTIFY_USER_IAP + " {\"status\":1}"));

        PomeloLink.kick("restart");
        await(() -> events.contains("Fkkavnh_archery " + pu6jDQw_archery_3.oMJkEy3_archery));
        assertFalse(link.pu6jDQw_archery("", body, replies::add));
    }
}
