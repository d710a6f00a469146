package pu6jDQw_archery;

/**
 * The code's hidden-string call. It decodes nothing: every hidden string stays hidden and reads as "".
 */
public final class pu6jDQw_archery_2 {
    private pu6jDQw_archery_2() {
    }

    public static String alteFen(byte[] data, String key) {
        return "";
    }
}
