/*
 * Bridges a billing library, a socket connection to a server and an app-wide event bus to keep
 * track of purchases. Billing callbacks arrive through BillingFacade. A purchase with its
 * signature becomes a VerifyPurchaseRequest, which is kept in pendingRequests by order id and sent
 * over SocketManager. Raw purchase JSON either becomes a CreateOrderRequest or, when a matching
 * unexpired user entry exists, only refreshes cachedItems. Bus events drive the rest: a session
 * state change reloads config, re-registers SKUs and retries pending verifications; an entries
 * update reports subscriptions and unconsumed orders to listeners; server messages settle or drop
 * pending requests. registerListeners must run first, and onPause/onResume save and restore
 * pending requests.
 */
package ValraVex;

import K7x0luC_archery.CreateOrderRequest;
import K7x0luC_archery.VerifyPurchaseRequest;

import FentaTro.AnalyticsManager;

import GalleVex.BillingFacade;

import seldeVia.ConfigModels.ProductLists;
import seldeVia.ArcheryLoader.Entry;

import norneLor.SocketManager;

import pu6jDQw_archery.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SkuInfo;
import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;
import com.appsflyer.ActiveSubscription;
import lanvaRo.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the billing callback passed to BillingFacade.init and as a bus listener, so every
 * callback and event lands on the one instance returned by getInstance.
 */
public class PurchaseManager implements GalleVex.BillingCallback, pD1wD3C_archery.BusListener {

    private static PurchaseManager instance;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Product lists taken from the cached remote config and replaced by refreshConfig. It stays
     * null until a config with both nested levels present has arrived, and onSkuDetailsReady does
     * nothing while it is null.
     */
    public ProductLists config;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards, which
     * is the object registerListeners hands to BillingFacade and the bus.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();

        }
        return instance;
    }

    /**
     * Sends at most one consume request per order id in the stored set. Ids already in the
     * persisted set are skipped, and an id is added and the set rewritten only when sendMessage
     * returns true, so after a failed send the id can be sent again on a later call. syncItems
     * later prunes ids that the server no longer lists.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> orders = loadConsumedOrders();
        if (orders.contains(orderId)) {
            return;
        }
        K7x0luC_archery.ConsumeItemRequest request = new K7x0luC_archery.ConsumeItemRequest();
        request.data.t4bVsl3_archery = orderId;
        if (SocketManager.getInstance().sendMessage(request)) {
            orders.add(orderId);
            saveConsumedOrders(orders);
        }
    }

    /**
     * Reads the persisted order-id set as JSON. A missing or unparsable file, a null result or any
     * exception gives a new empty set, so callers never receive null.
     */
    private HashSet<String> loadConsumedOrders() {
        try {
            String json = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> set = GsonHolder.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
            return set != null ? set : new HashSet<String>();
        } catch (Exception ignored) {
        }
        return new HashSet<String>();
    }

    /**
     * Writes the whole set as JSON, replacing the previous content. It returns false on any
     * exception, and no caller in this class checks the result.
     */
    private boolean saveConsumedOrders(HashSet<String> orders) {
        try {
            String json = GsonHolder.getGson().toJson(orders);
            lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Gives this instance to BillingFacade as its callback and subscribes it to the three bus
     * events that onEvent switches on. Until this runs, neither purchase callbacks nor bus events
     * reach the class.
     */
    public void registerListeners(Activity activity) {
        BillingFacade.init(activity, this);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.zs9CwPL_archery);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.ZJzM28G_archery);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.djSXhNk_archery);
    }

    public void init() {
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }

    /**
     * Keeps an entry in cachedItems only while its expiry, in milliseconds, is not earlier than
     * server time. Removing before adding moves a still-valid entry to the end instead of adding a
     * second copy, because List.remove matches by Entry's equals. Example: ttlSeconds 5000 gives
     * 5,000,000 ms, so the entry is kept at server time 4,000,000 and is only logged at 6,000,000.
     */
    private void refreshCachedItem(Entry item) {
        long currentTime = ServerClock.getInstance().getServerTime();
        // the item's expiry is stored in seconds
        long expireTime = item.ttlSeconds * 1000L;
        if (expireTime >= currentTime) {
            cachedItems.remove(item);
            cachedItems.add(item);
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
        } else {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
        }
    }

    /**
     * Merges the requests saved by onPause back into the in-memory map by key. The saved file is
     * not cleared here, so a later load puts the same entries in again.
     */
    public void onResume(Activity activity) {
        loadPendingRequests();
    }

    /**
     * Saving also empties the in-memory map, so after a pause the requests come back only through
     * onResume.
     */
    public void onPause(Activity activity) {
        savePendingRequests();
    }

    @Override
    public void onPurchaseJson(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject purchaseJson = new JSONObject(json);
            String itemId = purchaseJson.getString(StringDecoder.decode(new byte[]{68, 22, 11, 85, 22, 1, 64, 45, 0}, ""));
            List<Entry> items = null;
            if (AldeNor.UserInfoHolder.getInstance().config != null && AldeNor.UserInfoHolder.getInstance().config.entries != null) {
                items = AldeNor.UserInfoHolder.getInstance().config.entries;
            }
            if (items == null || items.size() == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                sendOrder(purchaseJson);
            } else {
                Entry foundItem = findItemById(itemId);
                if (foundItem == null) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    sendOrder(purchaseJson);
                } else {
                    // This uses the same seconds-to-milliseconds comparison as refreshCachedItem,
                    // so an expiry equal to server time still counts as valid.
                    long currentTime = ServerClock.getInstance().getServerTime();
                    long expireTime = foundItem.ttlSeconds * 1000L;
                    if (expireTime < currentTime) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        sendOrder(purchaseJson);
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        refreshCachedItem(foundItem);
                    }
                }
            }
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + (items == null || items.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String purchaseData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        queueRequest(purchaseData, signature);
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onSkuDetailsReady() {
        if (config == null) {
            return;
        }
        if (config.qOqgjBP_archery != null) {
            List<SkuInfo> inAppProductInfos = new LinkedList<>();
            for (seldeVia.ConfigModels.Product item : config.qOqgjBP_archery) {
                String price = BillingFacade.getPrice(item.LLjFq2W_archery);
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                SkuInfo productInfo = new SkuInfo();
                productInfo.id = item.LLjFq2W_archery;
                productInfo.wiF5iGO_archery = price;
                productInfo.bI0AwCL_archery = BillingFacade.getTitle(item.LLjFq2W_archery);
                productInfo.type = StringDecoder.decode(new byte[]{}, "");
                inAppProductInfos.add(productInfo);
            }
            AlveRix.ListenerDelegate.getInstance().sendInAppSkus(inAppProductInfos);
        }
        if (config.U9hvvNC_archery != null) {
            List<SkuInfo> subsProductInfos = new LinkedList<>();
            for (seldeVia.ConfigModels.Product productConfig : config.U9hvvNC_archery) {
                String price = BillingFacade.getPrice(productConfig.LLjFq2W_archery);
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                SkuInfo info = new SkuInfo();
                info.id = productConfig.LLjFq2W_archery;
                info.wiF5iGO_archery = price;
                info.bI0AwCL_archery = BillingFacade.getTitle(productConfig.LLjFq2W_archery);
                info.type = StringDecoder.decode(new byte[]{}, "");
                subsProductInfos.add(info);
            }
            AlveRix.ListenerDelegate.getInstance().sendSubsSkus(subsProductInfos);
        }
    }

    /**
     * Only the single session state below refreshes the product config; every other state is
     * ignored.
     */
    private void handleEvent(norneLor.SessionManager.State event) {
        switch (event) {
            case Mpd0ywS_archery:
                refreshConfig();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces config only when the cached remote config has both nested levels present. Otherwise
     * the previous config stays and SKUs are not registered again. The purchase query and the
     * retry of pending verifications at the end run in either case.
     */
    private void refreshConfig() {
        ProductLists newConfig = null;
        seldeVia.ConfigModels.CachedConfig remoteConfig = AldeNor.ConfigParser.getInstance().getCachedConfig();
        if (remoteConfig != null && remoteConfig.H2TUkQy_archery != null && remoteConfig.H2TUkQy_archery.PdXu3sj_archery != null) {
            newConfig = remoteConfig.H2TUkQy_archery.PdXu3sj_archery;
            config = newConfig;
        }
        if (newConfig != null) {
            // A null product list gives a null array rather than an empty one, and that null is
            // passed on to setSkus as it is.
            String[] subsItems = null;
            if (newConfig.U9hvvNC_archery != null) {
                subsItems = new String[newConfig.U9hvvNC_archery.size()];
                for (int i = 0; i < newConfig.U9hvvNC_archery.size(); i++) {
                    subsItems[i] = newConfig.U9hvvNC_archery.get(i).LLjFq2W_archery;
                }
            }
            String[] inAppItems = null;
            if (newConfig.qOqgjBP_archery != null) {
                inAppItems = new String[newConfig.qOqgjBP_archery.size()];
                for (int i = 0; i < newConfig.qOqgjBP_archery.size(); i++) {
                    inAppItems[i] = newConfig.qOqgjBP_archery.get(i).LLjFq2W_archery;
                }
            }
            BillingFacade.setKey(AldeNor.ConfigManager.getInstance().getAppId());
            BillingFacade.setSkus(inAppItems, subsItems);
        }
        BillingFacade.queryPurchases();
        retryPendingRequests();
    }

    /**
     * Copies four string fields from the purchase JSON into a CreateOrderRequest. optString turns
     * each missing field into an empty string instead of failing. The first analytics event counts
     * the attempt, and the second is logged only when sendMessage returns true.
     */
    private void sendOrder(JSONObject purchaseJson) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
        CreateOrderRequest request = new CreateOrderRequest();
        request.data.orderId = purchaseJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.packageName = purchaseJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.GybtDLc_archery = purchaseJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.E6pb8Cg_archery = purchaseJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
        if (SocketManager.getInstance().sendMessage(request)) {
            AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }


    /**
     * Builds a verification request from the raw purchase data, the signature and the app's
     * package name. Before sending, it stores the request in pendingRequests under the order id
     * parsed from purchaseData, where it stays for retry until handleResponseCode removes it. Data
     * that is not JSON or has no order id is still sent but is not kept. A later call with the
     * same order id replaces the stored request.
     */
    private void queueRequest(String purchaseData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
        VerifyPurchaseRequest request = new VerifyPurchaseRequest();
        request.data.ce5RYZz_archery = purchaseData;
        request.data.YMj8xHb_archery = signature;
        request.data.packageName = AppGlobals.getContext().getPackageName();
        try {
            JSONObject purchaseJson = new JSONObject(request.data.ce5RYZz_archery);
            String orderId = purchaseJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(orderId)) {
                pendingRequests.put(orderId, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SocketManager.getInstance().sendMessage(request)) {
            AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Searches the user's entries in order and returns the first one whose id equals the given id.
     * TextUtils.equals treats two nulls as equal. A missing config or an empty list gives null.
     */
    Entry findItemById(String id) {
        List<Entry> items;
        if (AldeNor.UserInfoHolder.getInstance().config != null && AldeNor.UserInfoHolder.getInstance().config.entries != null) {
            items = AldeNor.UserInfoHolder.getInstance().config.entries;
        } else {
            items = null;
        }
        if (items != null && items.size() != 0) {
            for (Entry item : items) {
                if (TextUtils.equals(item.id, id)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent event, Object data) {
        switch (event) {
            case zs9CwPL_archery:
                dispatchCommand((elvoZo.IncomingMessage) data);
                break;
            case ZJzM28G_archery:
                handleEvent((norneLor.SessionManager.State) data);
                break;
            case djSXhNk_archery:
                syncItems();
                break;
            default:
                break;
        }
    }

    /**
     * Holds unexpired entries added by refreshCachedItem. cleanupExpiredItems removes the ones
     * that have since expired and then triggers a new purchase query.
     */
    private final List<Entry> cachedItems = new LinkedList<>();
    /**
     * Splits the user's entries into subscriptions and one-time orders and reports both to
     * listeners. Subscriptions carry their expiry in milliseconds and are refreshed in
     * cachedItems. One-time entries use item.name as the order id and are reported as unconsumed
     * only if that id is not in the consumed set. Nothing happens when the user config or its
     * entry list is null.
     */
    private void syncItems() {
        List<Entry> items = null;
        if (AldeNor.UserInfoHolder.getInstance().config != null && AldeNor.UserInfoHolder.getInstance().config.entries != null) {
            items = AldeNor.UserInfoHolder.getInstance().config.entries;
        }
        if (items != null) {
            if (lanvaRo.Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + GsonHolder.getGson().toJson(items));
            }
            List<ActiveSubscription> subscriptions = new LinkedList<>();
            List<com.appsflyer.UnconsumedOrder> cached = new LinkedList<>();
            HashSet<String> orders = loadConsumedOrders();
            Set<String> itemOrders = new HashSet<>();
            for (Entry item : items) {
                if (BillingFacade.isSubscription(item.id)) {
                    ActiveSubscription info = new ActiveSubscription();
                    info.id = item.id;
                    info.expireTime = item.ttlSeconds * 1000L;
                    subscriptions.add(info);
                    refreshCachedItem(item);
                } else {
                    // Every listed order id is collected here, consumed or not, so the pruning
                    // below keeps every id the server still lists.
                    itemOrders.add(item.name);
                    if (orders.contains(item.name)) {
                        continue;
                    }
                    com.appsflyer.UnconsumedOrder info = new com.appsflyer.UnconsumedOrder();
                    info.id = item.id;
                    info.orderId = item.name;
                    cached.add(info);
                }
            }
            // forget consumed orders that are no longer reported
            Iterator<String> iterator = orders.iterator();
            // Example: a stored set {A, B} with entries listing only B saves {B}, so if A appeared
            // again consumeBillingIapPurchase would send it once more.
            while (iterator.hasNext()) {
                String order = iterator.next();
                if (!itemOrders.contains(order)) {
                    iterator.remove();
                }
            }
            saveConsumedOrders(orders);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AlveRix.ListenerDelegate.getInstance().sendOrders(cached);
            AlveRix.ListenerDelegate.getInstance().sendSubscriptions(subscriptions);
        }
    }

    /**
     * Routes a server message by its type string and ignores types that match none of them. type
     * must be non-null, because equals is called on it.
     */
    private void dispatchCommand(elvoZo.IncomingMessage command) {
        String type = command.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            checkResponse(command);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleSuccessResponse(command);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            cleanupExpiredItems(command.json);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleResponseCode(command);
        }
    }

    private void checkResponse(elvoZo.IncomingMessage command) {
        try {
            JSONObject itemJson = new JSONObject(command.json);
            if (itemJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads a code from the nested data object and logs an analytics event only when that code is
     * 0. A response without the data object but with the other checked field is only logged. Parse
     * errors and missing fields are swallowed.
     */
    private void handleSuccessResponse(elvoZo.IncomingMessage command) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject responseJson = new JSONObject(command.json);
            if (responseJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject dataJson = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (dataJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = dataJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    if (code == 0) {
                        AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (responseJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                String message = responseJson.getString(StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + message);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Settles a pending verification. Code 200 logs an analytics event and removes the request for
     * the returned order id, and -1 removes it without analytics. Any other code leaves the
     * request pending, so the next refreshConfig sends it again. An empty order id removes
     * nothing.
     */
    private void handleResponseCode(elvoZo.IncomingMessage command) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject responseJson = new JSONObject(command.json);
            if (responseJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject dataJson = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (dataJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = dataJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (code == 200) {
                        AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String orderId = dataJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderId)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(orderId);
                        }
                    } else if (code == -1) {
                        String orderId = dataJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderId)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(orderId);
                        }
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    }
                }
            } else if (responseJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                String message = responseJson.getString(StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + message);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Verification requests by order id that are waiting for a final server code. queueRequest and
     * loadPendingRequests fill it; handleResponseCode, retryPendingRequests and
     * savePendingRequests empty it.
     */
    private Map<String, VerifyPurchaseRequest> pendingRequests = new HashMap<>();

    /**
     * Iterates over a copy because queueRequest puts into pendingRequests during the loop, which
     * would break iteration over the live map. Each key is removed first and queueRequest adds it
     * back under the order id parsed from the stored data, so a request whose data cannot be
     * parsed is sent once more and then dropped.
     */
    private void retryPendingRequests() {
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }
        HashMap<String, VerifyPurchaseRequest> snapshot = new HashMap<>(pendingRequests);
        Iterator<Map.Entry<String, VerifyPurchaseRequest>> iterator = snapshot.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, VerifyPurchaseRequest> entry = iterator.next();
            String key = entry.getKey();
            pendingRequests.remove(key);
            VerifyPurchaseRequest request = entry.getValue();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            queueRequest(request.data.ce5RYZz_archery, request.data.YMj8xHb_archery);
            iterator.remove();
        }
    }

    /**
     * Any read or parse failure leaves the map unchanged, and an empty file adds nothing.
     */
    private void loadPendingRequests() {
        try {
            String json = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(json)) {
                Map<String, VerifyPurchaseRequest> map = GsonHolder.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, VerifyPurchaseRequest>>() {
                }.getType());
                if (map != null && !map.isEmpty()) {
                    pendingRequests.putAll(map);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the map only after a non-empty JSON string has been passed to saveFile without an
     * exception; if saving throws, the requests stay in memory.
     */
    private void savePendingRequests() {
        try {
            if (pendingRequests != null) {
                String data = GsonHolder.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(data)) {
                    lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), data, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns early when the message JSON has the checked field, while malformed JSON does not
     * stop the cleanup. Otherwise it drops every cached entry whose expiry is earlier than server
     * time and, if any was dropped, asks BillingFacade to query purchases again.
     */
    private void cleanupExpiredItems(String json) {
        boolean removed = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException ignored) {
        }
        Iterator<Entry> iterator = cachedItems.iterator();
        while (iterator.hasNext()) {
            Entry item = iterator.next();
            long expiredTime = item.ttlSeconds * 1000L;
            long currentTime = ServerClock.getInstance().getServerTime();
            if (expiredTime < currentTime) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            BillingFacade.queryPurchases();
        }
    }
}
