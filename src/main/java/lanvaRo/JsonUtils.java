/*
 * Typed JSONObject getters that never throw. Each returns the stored value when the key exists and
 * converts to the requested type. It returns the caller's default when the key is missing, the
 * value has the wrong type, or json itself is null, because the NullPointerException from has() is
 * caught as well.
 */
package lanvaRo;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
   public static int getInt(JSONObject json, String key, int defValue) {
      try {
         // The has() check handles a missing key without relying on an exception; a key that is
         // present but can't be converted throws in the getter and falls through to the default.
         if (json.has(key)) {
            return json.getInt(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static long getLong(JSONObject json, String key, long defValue) {
      try {
         if (json.has(key)) {
            return json.getLong(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static double getDouble(JSONObject json, String key, double defValue) {
      try {
         if (json.has(key)) {
            return json.getDouble(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static boolean getBoolean(JSONObject json, String key, boolean defValue) {
      try {
         if (json.has(key)) {
            return json.getBoolean(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static String getString(JSONObject json, String key, String defValue) {
      try {
         if (json.has(key)) {
            return json.getString(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defValue) {
      try {
         if (json.has(key)) {
            return json.getJSONArray(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }

   public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defValue) {
      try {
         if (json.has(key)) {
            return json.getJSONObject(key);
         }
      } catch (Exception e) {
      }

      return defValue;
   }
}
