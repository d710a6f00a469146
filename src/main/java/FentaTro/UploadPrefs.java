/*
 * Static accessors for upload credentials kept in app preferences through PrefUtil and the global
 * context. EventUploader reads getUserId and getToken before each session call or batch send; a
 * missing user id reads as -1 and a missing token as empty, and either makes the uploader skip the
 * run.
 */
package FentaTro;

public class UploadPrefs {
    public static String getStoredKey() {
        return lanvaRo.PrefUtil.getByKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
                                          }, ""),
                                          "");
    }

    public static void setStoredKey(String key) {
        lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
                                          }, ""),
                                          key);
    }


    /**
     * The default of -1 marks no user; the uploader treats any value at or below zero as not
     * signed in.
     */
    public static long getUserId() {
        return lanvaRo.PrefUtil.getByKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
                                          }, ""),
                                          -1L);
    }


    public static String getToken() {
        return lanvaRo.PrefUtil.getByKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
                                          }, ""),
                                          "");
    }


}
