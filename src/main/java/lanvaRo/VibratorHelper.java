/*
 * Wraps the platform Vibrator for one-shot and patterned vibration. It uses VibrationEffect on
 * Android O and later, and below O it uses the older duration and pattern calls, which take no
 * amplitude. The Vibrator is fetched once and cached in a static field. Failures are swallowed or
 * only printed, so callers get no error signal.
 */
package lanvaRo;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibratorHelper {
   private static Vibrator vibrator;

   /**
    * Uses getApplicationContext() so that the cached service holds no Activity; only the first
    * caller's context is ever used.
    */
   private static Vibrator getVibrator(Context context) {
      if (vibrator == null) {
         vibrator = (Vibrator)context.getApplicationContext().getSystemService(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
      }

      return vibrator;
   }

   public static void vibrate(Context context, long milliseconds) {
      vibrate(context, milliseconds, -1);
   }

   /**
    * An amplitude of -1 equals VibrationEffect.DEFAULT_AMPLITUDE.
    */
   public static void vibrate(Context context, long milliseconds, int amplitude) {
      try {
         Vibrator vib = getVibrator(context);
         if (vib != null && vib.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               vib.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? -1 : amplitude));
            } else {
               vib.vibrate(milliseconds);
            }
         }
      } catch (Exception e) {
      }
   }

   public static void vibrate(Context context, long[] pattern) {
      vibrate(context, pattern, -1);
   }

   /**
    * Expects an object that holds an array under a decoded key. Each element goes through toString
    * and Long.parseLong, so both 200 and "200" are accepted. Malformed JSON or a non-numeric
    * element is printed, and nothing vibrates.
    */
   public static void vibrateFromJson(Context context, String json, int amplitude) {
      try {
         JSONObject jsonObject = new JSONObject(json);
         JSONArray jsonArray = jsonObject.getJSONArray(pu6jDQw_archery.StringDecoder.decode(new byte[]{71, 80, 67, 64, 7, 66, 89}, ""));
         long[] pattern = new long[jsonArray.length()];

         for(int i = 0; i < jsonArray.length(); ++i) {
            pattern[i] = Long.parseLong(jsonArray.get(i).toString());
         }

         vibrate(context, pattern, amplitude);
      } catch (JSONException | NumberFormatException e) {
         e.printStackTrace();
      }

   }

   /**
    * Null or empty patterns are ignored; otherwise each int is widened to long.
    */
   public static void vibrate(Context context, int[] pattern, int amplitude) {
      if (pattern != null && pattern.length > 0) {
         long[] patternLong = new long[pattern.length];

         for(int i = 0; i < pattern.length; ++i) {
            patternLong[i] = pattern[i];
         }

         vibrate(context, patternLong, amplitude);
      }
   }

   public static void vibrate(Context context, long[] pattern, int amplitude) {
      try {
         Vibrator vib = getVibrator(context);
         if (vib != null && vib.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               // the pattern alternates off and on: the amplitude is each on part's
               int[] amplitudes = new int[pattern.length];
               // For pattern {0, 200, 100, 300} and amplitude 128, amplitudes becomes {0, 128, 0,
               // 128}. Index 0 stays 0, so the waveform starts silent.
               for (int i = 1; i < amplitudes.length; i += 2) {
                  amplitudes[i] = amplitude;
               }
               vib.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
            } else {
               vib.vibrate(pattern, -1);
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * repeat is the index in timings to loop from, or -1 to play once; below O the amplitudes are
    * dropped.
    */
   public static void vibrate(Context context, long[] timings, int[] amplitudes, int repeat) {
      try {
         Vibrator vib = getVibrator(context);
         if (vib != null && vib.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat == -1 ? -1 : repeat));
            } else {
               vib.vibrate(timings, repeat);
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * When no Vibrator service exists, the cached reference is null and the resulting exception is
    * swallowed.
    */
   public static void cancel(Context context) {
      try {
         getVibrator(context).cancel();
      } catch (Exception e) {
      }
   }
}
