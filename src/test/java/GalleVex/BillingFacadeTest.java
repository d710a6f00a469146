/*
 * Tests BillingFacade, the static billing entry point, against StandInStore under Robolectric. A
 * BillingCallback records each callback as a short string in calls and each purchase JSON in
 * purchaseJsons. Store work completes on the main looper, so tests run idle() before checking.
 * setUp seeds one SKU, "gold", and sets BillingManager's inAppReady and subsReady flags by
 * reflection, and start() clears calls after init and setSkus so a test sees only what its own
 * steps cause. The cases cover setup order, SKU details, refused, paid and restored purchases,
 * failed setup and a repeated consume.
 */
package GalleVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;
import com.android.game.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingFacadeTest {
    private final List<String> calls = new ArrayList<>();
    private final List<String> purchaseJsons = new ArrayList<>();
    private Activity activity;

    private final BillingCallback callback = new BillingCallback() {
        @Override
        public void onPurchased(String originalJson, String signature) {
            // The signature is kept in the entry, so a test can tell an in-app hand-over from a
            // subscription one and check what it was given.
            calls.add("purchased " + signature);
            purchaseJsons.add(originalJson);
        }

        @Override
        public void onPurchaseJson(String originalJson) {
            calls.add("subscription");
            purchaseJsons.add(originalJson);
        }

        @Override
        public void onError(int errorCode) {
            // The code is the store's response code: 0 is OK, 1 is user canceled, as in Play
            // Billing.
            calls.add("response " + errorCode);
        }

        @Override
        public void onSkuDetailsReady() {
            calls.add("ready");
        }
    };

    @Before
    public void setUp() throws Exception {
        // StandInStore is static, so each test starts from an empty store holding only gold; tests
        // add purchases or other SKUs after this.
        StandInStore.reset();
        StandInStore.addSku("gold", "inapp", "$0.99", 990000, "USD", "Gold", "A bag of gold");
        // The manager is a process-wide singleton: start each test with no SKU query outstanding.
        for (String flag : new String[]{"inAppReady", "subsReady"}) {
            Field field = BillingManager.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(BillingManager.getInstance(), true);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // BillingFacade keeps its state statically, so it is torn down for each test's activity
        // before the next test builds a new one.
        BillingFacade.onDestroy(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(String[] inApp, String[] subs) {
        BillingFacade.init(activity, callback);
        idle();
        BillingFacade.setSkus(inApp, subs);
        idle();
        // Clearing here drops the "ready" notice from setSkus, so assertions see only the test's
        // own calls.
        calls.clear();
    }

    @Test
    public void connectsAndGetsSkuDetailsEvenWhenSkusArriveBeforeTheSetupEnds() {
        BillingFacade.init(activity, callback);
        // The SKUs arrive in the same turn as init, before the setup completes; after idle the
        // details are still fetched and "ready" is sent exactly once.
        BillingFacade.setSkus(new String[]{"gold", "silver"}, null);
        assertFalse(BillingFacade.isBillingInitSuccess());
        idle();
        assertTrue(BillingFacade.isBillingInitSuccess());
        assertEquals(Collections.singletonList("ready"), calls);
    }

    @Test
    public void reportsPriceTitleAndDescriptionOfSkusTheStoreKnows() {
        start(new String[]{"gold", "silver"}, null);
        assertEquals("$0.99", BillingFacade.getPrice("gold"));
        assertEquals("Gold", BillingFacade.getTitle("gold"));
        assertEquals("A bag of gold", BillingFacade.getDescription("gold"));
        assertEquals(990000L, BillingFacade.getPriceAmountMicros("gold"));
        // silver is unknown to the store, so its getters return "" and 0L rather than null.
        assertEquals("", BillingFacade.getPrice("silver"));
        assertEquals("", BillingFacade.getTitle("silver"));
        assertEquals(0L, BillingFacade.getPriceAmountMicros("silver"));
    }

    @Test
    public void unpaidStoreRefusesUnknownSkusCancelsTheFlowAndHasNoPurchases() {
        start(new String[]{"gold", "silver"}, null);
        // silver has no SKU details, so no flow is launched and the callback gets nothing, not
        // even an error.
        BillingFacade.launchBillingFlow("silver");
        idle();
        assertTrue(calls.isEmpty());

        BillingFacade.launchBillingFlow("gold");
        idle();
        // gold is known but no purchase is set, so the store ends the flow with code 1, user
        // canceled.
        assertEquals(Collections.singletonList("response 1"), calls);

        BillingFacade.queryPurchases();
        idle();
        assertTrue(purchaseJsons.isEmpty());
        assertFalse(BillingManager.getInstance().isSkuPurchased("gold"));
    }

    @Test
    public void paidInAppPurchaseIsConsumedThenHandedOverWithItsSignature() throws Exception {
        // setPurchase makes the next flow for gold succeed with this order id and token.
        StandInStore.setPurchase("gold", "GPA.1", "token-1");
        start(new String[]{"gold"}, null);
        BillingFacade.launchBillingFlow("gold");
        idle();
        // Response 0 (OK) comes first, then onPurchased, after the purchase has been consumed.
        assertEquals(Arrays.asList("response 0", "purchased stand-in-signature"), calls);
        // The hand-over JSON is parsed back into a Purchase, with an empty signature, only to read
        // its order id.
        Purchase purchase = new Purchase(purchaseJsons.get(0), "");
        assertEquals("GPA.1", purchase.getOrderId());
        assertTrue(BillingManager.getInstance().isSkuPurchased("gold"));
        assertFalse(BillingFacade.isSubscription("gold"));

        // Consumed: the store holds it no more, so a restore finds nothing.
        purchaseJsons.clear();
        BillingFacade.queryPurchases();
        idle();
        assertTrue(purchaseJsons.isEmpty());
    }

    @Test
    public void restoredSubscriptionIsAcknowledgedAndHandedOverAsJsonWithThePackageName() throws Exception {
        // The code takes a SKU whose type equals its (hidden, so "") subscription type as non-consumable.
        StandInStore.addSku("vip", "", "$4.99", 4990000, "USD", "VIP", "Monthly VIP");
        StandInStore.setPurchase("vip", "GPA.2", "token-2");
        // As the SDKs call it once logged in: all in one turn, maybe before the billing setup ends.
        BillingFacade.init(activity, callback);
        BillingFacade.setSkus(null, new String[]{"vip"});
        // Init, SKUs and restore all run in one turn before any idle, so the restore is requested
        // before the setup completes.
        BillingFacade.queryPurchases();
        idle();
        assertTrue(calls.contains("subscription"));
        // A subscription is handed over through onPurchaseJson only, never through onPurchased.
        assertFalse(calls.toString().contains("purchased"));
        JSONObject json = new JSONObject(purchaseJsons.get(0));
        assertEquals("vip", json.getString("productId"));
        assertEquals(activity.getPackageName(), json.getString(""));
        assertTrue(BillingFacade.isSubscription("vip"));
        assertTrue(BillingManager.getInstance().isSkuPurchased("vip"));
    }

    @Test
    public void failedSetupLeavesBillingDownAndLaunchesNoFlow() throws Exception {
        // Setup answers with code 3, billing unavailable, so init fails even though a paid
        // purchase is set.
        StandInStore.setSetupResponseCode(3);
        StandInStore.setPurchase("gold", "GPA.3", "token-3");
        start(new String[]{"gold"}, null);
        assertFalse(BillingFacade.isBillingInitSuccess());
        BillingFacade.launchBillingFlow("gold");
        idle();
        // With billing down no flow starts, so not even a response code reaches the callback.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aTokenAlreadyBeingConsumedIsNotConsumedAgain() throws Exception {
        StandInStore.setPurchase("gold", "GPA.4", "token-4");
        final List<String> consumed = new ArrayList<>();
        // BillingHelper is used directly, with a callback that only records consumes as "token
        // code".
        BillingHelper helper = new BillingHelper(activity, new BillingHelper.Callback() {
            @Override
            public void onPurchaseAcknowledged(Purchase purchase) {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onPurchaseResponse(int responseCode) {
            }

            @Override
            public void onConsumed(String purchaseToken, int responseCode) {
                consumed.add(purchaseToken + " " + responseCode);
            }
        });
        // Idling first lets the helper connect before the consumes are requested.
        idle();
        helper.consume("token-4", "gold");
        // The same token is consumed again before idle, while the first consume is still pending;
        // only one onConsumed with code 0 results.
        helper.consume("token-4", "gold");
        idle();
        assertEquals(Collections.singletonList("token-4 0"), consumed);
        helper.destroy();
    }
}
