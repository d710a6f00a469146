/*
 * Gathers device and app facts: a secure setting value, manufacturer and model passed through
 * removeNotAnsii, network type and connectivity, screen size, a root check and a digest of the
 * app's signing certificate. Every method is static and no state is kept between calls, so they
 * can be called in any order. Each setting, service, path and algorithm name comes from
 * StringDecoder.decode at the point of use. The two readSecureSetting overloads differ only in
 * where the Context comes from. Several methods return a fallback such as -1, false or a decoded
 * string instead of throwing.
 */
package FentaTro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import pu6jDQw_archery.StringDecoder;

class DeviceUtils {
    /**
     * 获取Secure key
     */
    public static String readSecureSetting(Context context) {
        try {
            // Looks up the secure setting whose name comes from the decoder; the result may be
            // null or empty, which is handled just below.
            String key = Settings.Secure.getString(context.getContentResolver(),StringDecoder.decode(new byte[]{}, ""));
            // A null or empty setting is replaced by a decoded fallback string rather than passed
            // on to the caller.
            if (TextUtils.isEmpty(key)) {
                key = StringDecoder.decode(new byte[]{}, "");
            }
            return key;
        } catch (Exception e) {
            // Any failure during the lookup, such as a null context, yields a decoded fallback
            // string instead of an exception.
            return StringDecoder.decode(new byte[]{}, "");
        }
    }
    /**
     * 设备制造商
     */
    public static String getManufacturer() {
        // Build.MANUFACTURER is filtered by removeNotAnsii before it is returned; getModel does
        // the same with Build.MODEL.
        return lanvaRo.PrefUtil.removeNotAnsii(Build.MANUFACTURER);
    }

    /**
     * 设备型号
     */
    public static String getModel() {
        return lanvaRo.PrefUtil.removeNotAnsii(Build.MODEL);
    }

    /**
     * 网络类型描述
     */
    public static String getNetDescription(Context context) {
        return lanvaRo.PrefUtil.getNetString(context);
    }
    
    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when either the
     * service or an active network is missing.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager connectMgr=(ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if(connectMgr == null)
            return -1;

        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        if(networkInfo == null)
            return -1;

        return networkInfo.getType();    	
    }

    /**
     * Runs three checks in turn and stops at the first that hits: the build tags contain a decoded
     * marker, any of ten decoded file paths exists, or a decoded two-part command prints at least
     * one line. A later check runs only if every earlier one found nothing.
     */
    public static boolean isRooted() {
        /***
         * 根据Build信息来判断
         */
        String tags = Build.TAGS;
        boolean result = tags != null && tags.contains(StringDecoder.decode(new byte[]{}, ""));
        if (result) {
            return true;
        }


        /**
         * 通过检查文件是否存在来判断
         */
        String[] paths = new String[]{
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};
        // An exception while probing the files is printed and counted as no match, so the command
        // check still runs.
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result) {
            return true;
        }

        /**
         * 通过执行命令来判断
         */
        String[] command = new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        ArrayList<String> execResult = runCommand(command);
        // Only a non-null list with at least one line counts; null means the command could not be
        // started, and an empty list means it printed nothing.
        if (execResult != null && execResult.size() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Starts the command array as a process and collects each line of its standard output until
     * end of stream; it returns null only when exec itself throws.
     */
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> result = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }

        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader is = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String lineStr;
            // readLine blocks until the process writes a line or closes its output, so this loop
            // waits until the command's output ends.
            while ((lineStr = is.readLine()) != null) {
                result.add(lineStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a read error the lines gathered so far are still returned.
        return result;
    }
    /**
     * Requires an active network that reports itself available, then looks for at least one
     * connected network among all networks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        if (!activeNetwork.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : connectivity.getAllNetworks()) {
                NetworkInfo info = connectivity.getNetworkInfo(network);
                // VPN networks are skipped, so a device whose only connected network is a VPN
                // counts as not connected on this path.
                if ((null != info) && (info.getType() != ConnectivityManager.TYPE_VPN) && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // Below API 21 the older getAllNetworkInfo list is used, with no VPN filter; a null
            // array is treated as not connected.
            NetworkInfo[] networkInfos = connectivity.getAllNetworkInfo();
            if (null == networkInfos) {
                return false;
            }
            for (NetworkInfo info : networkInfos) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * getRealMetrics gives the full display size including system decoration areas; width and
     * height are joined with a decoded separator, so a 1080 by 2340 screen gives "1080", then the
     * separator, then "2340".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        return w + StringDecoder.decode(new byte[]{}, "") + h;
    }

    /**
     * 获取Secure key（使用全局Context）
     */
    public static String readSecureSetting() {
        // Same lookup as readSecureSetting(Context), but the Context comes from AppGlobals; if
        // that Context is null, the catch returns its fallback.
        try {
            String value = Settings.Secure.getString(com.appsflyer.AppGlobals.getContext().getContentResolver(),StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                value = StringDecoder.decode(new byte[]{}, "");
            }
            return value;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * 应用签名证书的摘要（Base64）
     */
    public static String getSignatureHash() {
        // In a debug build no digest is computed and an empty string is returned.
        if (lanvaRo.DeviceInfo.isDebug(com.appsflyer.AppGlobals.getContext())){
            return "";
        }
        try {
            Context context = com.appsflyer.AppGlobals.getContext();
            if (context == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first reported signature is hashed, so with several signers the result
            // depends on the order Android returns them.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            InputStream input = new ByteArrayInputStream(cert);

            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                // The whole encoded certificate is digested with the decoded algorithm name and
                // then Base64 encoded without line breaks, so despite the variable name the result
                // is Base64 text.
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);

            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            // If the digest or encoding step throws one of the caught exceptions, hexString is
            // still null and null is returned; other failures reach the outer catch and give an
            // empty string.
            return hexString;
        } catch (Exception e){
            return "";
        }
    }

}
