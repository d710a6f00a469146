package pu6jDQw_archery;

/**
 * The code's hidden-string call. It decodes nothing: every hidden string stays hidden and reads as "".
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, String key) {
        return "";
    }
}
