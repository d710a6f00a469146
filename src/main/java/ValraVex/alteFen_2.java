package ValraVex;

/**
 * The new stack's link flags, read from the remote config (all off unless the config turns them on).
 */
public class alteFen_2 {
    /** Append the shard suffix to the link URL. */
    public static final String KEY_SHARD = "linkShard";
    /** Append the extra suffix to the link URL. */
    public static final String KEY_EXTRA = "linkExtra";
    /** Switch the own analytics off while the link is down. */
    public static final String KEY_ANALYTICS_OFF = "linkDownAnalyticsOff";

    private static final alteFen_2 INSTANCE = new alteFen_2();

    public static alteFen_2 cydaRio() {
        return INSTANCE;
    }

    public boolean CHkAr8n_archery() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_SHARD, false);
    }

    public boolean syteBex() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_EXTRA, false);
    }

    public boolean PrideRa() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_ANALYTICS_OFF, false);
    }
}
