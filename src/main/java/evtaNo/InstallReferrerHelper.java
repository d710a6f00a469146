/*
 * Fetches the Play install referrer through a single shared helper, then reports it, stores it and
 * hands it on. init opens an InstallReferrerClient connection; on an OK response with a positive
 * install or click timestamp and a non-empty referrer, handleReferrer turns its query parameters
 * into an analytics event, sets it as a user property, commits it to preferences and calls the
 * listener. When the service disconnects before a referrer has been handled, init runs again,
 * first at once and later on a three-minute delay, with a static counter and flag shared by all
 * attempts. reportStoredReferrer can later resend the saved value.
 */
package evtaNo;

import FentaTro.AnalyticsManager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppGlobals;

import lanvaRo.PrefUtil;
import lanvaRo.Analytics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pu6jDQw_archery.StringDecoder;

/**
 * 获取安装来源渠道号并上报
 */
public class InstallReferrerHelper {

    public static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Holder class delays creating the instance until getInstance first runs, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }

    public static InstallReferrerHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

 

    private InstallReferrerClient client;
    /**
     * Set through setListener; handleReferrer only calls it if it is not null at the moment a
     * referrer is handled, so it must be set before then to be notified.
     */
    private ReferrerListener listener;

    private InstallReferrerHelper() {}

    /**
     * Static, so once a referrer has been handled it stays true for the rest of the process and
     * stops further retries on disconnect.
     */
    private static boolean referrerHandled = false;

    /**
     * Counts disconnect retries across all init calls and is never reset; below 100 a retry runs
     * at once, the next ones run on a delay.
     */
    private static int retryCount = 0;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that initializes
     * this class.
     */
    private static final Handler handler = new Handler();

    /**
     * One task is reused for every delayed retry, so removeCallbacks can cancel it by reference.
     */
    private Runnable runnable = null;

    /**
     * 初始化，添加监听
     * @param context
     */
    public void init(final Context context) {
        // 受限的 Context 不继续执行
        if (context.isRestricted()) {
            return;
        }

        /// 创建一个InstallReferrerClient实例并启动首次连接
        client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();

        // InstallReferrerStateListener 接口包含下面两个方法
        client.startConnection(new InstallReferrerStateListener() {

            /**
             * 设置完成, responseCode为结果状态
             */
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only OK goes on to read details; the other two codes just log, an unlisted code
                // does nothing, and the connection is ended in every case afterwards.
                switch (responseCode) {
                    // 连接建立
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        try {
                            // Connection established.
                            ReferrerDetails referrerDetails = client.getInstallReferrer();
                            long refTime = referrerDetails.getInstallBeginTimestampSeconds();  // 安装时间
                            long clickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds(); // 点击时间
                            // Either timestamp being positive lets the referrer be read; if both
                            // are zero it is skipped and referrerHandled stays false.
                            if (refTime > 0 || clickTimestampSeconds > 0) {
                                String referrerUrl = referrerDetails.getInstallReferrer(); //获取渠道号；
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + referrerUrl);
                                if (!TextUtils.isEmpty(referrerUrl)) {
                                    // 处理讯链上报
                                    handleReferrer(context.getApplicationContext(), referrerUrl);
                                    // 标记处理完成
                                    referrerHandled = true;
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading details is only printed; referrerHandled
                            // stays false, so a later disconnect can still retry.
                            e.printStackTrace();
                        }
                        break;
                    // API 不可用, 应用程序需要处理这种情况
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                    // Connection couldn't be established.
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                }
                if(client != null) {
                    // 回调完成后调用 InstallReferrerClient.endConnection() 方法, 释放资源
                    client.endConnection();
                }
            }

            /**
             * 与服务的连接断开后重试
             */
            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                if(client != null) {
                    client.endConnection();
                }

                //未处理且重试少于100次时立即重试
                if(!referrerHandled && retryCount < 100) {
                    retryCount ++;
                    //重试
                    init(context.getApplicationContext());
                } else if (!referrerHandled) {
                    //执行一个runnable任务，间隔三分钟执行一次
                    retryCount ++;
                    // Trace: disconnects 1 to 100 retry at once and leave the count at 100;
                    // disconnects 101 to 119 raise it to 101 through 119 and each schedules init;
                    // the disconnect that brings it to 120 removes the pending task instead.
                    if(retryCount < 120) {
                        if(runnable == null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    //重试
                                    init(context.getApplicationContext());
                                }
                            };
                        }
                        // 180 * 1000L is three minutes in milliseconds; the long literal makes the
                        // product a long.
                        handler.postDelayed(runnable, 180 * 1000L);
                    } else {
                        //清除runnable
                        if(runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                    }
                }
            }
        });
    }

    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    /**
     * 从本地取渠道号
     * @return
     */
    public String getInstallReferrer() {
        // Returns an empty string when nothing has been stored yet, which reportStoredReferrer
        // treats as nothing to report.
        return PrefUtil.getByKey(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Resends the saved referrer as a user property and returns early if none was stored.
     */
    public void reportStoredReferrer() {
        String referrer = getInstallReferrer();
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        reportReferrer(referrer);
    }

    private void reportReferrer(String referrer) {
        // Errors from the analytics call are printed and swallowed, so callers always carry on.
        try {
            AnalyticsManager.setUserProperty(StringDecoder.decode(new byte[]{}, ""), referrer);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理讯链上报数据
     */
    private void handleReferrer(Context context, String referrer) {
        // Parameter tracking has its own try, so a parse or event failure does not stop the user
        // property, the stored copy or the listener call.
        try {
            trackReferrerParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportReferrer(referrer);

        // 存sp
        PrefUtil.putAndCommitKey(context, StringDecoder.decode(new byte[]{}, ""), referrer);

        // 回调通知
        if (listener != null)
            listener.onReferrerReceived(referrer);
        return;
    }

    /**
     * 上报参数
     * @param context
     * @param referrer
     */
    private void trackReferrerParams(Context context, String referrer) {
        // Joins two fixed parts, the package name and the referrer into one URI so that putParam
        // can look up each name with getQueryParameter.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + context.getPackageName() + StringDecoder.decode(new byte[]{}, "") + referrer);
        List<String> params = Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // LinkedHashMap keeps entries in the order of the name list, so the log lines and the
        // event follow that order.
        Map<String, String> map = new LinkedHashMap<>();
        for (String param : params) {
            putParam(uri, param, map);
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }
        // Sent even when no name was found, in which case the map is empty.
        Analytics.onEvent(context, StringDecoder.decode(new byte[]{}, ""), map);
    }
   // 取参数值
    private void putParam(Uri uri, String name, Map<String, String> map) {
        // Example: for a query of x=1&y= the name x gives 1 and is kept, while y gives an empty
        // string and an absent name gives null, and both are skipped.
        String value = uri.getQueryParameter(name);
        if (!TextUtils.isEmpty(value))
            map.put(name, value);
    }

}
