package torvaRio;

import FentaTro.AnalyticsManager;
import lanvaRo.GalteVik_2;
import com.appsflyer.M6TLsDH_archery_2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pu6jDQw_archery.pu6jDQw_archery_2;

/**
 * 监听 Activity 生命周期，在前台持续追踪 tick，
 * 在应用进入后台时触发 sessionEnd 回调。
 */
public class SessionTracker {

    private static boolean isInit;
    private final String TAG = pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    private boolean DEBUG = false;

    private boolean inSession    = true;
    private boolean newSession   = true;
    @SuppressWarnings("unused")
    private boolean pendingFlag  = false;
    @SuppressWarnings("unused")
    private boolean unusedFlag   = false;

    private long sessionStartTime = 0;
    private long bootElapsed = android.os.SystemClock.elapsedRealtime();
    private long bootWallTime = System.currentTimeMillis();

    private List<Activity> activityStack = null;
    private int startedCount = 0;

    private String sessionId    = pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    private long   sessionStartRef = 0;
    private final Random random = new Random();

    private long lastTickTime = 0;
    private long intervalSeconds = 30;
    private final Map<String, Long> pageStartTimes = new LinkedHashMap<String, Long>();

    private SessionReceiver receiver;
    private Activity currentActivity;
    private SessionListener listener;

	public void init(Context ctx, final SessionListener sessionListener) {
        if (isInit){
            Log.e(TAG,pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return;
        }

        resetClock();

		receiver = new SessionReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
		filter.addAction(pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
		filter.addAction(pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
		ctx.getApplicationContext().registerReceiver(receiver, filter);
		Application application = (Application) ctx.getApplicationContext();
		DEBUG = isDebug(ctx);
        if(activityStack != null)activityStack.clear();
		activityStack = new LinkedList<Activity>();
		this.listener = sessionListener;
		startSession();
		registerLifecycle(application);
		M6TLsDH_archery_2.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000);
        isInit = true;
	}

	private final Runnable tickRunnable = new Runnable() {
		@Override
		public void run() {
			if (!inSession) return;
			onTickFired();
		}
	};

	private void registerLifecycle(Application application) {
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStopped(Activity activity) {
				logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + activity.getComponentName().getClassName());
				--startedCount;
				if (startedCount == 0) {
					endSession(pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + activity.getComponentName().getClassName());
				startedCount++;
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

			@Override
			public void onActivityResumed(Activity activity) {
              	try {
                  if (null != listener)
                    listener.onActivityResumed(activity);
                    Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                    long lastPauseTime = GalteVik_2.getByKey(M6TLsDH_archery_2.getContext(), pu6jDQw_archery_2.alteFen(new byte[]{}, ""), 0L);
                    long timeDiff = System.currentTimeMillis() - lastPauseTime;
                    Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, "") + timeDiff);

                    newSession = false;
                    if (timeDiff > 30 * 1000L){
                        AnalyticsManager.logEvent(pu6jDQw_archery_2.alteFen(new byte[]{}, ""),null,true,false);
                        GalteVik_2.putAndCommitKey(M6TLsDH_archery_2.getContext(), pu6jDQw_archery_2.alteFen(new byte[]{}, ""), System.currentTimeMillis());
                        try {
                            MobclickAgent.onEvent(M6TLsDH_archery_2.getContext(), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                            Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        newSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String name = activity.getComponentName().getClassName();
                logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + name);
                pageStartTimes.put(name, now());
				if (!inSession) startSession();
				checkSessionTimeout();
				if (startedCount < 0) startedCount = 0;
              }

			@Override
			public void onActivityPaused(Activity activity) {
                try {
                  if (null != listener)listener.onActivityPaused(activity);
                  Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                  GalteVik_2.putAndCommitKey(M6TLsDH_archery_2.getContext(), pu6jDQw_archery_2.alteFen(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {
                }
                
               	String name = activity.getComponentName().getClassName();
              	logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + name);
                onPageStopped(name);
              	if (listener != null) listener.onPauseFinished();
              }

			@Override
			public void onActivityDestroyed(Activity activity) {
				logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + activity.getComponentName().getClassName());
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

              	logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + activity.getComponentName().getClassName());
            
			}
		});
	}

	

	@SuppressWarnings("unused")
    private void setupHook(Application application) {
	}

	// ---------- 工具方法 ----------

	@SuppressWarnings("unused")
    private void reserved() {}

	
	private boolean isDebug(Context ctx) {
		return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	private void logDebug(String msg) {
		if (!DEBUG) { return; }
		Log.v(this.TAG, msg);
	}

	/**
	 * 获取当前栈顶的 Activity
	 * @return 栈顶 Activity 如果没有则返回 null
	 */
	@SuppressWarnings("unused")
    private Activity topActivity() {
		if (activityStack != null && activityStack.size() > 0) {
			return activityStack.get(activityStack.size() - 1);
		}
		return null;
	}

	/**
	 * 从栈中移除指定的 Activity
	 * @param activity 要移除的 Activity
	 * @return 如果找到并移除则返回 true，否则返回 false
	 */
	@SuppressWarnings("unused")
    private boolean removeActivity(Activity activity) {
		if (activityStack != null && activityStack.size() > 0) {
			return activityStack.remove(activity);
		}
		return false;
	}

	
	// ---------- Tick 管理 ----------

	private void onTickFired() {
        Log.v(TAG, pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        try {
			long now = now();
			if (listener != null) {
				long duration = now - lastTickTime;
				listener.onTick(sessionId, sessionStartRef, lastTickTime, duration);
				lastTickTime = now;
				Log.v(TAG, pu6jDQw_archery_2.alteFen(new byte[]{}, "") + duration);
			}
		} catch (Exception e) {
            Log.e(TAG, pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            e.printStackTrace();
        }
		scheduleTick();
	}

	private void scheduleTick() {
        try {
            M6TLsDH_archery_2.getHandler().removeCallbacks(tickRunnable);
        } catch (Exception e) {

        }
        try {
            M6TLsDH_archery_2.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000);
        } catch (Exception e) {

        }
    }

	
	private void resetClock() {
		bootElapsed = SystemClock.elapsedRealtime();
		bootWallTime = System.currentTimeMillis();
	}

	private long now() {
		return bootWallTime + (SystemClock.elapsedRealtime() - bootElapsed);
	}

	// ---------- Session 控制 ----------

	private void startSession() {
		logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + sessionStartTime);
		if (listener != null) listener.onSessionStart();
		beginSession();
	}

	private void beginSession() {
		sessionStartTime = now();
		random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
		if (newSession) {
			sessionId = sessionStartTime + "" + random.nextInt(1000);
			sessionStartRef = sessionStartTime;
		}
		lastTickTime = sessionStartTime;
		inSession = true;
		scheduleTick();
	}

	private void checkSessionTimeout() {
		long gap = now() - lastTickTime;
		if (gap > (intervalSeconds + 10) * 1000) { // 加一点容许时间
            newSession = true;
            beginSession();
		}
	}

	private void endSession(String reason) {
		if (!inSession) return;

		long now = now();
		if (listener != null) {
			long total = now - sessionStartTime;
			logDebug(pu6jDQw_archery_2.alteFen(new byte[]{}, "") + reason + pu6jDQw_archery_2.alteFen(new byte[]{}, "") + total);
			listener.onSessionEnd(sessionId, sessionStartRef, total);
		}
		inSession = false;
	}

    private void onPageStopped(String page) {
        try {
            if (TextUtils.isEmpty(page)) return;
            Long start = pageStartTimes.remove(page);
            long now = now();
            long duration = now - start;
            if (listener != null) {
              reportPage(sessionId, sessionStartRef, page, start, duration);
            }
        } catch (Exception e) {
        }
        
      onTickFired();
    }
  
	private void reportPage(String id, long sessionRef, String page, long startTime, long duration) {
		if (!inSession) return;
		listener.onPageEnd(id, sessionRef, page, startTime, duration);
    }

	private class SessionReceiver extends BroadcastReceiver {

		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (pu6jDQw_archery_2.alteFen(new byte[]{}, "").equals(action)) {
				Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
			} else if (pu6jDQw_archery_2.alteFen(new byte[]{}, "").equals(action)) {
				Log.v(pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
				if (inSession) onTickFired();
				inSession = false;
			} else if (pu6jDQw_archery_2.alteFen(new byte[]{}, "").equals(action)) {
			}
		}

	}
}
