package norneLor;

public class GalteVik_2 {
    public static final String hYEspu9_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    public static final String Oy2vjpD_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    public static final String X4PgB4N_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

}
