/*
 * Forwards analytics events to MobclickAgent and times named events. beginEvent stores a start
 * time per event name in a shared map. endEventWithin later reads it, reports the elapsed
 * milliseconds as the event value when within limits, and removes the entry. Map access is
 * synchronized, so begin and end may run on different threads.
 */
package lanvaRo;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Keyed by event name, so a second beginEvent for one name replaces the earlier start.
     */
    private static final Map<String, Long> eventStartTimes = new HashMap<>();

    public static void onEvent(Context context, String idString, String label) {
        MobclickAgent.onEvent(context, idString, label);
    }

    public static void onEvent(Context context, String idString) {
        MobclickAgent.onEvent(context, idString);
    }

    public static void onEvent(Context context, String idString, Map<String, String> event) {
        MobclickAgent.onEvent(context, idString, event);
    }

    public static void onEventValue(Context context, String event, Map<String, String> params, int value) {
        MobclickAgent.onEventValue(context, event, params, value);
    }

    public static void onEventValueInRange(Context context, String event, Map<String, String> params, int value, int maxValue) {
        // Both bounds are exclusive: a value of 0 or exactly maxValue is logged instead of
        // reported.
        if(value > 0 && value < maxValue)
            MobclickAgent.onEventValue(context, event, params, value);
        else {
            Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + event + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + value);
        }
    }

    public static void beginEvent(Context context, String event) {
        synchronized (eventStartTimes) {
            eventStartTimes.put(event, System.currentTimeMillis());
        }
    }

    public static long endEvent(Context context, String event) {
        return endEventWithin(context, event, 2147483);
    }

    public static long endEventWithin(Context context, String event, int maxDuration) {
        long duration = 0;
        try {
            synchronized (eventStartTimes) {
                Long startTime = eventStartTimes.get(event);
                if (startTime != null) {
                    duration = (int)(System.currentTimeMillis() - startTime);
                    // maxDuration is in seconds: 2500 ms gives 2, reported only when maxDuration
                    // exceeds 2.
                    if (duration > 0 && duration / 1000 < maxDuration)
                        onEventValue(context, event, null, (int)duration);
                    // The entry is removed even when nothing is reported, so a repeated end
                    // without a new begin returns 0.
                    eventStartTimes.remove(event);
                }
            }
        } catch (Exception e) {
        }
        return duration;
    }
}
