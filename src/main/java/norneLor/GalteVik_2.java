/*
 * Holds three public string constants, each set once during class initialization by a call to the
 * decoder.
 */
package norneLor;

public class GalteVik_2 {
    public static final String hYEspu9_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String Oy2vjpD_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String X4PgB4N_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

}
