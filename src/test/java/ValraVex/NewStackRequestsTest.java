/*
 * Robolectric tests that drive purchase and archery requests of the new stack against StandInStore
 * and StandInServer, and check what reaches the game. setUp resets the store, starts the server,
 * registers PurchaseManager's listeners on a freshly set-up MainActivity and installs a Game
 * recorder. tearDown shuts the server down and resets the store again. Each test sets up store and
 * server state first, then calls logIn, then awaits the game calls it expects.
 */
package ValraVex;

import static com.android.game.server.GameTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.StandInStore;
import com.android.game.MainActivity;
import com.android.game.server.GameServer;
import com.android.game.server.GameTestSupport;
import com.android.game.server.StandInServer;
import com.appsflyer.UnconsumedOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The new stack's requests over the JSON link: purchase verification and consumption, archery lists and items. */
@RunWith(RobolectricTestRunner.class)
public class NewStackRequestsTest {
    /**
     * Started anew in each setUp and shut down in tearDown.
     */
    private StandInServer server;
    /**
     * Keeps the last argument of each game call by call name; last returns null until that call
     * has happened.
     */
    private GameTestSupport.Game game;

    @Before
    public void setUp() throws Exception {
        // Reset before the server starts so SKUs and purchases from an earlier test are not seen
        // at start.
        StandInStore.reset();
        server = GameTestSupport.start();
        PurchaseManager.getInstance().registerListeners(Robolectric.buildActivity(MainActivity.class).setup().get());
        game = GameTestSupport.Game.install();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        StandInStore.reset();
    }

    /** Connects again once the test's store is set: the hosts' own connect may have logged in before it. */
    private void logIn() {
        norneLor.SessionManager.getInstance().connect();
        // Waits on isLoggedIn rather than trusting connect to have finished when it returns.
        await("login", norneLor.SessionManager.getInstance()::isLoggedIn);
    }

    @SuppressWarnings("unchecked")
    private List<UnconsumedOrder> orders() {
        // Unchecked cast since last hands back an Object; null until sendOrders has been called at
        // least once.
        return (List<UnconsumedOrder>) game.last("sendOrders");
    }

    @Test
    public void verifiedPurchaseReachesTheGameAndItsConsumeTheServer() throws Exception {
        // The SKU, a store purchase of it and the server's in-app entry are all set before logIn,
        // because logging in is what brings the purchase to the game.
        StandInStore.addSku("coins_100", "inapp", "$0.99", 990000, "USD", "Coins", "100 coins");
        StandInStore.setPurchase("coins_100", "GPA.7-1", "token-7");
        GameServer.addInApp("coins_100");
        logIn();

        // Checks for null before size, since orders() is null until the first sendOrders.
        await("order for the game", () -> orders() != null && orders().size() == 1);
        assertEquals("coins_100", orders().get(0).id);
        assertEquals("GPA.7-1", orders().get(0).orderId);

        // Consumes by the store order id "GPA.7-1"; the test then expects the game to get an empty
        // order list and the server to mark that id consumed.
        PurchaseManager.getInstance().consumeBillingIapPurchase("GPA.7-1");
        await("consumed", () -> orders().isEmpty());
        assertTrue(GameServer.isConsumed("GPA.7-1"));
    }

    @Test
    public void archeryListsRequestsAndItemPushesReachTheGame() {
        logIn();
        // Ids 3 and 5; the regex expects their sections in that order, each object starting with
        // its id.
        EventReporter.getInstance().requestPMaxConfig(Arrays.asList(3, 5));
        await("records", () -> game.last("sendSections") != null);
        assertTrue(((String) game.last("sendSections")).matches("\\[\\{\"id\":3,.*\\},\\{\"id\":5,.*"));

        // A one-entry map with an empty key; the expected result echoes 8 back with status 0 and
        // an empty type, and the pushed item carries the same 8.
        EventReporter.getInstance().createOrder(8, Collections.singletonMap("", "{\"bow\":\"long\"}"));
        await("result and item", () -> game.last("sendRequestResult") != null && game.last("sendItem") != null);
        assertEquals("{\"status\":0,\"type\":\"\",\"z42w6pY_archery\":8}", game.last("sendRequestResult"));
        assertTrue(((String) game.last("sendItem")).contains("\"z42w6pY_archery\":8"));

        // Asks for the order list, which the game gets through sendItems.
        EventReporter.getInstance().requestOrders();
        await("order list", () -> game.last("sendItems") != null);
        assertTrue(((String) game.last("sendItems")).contains("\"C9zXkaa_archery\""));
    }
}
