package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Adjust SDK, which is not served here: no attribution runs, so the device has no Adjust id
 * (null, as the SDK answers before its first session); a tracked event is recorded (in {@link #RECORDED}) and
 * printed with its token.
 */
public class Adjust {
    /** Every event tracked, as printed (without the prefix). */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void trackEvent(AdjustEvent event) {
        RECORDED.add("trackEvent " + event.eventToken);
        System.out.println("[adjust] trackEvent " + event.eventToken);
    }

    public static String getAdid() {
        System.out.println("[adjust] getAdid -> null");
        return null;
    }
}
