/*
 * Decoded string constants and a check of the app's package name against two decoded values.
 */
package GalleVex;

import android.content.Context;
import android.text.TextUtils;

public final class PackageChecks {

    public static final String VALUE_1 = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String VALUE_2 = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String VALUE_3 = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String VALUE_4 = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    /**
     * Returns true when the context's package name equals either value. TextUtils.equals treats
     * two nulls as equal and a null against a non-null as unequal.
     */
    public static boolean isKnownPackage(Context context){
        return TextUtils.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), context.getPackageName());
    }
}
