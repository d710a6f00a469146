/*
 * Wraps a single shared uploader behind static methods that record events, properties, flushes and
 * login details. The first init call that manages to create an uploader stores it in tracker,
 * registers a session listener and logs a few startup events. After that, each logging or property
 * method checks tracker, writes a log line, builds a request object and passes it to dispatch,
 * which queues it with tracker.addRequest along with an urgency flag. The login methods check
 * their arguments on the calling thread, then post work to the AppGlobals handler that stores the
 * host and ids in preferences and resets the uploader's retry state. Calls made before init reach
 * the tracker check and are dropped with an error log.
 */
package FentaTro;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import lanvaRo.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计包装类
 */

public class AnalyticsManager {
    /**
     * The uploader that every queued request goes to. It stays null until init(Application,
     * String) builds one, and the logging, property, flush and login methods return early while it
     * is null, so anything recorded before init is lost rather than buffered.
     */
    private static EventUploaderApi tracker;
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    /**
     * Sends the id to a second reporting path as well. Any exception is printed and swallowed, so
     * a failure here never interrupts the logEvent that called it.
     */
    private static void trackEvent(String eventId) {
        try {
            com.appsflyer.AdjustEvents.trackEvent(eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not create tracker. After calling only this overload, every guarded method still
     * returns early.
     */
    public static void init() {

    }

    public static void init(Application context) {
        // If AnalyticsConfig gives no key (null or zero length, as TextUtils.isEmpty checks), a
        // decoded built-in key is used instead before delegating.
        String appkey = AnalyticsConfig.getDefaultAppKey();
        if (TextUtils.isEmpty(appkey)) {
            appkey = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        init(context, appkey);
    }

    public static void init(Application context, String appkey) {
        // Runs on every call, even repeated ones, before the tracker check. The code below and the
        // login methods depend on AppGlobals.getContext and getHandler, so this step has to come
        // first.
        com.appsflyer.AppGlobals.init(context);
        // Only the first successful call runs this block; later calls with a different appkey
        // change nothing beyond AppGlobals. If building the uploader below throws, tracker stays
        // null, and the next call repeats the whole block and registers another session listener.
        if (tracker == null) {
            AnalyticsConfig.setAppKey(appkey);
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + appkey);
            // Saves the current wall-clock time in milliseconds to preferences under a decoded key
            // each time this block runs.
            lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    System.currentTimeMillis());
            try {
                // The listener is registered before tracker is assigned further down. Any
                // exception thrown by SessionTracker.init is swallowed, so session reporting can
                // be missing while the rest of init still goes ahead.
                new torvaRio.SessionTracker()
                        .init(context, new torvaRio.SessionListener() {
                            @Override
                            public void onSessionEnd(String sessionId, long startTime, long sessionTime) {
                                try {
                                    // The long sessionTime is cast to int, which keeps only its
                                    // low 32 bits. Values above Integer.MAX_VALUE therefore wrap
                                    // to a different number.
                                    MobclickAgent.onEventValue(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) sessionTime);
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }

                            @Override
                            public void onTick(String sessionId, long sessionStartTime, long startTime, long duration) {
                                try {
                                    // Each tick sends three reports in turn: the duration as an
                                    // int value, then a plain count event, then the structured
                                    // event built below. Each report has its own try block, so a
                                    // failure in one does not stop the others.
                                    MobclickAgent.onEventValue(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) duration);
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                                try {
                                    MobclickAgent.onEvent(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                                } catch (Exception e) {
                                }

                                try {
                                    // Puts the session id, the session start, the tick start and
                                    // the duration into a JSONObject, and nests that object under
                                    // a single key of the properties map.
                                    Map<String, Object> properties = new HashMap<String, Object>();
                                    JSONObject dimensions = new JSONObject();

                                    dimensions.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), sessionId);
                                    dimensions.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), sessionStartTime);
                                    dimensions.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), startTime);
                                    // milliseconds to seconds
                                    double seconds = duration;
                                    // The division is done in double so fractions survive: a
                                    // duration of 1500 becomes 1.5, where long division would give
                                    // 1.
                                    seconds /= 1000;

                                    dimensions.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), seconds);

                                    properties.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), dimensions);
                                    // Passes force=true, which makes the request urgent, and
                                    // checkKeep=false, which skips the RouteGuard filter. Ticks
                                    // that arrive before tracker is assigned are dropped by the
                                    // null check inside logEvent.
                                    logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), properties, true, false);
                                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + seconds);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onActivityResumed(Activity act) {
                            }

                            @Override
                            public void onActivityPaused(Activity act) {
                            }

                            @Override
                            public void onSessionStart() {
                                // The null check is needed because session start can fire before
                                // tracker is assigned below.
                                if (tracker != null) {
                                    tracker.reschedule();
                                }
                            }

                            @Override
                            public void onPauseFinished() {
                                // Sends the end of a pause to the private onPause, which forwards
                                // it to tracker.
                                AnalyticsManager.onPause();
                            }

                            @Override
                            public void onPageEnd(String sessionId, long sessionStartTime, String page, long startTime, long duration) {
                            }
                        });
            } catch (Exception e) {
            }
            try {
                // AnalyticsConfig decides which uploader type is built. An exception here is
                // swallowed and leaves tracker null.
                if (isLoginUpload()) {
                    tracker = new EventUploader();
                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + appkey);
                } else {
                    tracker = new AppKeyUploader();
                    Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + appkey);
                }
            } catch (Exception e) {
            }

            try {
                // This startup event is sent non-urgent and bypasses RouteGuard. It uses an
                // anonymous HashMap subclass that fills in two entries in its initializer.
                logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                        new HashMap<String, Object>() {
                            {
                                put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                                put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                            }
                        }, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A second startup event with a null attribute map, sent urgent and also not filtered.
            // No try block surrounds it.
            logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), null, true, false);
            try {
                MobclickAgent.onEvent(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The argument is ignored. Debug state is changed through setDebugFlag.
     */
    public static void setLogDebug(boolean debug) {
    }

    public static void logEvent(String eventId, String eventSrc, String eventTitle, String eventData, String eventFormat, double eventValue) {
        // Passes null for gid, serverId, sid and screen, so those fields are left out of the JSON
        // event built later.
        logEvent(eventId, eventSrc, eventTitle, eventData, eventFormat, eventValue, null, null, null, null);
    }

    public static void logEvent(String eventId, String eventSrc, String eventTitle, String eventData, String eventFormat, float eventValue) {
        // The float is widened to double to reach the ten-argument overload. For example, 0.1f
        // arrives as 0.10000000149011612.
        logEvent(eventId, eventSrc, eventTitle, eventData, eventFormat, eventValue, null, null, null, null);
    }

    /**
     * Each call queues two requests: a JSON event from sendEventJson, with null pid and guildid,
     * and then a FullEvent. eventId, eventTitle and eventData go only into the FullEvent. The
     * two-argument dispatch makes the FullEvent urgent.
     */
    public static void logEvent(String eventId, String eventSrc, String eventTitle, String eventData, String eventFormat, double eventValue,
                                String gid, String serverId, String sid, String screen) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventId
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventSrc
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventFormat
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventValue);
        sendEventJson(eventSrc, eventFormat, eventValue, gid, serverId, sid, screen, null, null);
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.FullEvent(eventId, eventSrc, eventTitle, eventData, eventFormat, eventValue, gid, serverId, sid, screen));
    }

    /**
     * Same as the ten-argument overload, but pid and guildid are added to both the JSON event and
     * the FullEvent.
     */
    public static void logEvent(String eventId, String eventSrc, String eventTitle, String eventData, String eventFormat, double eventValue,
                                String gid, String serverId, String sid, String screen, String pid, String guildid) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventId
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventSrc
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventFormat
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventValue
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + gid
                + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + pid);
        sendEventJson(eventSrc, eventFormat, eventValue, gid, serverId, sid, screen, pid, guildid);
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.FullEvent(eventId, eventSrc, eventTitle, eventData, eventFormat, eventValue, gid, serverId, sid, screen, pid, guildid));
    }

    /**
     * Builds an inner object of the event fields and wraps it in an outer object that also holds a
     * type entry. The outer object goes through the JSON logEvent as a non-urgent request. With
     * org.json, putting a null value removes the key, so null arguments are simply left out.
     */
    private static void sendEventJson(String eventSrc, String eventFormat, double eventValue,
                                      String gid, String serverId, String sid, String screen, String pid, String guildid) {
        try {
            JSONObject value = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), eventFormat);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), eventSrc);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), gid);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), serverId);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), sid);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), screen);
            // JSONObject.put throws for a NaN or infinite double. The catch below then skips only
            // this JSON event, and the caller still dispatches its FullEvent.
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), eventValue);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pid);
            json.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), guildid);
            value.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            value.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), json);
            logEvent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 记录一个游戏关键事件
   public static void logEvent(String eventId, int eventLevel) {
       // Defaults force to false, so the request is queued as non-urgent.
       logEvent(eventId, eventLevel, false);
   }

   /**
    * The log line comes before the empty-id check, so an empty id is logged and then dropped. For
    * a non-empty id, the LevelEvent is queued with force as its urgency, and trackEvent always
    * runs afterwards.
    */
   public static void logEvent(String eventId, int eventLevel, boolean force) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + (eventId));
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.LevelEvent(eventId, eventLevel), force);
        trackEvent(eventId);
    }

    // 记录一个游戏关键事件
    public static void logEvent(String eventId, String eventLabel) {
        logEvent(eventId, eventLabel, false);
    }

    /**
     * Works like the level overload, but trackEvent is called only when the id ends with the
     * decoded suffix.
     */
    public static void logEvent(String eventId, String eventLabel, boolean force) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + (eventId));
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.LabelEvent(eventId, eventLabel), force);
        if (eventId.endsWith(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")))
            trackEvent(eventId);
    }

    public static void logEvent(String eventId, Map<String, Object> attr) {
        logEvent(eventId, attr, false);
    }

    public static void logEvent(String eventId, Map<String, Object> attr, boolean force) {
        logEvent(eventId, attr, force, true);
    }

    /**
     * When checkKeep is true, RouteGuard.handle can veto the event, and a false result drops it
     * with a log line. The public two- and three-argument overloads always pass true; only the
     * calls inside init pass false.
     */
    public static void logEvent(String eventId, Map<String, Object> attr, boolean force, boolean checkKeep) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        if (checkKeep && !telviNia.RouteGuard.getInstance().handle(eventId, attr)) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventId);
            return;
        }
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.MapEvent(eventId, attr), force);
    }

    public static void logEvent(String eventName, JSONObject body) {
        logEvent(eventName, body, false);
    }

    /**
     * Unlike the map version, this version has no empty-name check and no RouteGuard filter. The
     * body goes into JsonEvent unchanged.
     */
    public static void logEvent(String eventName, JSONObject body, boolean force) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.JsonEvent(eventName, body), force);
    }

    public static void setProperty(String key, String  value) {
        setProperty(key, value, false);
    }

    /**
     * An empty key is dropped. Otherwise RouteGuard.accept decides whether a GameProperty is
     * queued; a rejected key is only logged.
     */
    public static void setProperty(String key, String  value, boolean force) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (telviNia.RouteGuard.getInstance().accept(key, value))
        {
            dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.GameProperty(key, value), force);
        }else{
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
        }
    }

    public static void setJsonProperty(String key, String  value) {
        setJsonProperty(key, value, false);
    }

    /**
     * Parses value as JSON and records it as a JSON event named by key. Malformed text makes the
     * JSONObject constructor throw; the exception is printed, and nothing is queued.
     */
    public static void setJsonProperty(String key, String  value, boolean force) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        try {
            logEvent(key, new JSONObject(value), force);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * User and group properties are always queued as urgent and are not passed through RouteGuard.
     */
    public static void setUserProperty(String key, String  value) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.UserProperty(key, value), true);
    }
    /**
     * Same flow as setUserProperty, but it queues a GroupProperty.
     */
    public static void setGroupProperty(String key, String  value) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.GroupProperty(key, value), true);
    }

    /**
     * Queues an urgent FlushRequest behind the requests already queued, rather than starting an
     * upload directly as sendPending does.
     */
    public static void flush() {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        dispatch(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new xdayFdX_archery.FlushRequest(), true);
    }

    /**
     * Defaults to urgent. The FullEvent paths rely on this overload.
     */
    private static void dispatch(String url, xdayFdX_archery.AnalyticsRequest request) {
        dispatch(url, request, true);
    }

    /**
     * The single place where requests reach the uploader. The url argument is passed to addRequest
     * unchanged.
     */
    private static void dispatch(String url, xdayFdX_archery.AnalyticsRequest request, boolean urgent) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        tracker.addRequest(url, request, urgent);
    }

    /**
     * Unlike the other guarded methods, returns without an error log when no uploader exists.
     */
    public static void sendPending() {
        if (tracker == null) {
            return;
        }
        tracker.requestUpload();
    }

    /**
     * Arguments are checked on the calling thread, and the preference writes run later on the
     * AppGlobals handler thread. Because host must be non-empty, charAt(length - 1) inside run is
     * always a valid index.
     */
    public static void onLoginSuccess(String id, final String host) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(host)) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        com.appsflyer.AppGlobals.getHandler().post(new Runnable() {
            public void run() {
                Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + id
                        + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + host);
                String url = host;
                // remove / at end of url
                if (url.charAt(url.length() - 1) == '/') {
                    // Trims only one trailing slash: "host/" becomes "host", but "host//" becomes
                    // "host/".
                    url = url.substring(0, url.length() - 1);
                }
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), url);
                Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + host);
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), id);
                // Runs after both preference writes have been committed, so the retry state is
                // reset only once the new values are saved.
                tracker.resetRetry();
                try {
                    MobclickAgent.onEvent(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * uid must be positive, and token and host non-empty; otherwise the call is logged and ignored
     * before anything is posted.
     */
    public static void onLoginSuccess(final long uid, final String token, final String host) {
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (uid <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(host)) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        com.appsflyer.AppGlobals.getHandler().post(new Runnable() {
            public void run() {
                Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + uid
                        + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + host);
                String url = host;
                // remove / at end of url
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }
            // After the slash is trimmed, two decoded substring replacements are applied in order:
            // the first deletes its match, the second swaps in another decoded string.
            url = url.replace(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
            url = url.replace(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + url);
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), url);
                // The uid is stored twice, once as a long and once as its decimal string under a
                // second key. The token is stored after both.
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), uid);
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "" + uid);
                lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), token);
                tracker.resetRetry();
            }
        });
    }

    public static void setEnabled(boolean enable) {
        // The log line is written even when no uploader exists and the call then does nothing.
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + enable);
        if (tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        tracker.setEnabled(enable);
    }

    public static void setDebugFlag(boolean debug) {
        // Writes the static flag directly, so it works before init.
        DebugFlag.enabled = debug;
    }

    /**
     * Forwards only when tracker exists, and logs no error when it does not, unlike onPause.
     */
    private static void onResume()
    {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if(tracker != null) tracker.onResume();
    }
    private static void onPause()
    {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if(tracker == null) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        tracker.onPause();
    }
    public static boolean isLoginUpload()
    {
        // Read on every call. init checks it only once, so a later change does not switch the
        // uploader type already built.
        return AnalyticsConfig.isLoginUpload();
    }
}
