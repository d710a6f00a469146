package com.appsflyer;

import com.google.gson.Gson;

/** Holds the one shared Gson. */
public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
