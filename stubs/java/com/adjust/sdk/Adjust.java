package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK, which is not served here: no attribution runs, so the device has no Adjust id
 * (null, as the SDK answers before its first session).
 */
public class Adjust {
    public static String getAdid() {
        System.out.println("[adjust] getAdid -> null");
        return null;
    }
}
