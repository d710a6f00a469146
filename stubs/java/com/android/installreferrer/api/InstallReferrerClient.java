package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play Install Referrer library's client, which is not served here. It "connects" by
 * posting OK to the main looper and answers the referrer from a setting: the system property
 * {@code installreferrer.referrer} (empty by default; the click time is {@code installreferrer.click},
 * in seconds, 0 by default; the install began when the referrer was read, or 0 without a referrer).
 * Every call is printed.
 */
public class InstallReferrerClient {
    public static final String REFERRER = "installreferrer.referrer";
    public static final String CLICK_SECONDS = "installreferrer.click";

    /** The response codes of the setup callback. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        log("startConnection");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                log("setup finished: OK");
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() throws android.os.RemoteException {
        String referrer = System.getProperty(REFERRER, "");
        long click = Long.parseLong(System.getProperty(CLICK_SECONDS, "0"));
        long installBegin = referrer.isEmpty() ? 0 : System.currentTimeMillis() / 1000;
        log("getInstallReferrer -> \"" + referrer + "\" click=" + click + " installBegin=" + installBegin);
        return new ReferrerDetails(referrer, click, installBegin);
    }

    public void endConnection() {
        log("endConnection");
    }

    private static void log(String line) {
        System.out.println("[installreferrer] " + line);
    }
}
