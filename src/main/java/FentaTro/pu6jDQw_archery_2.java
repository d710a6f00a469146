package FentaTro;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The analytics config: the app key (the app's default from its manifest meta-data; the one in use is
 * stored for the uploader in {@link UploadPrefs}) and the uploader it implies: with an app key, events go
 * up by app key (ReportUploader); without one, after login (EventUploader).
 */
public class pu6jDQw_archery_2 {
    static final String META_APP_KEY = "analytics.appkey";
    private static String appKey = "";

    /** The app's default app key (manifest meta-data), or "". */
    static String lw5tn00_archery() {
        Context context = com.appsflyer.M6TLsDH_archery_2.getContext();
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String key = meta == null ? null : meta.getString(META_APP_KEY);
            return key == null ? "" : key;
        } catch (Exception e) {
            return "";
        }
    }

    /** Takes the app key in use and stores it for the uploader. */
    static void emLMHeG_archery(String key) {
        appKey = key == null ? "" : key;
        UploadPrefs.setStoredKey(appKey);
    }

    /** True when events go up after login (no app key), false when they go up by app key. */
    static boolean ijy3Kkh_archery() {
        return TextUtils.isEmpty(appKey);
    }
}
