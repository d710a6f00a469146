/*
 * Drives one in-app purchase end to end on the legacy billing stack. StandInStore is seeded with a
 * paid SKU, MainActivity is created, and a GameTestSupport game and server are started. The server
 * then offers the product, and the test waits for the game to receive an order. It consumes that
 * order through BillingManager and waits until the server reports it consumed. The stack choice,
 * the server and the store are all process-wide, so tearDown undoes each one.
 */
package EldeTro;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.StandInStore;
import com.android.game.MainActivity;
import com.android.game.server.GameServer;
import com.android.game.server.GameTestSupport;
import com.android.game.server.StandInServer;
import com.appsflyer.SdkFlags;
import com.appsflyer.UnconsumedOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The legacy stack's purchases over the Pomelo link: products, verification, the order push, consume. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPurchaseTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        // The stack is a JVM system property, so it is cleared here or a later test in the same
        // run would start on the legacy stack.
        System.clearProperty(SdkFlags.STACK);
        GameTestSupport.stop(server);
        StandInStore.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void verifiedPurchaseReachesTheGameAndItsConsumeTheServer() throws Exception {
        System.setProperty(SdkFlags.STACK, "legacy");
        // Reset before adding SKUs so that items and purchases set by an earlier test do not carry
        // over into this one.
        StandInStore.reset();
        StandInStore.addSku("coins_100", "inapp", "$0.99", 990000, "USD", "Coins", "100 coins");
        StandInStore.setPurchase("coins_100", "GPA.9-1", "token-9");
        // on the legacy stack the Activity's creation sets the billing manager up; then the hosts connect
        Robolectric.buildActivity(MainActivity.class).setup();
        GameTestSupport.Game game = GameTestSupport.Game.install();
        server = GameTestSupport.start();
        GameServer.addInApp("coins_100");

        // The order reaches the game asynchronously after addInApp, so the test waits on the value
        // recorded for sendOrders instead of reading it at once.
        await("order for the game", () -> game.last("sendOrders") != null);
        // The recorded value is untyped and is cast to the order list, which is why the method
        // suppresses unchecked warnings; only the first order is checked.
        UnconsumedOrder order = ((List<UnconsumedOrder>) game.last("sendOrders")).get(0);
        assertEquals("coins_100", order.id);

        // The consume goes by order id, and the server's side of it is also asynchronous, so the
        // check below waits too.
        BillingManager.getInstance().consumeBillingIapPurchase(order.orderId);
        await("consumed on the server", () -> GameServer.isConsumed(order.orderId));
    }
}
