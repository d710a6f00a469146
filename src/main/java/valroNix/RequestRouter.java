/*
 * Singleton that keeps a short weight history per URL, persists it as JSON in preferences, and
 * picks a FetchStrategy for each fetch. fetch cancels the previous strategy, then runs a
 * ParallelFetcher on the first fetch or once RETRY_INTERVAL_MS has passed since the last reset,
 * and a StaggeredFetcher otherwise. Strategies report back through onAttemptSuccess and
 * onAttemptFailed. Reports from a strategy that is no longer current are dropped, so the listener
 * only hears about the latest fetch. totalWeight sums a URL's history, which is capped at
 * MAX_HISTORY entries.
 */
package valroNix;

import okhttp3.Response;

import androidx.collection.ArrayMap;

import com.appsflyer.AppGlobals;
import lanvaRo.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestRouter {

    /**
     * This is 300000 ms. After that long since lastResetTime, the next fetch runs in parallel
     * again.
     */
    final private static long RETRY_INTERVAL_MS = 5 * 60 * 1000; // 5min
    private static final int MAX_HISTORY = 10; // max 10
    private static RequestRouter instance;
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    private FetchStrategy strategy;
    public interface Listener {
        void onSuccess(ConnectionAttempt request, Response response);

        void onFailure();
    }
    private long lastResetTime = 0;
    private Listener listener;
    private boolean firstLoad = true;


    /**
     * Starting the clock here means the check in fetch is measured from construction until the
     * first parallel re-run.
     */
    protected RequestRouter() {
        lastResetTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * fetch sets this before starting a strategy, and FetchStrategy.start reads it.
     */
    String[] urls;

    public void init() {

    }

    /**
     * A strategy keeps the entry it got from newWeightEntry, so setWeight changes the stored
     * history in place before saveWeights writes it out.
     */
    public static class WeightEntry {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * urlKey -> Entry list
     */
    private final Map<String, List<WeightEntry>> weightsByUrl = new ArrayMap<>();

    /**
     * Skips null entries: a history of [2, 1, 0] gives 3, and an unknown key gives 0.
     */
    public int totalWeight(String urlKey) {
        if (!weightsByUrl.containsKey(urlKey)) return 0;

        List<WeightEntry> weightEntries = weightsByUrl.get(urlKey);
        if (weightEntries == null) return 0;
        int sum = 0;
        for (WeightEntry e : weightEntries) {
            if (e == null) continue;
            sum += e.weight;
        }
        return sum;
    }

    public static RequestRouter getInstance() {
        if (instance == null) {
            instance = new RequestRouter();
        }
        return instance;
    }

    private void loadWeights() {
        String weightSaved = lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");

        // {urlKey: [weight, weight, ...], ...}
        try {
            JSONObject allJson = new JSONObject(weightSaved);
            Iterator<String> i = allJson.keys();
            while(i.hasNext()) {
                String urlKey = i.next();
                List<WeightEntry> weightEntries = new LinkedList<>();
                // A key whose value is not an array still gets an empty list.
                weightsByUrl.put(urlKey, weightEntries);
                JSONArray weightsJson = allJson.optJSONArray(urlKey);
                if (weightsJson == null) {
                    continue;
                }
                for (int x = 0; x < weightsJson.length(); x++) {
                    WeightEntry entry = new WeightEntry();
                    // Items that are not numbers load as 0.
                    entry.weight = weightsJson.optInt(x, 0);
                    weightEntries.add(entry);
                }
            }
        } catch (JSONException e) {
            // If the saved text does not parse, no key is loaded and every URL starts at weight 0.
            e.printStackTrace();
        }
    }

    public void saveWeights() {
        try {
            JSONObject allJson = new JSONObject();

            // The whole map is rewritten as one JSON object under a single preference key.
            for (Map.Entry<String, List<WeightEntry>> entry : weightsByUrl.entrySet()) {
                String urlKey = entry.getKey();
                JSONArray weightsJson = new JSONArray();
                for (WeightEntry w : entry.getValue()) {
                    weightsJson.put(w.weight);
                }
                allJson.put(urlKey, weightsJson);
            }

            lanvaRo.PrefUtil.putAndCommitKey(AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    allJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new entry starts at weight 0 and goes at the end. When the list grows to 11, the oldest
     * entry at index 0 is dropped, so the newest 10 remain.
     */
    WeightEntry newWeightEntry(String url) {
        WeightEntry weightEntry = new WeightEntry();
        List<WeightEntry> list;
        if (!weightsByUrl.containsKey(url)) {
            list = new LinkedList<>();
            weightsByUrl.put(url, list);
        } else {
            list = weightsByUrl.get(url);
        }

        list.add(weightEntry);
        if (list.size() > MAX_HISTORY) {
            list.remove(0);
        }
        return weightEntry;
    }

    public void fetch(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;

        if (strategy != null) {
            // Because strategy is replaced right after this call, late callbacks from the old
            // strategy fail the identity checks in onAttemptSuccess and onAttemptFailed.
            strategy.cancel();
        }
        // The first fetch always runs in parallel but leaves lastResetTime unchanged. Later, a
        // fetch 2 minutes after the last reset runs staggered, while one 6 minutes after runs in
        // parallel and resets the clock.
        if (firstLoad) {
            firstLoad = false;
            strategy = new ParallelFetcher(this);
        } else if (System.currentTimeMillis() - lastResetTime > RETRY_INTERVAL_MS) {
            strategy = new ParallelFetcher(this);
            lastResetTime = System.currentTimeMillis();
        } else {
            strategy = new StaggeredFetcher(this);
        }

        strategy.start();
    }

    public void onAttemptSuccess(FetchStrategy from, ConnectionAttempt request, Response response) {
        if (strategy != from) return;
        // Both strategies set winner before calling this method, so winner.url can be read here.
        Logger.d(TAG, strategy.getName()+pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")+strategy.winner.url);
        if (listener != null) listener.onSuccess(request, response);
    }

    public void onAttemptFailed(FetchStrategy from) {
        if (strategy != from) return;
        if (listener != null) listener.onFailure();
    }

}
