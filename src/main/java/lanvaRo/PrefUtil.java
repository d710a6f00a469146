/*
 * Static Android helpers kept in one class: private-file and preference storage, network, proxy
 * and interface checks, app launching, an HTTP POST, string encryption and deflate compression.
 * String preference values pass through encryptString on the way in and decryptString on the way
 * out, and private files do too when asked, so that text reads back correctly only through this
 * class. Every preference accessor shares one lazily created SharedPreferences, and the first
 * Context that reaches getPrefs decides it. Most failures are printed and turned into null, an
 * empty string or the caller's default, not thrown.
 */
package lanvaRo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import lanvaRo.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ApplySharedPref"})
public class PrefUtil {
    // Cached on the first getPrefs call and reused for every later context, so all accessors read
    // and write the same preferences file.
    private static SharedPreferences preferences;
    // Log tag used by isHitProbability.
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[0], "");
    // Package that buildShareIntent prefers when several activities can handle the built URI.
    private static String targetPackage = pu6jDQw_archery.StringDecoder.decode(new byte[0], "");
    // Public prefix that buildShareIntent puts before the path it builds.
    public static String uriPrefix = pu6jDQw_archery.StringDecoder.decode(new byte[0], "");

    // Reads the whole private file line by line and joins the lines with no separator, so line
    // breaks in the file are lost. A missing or unreadable file yields null, not an empty string.
    public static String loadFile(Context context, String fileName, boolean decrypt) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Decryption uses the package name as the suffix, matching saveFile with encrypt set; a
        // file written without encryption will not decrypt here.
        return decrypt ? decryptString(context, sb.toString(), context.getPackageName()) : sb.toString();
    }

    // Replaces the file's content (MODE_PRIVATE without append) and encrypts first when asked.
    // Errors are printed and swallowed, so the caller cannot tell whether the write happened. On
    // API 23 and up a failed encryption makes encryptString return an empty string, and the file
    // is then left empty.
    public static void saveFile(Context context, String fileName, String content, boolean encrypt) {
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE)));
            if (encrypt) {
                content = encryptString(context, content, context.getPackageName());
            }
            bufferedWriter.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    // Synchronized so that two threads cannot both create the cached instance. The file name is
    // the package name followed by a decoded suffix.
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    // Each setter returns silently on a null context and uses commit(), which writes synchronously
    // on the calling thread; the class-level SuppressLint covers the lint warning about this.
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    // Unlike the other types, String values are stored encrypted with the package name as suffix,
    // so they must be read back with the String getByKey.
    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, encryptString(context, value, context.getPackageName())).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    // Each getter returns the default on a null context, and otherwise the stored value, or the
    // default when the key is absent.
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getLong(key, defaultValue);
    }

    // An absent key gives the default unchanged. On API 23 and up, a stored value that fails to
    // decrypt or lacks the suffix marker comes back as an empty string, not as the default.
    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        String stored = getPrefs(context).getString(key, null);
        return stored == null ? defaultValue : decryptString(context, stored, context.getPackageName());
    }

    // defaultValue is unboxed for getBoolean, so it must not be null once the context is non-null.
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return Boolean.valueOf(getPrefs(context).getBoolean(key, defaultValue.booleanValue()));
    }

    // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Replaces each match of a decoded regular expression with a space and trims both ends; null
    // or empty input gives an empty string.
    public static String removeNotAnsii(String text) {
        return TextUtils.isEmpty(text) ? "" : text.replaceAll(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), " ").trim();
    }

    // Classifies the active network. A null context or a missing ConnectivityManager gives an
    // empty string. No active network, Wi-Fi and any other type each return a decoded string. A
    // mobile network returns its extra info cleaned by removeNotAnsii, or a decoded fallback when
    // that comes out empty.
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[0], "");
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[0], "");
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = activeNetworkInfo.getExtraInfo();
            if (extraInfo != null) {
                extraInfo = removeNotAnsii(extraInfo);
            }
            return TextUtils.isEmpty(extraInfo) ? pu6jDQw_archery.StringDecoder.decode(new byte[0], "") : extraInfo;
        }
        return pu6jDQw_archery.StringDecoder.decode(new byte[0], "");
    }

    // True when any of four system properties, named by decoded strings, has any value at all.
    // Only JVM system properties are read, not per-network settings.
    public static boolean isProxy() {
        Properties properties = System.getProperties();
        String property = properties.getProperty(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        String property2 = properties.getProperty(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        String property3 = properties.getProperty(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        String property4 = properties.getProperty(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
        return property != null || property2 != null || property3 != null || property4 != null;
    }

    // Walks every network interface and stops at the first whose name contains either of two
    // decoded substrings or equals a third; a null name counts as empty. Any exception, including
    // a null enumeration when no interfaces are listed, is logged and reported as false.
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface nextElement = networkInterfaces.nextElement();
                String name = nextElement.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(pu6jDQw_archery.StringDecoder.decode(new byte[0], "")) || name.equals(pu6jDQw_archery.StringDecoder.decode(new byte[0], "")) || name.contains(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            return false;
        }
    }

    // Reflection on platform classes named by decoded strings. The first block only makes a String
    // constructor accessible. The second block calls a no-argument method to get an instance and
    // sets a boolean field on it to true. Each block catches its own exceptions, so the second
    // still runs when the first fails, and the caller sees no result either way.
    public static void closeAndroidPDialog() {
        try {
            Class.forName(pu6jDQw_archery.StringDecoder.decode(new byte[0], "")).getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            Method declaredMethod = cls.getDeclaredMethod(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            declaredMethod.setAccessible(true);
            // The receiver is null, so the method found above must be static.
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    // Starts the package's launcher activity, and for one decoded package name it swaps in a fixed
    // decoded component. A missing launch intent and any exception both show a short toast
    // instead.
    public static void openApp(Context context, String packageName) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage != null) {
                if (packageName.equals(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""))) {
                    launchIntentForPackage.setComponent(new ComponentName(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), pu6jDQw_archery.StringDecoder.decode(new byte[0], "")));
                }
                context.startActivity(launchIntentForPackage);
            } else {
                Toast.makeText(context, pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
        }
    }

    // Counts a package as installed only if it has a launch intent, so an installed package with
    // no launcher activity reports false.
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }

    // With no meta-data bundle, the null dereference is caught and an empty string comes back. An
    // existing bundle without the key returns null from Bundle.getString.
    public static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Seconds since the epoch. The cast to int wraps once the count passes Integer.MAX_VALUE.
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    // Sends the body with a decoded method name and 5-second connect and read timeouts. It returns
    // the response lines joined with no separator, or null on a non-200 status or an IOException.
    public static String postHttp(String url, String body) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(body.getBytes());
            outputStream.flush();
            // Reading the status completes the request, so the body has to be fully written and
            // flushed before this call.
            int responseCode = httpURLConnection.getResponseCode();
            Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + responseCode);
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Logger.v(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + responseCode + pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + url);
                return null;
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return sb.toString();
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // On API 23 and up, appends a decoded marker and the suffix to the text and encrypts the
    // result through TalroVan.TinkAeadCipher with null as the second argument, so that
    // decryptString can check the suffix on the way back. An empty suffix skips the marker, and
    // any failure gives an empty string. Below API 23 the suffix argument is ignored and AesUtil
    // encrypts with the package name.
    public static String encryptString(Context context, String text, String suffix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return TalroVan.TinkAeadCipher.getInstance(context).encrypted(TextUtils.isEmpty(suffix) ? text : text + pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + suffix, null);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return TalroVan.AesUtil.encrypt(text, context.getPackageName());
    }

    // Null or empty input gives an empty string before any decryption is tried. On API 23 and up
    // with a suffix given, the plaintext must end with the marker plus the suffix, which is cut at
    // its last occurrence; otherwise the result is empty. Example: text ab encrypted with suffix p
    // holds ab, marker, p, and decrypts back to ab.
    public static String decryptString(Context context, String text, String suffix) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String decrypted = TalroVan.TinkAeadCipher.getInstance(context).decrypted(text, null);
                if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(decrypted)) {
                    String marker = pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + suffix;
                    return !decrypted.endsWith(marker) ? "" : decrypted.substring(0, decrypted.lastIndexOf(marker));
                }
                return decrypted;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return TalroVan.AesUtil.decrypt(text, context.getPackageName());
    }

    // percent is on a 0–100 scale. At 100 or more it always hits and at 0 or less it never does,
    // with no random draw. Otherwise a uniform draw in [0, 100) hits when it is at most percent,
    // so 25.0 hits about a quarter of the time. NaN passes both guards and never hits.
    public static boolean isHitProbability(double percent) {
        if (percent >= 100.0d) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            return true;
        } else if (percent <= 0.0d) {
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[0], ""));
            return false;
        } else {
            double random = Math.random() * 100.0d;
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + percent + pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + random);
            return percent >= random;
        }
    }

    // Flattens only the top level of the object: getString gives nested objects and arrays as
    // their JSON text and numbers or booleans as their string form. Empty keys are skipped. Null
    // or empty input and malformed JSON give null, not an empty map.
    public static Map<String, String> parseJsonStrToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(json);
            Map<String, String> hashMap = new HashMap<>();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!TextUtils.isEmpty(next)) {
                    String string = "";
                    if (jSONObject.has(next)) {
                        string = jSONObject.getString(next);
                    }
                    hashMap.put(next, string);
                }
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Deflates the text's bytes and returns them Base64-encoded; decompress reverses this. From
    // API 26 the java.util basic encoder adds no line breaks, while android.util.Base64 DEFAULT on
    // older levels does. StandardCharsets needs API 19, so the oldest branch falls back to the
    // default charset. Only IOException is caught, so a null text throws NullPointerException to
    // the caller.
    public static String compress(String text) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deflaterOutputStream.write(text.getBytes(StandardCharsets.UTF_8));
                // finish() must run before toByteArray, or the last compressed block and the
                // trailer would be missing from the buffer.
                deflaterOutputStream.finish();
                return new String(Base64.getEncoder().encode(byteArrayOutputStream.toByteArray()), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                deflaterOutputStream.write(text.getBytes(StandardCharsets.UTF_8));
                deflaterOutputStream.finish();
                return new String(android.util.Base64.encode(byteArrayOutputStream.toByteArray(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                deflaterOutputStream.write(text.getBytes());
                deflaterOutputStream.finish();
                return new String(android.util.Base64.encode(byteArrayOutputStream.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                deflaterOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Decodes the Base64, inflates it into the buffer and returns it as text, using the same
    // API-level split as compress. Every exception is caught, so null input, bad Base64 or corrupt
    // deflate data all give null.
    public static String decompress(String text) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InflaterOutputStream inflaterOutputStream = new InflaterOutputStream(byteArrayOutputStream);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                inflaterOutputStream.write(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
                // The result is read before close() runs in finally, so it holds what write has
                // already inflated.
                return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                inflaterOutputStream.write(android.util.Base64.decode(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
            } else {
                inflaterOutputStream.write(android.util.Base64.decode(text.getBytes(), android.util.Base64.DEFAULT));
                return new String(byteArrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inflaterOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // With z set and no network it returns null. The path is the package name when str is empty or
    // equals it. Otherwise the path is str, a decoded separator, and the package name without its
    // first four characters and with dots turned to underscores, followed by another separator and
    // str2 when that is non-empty. Example: package com.foo.bar with str x gives x, separator,
    // foo_bar. Package names of four characters or fewer are used whole.
    private static Intent buildShareIntent(Context context, String str, boolean z, String str2) {
        String str3;
        if (z && !DeviceInfo.isNetworkAvailable(context)) {
            return null;
        }
        String packageName = context.getPackageName();
        String substring = packageName.length() > 4 ? packageName.substring(4, packageName.length()) : packageName;
        String replace = substring.replace('.', '_');
        if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, context.getPackageName())) {
            str3 = str + pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + replace;
            if (!TextUtils.isEmpty(str2)) {
                str3 = str3 + pu6jDQw_archery.StringDecoder.decode(new byte[0], "") + str2;
            }
        } else {
            str3 = context.getPackageName();
        }
        Uri parse = Uri.parse(uriPrefix + str3);
        Intent intent = new Intent(pu6jDQw_archery.StringDecoder.decode(new byte[0], ""), parse);
        intent.setFlags(337641472);
        // The first resolving activity whose package equals targetPackage is pinned as the
        // explicit component. If none matches, the intent stays implicit and the system chooses.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            int i = 0;
            while (true) {
                if (i < queryIntentActivities.size()) {
                    ActivityInfo activityInfo = queryIntentActivities.get(i).activityInfo;
                    if (TextUtils.equals(activityInfo.applicationInfo.packageName, targetPackage)) {
                        intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        return intent;
    }

    // Requires a network. Every failure, including no activity to handle the intent, is printed
    // and swallowed.
    public static void startIntent(Activity activity, String str, String str2) {
        try {
            Intent buildShareIntent = buildShareIntent(activity, str, true, str2);
            if (buildShareIntent != null) {
                activity.startActivity(buildShareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
