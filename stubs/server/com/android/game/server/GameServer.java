package com.android.game.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * The game part of the stand-in server, for both links: login (with the remote config), heartbeat and
 * server time, purchase verification, orders and their consumption, subscriptions, the product lists,
 * the archery lists and items. The message types and routes the code sends are hidden strings (all ""),
 * so a message is told by what its data holds; every answer is made from the message and from the
 * server's own state (its users, orders, items, config and clock). The static methods let a calls file
 * or a test change that state.
 */
public class GameServer {
    static final long SUBSCRIPTION_MS = 30L * 24 * 3600 * 1000;
    static final int HEARTBEAT_S = 30;

    private static GameServer current = new GameServer();

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final JsonObject values = new JsonObject();
    private final List<String> inApp = new ArrayList<>();
    private final List<String> subs = new ArrayList<>();
    private long clockOffset;
    private String country = "US";
    private float interval = 30f;
    private int configVersion = 1;
    private long nextId = 1000;

    /** A user: the server's name for it, the session token, the orders, subscriptions and items. */
    static class User {
        String key;
        String token;
        long id;
        float ratio = 100f;
        final List<Order> orders = new ArrayList<>();
        final Map<String, Long> subscriptions = new LinkedHashMap<>();
        final List<JsonObject> items = new ArrayList<>();
    }

    /** An order: the server's id, the store's order id, the SKU, the purchase JSON, whether consumed. */
    static class Order {
        long id;
        String orderId;
        String sku;
        String purchase;
        boolean paid;
        boolean consumed;
    }

    /** A link to one client: where pushes go. */
    interface Link {
        void push(JsonObject message);
    }

    GameServer() {
        values.addProperty("showShop", 1);
        values.addProperty("dailyReward", true);
        values.addProperty("arrowSpeed", 1.5);
        values.addProperty("title", "Archery");
    }

    static GameServer get() {
        return current;
    }

    /** Each start of the stand-in server starts a fresh game part; the links' handlers are added once. */
    static synchronized void register(StandInServer server) {
        current = new GameServer();
        if (hooked) {
            return;
        }
        hooked = true;
        JsonLink.on((link, message) -> {
            if (!(link.session instanceof LinkSession)) {
                link.session = new LinkSession();
            }
            List<JsonObject> pushes = new ArrayList<>();
            JsonObject answer = current.onMessage((LinkSession) link.session, JsonParser.parseString(message).getAsJsonObject(), pushes::add);
            link.send(answer.toString());
            for (JsonObject push : pushes) {
                link.send(push.toString());
            }
            return true;
        });
        PomeloLink.on((link, route, body) -> {
            if (!(link.session instanceof LinkSession)) {
                link.session = new LinkSession();
            }
            JsonElement request = JsonParser.parseString(body);
            if (!request.isJsonObject()) {
                return null;
            }
            JsonObject reply = current.onRequest((LinkSession) link.session, request.getAsJsonObject(), new LegacyLink() {
                @Override
                public void push(JsonObject push) {
                    link.pushOne(route, push.toString());
                }

                @Override
                public void pushItem(JsonObject item) {
                    link.pushOne(route, item.toString());
                }
            });
            if (reply == null) {
                return null;
            }
            // the server time, under the name the legacy clock reads it by (a hidden string: "")
            reply.addProperty("", now());
            return reply.toString();
        });
    }

    private static boolean hooked;

    // ---- state a calls file or a test may change ----

    /** Sets a remote-config value the game reads by name; the value is JSON (1, true, 0.5, "text"). */
    public static synchronized void setValue(String name, String json) {
        current.values.add(name, JsonParser.parseString(json));
        current.configVersion++;
    }

    /** Adds an in-app SKU to the product lists (there is none by default). */
    public static synchronized void addInApp(String sku) {
        current.inApp.add(sku);
        current.configVersion++;
    }

    /** Adds a subscription SKU to the product lists (there is none by default). */
    public static synchronized void addSubscription(String sku) {
        current.subs.add(sku);
        current.configVersion++;
    }

    /** Sets the country code the login reply gives as the user's region ("US" by default). */
    public static synchronized void setCountry(String code) {
        current.country = code;
    }

    /** Sets the interstitial interval (s) the config carries. */
    public static synchronized void setInterval(float seconds) {
        current.interval = seconds;
        current.configVersion++;
    }

    /** Sets every user's interstitial probability (percent), pushed with the user info. */
    public static synchronized void setRatio(float ratio) {
        for (User user : current.users) {
            user.ratio = ratio;
        }
    }

    /** Moves the server's clock by this many ms from the machine's. */
    public static synchronized void setClockOffset(long ms) {
        current.clockOffset = ms;
    }

    /** Whether the order (the store's order id or the server's id) has been consumed. */
    public static synchronized boolean isConsumed(String orderId) {
        for (User user : current.users) {
            for (Order order : user.orders) {
                if (order.consumed && (orderId.equals(order.orderId) || orderId.equals(String.valueOf(order.id)))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized long now() {
        return System.currentTimeMillis() + current.clockOffset;
    }

    // ---- the new stack's JSON link ----

    /** Answers one message of the JSON link; what is pushed after it goes to the link. */
    synchronized JsonObject onMessage(LinkSession session, JsonObject message, Link link) {
        JsonObject answer = new JsonObject();
        answer.add("type", message.get("type"));
        answer.add("code", message.get("code"));
        JsonElement element = message.get("data");
        if (element == null || !element.isJsonObject()) {
            // echo or heartbeat: answered with the clock
            JsonObject data = new JsonObject();
            data.addProperty("time", now());
            answer.add("data", data);
            return answer;
        }
        JsonObject data = element.getAsJsonObject();
        if (data.has("packageName") && !data.has("ce5RYZz_archery") && !data.has("orderId")) {
            User user = login(string(data, "token"));
            session.user = user;
            answer.addProperty("code", "0");
            answer.addProperty("token", user.token);
            answer.add("data", loginData(user, string(data, "md5")));
            link.push(info(user));
            return answer;
        }
        User user = session.user;
        if (user == null) {
            answer.add("data", result(-1, "not logged in"));
            return answer;
        }
        if (data.has("ce5RYZz_archery")) {
            Order order = verify(user, string(data, "ce5RYZz_archery"), string(data, "YMj8xHb_archery"));
            JsonObject result = result(order != null ? 200 : -1, order != null ? "" : "not verified");
            result.addProperty("orderId", order != null ? order.orderId : "");
            answer.add("data", result);
            link.push(info(user));
        } else if (data.has("t4bVsl3_archery")) {
            boolean done = consume(user, string(data, "t4bVsl3_archery"));
            answer.add("data", result(done ? 0 : -1, done ? "" : "no such order"));
            link.push(info(user));
        } else if (data.has("orderId")) {
            Order order = order(user, string(data, "orderId"), data.toString());
            JsonObject result = result(order != null ? 0 : -1, order != null ? "" : "no order id");
            result.addProperty("orderId", order != null ? order.orderId : "");
            answer.add("data", result);
        } else if (data.has("tags")) {
            answer.add("data", sections(data.getAsJsonArray("tags")));
        } else if (data.has("count")) {
            JsonObject item = createItem(user, data);
            answer.add("data", result(0, ""));
            JsonObject push = new JsonObject();
            push.addProperty("type", "");
            JsonObject pushData = new JsonObject();
            pushData.add("item", item);
            push.add("data", pushData);
            link.push(push);
        } else if (data.has("text")) {
            updateItem(user, string(data, "text"));
            answer.add("data", orderList(user));
        } else {
            answer.add("data", orderList(user));
        }
        return answer;
    }

    /** The per-link state: who logged in on it. */
    static class LinkSession {
        User user;
    }

    /** Finds the user by the session token, which it keeps, or makes a new user with a new token. */
    private User login(String token) {
        User user = token != null ? usersByToken.get(token) : null;
        if (user == null) {
            user = new User();
            user.id = nextId++;
            user.key = "k" + user.id;
            users.add(user);
        }
        if (user.token == null || !user.token.equals(token)) {
            usersByToken.remove(user.token);
            user.token = "t" + user.id + "-" + now();
            usersByToken.put(user.token, user);
        }
        StandInServer.log("login of user " + user.id);
        return user;
    }

    private JsonObject loginData(User user, String md5) {
        JsonObject config = config();
        String configMd5 = md5(config.toString());
        JsonObject data = new JsonObject();
        data.addProperty("R2MXMOa_archery", country);
        data.addProperty("j8NTLfF_archery", "app-" + user.id);
        JsonObject extra = new JsonObject();
        extra.addProperty("userId", user.id);
        data.add("Z6hH9Ju_archery", extra);
        if (!configMd5.equals(md5)) {
            data.add("H2TUkQy_archery", config);
        }
        data.addProperty("W0jCrnj_archery", configMd5);
        String networks = adNetworks().toString();
        JsonObject info = new JsonObject();
        info.addProperty("xz4HFmQ_archery", md5(networks));
        info.addProperty("zip", deflate(networks));
        data.add("h7cppQP_archery", info);
        data.addProperty("time", now());
        data.addProperty("heartbeat", HEARTBEAT_S);
        return data;
    }

    /** The business config, as the server holds it now. */
    JsonObject config() {
        JsonObject config = new JsonObject();
        config.addProperty("version", "v" + configVersion);
        config.add("iqQBlNK_archery", values.deepCopy());
        JsonObject scale = new JsonObject();
        scale.addProperty("vW2Ec7c_archery", interval);
        config.add("iLsGW6c_archery", scale);
        JsonObject products = new JsonObject();
        products.add("qOqgjBP_archery", skus(inApp));
        if (!subs.isEmpty()) {
            products.add("U9hvvNC_archery", skus(subs));
        }
        config.add("PdXu3sj_archery", products);
        JsonObject priority = new JsonObject();
        JsonArray video = new JsonArray();
        JsonObject max = new JsonObject();
        max.addProperty("name", "max");
        max.addProperty("weight", 10);
        max.addProperty("cd", 0);
        video.add(max);
        priority.add("video", video);
        config.add("IA77J9V_archery", priority);
        JsonObject icons = new JsonObject();
        icons.add("icons", new JsonArray());
        config.add("auGd4j5_archery", icons);
        return config;
    }

    private static JsonArray skus(List<String> list) {
        JsonArray array = new JsonArray();
        for (String sku : list) {
            JsonObject product = new JsonObject();
            product.addProperty("LLjFq2W_archery", sku);
            array.add(product);
        }
        return array;
    }

    private static JsonObject adNetworks() {
        JsonObject networks = new JsonObject();
        networks.add("video", new JsonArray());
        networks.add("icon", new JsonArray());
        return networks;
    }

    /** The user-info push: the purchased items (orders not consumed, subscriptions) and the user's settings. */
    JsonObject info(User user) {
        JsonArray entries = new JsonArray();
        for (Order order : user.orders) {
            if (order.paid && !order.consumed) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", order.sku);
                entry.addProperty("name", order.orderId);
                entries.add(entry);
            }
        }
        for (Map.Entry<String, Long> sub : user.subscriptions.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", sub.getKey());
            entry.addProperty("ttlSeconds", sub.getValue() / 1000);
            entries.add(entry);
        }
        JsonObject config = new JsonObject();
        config.add("entries", entries);
        config.addProperty("ratio", user.ratio);
        config.addProperty("enabled", true);
        config.addProperty("label", user.key);
        JsonObject data = new JsonObject();
        data.add("config", config);
        JsonObject push = new JsonObject();
        push.addProperty("type", "");
        push.add("data", data);
        return push;
    }

    /** Verifies a purchase: its JSON names the SKU and the order; an in-app SKU becomes a paid order. */
    private Order verify(User user, String purchase, String signature) {
        try {
            JsonObject json = JsonParser.parseString(purchase).getAsJsonObject();
            String sku = string(json, "productId");
            String orderId = string(json, "orderId");
            if (sku == null || orderId == null || signature == null || signature.isEmpty()) {
                return null;
            }
            if (subs.contains(sku)) {
                user.subscriptions.put(sku, now() + SUBSCRIPTION_MS);
            }
            for (Order order : user.orders) {
                if (orderId.equals(order.orderId)) {
                    // an order the client created before: the verified purchase pays it
                    order.sku = sku;
                    order.purchase = purchase;
                    order.paid = true;
                    return order;
                }
            }
            Order order = new Order();
            order.id = nextId++;
            order.orderId = orderId;
            order.sku = sku;
            order.purchase = purchase;
            order.paid = !subs.contains(sku);
            user.orders.add(order);
            StandInServer.log("verified " + sku + " order " + orderId + " of user " + user.id);
            return order;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Records an order the client creates for a purchase, by its store order id (once); null without one. */
    private Order order(User user, String orderId, String purchase) {
        if (orderId == null || orderId.isEmpty()) {
            return null;
        }
        for (Order order : user.orders) {
            if (orderId.equals(order.orderId)) {
                return order;
            }
        }
        Order order = new Order();
        order.id = nextId++;
        order.orderId = orderId;
        order.purchase = purchase;
        user.orders.add(order);
        StandInServer.log("order " + orderId + " created for user " + user.id);
        return order;
    }

    private boolean consume(User user, String orderId) {
        for (Order order : user.orders) {
            if ((orderId.equals(order.orderId) || orderId.equals(String.valueOf(order.id))) && order.paid) {
                order.consumed = true;
                StandInServer.log("consumed order " + orderId + " of user " + user.id);
                return true;
            }
        }
        return false;
    }

    /** The archery sections (pMax config) for the ids asked: one section per id. */
    private JsonObject sections(JsonArray ids) {
        JsonArray sections = new JsonArray();
        for (JsonElement id : ids) {
            int sectionId;
            try {
                sectionId = Integer.parseInt(id.getAsString());
            } catch (NumberFormatException e) {
                sectionId = 0;
            }
            JsonObject section = new JsonObject();
            section.addProperty("id", sectionId);
            section.addProperty("title", "pack " + sectionId);
            section.addProperty("type", 1);
            JsonArray items = new JsonArray();
            JsonObject reward = new JsonObject();
            reward.addProperty("arrows", sectionId * 10);
            items.add(reward);
            section.add("items", items);
            JsonObject owner = new JsonObject();
            owner.addProperty("name", "archery");
            section.add("owner", owner);
            sections.add(section);
        }
        JsonObject content = new JsonObject();
        content.add("sections", sections);
        JsonObject reply = result(0, "");
        reply.add("data", content);
        return reply;
    }

    /** An archery item made from a create request: its section is the request's code, its title the payload. */
    private JsonObject createItem(User user, JsonObject request) {
        JsonObject item = new JsonObject();
        item.addProperty("id", (int) (nextId++));
        JsonObject section = new JsonObject();
        section.addProperty("id", request.get("count").getAsInt());
        section.addProperty("type", 1);
        item.add("section", section);
        item.addProperty("status", 3);
        item.addProperty("score", 1f);
        item.addProperty("title", request.has("payload") ? request.get("payload").toString() : "");
        JsonObject token = new JsonObject();
        token.addProperty("value", "card-" + item.get("id").getAsInt());
        item.add("token", token);
        user.items.add(item);
        StandInServer.log("created item " + item + " for user " + user.id);
        return item;
    }

    /** Marks the item whose token is given as used (status 4). */
    private void updateItem(User user, String tokenValue) {
        for (JsonObject item : user.items) {
            if (item.getAsJsonObject("token").get("value").getAsString().equals(tokenValue)) {
                item.addProperty("status", 4);
            }
        }
    }

    private static JsonObject orderList(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject item : user.items) {
            list.add(item.deepCopy());
        }
        JsonObject reply = result(0, "");
        reply.add("data", list);
        return reply;
    }

    // ---- the legacy stack's Pomelo link ----

    /**
     * Answers one request of the Pomelo link (its route is a hidden string, so its body tells what it is); null
     * before login, for requests that are not the game's.
     */
    synchronized JsonObject onRequest(LinkSession session, JsonObject body, LegacyLink link) {
        if (body.has("packageName") && !body.has("app")) {
            User user = login(string(body, "token"));
            session.user = user;
            return legacyLogin(user, string(body, "md5"));
        }
        User user = session.user;
        if (user == null) {
            // not the game's: left to the link's own answer
            return null;
        }
        if (body.has("app")) {
            JsonObject app = body.getAsJsonObject("app");
            Order order = verify(user, string(app, "versionName"), string(app, "installer"));
            if (order == null) {
                return result(-1, "not verified");
            }
            link.push(orderStatus(order, order.consumed ? 3 : 1));
            return result(0, "");
        }
        if (body.has("id")) {
            return consume(user, String.valueOf(body.get("id").getAsLong())) ? result(0, "") : result(-1, "no such order");
        }
        if (body.has("timeMillis")) {
            long productId = body.get("timeMillis").getAsLong();
            if (productId < 0 || productId >= inApp.size() + subs.size()) {
                return result(-1, "no such product");
            }
            JsonObject reply = result(0, "");
            JsonObject data = new JsonObject();
            data.addProperty("code", nextId++);
            reply.add("data", data);
            return reply;
        }
        if (body.has("text")) {
            try {
                JsonObject purchase = JsonParser.parseString(string(body, "text")).getAsJsonObject();
                String sku = string(purchase, "productId");
                if (sku == null || !subs.contains(sku)) {
                    return result(-1, "no such subscription");
                }
                user.subscriptions.put(sku, now() + SUBSCRIPTION_MS);
                link.push(subscriptions(user));
                return result(0, "");
            } catch (RuntimeException e) {
                return result(-1, "bad subscription");
            }
        }
        if (body.has("tags")) {
            JsonArray tags = body.getAsJsonArray("tags");
            // the product list names its (hidden) SKUs, the archery list asks by ids
            return tags.size() > 1 && !tags.get(0).getAsString().matches("\\d+") ? products() : sections(tags);
        }
        if (body.has("count")) {
            JsonObject item = createItem(user, body);
            link.pushItem(item);
            return result(0, "");
        }
        return orderList(user);
    }

    /** Where the legacy link's pushes go: order and subscription pushes, items. */
    interface LegacyLink {
        void push(JsonObject body);

        void pushItem(JsonObject item);
    }

    private JsonObject legacyLogin(User user, String md5) {
        JsonObject params = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("name", country);
        params.add("header", header);
        JsonObject info = new JsonObject();
        info.addProperty("enabled", true);
        info.addProperty("titleText", user.key);
        info.addProperty("bodyText", "");
        params.add("info", info);
        params.addProperty("name", user.token);
        JsonObject config = config();
        if (!md5(config.toString()).equals(md5)) {
            params.add("extra", config);
        }
        params.addProperty("timestamp", user.id);
        JsonObject reply = result(0, "");
        reply.add("data", params);
        return reply;
    }

    /** The product lists: the in-app SKUs and the subscription SKUs, numbered in that order. */
    private JsonObject products() {
        JsonObject content = new JsonObject();
        JsonArray featured = new JsonArray();
        JsonArray recent = new JsonArray();
        long id = 0;
        for (String sku : inApp) {
            featured.add(product(id++, sku));
        }
        for (String sku : subs) {
            recent.add(product(id++, sku));
        }
        content.add("featured", featured);
        content.add("recent", recent);
        JsonObject reply = result(0, "");
        reply.add("data", content);
        return reply;
    }

    private static JsonObject product(long id, String sku) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        JsonObject label = new JsonObject();
        label.addProperty("text", sku);
        product.add("label", label);
        return product;
    }

    /** An order push: 1 = paid, to be delivered; 3 = done. */
    static JsonObject orderStatus(Order order, int status) {
        JsonObject push = new JsonObject();
        push.addProperty("status", status);
        push.addProperty("id", order.id);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("label", order.sku);
        JsonObject app = new JsonObject();
        app.addProperty("versionName", order.purchase);
        purchase.add("app", app);
        push.add("g0XQKf3_archery", purchase);
        return push;
    }

    /** A subscriptions push: every subscription of the user and when it expires (ms). */
    static JsonObject subscriptions(User user) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> sub : user.subscriptions.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("LLjFq2W_archery", sub.getKey());
            entry.addProperty("VZJkJNL_archery", sub.getValue());
            list.add(entry);
        }
        JsonObject push = new JsonObject();
        push.add("ywE1KAC_archery", list);
        return push;
    }

    // ---- helpers ----

    static JsonObject result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("wZgxKiW_archery", code);
        result.addProperty("message", message);
        return result;
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String deflate(String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
