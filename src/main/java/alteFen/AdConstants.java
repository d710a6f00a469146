package alteFen;

import pu6jDQw_archery.StringCodec;

public class AdConstants {
    public static final String BANNER = StringCodec.decode(new byte[]{},"");
    public static final String NATIVE = StringCodec.decode(new byte[]{},"");
    public static final String INTERSTITIAL = StringCodec.decode(new byte[]{},"");
    public static final String VIDEO = StringCodec.decode(new byte[]{},"");
    public static final String REQUEST = StringCodec.decode(new byte[]{},"");
    public static final String IMPRESSION = StringCodec.decode(new byte[]{},"");
    public static final String CLICK = StringCodec.decode(new byte[]{},"");
    public static final String REVENUE = StringCodec.decode(new byte[]{},"");
    public static final String REWARDED = StringCodec.decode(new byte[]{},"");
    public static final String CLOSE = StringCodec.decode(new byte[]{},"");
}
