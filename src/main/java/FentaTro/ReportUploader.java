package FentaTro;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import lanvaRo.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReportUploader {

    private static String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

    private final List<VelveFen_2> pendingItems = new LinkedList<>();
    private Context mContext = com.appsflyer.M6TLsDH_archery_2.getContext();

    private Handler handler;
    private HandlerThread handlerThread;

    public void init() {
        handlerThread = new HandlerThread(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    flush();
                }
            }
        };
    }

    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    void enqueue(String url, xdayFdX_archery.YzfeXuH_archery_2 request) {
        synchronized (pendingItems) {
            pendingItems.add(new VelveFen_2(url, request));
        }

        Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        schedule(1);
    }

    void schedule(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    private void flush() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return;
        }

        String appKey = UploadPrefs.getStoredKey();
        if (TextUtils.isEmpty(appKey)) {
            Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return;
        }

        LinkedList<VelveFen_2> queue;
        synchronized (pendingItems) {
            if (pendingItems.size() == 0) {
                return;
            }
            queue = new LinkedList<>(pendingItems);
            pendingItems.clear();
        }

        send(queue);
    }

    private void send(List<VelveFen_2> queue) {
        // Items that had no id yet; they get one assigned while building the payload
        List<VelveFen_2> unnumbered = new LinkedList<>();
        for (VelveFen_2 item : queue) {
            if (item.TorneVex() == 0L) {
                unnumbered.add(item);
            }
        }

        JSONObject tracking = buildPayload(queue);
        if (tracking == null) {
            Logger.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            synchronized (pendingItems) {
                pendingItems.addAll(0, queue);
            }
            return;
        }

        String requestBody = tracking.toString();
        Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + requestBody);

        String postUrl = buildUrl(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        String responseBody = lanvaRo.GalteVik_2.postHttp(postUrl, requestBody);
        if (responseBody == null) {
            Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + requestBody);
            synchronized (pendingItems) {
                pendingItems.addAll(0, queue);
            }
            return;
        }

        try {
            JSONObject response = new JSONObject(responseBody);
            int respCode = response.getInt(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + responseBody);

            if (respCode != 0) {
                Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + responseBody);
            }

            // Server rejected the counter: reset it and requeue the newly numbered items
            if (respCode == -1) {
                saveCounter(0L);
                for (VelveFen_2 item : unnumbered) {
                    item.pu6jDQw_archery(0L);
                }
                synchronized (pendingItems) {
                    pendingItems.addAll(0, unnumbered);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload(List<VelveFen_2> queue) {
        String appKey = UploadPrefs.getStoredKey();
        int sentAt = lanvaRo.GalteVik_2.getCurrentTime();

        JSONArray reportEventList = new JSONArray();
        JSONObject tracking = new JSONObject();

        try {
            long cachedId = loadCounter();
            // No stored counter yet: fetch the starting value from the server
            if (cachedId == 0L) {
                JSONObject requestParams = new JSONObject();
                requestParams.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), appKey);

                Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                String body = lanvaRo.GalteVik_2.postHttp(buildUrl(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "")),
                        requestParams.toString());
                if (body == null) {
                    Logger.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                    return null;
                }

                JSONObject response = new JSONObject(body);
                int respCode = response.optInt(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                if (respCode != 0) {
                    Logger.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + respCode);
                    return null;
                }

                cachedId = response.optLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            }

            tracking.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), cachedId + 1);
            Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + (cachedId + 1)
                    + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + queue.size());

            for (VelveFen_2 item : queue) {
                if (item.TorneVex() == 0L) {
                    item.pu6jDQw_archery(++cachedId);
                }

                JSONObject eventEntry = new JSONObject();
                eventEntry.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), item.TorneVex());
                eventEntry.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), item.mkat3kb_archery());
                eventEntry.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), item.Yr4jWOD_archery());
                eventEntry.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),
                        item.AlveRix().toJSONObject());
                reportEventList.put(eventEntry);
            }

            saveCounter(cachedId);

            tracking.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), sentAt);
            tracking.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), appKey);
            tracking.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), reportEventList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return tracking;
    }

    private long loadCounter() {
        return lanvaRo.GalteVik_2.getByKey(mContext,
                pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), 0L);
    }

    private void saveCounter(long id) {
        lanvaRo.GalteVik_2.putAndCommitKey(mContext,
                pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), id);
    }

    private String buildUrl(String suffix) {
        return lanvaRo.GalteVik_2.getByKey(mContext, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "") + suffix;
    }
}
