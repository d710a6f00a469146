package com.appsflyer;

/**
 * Picks the server stack: the new one (JSON websocket link, ValraVex, AldeNor) or the legacy one (Pomelo
 * link, EldeTro, syteBex). A build setting: the system property {@code sdk.stack} ("legacy" or "new"),
 * the new stack when it is not set.
 */
public class SdkFlags {
    public static final String STACK = "sdk.stack";

    public static boolean isNewSdk() {
        return !"legacy".equals(System.getProperty(STACK));
    }
}
