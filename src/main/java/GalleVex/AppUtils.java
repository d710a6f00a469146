package GalleVex;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

import pu6jDQw_archery.StringDecoder;

@SuppressLint("ApplySharedPref")
public class AppUtils {

    private static SharedPreferences prefs = null;
    private synchronized static SharedPreferences getPrefs(Context c) {
        if (prefs == null) {
            prefs = c.getSharedPreferences(
                    c.getPackageName()+ StringDecoder.decode(new byte[] {}, ""),
                    Context.MODE_PRIVATE
            );
        }
        return prefs;
    }

    public static void putAndCommitKey(Context c, String key, int value) {
        if(c == null){
            return;
        }
        getPrefs(c).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context c, String key, float value) {
        if (c == null){
            return;
        }
        getPrefs(c).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context c, String key, long value){
        if (c == null){
            return;
        }
        getPrefs(c).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context c, String key, String value) {
        if (c == null){
            return;
        }
        getPrefs(c).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context c, String key, boolean value) {
        if(c == null){
            return;
        }
        getPrefs(c).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context c, String key, int initVal){
        if (c == null){
            return initVal;
        }
        return getPrefs(c).getInt(key, initVal);
    }

    public static float getByKey(Context c, String key, float initVal) {
        if (c == null){
            return initVal;
        }
        return getPrefs(c).getFloat(key, initVal);
    }

    public static long getByKey(Context c, String key, long initVal) {
        if (c == null){
            return initVal;
        }
        return getPrefs(c).getLong(key, initVal);
    }

    public static String getByKey(Context c, String key, String initVal){
        if(c == null){
            return initVal;
        }
        return getPrefs(c).getString(key, initVal);
    }

    public static Boolean getByKey(Context c, String key, Boolean initVal){
        if(c == null){
            return initVal;
        }
        return getPrefs(c).getBoolean(key, initVal);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    public static String removeNotAnsii(String s){
        if(TextUtils.isEmpty(s)){
            return "";
        }
        return s.replaceAll(StringDecoder.decode(new byte[] {}, ""), " ").trim();
    }

    public static String getNetString(Context context){
        if (context == null){
            return "";
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, ""));
        if (connectivityManager == null) {
            return "";
        }

        NetworkInfo info =  connectivityManager.getActiveNetworkInfo();
        if(info != null){
            if(info.getType() == ConnectivityManager.TYPE_WIFI){
                return StringDecoder.decode(new byte[] {}, "");
            }else if(info.getType() == ConnectivityManager.TYPE_MOBILE){
                String s = info.getExtraInfo();
                if (s != null){
                    s = AppUtils.removeNotAnsii(s);
                }
                if(TextUtils.isEmpty(s)){
                    return StringDecoder.decode(new byte[] {}, "");
                }else {
                    return s;
                }
            }else{
                return StringDecoder.decode(new byte[] {}, "");
            }
        }else {
            return StringDecoder.decode(new byte[] {}, "");
        }
    }

    public static boolean isProxy(){
        Properties prop = System.getProperties();
        String value1 = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String value2 = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String value3 =prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String value4 = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        return value1 != null || value2 != null || value3 != null || value4 != null;
    }

    public static boolean isVPN(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                String interfaceName = networkInterface.getName();
                if (interfaceName == null) {
                    interfaceName = "";
                }
                if (interfaceName.contains(StringDecoder.decode(new byte[] {}, ""))
                        || interfaceName.equals(StringDecoder.decode(new byte[] {}, ""))
                        || interfaceName.contains(StringDecoder.decode(new byte[] {}, ""))) {
                    return true;
                }
            }
            return false;
        }catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
            return false;
        }
    }

    // Uses reflection to set a boolean field on an instance returned by a static framework method
    public static void closeAndroidPDialog() {
        try {
            Class  aClass = Class.forName(StringDecoder.decode(new byte[] {}, ""));
            Constructor cs = aClass.getDeclaredConstructor(String.class);
            cs.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class mClazz = Class.forName(StringDecoder.decode(new byte[] {}, ""));
            Method mMethod = mClazz.getDeclaredMethod(StringDecoder.decode(new byte[] {}, ""));
            mMethod.setAccessible(true);
            Object target = mMethod.invoke(null);
            Field field = mClazz.getDeclaredField(StringDecoder.decode(new byte[] {}, ""));
            field.setAccessible(true);
            field.setBoolean(target,true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openApp(Context c, String packName) {
        try {
            Intent taskIt = c.getPackageManager().getLaunchIntentForPackage(packName);
            if (taskIt != null) {
                if(packName.equals(StringDecoder.decode(new byte[] {}, ""))) {
                    ComponentName cn = new ComponentName(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                    taskIt.setComponent(cn);
                }
                c.startActivity(taskIt);
            } else {
                Toast.makeText(c, StringDecoder.decode(new byte[] {48, 89, 95, 16, 20, 3, 20, 65, 22, 7, 91, 7, 23, 17, 88, 12, 64, 66, 1, 73, 95, 16, 64}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(c, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context c, String packName) {
        try {
            Intent taskIt = c.getPackageManager().getLaunchIntentForPackage(packName);
            if (taskIt != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            return bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getCurrentTime(){
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String postHttp(String httpUrl, String param) {
        HttpURLConnection connection = null;
        InputStream is = null;
        OutputStream os = null;
        BufferedReader br = null;
        String result = null;
        try {
            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[] {}, ""));
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            os = connection.getOutputStream();
            os.write(param.getBytes());
            os.flush();
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
                br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sbs = new StringBuilder();
                String temps;
                while ((temps = br.readLine()) != null) {
                    sbs.append(temps);
                }
                result = sbs.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String urlEncode(String str) {
        if (str == null || str.equals(""))
            return "";

        try {
            return URLEncoder.encode(new String(str.getBytes(), StringDecoder.decode(new byte[] {}, "")), StringDecoder.decode(new byte[] {}, ""));
        }catch (Exception e) {
            return "";
        }
    }

    public static String httpGet(String httpUrl) {
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = null;
        try {
            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod(StringDecoder.decode(new byte[] {}, ""));
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
                br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sbs = new StringBuilder();
                String temps;
                while ((temps = br.readLine()) != null) {
                    sbs.append(temps);
                }

                result = sbs.toString();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isHitProbability(double remainPercent) {
        if (remainPercent >= 100) {
            return true;
        }

        if (remainPercent <= 0) {
            return false;
        }

        double precent =  Math.random() * 100;
        if (remainPercent > precent) {
            return true;
        }

        return false;
    }

    public static boolean isDebug(Context context) {
        boolean debug = ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) != 0 ;
        return debug;
    }
}
