package com.ut.device;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Alibaba's UTDID (UTDevice), which is not served here: it hands out one device id per run,
 * made up here, and prints each request.
 */
public class UTDevice {
    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
        }
        System.out.println("[utdid] getUtdid -> " + utdid);
        return utdid;
    }
}
