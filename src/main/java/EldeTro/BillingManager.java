/*
 * Connects a store billing facade to a game server through a request link and an event bus. A
 * session state event triggers a catalogue request; the reply becomes billingData, and its SKU
 * lists are passed to BillingFacade before existing purchases are queried. Signed purchases from
 * the facade are sent to the server and held in pendingPurchases until a reply with code 0
 * arrives. That map is written to a file on pause, read back on resume, and resent after each
 * catalogue parse. Server pushes on the bus carry order status and subscription lists, and
 * subscriptions that have not expired by server time are tracked until a prune event removes them.
 */
package EldeTro;

import LanleRel.IdRecord;

import FentaTro.AnalyticsManager;

import GalleVex.BillingFacade;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SkuInfo;
import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;
import lanvaRo.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * One object serves as both the facade callback and the bus listener, so setup must register it
 * before any purchase callback or server push can reach it.
 */
public class BillingManager implements GalleVex.BillingCallback, vBASLl7_archery.LegacyBusListener {
    private static BillingManager instance;

    private final boolean enabled = false;
    /**
     * Holds the catalogue from the last successful product reply; featured is treated as in-app
     * products and recent as subscriptions. It stays null until parseProductResponse stores one,
     * and until then findProductIdBySku returns -1 and onSkuDetailsReady sends nothing.
     */
    private talraRio.GameData.Content billingData;
    private static String TAG = "";

    /**
     * Keyed by the order id read from the purchase JSON. Each value keeps the raw purchase JSON in
     * versionName and the signature in installer, which lets retryPendingPurchases rebuild the
     * original verifyPurchase call from it alone.
     */
    private final Map<String, LanleRel.AppInfo.AppDetails> pendingPurchases = new HashMap<>();
    /**
     * Holds subscriptions whose expiry was at or after server time when they were added. Nothing
     * checks for duplicates, so every push or repeated purchase report for the same subscription
     * adds another entry.
     */
    private final List<Yn2hWzi_archery.SubscriptionsPush.Subscription> validSubscriptions = new LinkedList<>();
    /**
     * Keyed by the subscription's LLjFq2W_archery value, which handleOrderMessage matches against
     * the id field of an incoming purchase JSON. Each push replaces any earlier entry with the
     * same key.
     */
    private final Map<String, Yn2hWzi_archery.SubscriptionsPush.Subscription> subscriptionCache = new HashMap<>();

    static {
        TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }

    public BillingManager() {
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * Hands this object to the facade as its callback and subscribes to the three bus events that
     * onEvent switches on.
     */
    public void setup(Activity activity) {
        BillingFacade.init(activity, this);
        vBASLl7_archery.LegacyEventBus.getInstance().subscribe(this, vBASLl7_archery.LegacyBusEvent.kW0dsm3_archery);
        vBASLl7_archery.LegacyEventBus.getInstance().subscribe(this, vBASLl7_archery.LegacyBusEvent.NtC770x_archery);
        vBASLl7_archery.LegacyEventBus.getInstance().subscribe(this, vBASLl7_archery.LegacyBusEvent.Fkkavnh_archery);
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }

    /**
     * Merges purchases saved at the last pause back into the in-memory map, so they can be resent
     * after the next catalogue parse.
     */
    public void onResume(Activity activity) {
        loadPendingPurchases();
    }


    /**
     * Persists unconfirmed purchases and then empties the map, so while the app is paused they
     * exist only in the file.
     */
    public void onPause(Activity activity) {
        savePendingPurchases();
    }

    /**
     * Chooses the server route by whether the facade reports the SKU as a subscription, then looks
     * up the server-side product id in the matching catalogue list. The store flow starts only
     * after the server replies with code 0 and non-null data. An unknown SKU, an empty reply or an
     * error reply ends the call with a log entry at most, and the caller gets no result.
     */
    public void launchBillingFlow(String sku) {
        boolean isSubscription = BillingFacade.isSubscription(sku);

        String route = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        if (isSubscription) {
            route = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }

        long productId = findProductIdBySku(sku, isSubscription);
        if (productId < 0) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        LanleRel.TimeRecord body = new LanleRel.TimeRecord();
        // The product id travels in the timeMillis field of the request body.
        body.timeMillis = productId;

        m16Way9_archery.LegacyLink.getInstance().request(route, body, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (TextUtils.isEmpty(response.json)) {
                    return;
                }
                talraRio.Lookup result = GsonHolder.getGson().fromJson(response.json, talraRio.Lookup.class);
                // Throughout this class, a nonzero wZgxKiW_archery in a reply means the server
                // refused the request, and 0 means success.
                if (result.wZgxKiW_archery != 0) {
                    Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), result.message);
                    return;
                }
                if (result.data == null) {
                    return;
                }


                BillingFacade.launchBillingFlow(sku);
            }
        });
    }

    /**
     * Passes true so that an order id already in the persisted consumed set is not sent to the
     * server a second time.
     */
    public void consumeBillingIapPurchase(String orderId) {
        consumePurchase(orderId, true);
    }

    @Override
    public void onEvent(vBASLl7_archery.LegacyBusEvent event, Object data) {
        switch (event) {
            case kW0dsm3_archery:
                removeExpiredSubscriptions();
                break;
            // The packet's route chooses between order status and subscription handling; a route
            // matching neither is ignored. Parsing errors are caught here, so a malformed push
            // does not propagate back into the bus.
            case NtC770x_archery:
                uowEAzU_archery.Packet response = (uowEAzU_archery.Packet) data;
                try {
                    String action = response.route;
                    if (action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        handleStatusOrder(response.json);
                    } else if (action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        handleSubscriptions(response.json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Fkkavnh_archery:
                handleEvent((CHkAr8n_archery.LegacySession.State) data);
                break;
        }
    }

    @Override
    public void onSkuDetailsReady() {
        if (billingData != null) {
            if (billingData.featured != null) {
                List<SkuInfo> inAppSkuDetails = new LinkedList<>();
                for (talraRio.GameData.Meta item : billingData.featured
                ) {
                    String price = null;
                    if (item.label != null) {
                        price = BillingFacade.getPrice(item.label.text);
                    }
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    SkuInfo skuDetails = new SkuInfo();
                    skuDetails.id = item.label.text;
                    skuDetails.wiF5iGO_archery = price;
                    skuDetails.bI0AwCL_archery = BillingFacade.getTitle(item.label.text);
                    skuDetails.type = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    inAppSkuDetails.add(skuDetails);
                }
                AlveRix.ListenerDelegate.getInstance().sendInAppSkus(inAppSkuDetails);
            }
            if (billingData.recent != null) {
                List<SkuInfo> subsSkuDetails = new LinkedList<>();
                for (talraRio.GameData.Meta item : billingData.recent
                ) {
                    String price = null;
                    if (item.label != null) {
                        price = BillingFacade.getPrice(item.label.text);
                    }
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    SkuInfo skuDetails = new SkuInfo();
                    skuDetails.id = item.label.text;
                    skuDetails.wiF5iGO_archery = price;
                    skuDetails.bI0AwCL_archery = BillingFacade.getTitle(item.label.text);
                    skuDetails.type = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    subsSkuDetails.add(skuDetails);
                }
                AlveRix.ListenerDelegate.getInstance().sendSubsSkus(subsSkuDetails);
            }
        }
    }

    /**
     * Linear search that returns the Meta id of the first entry whose label text equals the SKU.
     * It returns -1 when there is no catalogue, the chosen list is null or empty, or nothing
     * matches. TextUtils.equals treats two nulls as equal, so a null SKU matches a label whose
     * text is null.
     */
    private long findProductIdBySku(String sku, boolean isSubscription) {
        if (billingData == null) {
            return -1;
        }

        List<talraRio.GameData.Meta> products = billingData.featured;
        if (isSubscription) {
            products = billingData.recent;
        }

        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                talraRio.GameData.Meta product = products.get(i);
                if (product.label != null
                        && android.text.TextUtils.equals(product.label.text, sku)) {
                    return product.id;
                }
            }
        }
        return -1;
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onPurchaseJson(String purchaseJson) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        try {
            handleOrderMessage(purchaseJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String purchaseData, String dataSignature) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        verifyPurchase(purchaseData, dataSignature);
    }


    /**
     * The order id must parse as a non-negative long. For example, "12345" is sent as 12345, while
     * "abc" or "-7" is logged and dropped without being recorded. The id is saved to the consumed
     * set before the request is sent, so a failed or empty reply still leaves it marked, and later
     * calls with checkConsumed set return early.
     */
    private void consumePurchase(String orderId, boolean checkConsumed) {
        HashSet<String> consumedIds = this.loadConsumedIds();
        if (checkConsumed && consumedIds.contains(orderId)) {
            return;
        }

        long id = -1;
        try {
            id = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id < 0) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        consumedIds.add(orderId);
        this.saveConsumedIds(consumedIds);

        IdRecord model = new IdRecord();
        model.id = id;

        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), model, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (TextUtils.isEmpty(response.json)) {
                    return;
                }
                talraRio.Handler result = GsonHolder.getGson().fromJson(response.json, talraRio.Handler.class);
                if (result.wZgxKiW_archery != 0) {
                    Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), result.message);
                }
            }
        });
    }

    /**
     * Returns the persisted consumed order ids. A missing file, null JSON or any exception gives
     * an empty set, so callers never receive null.
     */
    private HashSet<String> loadConsumedIds() {
        try {
            String buffer = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> consumedIds = GsonHolder.getGson().fromJson(buffer, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
            if (consumedIds == null) {
                consumedIds = new HashSet<>();
            }
            return consumedIds;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Overwrites the whole file with the given set. A failure is silently ignored, so the ids are
     * then held only for the rest of the current call.
     */
    private void saveConsumedIds(HashSet<String> orderIds) {
        try {
            String buffer = GsonHolder.getGson().toJson(orderIds);
            lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), buffer, true);
        } catch (Exception e) {

        }
    }

    /**
     * Only the g2THq62_archery session state starts a catalogue request; every other state is
     * ignored.
     */
    private void handleEvent(CHkAr8n_archery.LegacySession.State eventType) {
        if (eventType == CHkAr8n_archery.LegacySession.State.g2THq62_archery) {
            requestProducts();
        }
    }

    /**
     * Asks for the catalogue using two decoded tags and passes a non-empty reply to
     * parseProductResponse.
     */
    private void requestProducts() {
        LanleRel.Channels body = new LanleRel.Channels();
        List<String> skus = new LinkedList<>();
        skus.add(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        skus.add(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        body.tags = skus;

        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), body, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (TextUtils.isEmpty(response.json)) {
                    return;
                }
                parseProductResponse(response.json);
            }
        });
    }

    /**
     * Stores the catalogue first, so SKU lookups and the details callback can use it, and then
     * builds one SKU array per list. An entry without a label leaves a null slot, which keeps
     * array indexes aligned with the catalogue. For example, two featured items with the second
     * unlabeled give {"a", null}. Purchases are queried and pending verifications resent even when
     * neither array was built.
     */
    private void parseProductResponse(String data) {
        talraRio.GameData result = GsonHolder.getGson().fromJson(data, talraRio.GameData.class);

        if (result.wZgxKiW_archery != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) {
            return;
        }

        this.billingData = result.data;

        List<talraRio.GameData.Meta> products = result.data.featured;
        List<talraRio.GameData.Meta> productsSubs = result.data.recent;

        String[] inappSkuStringArray = null;
        if (products != null && products.size() > 0) {
            inappSkuStringArray = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).label != null) {
                    inappSkuStringArray[i] = products.get(i).label.text;
                }
            }
        }

        String[] subsSkuStringArray = null;
        if (productsSubs != null && productsSubs.size() > 0) {
            subsSkuStringArray = new String[productsSubs.size()];
            for (int i = 0; i < productsSubs.size(); i++) {
                if (productsSubs.get(i).label != null) {
                    subsSkuStringArray[i] = productsSubs.get(i).label.text;
                }
            }
        }

        if (inappSkuStringArray != null || subsSkuStringArray != null) {
            // The key given to the facade is the ConfigHolder expiry turned into text; for
            // example, 42 becomes "42".
            BillingFacade.setKey("" + syteBex.ConfigHolder.getInstance().getExpiry());
            BillingFacade.setSkus(inappSkuStringArray, subsSkuStringArray);
        }
        BillingFacade.queryPurchases();

        // Resending runs after the catalogue and SKUs are in place, so a verification that failed
        // earlier or was loaded from the file gets another attempt.
        retryPendingPurchases();
    }

    /**
     * Looks up the purchase's id field in subscriptionCache. If the JSON cannot be parsed, or no
     * unexpired subscription matches, the raw purchase JSON is sent to the server. For example, a
     * cached expiry of 1000 at server time 900 stays local, while the same expiry at server time
     * 1100 goes to the server.
     */
    private void handleOrderMessage(String purchaseJson) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        lanvaRo.Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + purchaseJson);

        try {
            JSONObject json = new JSONObject(purchaseJson);
            String id = json.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            if (subscriptionCache != null) {
                if (!subscriptionCache.isEmpty()) {
                    Yn2hWzi_archery.SubscriptionsPush.Subscription subscription = subscriptionCache.get(id);
                    if (subscription != null) {
                        // A still valid subscription is only cached again, without asking the server
                        if (subscription.VZJkJNL_archery >= ArcheryTimer.getInstance().getServerTime()) {
                            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                            cacheSubscription(subscription);

                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // One analytics event is logged before sending, another when the request is accepted, and
        // a third when the reply has code 0.
        AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);

        LanleRel.TextRecord body = new LanleRel.TextRecord();
        body.text = purchaseJson;

        w8bjvxT_archery.ReplyCallback callback = new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (TextUtils.isEmpty(response.json)) {
                    return;
                }

                String responseJson = response.json;
                talraRio.Catalog result = GsonHolder.getGson().fromJson(responseJson, talraRio.Catalog.class);
                if (result.wZgxKiW_archery != 0) {
                    Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), result.message);
                    return;
                } else {
                    AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);
                }
            }
        };

        // request returns whether the link accepted the request, and the matching analytics event
        // is logged only in that case.
        if (m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), body, callback)) {
            AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Sends the purchase JSON, its signature and this app's package name to the server, with the
     * token from the purchase JSON as the label. The purchase is recorded as pending only when an
     * order id is present. If the JSON cannot be parsed, the request still goes out with a null
     * token, but nothing is recorded, so it cannot be retried later.
     */
    private void verifyPurchase(String purchaseData, String dataSignature) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);

        try {

            LanleRel.AppInfo.AppDetails info = new LanleRel.AppInfo.AppDetails();
            info.versionName = purchaseData;
            info.installer = dataSignature;
            info.packageName = AppGlobals.getContext().getPackageName();

            String token = null;
            String orderId = null;
            try {
                JSONObject json = new JSONObject(purchaseData);
                orderId = json.optString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
                token = json.optString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");

                // Kept until the server confirms, so it can be retried later
                if (!TextUtils.isEmpty(orderId)) {
                    pendingPurchases.put(orderId, info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LanleRel.AppInfo body = new LanleRel.AppInfo();
            body.app = info;
            body.label = token;

            // Copied to a final local so the anonymous callback can capture it; the map entry is
            // removed only after a reply with code 0.
            final String pendingOrderId = orderId;
            w8bjvxT_archery.ReplyCallback callback = new w8bjvxT_archery.ReplyCallback() {
                @Override
                public void onReply(uowEAzU_archery.Packet response) {
                    if (TextUtils.isEmpty(response.json)) {
                        return;
                    }

                    String responseJson = response.json;
                    talraRio.Pair result = GsonHolder.getGson().fromJson(responseJson, talraRio.Pair.class);
                    if (result.wZgxKiW_archery != 0) {
                        Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), result.message);
                        return;
                    } else {
                        AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }

                    if (!TextUtils.isEmpty(pendingOrderId)) {
                        pendingPurchases.remove(pendingOrderId);
                    }
                }
            };

            if (m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), body, callback)) {
                AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 1, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 reports one unconsumed order to the listener, unless its id is already in the
     * consumed set. For example, id 77 is checked and sent as "77", with the label taken from
     * g0XQKf3_archery. Status 3 removes the pending purchase whose order id is read from the
     * purchase JSON held in the pushed order. Any other status is only logged.
     */
    private void handleStatusOrder(String responseJson) {
        Yn2hWzi_archery.OrderPush result = GsonHolder.getGson().fromJson(responseJson, Yn2hWzi_archery.OrderPush.class);
        if (result.status == 1) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            List<UnconsumedOrder> consumeOrders = new LinkedList<>();

            HashSet<String> consumedIds = loadConsumedIds();
            if (consumedIds.contains("" + result.id)) {
                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            UnconsumedOrder consumeOrder = new UnconsumedOrder();
            consumeOrder.id = result.g0XQKf3_archery.label;
            consumeOrder.orderId = "" + result.id;
            consumeOrders.add(consumeOrder);

            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            AlveRix.ListenerDelegate.getInstance().sendOrders(consumeOrders);
        } else if (result.status == 3) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            try {
                String purchaseJson = result.g0XQKf3_archery.app.versionName;

                JSONObject json = new JSONObject(purchaseJson);
                String orderId = json.optString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                if (pendingPurchases != null) {
                    pendingPurchases.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + result.status);
        }
    }


    /**
     * Each pushed subscription becomes an ActiveSubscription with its id and expiry, replaces any
     * earlier entry with that id in subscriptionCache, and is offered to validSubscriptions. The
     * listener receives every pushed subscription, including expired ones, while
     * validSubscriptions keeps only those that have not yet expired.
     */
    private void handleSubscriptions(String responseJson) {
        Yn2hWzi_archery.SubscriptionsPush result = GsonHolder.getGson().fromJson(responseJson, Yn2hWzi_archery.SubscriptionsPush.class);
        if (result == null) {
            return;
        }

        if (result.ywE1KAC_archery != null) {
            List<ActiveSubscription> subscriptions = new LinkedList<>();
            for (Yn2hWzi_archery.SubscriptionsPush.Subscription subscription : result.ywE1KAC_archery) {
                ActiveSubscription sub = new ActiveSubscription();
                sub.id = subscription.LLjFq2W_archery;
                sub.expireTime = subscription.VZJkJNL_archery;
                subscriptions.add(sub);

                subscriptionCache.put(subscription.LLjFq2W_archery, subscription);
                cacheSubscription(subscription);
            }

            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            AlveRix.ListenerDelegate.getInstance().sendSubscriptions(subscriptions);
        }
    }

    /**
     * An expiry equal to the server time still counts as valid; an expired subscription is only
     * logged and not stored. Adds to the list happen while holding its lock.
     */
    private void cacheSubscription(Yn2hWzi_archery.SubscriptionsPush.Subscription subscription) {
        if (subscription != null) {
            synchronized (validSubscriptions) {
                if (subscription.VZJkJNL_archery >= ArcheryTimer.getInstance().getServerTime()) {
                    validSubscriptions.add(subscription);
                    Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + subscription.LLjFq2W_archery);
                } else {
                    Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + subscription.LLjFq2W_archery);
                }
            }
        }
    }

    /**
     * Removes entries whose expiry is strictly before the server time and queries purchases once
     * if any were removed. For example, entries expiring at 50 and 200 at server time 100 lose the
     * first and trigger one query. An empty list returns before reading the clock.
     */
    private void removeExpiredSubscriptions() {
        try {
            if (validSubscriptions.size() <= 0) {
                return;
            }

            boolean updateBillingData = false;
            Iterator<Yn2hWzi_archery.SubscriptionsPush.Subscription> iterator = validSubscriptions.iterator();
            while (iterator.hasNext()) {
                Yn2hWzi_archery.SubscriptionsPush.Subscription sub = iterator.next();
                if (sub.VZJkJNL_archery < ArcheryTimer.getInstance().getServerTime()) {
                    updateBillingData = true;
                    iterator.remove();
                }
            }
            if (updateBillingData) {
                BillingFacade.queryPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Iterates over a copy because verifyPurchase puts entries back into the live map during the
     * loop. Each entry is removed and resent, and verifyPurchase re-adds it under the order id
     * parsed from its purchase JSON, so it stays pending until the server confirms it.
     * iterator.remove affects only the copy.
     */
    private void retryPendingPurchases() {
        if (pendingPurchases == null || pendingPurchases.isEmpty()) {
            return;
        }

        Iterator iterator = new HashMap<>(pendingPurchases).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            pendingPurchases.remove(pair.getKey());
            String purchaseData = ((LanleRel.AppInfo.AppDetails) pair.getValue()).versionName;
            String dataSignature = ((LanleRel.AppInfo.AppDetails) pair.getValue()).installer;

            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            verifyPurchase(purchaseData, dataSignature);

            iterator.remove();
        }
    }

    /**
     * Merges the saved map into pendingPurchases, letting file entries replace in-memory entries
     * with the same order id. An empty file leaves the map unchanged, and parse errors are
     * ignored. The file is not cleared here, so each resume reloads it until the next save
     * overwrites it.
     */
    private void loadPendingPurchases() {
        try {
            String buffer = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), true);
            if (TextUtils.isEmpty(buffer)) {
                return;
            }
            HashMap<String, LanleRel.AppInfo.AppDetails> purchases = GsonHolder.getGson().fromJson(buffer, new com.google.gson.reflect.TypeToken<HashMap<String, LanleRel.AppInfo.AppDetails>>() {
            }.getType());
            if (purchases != null) {
                if (!purchases.isEmpty()) {
                    pendingPurchases.putAll(purchases);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gson writes even an empty map as non-empty JSON, so the file is overwritten with the current
     * state on every successful save, and the map is then cleared.
     */
    private void savePendingPurchases() {
        try {
            if (pendingPurchases != null) {
                String buffer = GsonHolder.getGson().toJson(pendingPurchases);
                if (!TextUtils.isEmpty(buffer)) {
                    lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), buffer, true);
                    pendingPurchases.clear();
                }
            }

        } catch (Exception e) {
        }
    }
}
