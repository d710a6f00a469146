/*
 * Holds ten shared string constants, each produced by StringDecoder.decode when the class is first
 * initialized, so their values stay fixed for the life of the process and reading any of them
 * triggers all ten decodes once.
 */
package alteFen;

import pu6jDQw_archery.StringDecoder;

public class AdConstants {
    /**
     * Every field below follows the same pattern, passing an empty byte array and an empty key to
     * the decoder.
     */
    public static final String BANNER = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String NATIVE = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String INTERSTITIAL = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String VIDEO = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String REQUEST = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String IMPRESSION = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String CLICK = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String REVENUE = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String REWARDED = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
    public static final String CLOSE = pu6jDQw_archery.StringDecoder.decode(new byte[]{},"");
}
