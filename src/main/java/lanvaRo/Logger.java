/*
 * Gates logging on a static debug flag that starts false and changes only through setIsDebug. v
 * and d both write at debug level, and only while the flag is on, while e always logs at error
 * level.
 */
package lanvaRo;

import android.util.Log;

public class Logger {
   private static boolean debug;

   public static void setIsDebug(boolean isDebug) {
      debug = isDebug;
   }

   public static boolean getDebug() {
      return debug;
   }

   public static void v(String tag, String message) {
      if (debug) {
         Log.d(tag, message);
      }

   }

   public static void d(String tag, String message) {
      if (debug) {
         Log.d(tag, message);
      }

   }

   public static void e(String tag, String message) {
      Log.e(tag, message);
   }
}
