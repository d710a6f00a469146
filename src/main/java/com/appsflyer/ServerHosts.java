package com.appsflyer;

/**
 * The game-server link's base URLs (ws(s)://host[:port]), one per server the new stack races. None is
 * built in: the host app sets them.
 */
public class ServerHosts {
    public static String[] hosts = new String[0];

    /**
     * Sets the base URLs from a comma-separated list: the new link rebuilds its URL list, and the session of
     * the stack in use connects to them.
     */
    public static void setHosts(String urls) {
        hosts = urls.split(",");
        norneLor.SocketManager.getInstance().setOverrideSuffix(null);
        if (SdkFlags.isNewSdk()) {
            norneLor.SessionManager.getInstance().connect();
        } else {
            syteBex.LegacyConfig.getInstance().connect();
        }
    }
}
