package FentaTro;

public class UploadPrefs {
    public static String getStoredKey() {
        return SyriLio_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          "");
    }


    public static long getUserId() {
        return SyriLio_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          -1L);
    }


    public static String getToken() {
        return SyriLio_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
                                          }, ""),
                                          "");
    }


}
