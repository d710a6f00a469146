package com.android.game.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The analytics part of the stand-in server: plain HTTP endpoints for the uploaders. After login, a
 * session init answers the last sequence number stored for the user and a batch stores the events
 * whose sequence numbers are new (an event already stored answers -1). By app key, the counter start
 * answers the last id stored for the key and a report is stored when its first id follows it (else -1).
 * Answers are {"code":0,...}; every stored event is printed.
 */
public class AnalyticsServer {
    private final Map<String, Long> lastSeq = new HashMap<>();
    private final Map<String, Long> lastId = new HashMap<>();
    private final List<String> stored = new ArrayList<>();

    static void register(StandInServer server) {
        AnalyticsServer analytics = new AnalyticsServer();
        server.http("/analytics/session", analytics::session);
        server.http("/analytics/batch", analytics::batch);
        server.http("/analytics/counter", analytics::counter);
        server.http("/analytics/report", analytics::report);
    }

    private synchronized MockResponse session(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String uid = url.queryParameter("uid");
        if (uid == null || url.queryParameter("token") == null) {
            return answer(code(1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("seq", lastSeq.getOrDefault(uid, 0L));
        JsonObject reply = code(0);
        reply.add("data", data);
        return answer(reply);
    }

    private synchronized MockResponse batch(RecordedRequest request) {
        JsonObject body = body(request);
        String uid = body.get("uid").getAsString();
        long last = lastSeq.getOrDefault(uid, 0L);
        JsonElement events = body.get("events");
        JsonArray list = events.isJsonArray() ? events.getAsJsonArray() : JsonParser.parseString(events.getAsString()).getAsJsonArray();
        JsonArray results = new JsonArray();
        for (JsonElement element : list) {
            JsonObject event = element.getAsJsonObject();
            long seq = event.get("seq").getAsLong();
            JsonObject result = new JsonObject();
            result.addProperty("seq", seq);
            if (seq > last) {
                last = seq;
                store("batch uid=" + uid + " seq=" + seq + " " + event);
                result.addProperty("code", 0);
            } else {
                result.addProperty("code", -1);
            }
            results.add(result);
        }
        lastSeq.put(uid, last);
        JsonObject data = new JsonObject();
        data.addProperty("seq", last);
        data.add("results", results);
        JsonObject reply = code(0);
        reply.add("data", data);
        return answer(reply);
    }

    private synchronized MockResponse counter(RecordedRequest request) {
        String appKey = body(request).get("appKey").getAsString();
        JsonObject reply = code(0);
        reply.addProperty("id", lastId.getOrDefault(appKey, 0L));
        return answer(reply);
    }

    private synchronized MockResponse report(RecordedRequest request) {
        JsonObject body = body(request);
        String appKey = body.get("appKey").getAsString();
        long last = lastId.getOrDefault(appKey, 0L);
        if (body.get("startId").getAsLong() != last + 1) {
            return answer(code(-1));
        }
        for (JsonElement element : body.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            last = Math.max(last, event.get("id").getAsLong());
            store("report appKey=" + appKey + " id=" + event.get("id") + " " + event);
        }
        lastId.put(appKey, last);
        JsonObject reply = code(0);
        reply.addProperty("id", last);
        return answer(reply);
    }

    private void store(String line) {
        stored.add(line);
        StandInServer.log("analytics stored #" + stored.size() + ": " + line);
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static JsonObject code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    private static MockResponse answer(JsonObject reply) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString());
    }
}
