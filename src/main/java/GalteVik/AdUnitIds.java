/*
 * Holds the ad unit ids and app credentials the ad managers can be configured with, each built
 * once at class load from a StringDecoder.decode call. The banner and interstitial managers take
 * their id through setAdUnitId and refuse to load while the id they hold is empty.
 */
package GalteVik;

public class AdUnitIds {

    public static final String MAX_UNIT_ID_BANNER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String MAX_UNIT_ID_INTERSTITIAL = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String MAX_UNIT_ID_REWARD = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String TOPON_APP_ID = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String TOPON_APP_KEY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String TOPON_UNIT_ID_BANNER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String TOPON_UNIT_ID_INTERSTITIAL = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public static final String TOPON_UNIT_ID_REWARD = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

}
