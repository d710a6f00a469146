/*
 * Reports ad events from the MAX mediation SDK to several analytics sinks. track takes an event
 * format, a source label and a MaxAd, then maps the ad's network name to a shared label through
 * normalizeNetwork. It logs a detailed event through AnalyticsManager and hands off to report,
 * which sends a combined event name through AdjustEvents and through a reporter class looked up by
 * name via reflection. For one specific format it also sends a JSON revenue payload to
 * AdSdkHelper. Every member is static, and the only shared state is the log tag.
 */
package alteFen;

import FentaTro.AnalyticsManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AdSdkHelper;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public class AdEventTracker {
    /**
     * Tag for normalizeNetwork's warning log, assigned once in the static initializer when the
     * class loads.
     */
    private static String TAG = "";

    static  {
        TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * 获取统一的 network 名称
     *
     * @param originNetwork network name reported by MaxAd
     * @return normalized network name, or the input if it is unknown
     */
    public static String normalizeNetwork(String originNetwork) {
        // Checks run top to bottom and the first exact, case-sensitive match wins, so if two
        // entries shared an input string only the earlier mapping would apply; a null
        // originNetwork throws NullPointerException at this first equals call.
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (originNetwork.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        // With no entry matched, the raw name is logged as an error and returned unchanged, so
        // unknown networks still reach the analytics calls under their SDK-reported name.
        Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + originNetwork);
        return originNetwork;
    }

    /**
     * Overload for callers holding the ad as Object; the cast throws ClassCastException for any
     * other type, and a null passes the cast but then fails at getNetworkName in the typed
     * overload.
     */
    public static void track(String format, String adNetwork, Object maxAd) {
        track(format, adNetwork, (MaxAd) maxAd);
    }

    /**
     * 通用上报方法
     *
     * @param format    event type
     * @param adNetwork ad source label
     * @param maxAd     MaxAd
     */
    public static void track(String format, String adNetwork, MaxAd maxAd) {
        // Normalizing once lets the same label feed both the logged event and report; maxAd must
        // be non-null.
        String normNetwork = normalizeNetwork(maxAd.getNetworkName());
        // Arguments mix decoded constant strings with the source label, the ad unit id (passed
        // twice), the format, revenue, normalized network and network placement, and their
        // positions must match the parameter order of AnalyticsManager.logEvent.
        AnalyticsManager.logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adNetwork, maxAd.getAdUnitId(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), format, maxAd.getRevenue(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), maxAd.getAdUnitId(), normNetwork,
                maxAd.getNetworkPlacement());

        // Runs before the revenue step, so the event-name reports go out even when building or
        // sending the JSON below fails.
        report(adNetwork, format, normNetwork);

        try {
            // The revenue payload is sent only when format equals one particular decoded string;
            // TextUtils.equals accepts a null format and just returns false, skipping the branch.
            if (TextUtils.equals(format, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                // Any exception from building the JSON or from AdSdkHelper is swallowed without
                // logging, so a failed revenue report never propagates back into the ad callback
                // that called track.
                JSONObject object = new JSONObject();
                object.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adNetwork);
                object.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), maxAd.getRevenue());
                AdSdkHelper.reportAdRevenue(object.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fans one event out in order: the trackEvent hook, AdjustEvents with the combined name, then
     * the reflected reporter; each external call has its own try block, so a failure in one still
     * lets the next run.
     */
    private static void report(String adNetwork, String format, String normNetwork) {
        trackEvent(format, adNetwork);
        // The combined name is the source label, a decoded constant, and the format joined in that
        // order; for label A and format B it is A, then the constant, then B.
        String eventName = adNetwork + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + format;
        try {
            com.appsflyer.AdjustEvents.trackEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Optional reporter, resolved at runtime
        try {
            // The class is looked up by name on every call with no caching; when it is absent,
            // ClassNotFoundException is printed and the method simply returns.
            Class reporter = Class.forName(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            // invoke with a null receiver means the target must be a static method taking
            // (Context, String, String); it receives the context from AppGlobals, the combined
            // event name and the normalized network.
            reporter.getMethod(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class).invoke(null, com.appsflyer.AppGlobals.getContext(),eventName,normNetwork);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void trackEvent(String format, String adNetwork) {
    }
}
