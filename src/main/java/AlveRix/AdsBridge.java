/*
 * Static entry points for the game's script layer, each forwarding to an ad manager, an analytics
 * and billing manager, event reporting, device queries or vibration helpers. Calls that show, hide
 * or load ads, open screens, vibrate or send MobclickAgent events are posted to the handler from
 * AppGlobals.getHandler(), so they return before the work runs; most queries and tracking calls
 * run in the caller's thread and return directly. Each method ending in Callback computes the same
 * value as its plain sibling and hands it back through ExportJavaFunction.CallBackToJS with the
 * caller's javaToJS object. The init overloads mark ActivityTracker ready and then, after a short
 * delay, hide the splash overlay and flush the listener events held back until then. Apart from
 * the log tag, all shared state lives in the singletons these methods call.
 */
package AlveRix;

import lanvaRo.SplashOverlay;

import android.text.TextUtils;
import android.util.Log;

import GalteVik.AdsManager;

import AlriTor.AnalyticsManager;

import com.appsflyer.AppGlobals;
import com.appsflyer.ErrorReporter;
import com.appsflyer.SdkHelper;
import com.umeng.analytics.MobclickAgent;

import lanvaRo.JsonUtils;
import lanvaRo.DeviceInfo;
import lanvaRo.VibratorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance state; every member is static, so callers use the class directly.
 */
public class AdsBridge {

    /**
     * Log tag for every Log call in this class, decoded once when the class loads.
     */
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    /**
     * The ready flag is set in the caller's thread before anything is posted, so code that checks
     * it already sees it set when the delayed task runs.
     */
    public static void init(String initJson) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        ActivityTracker.getInstance().ready = true;

        // Runs 10 ms later on the handler's thread. The splash overlay is hidden first, then
        // pending listener events are sent, so those events arrive after the overlay is gone.
        AppGlobals.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashOverlay.getInstance().hide();
                ListenerDelegate.getInstance().sendPending();
            }
        }, 10);
    }

    /**
     * Stores gameId on ActivityTracker before delegating, so the id is already in place when init
     * flips the ready flag and schedules the delayed work.
     */
    public static void init(String aiClassName, int gameId, String initJson) {
        ActivityTracker.getInstance().gameId = gameId;
        init(initJson);
    }

    public static void onLoginSuccess(String loginType, String userID) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        FentaTro.AnalyticsManager.onLoginSuccess(userID, com.appsflyer.ServerHosts.hosts.length > 0 ? com.appsflyer.ServerHosts.hosts[0].replaceFirst("^ws", "http") : "");
    }

    /**
     * Synchronous availability check, run in the caller's thread.
     */
    public static boolean hasRewardedVideoAd(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return AdsManager.getInstance().hasRewardedVideo(placementId);
    }


    /**
     * The check is posted to the handler and its boolean result is discarded. Any effect comes
     * from what hasRewardedVideo does inside AdsManager.
     */
    public static void preLoadRewardedAd(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().hasRewardedVideo(placementId);
            }
        });
    }

    /**
     * Checks availability in the caller's thread, then returns the boolean to script through
     * CallBackToJS under the decoded callback name.
     */
    public static void hasRewardedVideoCallback(Object javaToJS, String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        final boolean hasAd = AdsManager.getInstance().hasRewardedVideo(placementId);
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), hasAd);
    }

    /**
     * Posts the show without checking availability first. The method returns before
     * showRewardedVideo runs.
     */
    public static void showRewardedVideoAd(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().showRewardedVideo(placementId);
            }
        });
    }

    /**
     * Records an exposure for the placement right away, without posting to the handler.
     */
    public static void rewardedAdBtnExposure(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().trackRewardedAdExposure(placementId);
    }

    /**
     * The request is tracked before the availability check, so it is counted even when no ad is
     * ready. True means a showRewardedVideoNow call was posted, not that the ad has already
     * played.
     */
    public static boolean showRewardedAdImmediate(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().trackRewardedVideoRequest(placementId);
        boolean hasAd = AdsManager.getInstance().hasRewardedVideo(placementId);
        // Nothing is posted when no ad is available, and the caller just gets false.
        if (hasAd) {
            AppGlobals.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdsManager.getInstance().showRewardedVideoNow(placementId);
                }
            });
        }
        return hasAd;
    }

    /**
     * Works like showRewardedAdImmediate, but the result goes back through CallBackToJS instead of
     * a return value.
     */
    public static void showRewardedVideoAdCallback(Object javaToJS, String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().trackRewardedVideoRequest(placementId);
        boolean hasAd = AdsManager.getInstance().hasRewardedVideo(placementId);
        // The callback is issued before the show is posted, so script gets the answer before
        // showRewardedVideoNow runs.
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), hasAd);
        if (hasAd) {
            AppGlobals.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdsManager.getInstance().showRewardedVideoNow(placementId);
                }
            });
        }
    }


    /**
     * Synchronous interstitial availability check, run in the caller's thread.
     */
    public static boolean hasInterstitialAd(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return AdsManager.getInstance().hasInterstitialAd(placementId);
    }

    /**
     * Checks interstitial availability in the caller's thread and reports the boolean through
     * CallBackToJS.
     */
    public static void hasInterstitialAdCallback(Object javaToJS, String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        boolean hasAd = AdsManager.getInstance().hasInterstitialAd(placementId);
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), hasAd);
    }

    /**
     * Posts the interstitial show with no availability check; returns at once.
     */
    public static void showInterstitialAd(String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().showInterstitialAd(placementId);
            }
        });
    }

    /**
     * The orientation value is passed unchanged to AdsManager.showBannerAd on the handler's
     * thread.
     */
    public static void showBannerAd(final int orientation) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().showBannerAd(orientation);
            }
        });
    }

    /**
     * Posts hideBannerAd to the handler, so the banner is removed after this call returns.
     */
    public static void dismissBannerAd() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().hideBannerAd();
            }
        });
    }

    /**
     * Shorthand for logEvent with isOneUserOnce false.
     */
    public static void logEvent(String eventName) {
        logEvent(eventName, false);
    }

    /**
     * The event name and flag are joined into the verbose log line first.
     */
    public static void logEvent(String eventName, boolean isOneUserOnce) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + isOneUserOnce);
        // An event whose name equals the decoded constant is dropped here and never reaches
        // analytics.
        if (pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        // Plain events are sent with a fixed value of 1.
        FentaTro.AnalyticsManager.logEvent(eventName, 1, isOneUserOnce);
    }

    /**
     * Shorthand for the status variant with isOneUserOnce false.
     */
    public static void logEventStatus(String eventName, String status) {
        logEventStatus(eventName, status, false);
    }
    /**
     * Same filtering as logEvent, but the status string is sent in place of the count of 1.
     */
    public static void logEventStatus(String eventName, String status, boolean isOneUserOnce) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + status + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + isOneUserOnce);
        if (pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        FentaTro.AnalyticsManager.logEvent(eventName, status, isOneUserOnce);
    }

    /**
     * Shorthand for the JSON-string variant with isOneUserOnce false.
     */
    public static void logEventNormal(String eventName, String eventParamsString) {
        logEventNormal(eventName, eventParamsString, false);
    }

    public static void logEventNormal(String eventName, String eventParamsString, boolean isOneUserOnce) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + isOneUserOnce);
        // TextUtils.isEmpty treats both null and "" as empty. In either case an error is logged
        // and the event is dropped.
        if (TextUtils.isEmpty(eventParamsString)) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            return;
        }
        // Any exception thrown by setJsonProperty is printed and swallowed, so bad parameter text
        // never propagates back into the script call.
        try {

            FentaTro.AnalyticsManager.setJsonProperty(eventName, eventParamsString, isOneUserOnce);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for the map variant with isOneUserOnce false.
     */
    public static void logEventNormal(String eventName, Map<String, Object> params) {
        logEventNormal(eventName, params, false);
    }

    /**
     * Unlike the string variant, this has no empty check and no try/catch. The map goes straight
     * to AnalyticsManager.logEvent.
     */
    public static void logEventNormal(String eventName, Map<String, Object> params, boolean isOneUserOnce) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + eventName + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + isOneUserOnce);
        FentaTro.AnalyticsManager.logEvent(eventName, params, isOneUserOnce);
    }


    /**
     * Only writes the flag into the verbose log.
     */
    public static void setLogDebug(boolean enable) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + enable);
    }

    /**
     * Forwards the error text to ErrorReporter in the caller's thread.
     */
    public static void reportError(String errorInfo) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        ErrorReporter.reportError(errorInfo);
    }

    /**
     * Posted so MobclickAgent.onEvent runs on the handler's thread with the application context
     * from AppGlobals.
     */
    public static void onEvent(String eventName) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(AppGlobals.getContext(), eventName);
            }
        });
    }

    /**
     * Same as onEvent(String), but it also sends a single string value with the event.
     */
    public static void onEvent(String eventName, String eventValue) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(AppGlobals.getContext(), eventName, eventValue);
            }
        });
    }

    /**
     * The JSON text is parsed in the caller's thread. If parsing yields null, nothing is posted
     * and the event is dropped.
     */
    public static void onEventMap(String eventName, String jsonStr) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        final Map map = lanvaRo.PrefUtil.parseJsonStrToMap(jsonStr);
        if (null != map) {
            AppGlobals.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppGlobals.getContext(), eventName, map);
                }
            });
        }
    }

    /**
     * A null map drops the event; otherwise the map is sent as-is on the handler's thread.
     */
    public static void onEventMap(String eventName, Map<String, String> map) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (null != map) {
            AppGlobals.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppGlobals.getContext(), eventName, map);
                }
            });
        }
    }

    /**
     * Unlike onEventMap, a null parse result becomes an empty HashMap, so the numeric event is
     * still sent, just with no attributes.
     */
    public static void onEventValue(String eventName, String map, int eventValue) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> eventMap = lanvaRo.PrefUtil.parseJsonStrToMap(map);
        if (null == eventMap) {
            eventMap = new HashMap<>();
        }
        onEventValue(eventName, eventMap, eventValue);
    }

    /**
     * The null check only matters for direct callers, because the string overload above never
     * passes null.
     */
    public static void onEventValue(String eventName, Map<String, String> map, int eventValue) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        if (null != map) {
            AppGlobals.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEventValue(AppGlobals.getContext(), eventName, map, eventValue);
                }
            });
        }
    }

    /**
     * Writes the script's message verbatim at verbose level under this class's tag.
     */
    public static void gameLog(String message) {
        Log.v(TAG, message);
    }

    /**
     * Synchronous billing-ready flag from AnalyticsManager.
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return AnalyticsManager.getInstance().isBillingInitSuccess();
    }

    /**
     * Reads the billing-ready flag and returns it to script through CallBackToJS.
     */
    public static void isBillingInitSuccessCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        boolean isBillingInitSuccess = AnalyticsManager.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), isBillingInitSuccess);
    }

    /**
     * The product id is appended to the log line, then the purchase flow is started in the
     * caller's thread.
     */
    public static void launchBillingFlow(String productId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + productId);
        AnalyticsManager.getInstance().launchBillingFlow(productId);
    }

    /**
     * Appends the token to the log line before asking AnalyticsManager to consume the purchase.
     */
    public static void consumeBillingIapPurchase(String token) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + token);
        AnalyticsManager.getInstance().consumeBillingIapPurchase(token);
    }

    /**
     * Network check run in the caller's thread, using the application context from AppGlobals.
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return DeviceInfo.isNetworkAvailable(AppGlobals.getContext());
    }

    /**
     * Reports network availability to script through CallBackToJS.
     */
    public static void isNetworkAvailableCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        boolean status = DeviceInfo.isNetworkAvailable(AppGlobals.getContext());
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), status);
    }

    /**
     * Builds a code from the app locale, keeping at most its first two parts.
     *
     * @return 用户国家语言编码
     */
    public static String countryLanguageCode() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Reads the locale of the app's resource configuration in Locale.toString form, not the
        // JVM default that countryCode uses, so the two can differ.
        String country = AppGlobals.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + country);
        // An empty locale string skips the rewrite and is returned as is.
        if (!TextUtils.isEmpty(country)) {
            // String.replace swaps literal text here. The split on the next line takes its
            // argument as a regular expression.
            country = country.replace(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            String[] codes = country.split(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            // With three or more parts, only the first two are rejoined with the decoded joiner
            // and the rest is dropped. With one or two parts, the string is returned after the
            // replacement step only.
            if (codes.length > 2) {
                country = codes[0] + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + codes[1];
            }
        }
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + country);
        return country;
    }

    public static void countryLanguageCodeCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Goes through countryLanguageCode, so script gets exactly the value the plain method
        // returns.
        String languageCode = AdsBridge.countryLanguageCode();
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), languageCode);
    }

    public static String countryCode() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Uses the JVM default locale rather than the resource configuration locale.
        String countryCode = Locale.getDefault().getCountry();
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + countryCode);
        return countryCode;
    }

    public static void countryCodeCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Delegates to countryCode so the same logging and value apply.
        String countryCode = AdsBridge.countryCode();
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), countryCode);
    }

    public static String ipCountryCode() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // The IP-based country comes from AnalyticsManager and is logged before it is returned.
        String ipCountry = AnalyticsManager.getInstance().getIpCountryCode();
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + ipCountry);
        return ipCountry;
    }

    public static void ipCountryCodeCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Queries AnalyticsManager directly instead of going through ipCountryCode, so the value
        // log line is skipped.
        String ipCountry = AnalyticsManager.getInstance().getIpCountryCode();
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ipCountry);
    }


    /**
     * 获取联网时间
     *
     * @return 获取联网时间
     */
    public static double serverTimeMillis() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // The long from getServerTimeMillis is widened to double. Values below 2^53 convert
        // exactly.
        return AnalyticsManager.getInstance().getServerTimeMillis();
    }

    /**
     * Same source as serverTimeMillis, but keeps the long type.
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        return AnalyticsManager.getInstance().getServerTimeMillis();
    }

    public static void serverTimeMillisCallback(Object javaToJS) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        // Held as a long and passed to CallBackToJS without conversion to double.
        long serverTimestamp = AnalyticsManager.getInstance().getServerTimeMillis();
        ExportJavaFunction.CallBackToJS(javaToJS, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), serverTimestamp);
    }


    /**
     * Runs in the caller's thread with the activity held by ActivityTracker. Any exception is
     * printed and swallowed.
     */
    public static void showMediationDebugger() {
        Log.v(TAG,pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
        try {
            SdkHelper.showMediationDebugger(ActivityTracker.getInstance().activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The duration and amplitude go unchanged to VibratorHelper.vibrate on the handler's thread.
     */
    public static void vibrateOneShot(final int ms, final int amplitude) {
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibratorHelper.vibrate(AppGlobals.getContext(), ms, amplitude);
            }
        });
    }

    /**
     * The pattern text is handed to vibrateFromJson as-is, so any parsing happens inside
     * VibratorHelper.
     */
    public static void vibrateWaveform(final String pattern, final int amplitude) {
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibratorHelper.vibrateFromJson(AppGlobals.getContext(), pattern, amplitude);
            }
        });
    }

    /**
     * Posts VibratorHelper.cancel to the handler, so it runs after any vibration calls posted
     * before it.
     */
    public static void vibrateCancel() {
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibratorHelper.cancel(AppGlobals.getContext());
            }
        });
    }

    /**
     * Collects integers from an array in the config JSON and always ends by calling requestList,
     * even after a failure.
     */
    public static void pMaxGetConfig(String cfg) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        List<Integer> config = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(cfg);
            byte[] bytes = new byte[]{87,88,90,7,108,91,80,68};
            // The array key is decoded from the fixed byte table above.
            JSONArray jsonArray = jsonObject.getJSONArray(pu6jDQw_archery.StringDecoder.decode(bytes,""));
            for (int index = 0; index < jsonArray.length(); index++) {
                // Each element is cast to Integer. An element of another type throws, and the
                // catch below leaves only the elements read so far in the list.
                config.add((Integer) jsonArray.get(index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success or any exception. It sends the full list, a partial one, or an
        // empty one if parsing failed before the loop.
        AnalyticsManager.getInstance().requestList(config);
    }


    /**
     * Passes the industry, title and description straight through. Any exception is printed and
     * swallowed.
     */
    public static void pMaxCreate(final int industry, final String title, final String desc) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        try {
            AnalyticsManager.getInstance().pMaxCreate(industry, title, desc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards id and source to AnalyticsManager.request; exceptions are printed and do not reach
     * the caller.
     */
    public static void stuffCreate(final int id, final String source) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        try {
            AnalyticsManager.getInstance().request(id, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks AnalyticsManager to restore purchases, in the caller's thread.
     */
    public static void restorePurchases() {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AnalyticsManager.getInstance().restorePurchases();
    }

    /**
     * Queries order history for the product in the caller's thread.
     */
    public static void orderHistory(String productId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AnalyticsManager.getInstance().queryOrderHistory(productId);
    }

    /**
     * Passes the purchase token to updateOrder in the caller's thread.
     */
    public static void updateOrderState(String token) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        AnalyticsManager.getInstance().updateOrder(token);
    }

    /**
     * The target package is resolved inside the posted task.
     */
    public static void openAppInPlay(final String packageName) {
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String appId = packageName;
                // A null or empty package name falls back to this app's own package from
                // DeviceInfo.
                if (TextUtils.isEmpty(packageName)) {
                    appId = DeviceInfo.getPackageName(AppGlobals.getContext());
                }
                // Opens the target with the tracked activity and the version string from
                // AnalyticsManager.
                lanvaRo.PrefUtil.startIntent(ActivityTracker.getInstance().activity, appId, AnalyticsManager.getInstance().getVersion());
            }
        });
    }

    /**
     * Synchronous pass-through; what the key maps to is decided by AnalyticsManager.
     */
    public static boolean getEnableFunc(String key) {
        return AnalyticsManager.getInstance().getEnableFunc(key);
    }

    /**
     * The default value is passed along with the key; whether it is used is up to
     * AnalyticsManager.
     */
    public static boolean getBooleanValue(String key, boolean defValue) {
        return AnalyticsManager.getInstance().getBooleanValue(key, defValue);
    }

    /**
     * Number lookup with a fallback; returned as float.
     */
    public static float getNumberValue(String key, float defValue) {
        return AnalyticsManager.getInstance().getNumberValue(key, defValue);
    }

    /**
     * String lookup with a fallback, read in the caller's thread.
     */
    public static String getStringValue(String key, String defValue) {
        return AnalyticsManager.getInstance().getStringValue(key, defValue);
    }


    /**
     * Size, position and the isTop flag go unchanged to AdsManager on the handler's thread.
     */
    public static void adFlyShowIconAd(final String placementId, final int width, final int height, final int left, final int top, final boolean isTop) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().adFlyShowIconAd(placementId, width, height, left, top, isTop);
            }
        });
    }

    /**
     * Posts the hide for the given icon placement to the handler.
     */
    public static void adFlyHideIconAd(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().adFlyHideIconAd(placementId);
            }
        });
    }

    /**
     * Loading is posted to the handler, so readiness must be checked later with okSpinIsIconReady.
     */
    public static void okSpinLoadIconAd(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().okSpinLoadIconAd(placementId);
            }
        });
    }

    /**
     * Checked in the caller's thread. Both the placement and the readiness result are logged.
     */
    public static boolean okSpinIsIconReady(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        boolean isReady = AdsManager.getInstance().okSpinIsIconReady(placementId);
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + isReady);
        return isReady;
    }

    /**
     * Posts the icon show with its size and position to the handler.
     */
    public static void okSpinShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    /**
     * Posts the icon hide for the placement to the handler.
     */
    public static void okSpinHideIconAd(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().okSpinHideIconAd(placementId);
            }
        });
    }

    /**
     * Synchronous readiness check for the interactive placement.
     */
    public static boolean okSpinIsInteractiveReady(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        return AdsManager.getInstance().okSpinIsInteractiveReady(placementId);
    }

    /**
     * Posts the open call to the handler, with no readiness check here.
     */
    public static void okSpinOpenInteractive(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().okSpinOpenInteractive(placementId);
            }
        });
    }

    /**
     * Size and position go unchanged to AdsManager on the handler's thread.
     */
    public static void flatAdsShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    /**
     * Posts the icon hide for the placement to the handler.
     */
    public static void flatAdsHideIconAd(final String placementId) {
        Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + placementId);
        AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().flatAdsHideIconAd(placementId);
            }
        });
    }

    /**
     * Sends a single key/value pair through SdkHelper.logEvent, in the caller's thread and without
     * writing to the log.
     */
    public static void logAppsFlyerEvent(String eventName, String key, Object value) {
        SdkHelper.logEvent(eventName, key, value);
    }
}
