/*
 * Wraps one lazily created SharedPreferences file, named from the package name plus a decoded
 * suffix, with typed write and read helpers, and adds small JSONObject put helpers. Every write
 * uses commit, so the caller blocks until the disk write finishes. Every accessor that takes a
 * Context treats a null one as a no-op or returns the supplied default. The first Context that
 * reaches getPrefs decides which preferences instance is cached for the rest of the process.
 */
package VelveFen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint hint to prefer apply, since these helpers call commit, which writes before
 * returning.
 */
@SuppressLint("ApplySharedPref")
public class PrefsUtil {

    /**
     * Set on the first getPrefs call and reused for all later contexts.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls return the
     * cached one even when a different Context is passed.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    context.getPackageName()
                            + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    Context.MODE_PRIVATE
            );
        }
        return sharedPreferences;
    }

    /**
     * A null context skips the write silently, and every write overload has this same guard.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context ctx, String key, float value) {
        if (ctx == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(ctx).edit();
        editor.putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context ctx, String key, long value) {
        if (ctx == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(ctx).edit();
        editor.putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value).commit();
    }

    /**
     * Returns defaultValue both when context is null and when the key is absent; getInt throws
     * ClassCastException if the key holds a value of another type.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = getPrefs(context);
        return prefs.getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key,
                                  String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }

    /**
     * The boxed default is unboxed for getBoolean, so a null defaultValue throws
     * NullPointerException, unless context is null, in which case null is returned.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = getPrefs(context);
        return (prefs.getBoolean(key, defaultValue));
    }

    /**
     * Tests the debuggable bit in ApplicationInfo flags; unlike the other helpers, this one has no
     * null guard, so a null ctx throws.
     */
    public static boolean isDebug(Context ctx) {
        return ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * JSONException is caught and only printed, so the caller is never told that the put failed.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject jsonObject, String key, boolean value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with JSONException, which is swallowed here, so
     * such a value is not stored.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, double value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
