package FentaTro;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Not a test: reads what waits in the analytics uploader's queue (each request's JSON, with the number
 * the uploader gave it as "seq"), for the tests and the example; and forgets the uploader so that a
 * test can init analytics afresh.
 */
public class UploadQueue {
    public static String uploader() throws Exception {
        Object tracker = field(AnalyticsManager.class, null, "tracker");
        return tracker == null ? "none" : tracker.getClass().getSimpleName();
    }

    public static List<JSONObject> pending() throws Exception {
        Object tracker = field(AnalyticsManager.class, null, "tracker");
        List<JSONObject> result = new ArrayList<>();
        if (tracker == null) {
            return result;
        }
        List<?> queue = tracker instanceof EventUploader
                ? (List<?>) field(EventUploader.class, tracker, "pendingRequests")
                : (List<?>) field(ReportUploader.class, field(AppKeyUploader.class, tracker, "uploader"), "pendingItems");
        synchronized (queue) {
            for (Object item : queue) {
                TimedEntry entry = (TimedEntry) item;
                result.add(entry.getRequest().toJSONObject().put("seq", entry.getSequence()));
            }
        }
        return result;
    }

    public static void reset() throws Exception {
        Field field = AnalyticsManager.class.getDeclaredField("tracker");
        field.setAccessible(true);
        field.set(null, null);
    }

    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
