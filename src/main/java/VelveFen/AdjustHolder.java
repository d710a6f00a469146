/*
 * Keeps process-wide static state: the Application given to init, a replaceable string map, and
 * one shared string set returned by reference, so callers change it directly. getContext returns
 * null until init has run.
 */
package VelveFen;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdjustHolder {
    private static Map<String, String> fieldMap = new HashMap<>();
    private static Set<String> sharedSet = new HashSet<>();
    public static String removeSubstring(String text) {
        return text.replace(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    private static Application application;

    public static void init(Application application) {
        AdjustHolder.application = application;
    }

    public static Application getContext() {
        return application;
    }

    /**
     * A null argument is ignored, so getMap never returns null; the given map is stored by
     * reference, not copied.
     */
    public static void setMap(Map<String, String> fieldMap) {
        if (fieldMap != null) {
            AdjustHolder.fieldMap = fieldMap;
        }
    }

    public static Map<String, String> getMap() {
        return fieldMap;
    }

    public static Set<String> getSet() {
        return sharedSet;
    }
}
