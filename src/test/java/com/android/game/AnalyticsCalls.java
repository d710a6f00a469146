package com.android.game;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import FentaTro.AnalyticsManager;
import FentaTro.UploadQueue;
import evtaNo.InstallReferrerHelper;

/**
 * Not a test: lets the example's calls file reach the analytics calls a calls line cannot pick or spell
 * (overloads with the same number of parameters, a Map, instance methods), and shows what waits for
 * upload in the uploader's queue.
 */
public class AnalyticsCalls {
    public static void levelEvent(String eventId, int level) {
        AnalyticsManager.logEvent(eventId, level);
    }

    public static void labelEvent(String eventId, String label) {
        AnalyticsManager.logEvent(eventId, label);
    }

    /** The attributes as one flat JSON object. */
    public static void mapEvent(String eventId, String attributes) throws Exception {
        JSONObject json = new JSONObject(attributes);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        AnalyticsManager.logEvent(eventId, map);
    }

    /** The uploader in use and the requests waiting in its queue, in order. */
    public static String queued() throws Exception {
        return UploadQueue.uploader() + " " + UploadQueue.pending();
    }

    /** Reads the install referrer again (the Application read it at start). */
    public static void readReferrer() {
        InstallReferrerHelper.getInstance().init(com.appsflyer.AppGlobals.getContext());
    }

    public static String storedReferrer() {
        return InstallReferrerHelper.getInstance().getInstallReferrer();
    }
}
