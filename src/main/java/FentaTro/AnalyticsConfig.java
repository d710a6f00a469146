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
public class AnalyticsConfig {
    static final String META_APP_KEY = "analytics.appkey";
    private static String appKey = "";

    /** The app's default app key (manifest meta-data), or "". */
    static String getDefaultAppKey() {
        Context context = com.appsflyer.AppGlobals.getContext();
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
    static void setAppKey(String key) {
        appKey = key == null ? "" : key;
        UploadPrefs.setStoredKey(appKey);
    }

    /** True when events go up after login (no app key), false when they go up by app key. */
    static boolean isLoginUpload() {
        return TextUtils.isEmpty(appKey);
    }
}
