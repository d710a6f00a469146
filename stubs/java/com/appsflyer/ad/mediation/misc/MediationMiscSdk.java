// Stand-in for the misc mediation module com.appsflyer.ad.mediation.misc.MediationMiscSdk (icon, interactive and
// extra rewarded networks; not in the tree, not on Maven Central): the members the code calls. Plain: loads report
// after a posted delay, a rewarded show fires showed, completed, closed in that order, icons are recorded as shown or
// hidden, and every call is printed.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import YzfeXuH_archery.RewardedVideoAdListener;
import YzfeXuH_archery.RewardedVideoAd;

public class MediationMiscSdk {
    public static final long LOAD_DELAY_MS = 1000;
    public static final String NETWORK = "StandInMisc";

    private static final Set<String> readyIcons = new HashSet<>();
    private static final Set<String> shownIcons = new HashSet<>();
    private static RewardedVideoAdListener videoListener;
    private static Context context;
    private static boolean videoReady;
    private static boolean interactiveReady;

    /** The rewarded ad this module passes to its listener; its network names the network that served it. */
    private static class MiscVideoAd extends RewardedVideoAd {
        MiscVideoAd(String placement) {
            super(context, NETWORK);
            setNetwork(NETWORK);
            setPlacement(placement);
        }

        @Override
        public boolean isVideoReady() {
            return videoReady;
        }

        @Override
        public void showVideoAd(String placementId) {
            showRewardedVideoAd(placementId);
        }
    }

    public static void init(Application application, Map<String, String> configMap, boolean isNewDay) {
        print("init application " + configMap + " newDay=" + isNewDay);
        context = application;
    }

    public static void init(Activity activity) {
        print("init activity");
        if (context == null) {
            context = activity.getApplicationContext();
        }
        loadVideo();
        handler().postDelayed(() -> interactiveReady = true, LOAD_DELAY_MS);
    }

    public static void setSdkPriority(JSONArray array) {
        print("setSdkPriority " + array);
    }

    public static void setSdkPriority(List<Map<String, Object>> list) {
        print("setSdkPriority " + list);
    }

    public static void setIconAdConfig(JSONArray array) {
        print("setIconAdConfig " + array);
    }

    public static void setMiscVideoAdListener(RewardedVideoAdListener listener) {
        videoListener = listener;
    }

    public static boolean hasRewardedVideoAd(String placementId) {
        return videoReady;
    }

    public static void showRewardedVideoAd(String placementId) {
        print("showRewardedVideoAd " + placementId + (videoReady ? "" : " (not ready)"));
        if (!videoReady) {
            return;
        }
        videoReady = false;
        final MiscVideoAd ad = new MiscVideoAd(placementId);
        handler().post(() -> {
            if (videoListener != null) videoListener.onRewardedAdShowed(ad);
        });
        handler().post(() -> {
            if (videoListener != null) videoListener.onRewardedAdCompleted(ad);
        });
        handler().post(() -> {
            if (videoListener != null) videoListener.onRewardedAdClosed(ad);
            loadVideo();
        });
    }

    public static void adFlyShowIconAd(String adFormatCode, int x, int y, int width, int height, boolean pressClose) {
        print("adFlyShowIconAd " + adFormatCode + " " + x + "," + y + " " + width + "x" + height + " pressClose=" + pressClose);
        shownIcons.add("adfly:" + adFormatCode);
    }

    public static void adFlyHideIconAd(String adFormatCode) {
        print("adFlyHideIconAd " + adFormatCode);
        shownIcons.remove("adfly:" + adFormatCode);
    }

    public static void okSpinLoadIconAd(final String adFormatCode) {
        print("okSpinLoadIconAd " + adFormatCode);
        handler().postDelayed(() -> readyIcons.add(adFormatCode), LOAD_DELAY_MS);
    }

    public static boolean okSpinIsIconReady(String adFormatCode) {
        return readyIcons.contains(adFormatCode);
    }

    public static void okSpinShowIconAd(String adFormatCode, int x, int y, int width, int height) {
        boolean ready = readyIcons.contains(adFormatCode);
        print("okSpinShowIconAd " + adFormatCode + " " + x + "," + y + " " + width + "x" + height + (ready ? "" : " (not ready)"));
        if (ready) {
            shownIcons.add("okspin:" + adFormatCode);
        }
    }

    public static void okSpinHideIconAd(String adFormatCode) {
        print("okSpinHideIconAd " + adFormatCode);
        shownIcons.remove("okspin:" + adFormatCode);
    }

    public static boolean okSpinIsInteractiveReady(String adFormatCode) {
        return interactiveReady;
    }

    public static void okSpinOpenInteractive(String adFormatCode) {
        print("okSpinOpenInteractive " + adFormatCode + (interactiveReady ? "" : " (not ready)"));
    }

    public static void flatAdsShowIconAd(String adFormatCode, int x, int y, int width, int height) {
        print("flatAdsShowIconAd " + adFormatCode + " " + x + "," + y + " " + width + "x" + height);
        shownIcons.add("flatads:" + adFormatCode);
    }

    public static void flatAdsHideIconAd(String adFormatCode) {
        print("flatAdsHideIconAd " + adFormatCode);
        shownIcons.remove("flatads:" + adFormatCode);
    }

    /** Stand-in only: the icons on screen, as "network:code" (adfly, okspin, flatads). */
    public static Set<String> shownIcons() {
        return Collections.unmodifiableSet(shownIcons);
    }

    private static void loadVideo() {
        handler().postDelayed(() -> videoReady = true, LOAD_DELAY_MS);
    }

    private static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    private static void print(String line) {
        System.out.println("[misc] " + line);
    }
}
