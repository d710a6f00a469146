/*
 * Holds three string constants, each produced once by StringDecoder.decode when the class loads
 * and then shared by every caller.
 */
package VelveFen;

public class AdjustKeys {
    public static final String ADJUST_NO_ORGANIC_NETWORK_KEY =
            pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String ADJUST_NETWORK_KEY =
            pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String ADJUST_ATTRIBUTION_TIME_KEY =
            pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
}
