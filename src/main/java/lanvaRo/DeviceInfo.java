package lanvaRo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.QRvTwyH_archery_2;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class DeviceInfo {
   public static String getApkComment(Context ctx) {
      File path = new File(ctx.getPackageCodePath());

      try {
         if (Build.VERSION.SDK_INT >= 19) {
            ZipFile zipfile = new ZipFile(path);
            return zipfile.getComment();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
   }

   public static String getSystemVersion() {
      return Build.VERSION.RELEASE;
   }

   public static String getLanguage() {
      return Locale.getDefault().getLanguage();
   }

   public static String getVerName(Context context) {
      String versionName = getPackageInfo(context).versionName;
      return versionName;
   }

   public static int getVerCode(Context context) {
      int versionCode = Build.VERSION.SDK_INT >= 28 ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
      return versionCode;
   }

   public static String getPackageName(Context ctx) {
      return QRvTwyH_archery_2.pu6jDQw_archery(ctx) ? pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") : ctx.getPackageName();
   }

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

   public static boolean isDebug(Context context) {
      return 0 != (context.getApplicationInfo().flags & 2);
   }
}
