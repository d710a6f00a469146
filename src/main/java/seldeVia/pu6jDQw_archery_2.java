package seldeVia;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Config containers of the new and the legacy stack. */
public class pu6jDQw_archery_2 {

    /** The cached business config and its md5, as stored in the config file. */
    public static class K7x0luC_archery_2 {
        public YzfeXuH_archery_2 H2TUkQy_archery;
        public String xz4HFmQ_archery;
    }

    /** The business config. */
    public static class YzfeXuH_archery_2 {
        /** Non-null when the config is valid. */
        public String version;
        /** One value map per key. */
        public Map<String, Map<String, String>> ND2VTMe_archery;
        /** SDK priorities, preferred by the legacy stack. */
        public Map<String, List<alteFen_2>> uoX102W_archery;
        /** SDK priorities. */
        public Map<String, List<alteFen_2>> IA77J9V_archery;
        /** Icon-ad config. */
        public Map<String, Object> auGd4j5_archery;
        public Scale iLsGW6c_archery;
        /** The values the game reads by name. */
        public Map<String, Object> iqQBlNK_archery;
        /** The product lists. */
        public SyriLio_2 PdXu3sj_archery;
    }

    public static class Scale {
        public float vW2Ec7c_archery;
    }

    /** The product lists: in-app and subscriptions. */
    public static class SyriLio_2 {
        public List<VelveFen_2> qOqgjBP_archery;
        public List<VelveFen_2> U9hvvNC_archery;
    }

    /** One product. */
    public static class VelveFen_2 {
        /** The SKU. */
        public String LLjFq2W_archery;
    }

    /** One SDK-priority entry, kept as the server sent it. */
    public static class alteFen_2 extends LinkedHashMap<String, Object> {
    }

    /** A section's owner, kept as the server sent it. */
    public static class elvoZo_2 extends LinkedHashMap<String, Object> {
    }
}
