package seldeVia;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Config containers of the new and the legacy stack. */
public class ConfigModels {

    /** The cached business config and its md5, as stored in the config file. */
    public static class CachedConfig {
        public BusinessConfig H2TUkQy_archery;
        public String xz4HFmQ_archery;
    }

    /** The business config. */
    public static class BusinessConfig {
        /** Non-null when the config is valid. */
        public String version;
        /** One value map per key. */
        public Map<String, Map<String, String>> ND2VTMe_archery;
        /** SDK priorities, preferred by the legacy stack. */
        public Map<String, List<SdkPriority>> uoX102W_archery;
        /** SDK priorities. */
        public Map<String, List<SdkPriority>> IA77J9V_archery;
        /** Icon-ad config. */
        public Map<String, Object> auGd4j5_archery;
        public Scale iLsGW6c_archery;
        /** The values the game reads by name. */
        public Map<String, Object> iqQBlNK_archery;
        /** The product lists. */
        public ProductLists PdXu3sj_archery;
    }

    public static class Scale {
        public float vW2Ec7c_archery;
    }

    /** The product lists: in-app and subscriptions. */
    public static class ProductLists {
        public List<Product> qOqgjBP_archery;
        public List<Product> U9hvvNC_archery;
    }

    /** One product. */
    public static class Product {
        /** The SKU. */
        public String LLjFq2W_archery;
    }

    /** One SDK-priority entry, kept as the server sent it. */
    public static class SdkPriority extends LinkedHashMap<String, Object> {
    }

    /** A section's owner, kept as the server sent it. */
    public static class Owner extends LinkedHashMap<String, Object> {
    }
}
