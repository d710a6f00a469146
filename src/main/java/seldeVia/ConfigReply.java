package seldeVia;

/**
 * The new stack's config reply: the login reply's data carries the business config, the billing key and
 * the zipped ad-network info.
 */
public class ConfigReply extends elvoZo.SocketMessage<ConfigReply.Data> {

    public static class Data {
        /** Key kept in prefs once. */
        public String R2MXMOa_archery;
        /** App id, the billing key. */
        public String j8NTLfF_archery;
        /** Free data handed out as JSON. */
        public Object Z6hH9Ju_archery;
        /** Business config; absent when the client's md5 is current. */
        public seldeVia.ConfigModels.BusinessConfig H2TUkQy_archery;
        /** md5 of the business config. */
        public String W0jCrnj_archery;
        /** Ad-network info. */
        public AdNetworkInfo h7cppQP_archery;
    }

    /** Ad-network info: its md5 and the Base64 deflated JSON. */
    public static class AdNetworkInfo {
        public String xz4HFmQ_archery;
        public String zip;
    }

    /** A remote-config object. */
    public static class RemoteConfig {
    }
}
