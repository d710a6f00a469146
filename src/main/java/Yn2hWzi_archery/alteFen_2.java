package Yn2hWzi_archery;

import java.util.List;

/** A subscriptions push: the subscriptions in force. */
public class alteFen_2 {
    public List<pu6jDQw_archery_2> ywE1KAC_archery;

    /** One subscription: its sku and when it expires, in ms. */
    public static class pu6jDQw_archery_2 {
        public String LLjFq2W_archery;
        public long VZJkJNL_archery;
    }
}
