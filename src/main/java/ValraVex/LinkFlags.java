package ValraVex;

/**
 * The new stack's link flags, read from the remote config (all off unless the config turns them on).
 */
public class LinkFlags {
    /** Append the shard suffix to the link URL. */
    public static final String KEY_SHARD = "linkShard";
    /** Append the extra suffix to the link URL. */
    public static final String KEY_EXTRA = "linkExtra";
    /** Switch the own analytics off while the link is down. */
    public static final String KEY_ANALYTICS_OFF = "linkDownAnalyticsOff";

    private static final LinkFlags INSTANCE = new LinkFlags();

    public static LinkFlags getInstance() {
        return INSTANCE;
    }

    public boolean useShardSuffix() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_SHARD, false);
    }

    public boolean useExtraSuffix() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_EXTRA, false);
    }

    public boolean analyticsOffWhileDown() {
        return AldeNor.ConfigParser.getInstance().getBooleanValue(KEY_ANALYTICS_OFF, false);
    }
}
