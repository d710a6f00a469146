package com.appsflyer;

/**
 * The game-server link's base URLs (ws(s)://host[:port]), one per server the new stack races. None is
 * built in: the host app sets them.
 */
public class ePB71VZ_archery_2 {
    public static String[] TalvoTro = new String[0];

    /** Sets the base URLs from a comma-separated list. */
    public static void setHosts(String urls) {
        TalvoTro = urls.split(",");
    }
}
