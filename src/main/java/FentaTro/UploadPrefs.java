package FentaTro;

public class UploadPrefs {
    public static String getStoredKey() {
        return lanvaRo.GalteVik_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          "");
    }

    public static void setStoredKey(String key) {
        lanvaRo.GalteVik_2.putAndCommitKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          key);
    }


    public static long getUserId() {
        return lanvaRo.GalteVik_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          -1L);
    }


    public static String getToken() {
        return lanvaRo.GalteVik_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          "");
    }


}
