/*
 * Queues analytics requests in memory and uploads them in batches on a dedicated looper thread.
 * enqueue adds an entry under the list's lock and posts message 1, and the handler thread answers
 * it by running flush. flush checks connectivity and the stored key, then takes a snapshot of the
 * pending list, clears it and passes the snapshot to send. send builds the JSON through
 * buildPayload, which numbers new entries from a counter kept in preferences, then posts it and
 * puts entries back at the front when the attempt fails. init must run before enqueue or schedule,
 * because both use the handler it creates.
 */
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

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    /**
     * Shared between the threads that call enqueue and the handler thread, so every access is
     * synchronized on the list itself.
     */
    private final List<TimedEntry> pendingItems = new LinkedList<>();
    private Context mContext = com.appsflyer.AppGlobals.getContext();

    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Until this runs, handler is null and schedule would throw a NullPointerException.
     */
    public void init() {
        handlerThread = new HandlerThread(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 1 triggers an upload; any other value is ignored.
                if (msg.what == 1) {
                    flush();
                }
            }
        };
    }

    /**
     * Drops queued messages and stops the looper; entries still in pendingItems stay in memory
     * unsent.
     */
    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    void enqueue(String url, xdayFdX_archery.AnalyticsRequest request) {
        synchronized (pendingItems) {
            pendingItems.add(new TimedEntry(url, request));
        }

        Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        schedule(1);
    }

    void schedule(int what) {
        // Removing any queued message with the same value first merges bursts of enqueue calls
        // into one flush, and that flush sends every entry because it snapshots the whole list.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    private void flush() {
        // When offline, or when no key is stored, entries stay queued and nothing reschedules the
        // flush, so they go out with the flush after the next enqueue.
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        String appKey = UploadPrefs.getStoredKey();
        if (TextUtils.isEmpty(appKey)) {
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        LinkedList<TimedEntry> queue;
        synchronized (pendingItems) {
            if (pendingItems.size() == 0) {
                return;
            }
            // Copying and clearing under the lock lets the network calls below run without holding
            // it, so enqueue is not blocked during an upload.
            queue = new LinkedList<>(pendingItems);
            pendingItems.clear();
        }

        send(queue);
    }

    private void send(List<TimedEntry> queue) {
        // Items that had no id yet; they get one assigned while building the payload
        List<TimedEntry> unnumbered = new LinkedList<>();
        for (TimedEntry item : queue) {
            // This must be recorded before buildPayload runs, because buildPayload gives these
            // items nonzero ids and they could no longer be told apart.
            if (item.getSequence() == 0L) {
                unnumbered.add(item);
            }
        }

        JSONObject tracking = buildPayload(queue);
        if (tracking == null) {
            Logger.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            synchronized (pendingItems) {
                // Inserting at index 0 keeps the failed batch ahead of entries enqueued during the
                // attempt, which preserves their order.
                pendingItems.addAll(0, queue);
            }
            return;
        }

        String requestBody = tracking.toString();
        Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + requestBody);

        String postUrl = buildUrl(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        String responseBody = lanvaRo.PrefUtil.postHttp(postUrl, requestBody);
        if (responseBody == null) {
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + requestBody);
            synchronized (pendingItems) {
                // By this point the items are numbered and the counter is saved, so on the retry
                // they keep the ids they already have.
                pendingItems.addAll(0, queue);
            }
            return;
        }

        try {
            JSONObject response = new JSONObject(responseBody);
            int respCode = response.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + responseBody);

            // On code 0 the batch is dropped from memory as sent, and any other code except -1
            // also drops it after logging.
            if (respCode != 0) {
                Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + responseBody);
            }

            // Server rejected the counter: reset it and requeue the newly numbered items
            if (respCode == -1) {
                // Example: with a stored counter of 54, three new items got 55 to 57 and 57 was
                // saved; on -1 the counter becomes 0 and the three go back with sequence 0, so the
                // next buildPayload fetches a fresh start value and numbers them again.
                saveCounter(0L);
                for (TimedEntry item : unnumbered) {
                    item.setSequence(0L);
                }
                synchronized (pendingItems) {
                    pendingItems.addAll(0, unnumbered);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload(List<TimedEntry> queue) {
        String appKey = UploadPrefs.getStoredKey();
        int sentAt = lanvaRo.PrefUtil.getCurrentTime();

        JSONArray reportEventList = new JSONArray();
        JSONObject tracking = new JSONObject();

        try {
            long cachedId = loadCounter();
            // No stored counter yet: fetch the starting value from the server
            if (cachedId == 0L) {
                JSONObject requestParams = new JSONObject();
                requestParams.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), appKey);

                Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                String body = lanvaRo.PrefUtil.postHttp(buildUrl(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")),
                        requestParams.toString());
                if (body == null) {
                    Logger.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }

                JSONObject response = new JSONObject(body);
                int respCode = response.optInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                if (respCode != 0) {
                    Logger.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + respCode);
                    return null;
                }

                // optLong gives 0 when the field is absent, so numbering then starts at 1.
                cachedId = response.optLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            }

            // This is the first id the batch may assign, taken before the loop raises cachedId;
            // with cachedId 10, this value is 11 and two new items get 11 and 12.
            tracking.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), cachedId + 1);
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + (cachedId + 1)
                    + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + queue.size());

            for (TimedEntry item : queue) {
                if (item.getSequence() == 0L) {
                    // Items that already have an id, such as those from a retried batch, keep it
                    // and use up no counter values.
                    item.setSequence(++cachedId);
                }

                JSONObject eventEntry = new JSONObject();
                eventEntry.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), item.getSequence());
                eventEntry.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), item.getCreationTime());
                eventEntry.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), item.getKey());
                eventEntry.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                        item.getRequest().toJSONObject());
                reportEventList.put(eventEntry);
            }

            // Saved after the loop, so the stored value equals the last id assigned.
            saveCounter(cachedId);

            tracking.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), sentAt);
            tracking.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), appKey);
            tracking.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), reportEventList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return tracking;
    }

    private long loadCounter() {
        // The default of 0 means no counter is stored, which makes buildPayload ask the server for
        // one.
        return lanvaRo.PrefUtil.getByKey(mContext,
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveCounter(long id) {
        lanvaRo.PrefUtil.putAndCommitKey(mContext,
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), id);
    }

    private String buildUrl(String suffix) {
        // The base is read from preferences with an empty default, and the suffix is appended
        // directly.
        return lanvaRo.PrefUtil.getByKey(mContext, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "") + suffix;
    }
}
