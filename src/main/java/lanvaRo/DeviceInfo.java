/*
 * Collects app, device and network facts as static helpers: package metadata from PackageManager,
 * build and locale values, screen size, Settings.Secure identifiers, Adjust and UTDevice IDs, a
 * root check and a Base64 hash of the signing certificate. Several methods take their context from
 * AppGlobals.getContext() instead of a parameter, so they depend on that global context. Hex
 * hashing runs through digest and toHex, and getIdSuffix stores one hex character of the hashed
 * Android ID through PrefUtil so later calls reuse it. Many methods catch their own exceptions and
 * return a fallback string, -1, false or null instead of throwing.
 */
package lanvaRo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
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

import com.adjust.sdk.Adjust;
import com.appsflyer.AppGlobals;
import com.appsflyer.BuildSwitches;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipFile;

public class DeviceInfo {
   /**
    * Reads the ZIP archive comment of the installed APK at getPackageCodePath().
    * ZipFile.getComment exists only from KitKat, so older devices go straight to the fallback, as
    * does any IOException while opening the file. try-with-resources closes the archive before the
    * comment is returned.
    */
   public static String getApkComment(Context ctx) {
      File path = new File(ctx.getPackageCodePath());

      try {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try (ZipFile zipfile = new ZipFile(path)) {
               return zipfile.getComment();
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
   }

   public static String getSystemVersion() {
      return Build.VERSION.RELEASE;
   }

   public static String getLanguage() {
      return Locale.getDefault().getLanguage();
   }

   public static String getVerName(Context context) {
      return getPackageInfo(context).versionName;
   }

   /**
    * On P and later the long version code is used. Going through String and Integer.parseInt means
    * a value above Integer.MAX_VALUE throws NumberFormatException instead of truncating, and a
    * null from getPackageInfo throws NullPointerException.
    */
   public static int getVerCode(Context context) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
   }

   /**
    * When BuildSwitches.usesFixedPackageName(ctx) is true, a decoded constant is returned instead
    * of the context's own package name.
    */
   public static String getPackageName(Context ctx) {
      return BuildSwitches.usesFixedPackageName(ctx) ? pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") : ctx.getPackageName();
   }

   /**
    * Asks PackageManager for this app's own package with no extra flags. Returns null when the
    * lookup throws NameNotFoundException, and getVerName and getVerCode use the result without a
    * null check.
    */
   public static PackageInfo getPackageInfo(Context context) {
      PackageManager pm = context.getPackageManager();
      PackageInfo info = null;

      try {
         info = pm.getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return info;
   }

   /**
    * True when the FLAG_DEBUGGABLE bit is set in the app's flags; getSignatureHash uses this to
    * skip hashing for debuggable builds.
    */
   public static boolean isDebug(Context context) {
      return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
   }

    /**
     * Lowercase hex alphabet indexed by nibble value. toHex writes from it and isValidHex accepts
     * only its characters, so uppercase A to F are rejected there.
     */
    protected static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Reads a Settings.Secure value through the given context. A null or empty result and any
     * exception both yield a decoded fallback instead.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                androidId = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Both manufacturer and model pass through PrefUtil.removeNotAnsii before they are returned.
     */
    public static String getManufacturer() {
        return PrefUtil.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return PrefUtil.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return PrefUtil.getNetString(context);
    }

    /**
     * Returns the type of the active network, or -1 when the service cast to ConnectivityManager
     * is missing or no network is active.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager c = (ConnectivityManager) context.getSystemService(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (c == null) {
            return -1;
        }
        NetworkInfo activeNetwork = c.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return -1;
        }
        return activeNetwork.getType();
    }

    /**
     * Returns true as soon as one of three checks matches, in this order: the build tags contain a
     * decoded marker, one of the listed file paths exists, or running the decoded command prints
     * at least one line. A later check runs only if the earlier ones fail.
     */
    public static boolean isRooted() {
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }

        String[] paths = { pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") ,pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")};
        // A failure while probing paths is printed and ends the whole file loop, falling through
        // to the command check.
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] execs = { pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") };
        ArrayList<String> result = runCommand(execs);
        // runCommand returns null when the command cannot be started, so a failed launch counts as
        // not rooted, while any output line counts as rooted.
        if (result != null && result.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Starts the command and collects its standard output line by line until end of stream; it
     * returns null only if exec throws. Read errors are printed and the lines gathered so far are
     * returned. The process is neither waited for nor destroyed here.
     */
    private static ArrayList<String> runCommand(String[] cmd) {
        ArrayList<String> result = new ArrayList<String>();

        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            return null;
        }

        new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(process.getInputStream()));

        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Requires an active network that reports itself available, then returns true if some network
     * is connected. On Lollipop and later that means any non-VPN network in CONNECTED state, and
     * on older versions any entry of getAllNetworkInfo. The active network only gates the check;
     * the answer comes from the full list.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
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
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);

                if (networkInfo != null) {
                    // VPN entries are skipped so that a VPN alone does not count as a connection.
                    if (networkInfo.getType() != ConnectivityManager.TYPE_VPN) {
                        if (networkInfo.getState()
                                .equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            NetworkInfo[] networks = connectivity.getAllNetworkInfo();
            if (networks == null) {
                return false;
            }
            for (NetworkInfo mInetwork : networks) {
                if (mInetwork.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * getRealMetrics reports the full display size, including areas used by system bars. Width and
     * height are joined with a decoded separator, with width always first.
     */
    public static String getScreenSize(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx
                .getSystemService(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        return width + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + height;

    }

    /**
     * Same lookup and fallbacks as getAndroidId, but through AppGlobals.getContext(). A null
     * global context ends in the catch and returns the fallback.
     */
    public static String getSettingsAndroidId() {
        try {
            String androidId = Settings.Secure.getString(AppGlobals
                    .getContext().getContentResolver(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                androidId = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Returns the PrefUtil value stored under a decoded key, passing an empty string as the
     * default.
     */
    public static String getCachedKey() {
        String key = PrefUtil.getByKey(AppGlobals.getContext(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
        return key;
    }

    /**
     * Builds a two-entry map of the Adjust adid and the settings Android ID under decoded keys.
     * Any exception gives null instead of a map, so callers have to check for it.
     */
    public static Map<String, String> getAdjustInfo() {
        try {
            String adid = Adjust.getAdid();
            String androidId = DeviceInfo.getSettingsAndroidId();
            Map<String, String> data = new HashMap<String, String>();
            data.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adid);
            data.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), androidId);

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppGlobals.getContext());
    }

    /**
     * Returns an empty string for debuggable builds, for a missing global context, or when any
     * exception reaches the outer catch. Otherwise it parses the first signing signature as a
     * certificate, digests the certificate's encoded form and returns the digest Base64-encoded on
     * one line.
     */
    public static String getSignatureHash() {
        if (DeviceInfo.isDebug(AppGlobals.getContext())) {
            return "";
        }
        try {
            Context ctx = AppGlobals.getContext();
            if (ctx == null) {
                return "";
            }
            PackageManager pm = ctx.getPackageManager();
            String packageName = ctx.getPackageName();

            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // If the package lookup failed, packageInfo is null here, and the NullPointerException
            // goes to the outer catch and gives an empty string. The same happens below when
            // factory or certificate creation failed.
            Signature signature = packageInfo.signatures[0];
            byte[] bytes = signature.toByteArray();
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(bytes);

            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate x509Certificate = null;
            try {
                x509Certificate = (X509Certificate) certificateFactory
                        .generateCertificate(arrayInputStream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            // hash stays null when the digest algorithm is missing or the certificate cannot be
            // encoded, and the method then returns that null.
            String hash = null;
            try {
                MessageDigest md = MessageDigest.getInstance(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                hash = Base64.encodeToString(md.digest(x509Certificate.getEncoded()),
                        Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return hash;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the result as
     * lowercase hex, two characters per byte.
     */
    public static String hashString(String str) {
        return hashBytes(str.getBytes());
    }

    public static String hashBytes(byte[] bytes) {
        return toHex(digest(bytes));
    }

    private static byte[] digestOf(String str) {
        return digest(str.getBytes());
    }

    /**
     * Digests with a decoded algorithm name. If that algorithm is unavailable, the input bytes
     * themselves are returned, so hashBytes then hex-encodes the raw input.
     */
    private static byte[] digest(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            md.update(bytes);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return bytes;
        }
    }

    /**
     * Writes the high nibble and then the low nibble of each byte. The byte is sign-extended to
     * int before >>>, so the 0xf mask is what keeps the index in 0 to 15. For (byte) 0xAB, which
     * is -85, b >>> 4 is 0x0FFFFFFA, which masks to 0xA and gives 'a', and b & 0xf gives 'b', so
     * the pair is "ab".
     */
    private static String toHex(byte[] bytes) {
        char[] chars = HEX_DIGITS;

        char[] buf = new char[2 * bytes.length];
        int index = 0;
        for (byte b : bytes) {
            buf[index++] = chars[b >>> 4 & 0xf];
            buf[index++] = chars[b & 0xf];
        }

        return new String(buf);
    }

    /**
     * Returns a one-character suffix cached in preferences. On first use it hashes the settings
     * Android ID, keeps the last hex character and commits it under the same decoded key, so later
     * calls reuse it. A hash ending in "3f" gives the suffix "f".
     */
    public static String getIdSuffix() {
        String suffix = PrefUtil.getByKey(AppGlobals.getContext(),
                pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(suffix)) {
            String hash = DeviceInfo.hashString(DeviceInfo.getSettingsAndroidId());
            // An empty hash returns an empty suffix without storing anything, so the next call
            // tries again.
            if(TextUtils.isEmpty(hash))
                return "";
            suffix = hash.substring(hash.length()- 1).toLowerCase();
            PrefUtil.putAndCommitKey(AppGlobals.getContext(),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), suffix);
        }
        return suffix;
    }

    /**
     * Accepts null or empty input and rejects anything longer than two characters. Otherwise every
     * character must be in HEX_DIGITS: "0f" and "a" pass, "A1" fails on the uppercase letter, and
     * "abc" fails on length.
     */
    public static boolean isValidHex(String hex) {
        if(TextUtils.isEmpty(hex))
            return true;
        if(hex.length() > 2)
            return false;
        String hexDigits = String.valueOf(HEX_DIGITS);
        for(int i = 0 ; i < hex.length() ; i++) {
            if(!hexDigits.contains(String.valueOf(hex.charAt(i))))
                return false;
        }
        return true;
    }
}
