package com.appsflyer;

import com.google.gson.Gson;

/** Holds the one shared Gson. */
public class KAbVpLx_archery_2 {
    private static final Gson GSON = new Gson();

    public static Gson K7x0luC_archery() {
        return GSON;
    }
}
