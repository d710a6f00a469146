package Yn2hWzi_archery;

import java.util.List;

/** A subscriptions push: the subscriptions in force. */
public class SubscriptionsPush {
    public List<Subscription> ywE1KAC_archery;

    /** One subscription: its sku and when it expires, in ms. */
    public static class Subscription {
        public String LLjFq2W_archery;
        public long VZJkJNL_archery;
    }
}
