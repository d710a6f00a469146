/*
 * Tracks app usage sessions from Activity lifecycle callbacks and reports them to a
 * SessionListener. init registers a broadcast receiver and lifecycle callbacks, starts a session
 * and arms a tick on the shared handler; ticks report elapsed time while the session is live. The
 * session ends when the started-activity count drops to zero, and the next resume restarts it,
 * keeping the old id if the last pause was at most 30 seconds earlier, unless the tick-gap timeout
 * forces a new one. Page durations run from an activity's resume to its pause. All times come from
 * now(), a wall-clock anchor advanced by elapsed realtime.
 */
package torvaRio;

import FentaTro.AnalyticsManager;
import lanvaRo.PrefUtil;
import com.appsflyer.AppGlobals;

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

import pu6jDQw_archery.StringDecoder;

/**
 * 监听 Activity 生命周期，在前台持续追踪 tick，
 * 在应用进入后台时触发 sessionEnd 回调。
 */
public class SessionTracker {

    /**
     * Static, so once any instance has run init, later init calls on any instance only log and
     * return.
     */
    private static boolean isInit;
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private boolean DEBUG = false;

    /**
     * True while ticks and page reports are live; endSession and the receiver clear it,
     * beginSession sets it.
     */
    private boolean inSession    = true;
    /**
     * Decides whether beginSession mints a new sessionId; onActivityResumed sets it from the time
     * since the last pause, and checkSessionTimeout forces it true.
     */
    private boolean newSession   = true;
    @SuppressWarnings("unused")
    private boolean pendingFlag  = false;
    @SuppressWarnings("unused")
    private boolean unusedFlag   = false;

    private long sessionStartTime = 0;
    /**
     * bootElapsed and bootWallTime together anchor now(); resetClock retakes both.
     */
    private long bootElapsed = android.os.SystemClock.elapsedRealtime();
    private long bootWallTime = System.currentTimeMillis();

    private List<Activity> activityStack = null;
    private int startedCount = 0;

    private String sessionId    = StringDecoder.decode(new byte[]{}, "");
    /**
     * Start time tied to sessionId; it only changes when a new id is minted, so a resumed session
     * keeps its original start here.
     */
    private long   sessionStartRef = 0;
    private final Random random = new Random();

    /**
     * Time of the last tick or beginSession; onTickFired measures tick durations from it and
     * checkSessionTimeout measures the gap from it.
     */
    private long lastTickTime = 0;
    /**
     * Tick period in seconds; ticks are posted at intervalSeconds * 1000 ms, and
     * checkSessionTimeout allows ten seconds more.
     */
    private long intervalSeconds = 30;
    /**
     * Resume time per activity class name; two instances of one class share an entry, the later
     * resume overwriting it.
     */
    private final Map<String, Long> pageStartTimes = new LinkedHashMap<String, Long>();

    private SessionReceiver receiver;
    private Activity currentActivity;
    private SessionListener listener;

	public void init(Context ctx, final SessionListener sessionListener) {
        if (isInit){
            Log.e(TAG,StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Anchors now() before startSession reads it for the first session start.
        resetClock();

		receiver = new SessionReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(StringDecoder.decode(new byte[]{}, ""));
		filter.addAction(StringDecoder.decode(new byte[]{}, ""));
		filter.addAction(StringDecoder.decode(new byte[]{}, ""));
		ctx.getApplicationContext().registerReceiver(receiver, filter);
		Application application = (Application) ctx.getApplicationContext();
		DEBUG = isDebug(ctx);
        if(activityStack != null)activityStack.clear();
		activityStack = new LinkedList<Activity>();
		// Set before startSession so the first onSessionStart reaches the listener.
		this.listener = sessionListener;
		startSession();
		registerLifecycle(application);
		AppGlobals.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000);
        isInit = true;
	}

	/**
	 * Returns without rescheduling once the session has ended, so the tick chain stops until
	 * beginSession posts it again.
	 */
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
				logDebug(StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
				// Counts started minus stopped activities; reaching zero means none is visible,
				// which ends the session.
				--startedCount;
				if (startedCount == 0) {
					endSession(StringDecoder.decode(new byte[]{}, ""));
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				logDebug(StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
				startedCount++;
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

			@Override
			public void onActivityResumed(Activity activity) {
              	try {
                  // The null check covers only the listener call; the pause-time check below runs
                  // either way.
                  if (null != listener)
                    listener.onActivityResumed(activity);
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    // Reads the time saved by onActivityPaused; with nothing saved it defaults to
                    // 0, so timeDiff equals the current time and counts as a long absence.
                    long lastPauseTime = PrefUtil.getByKey(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);
                    long timeDiff = System.currentTimeMillis() - lastPauseTime;
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + timeDiff);

                    // Example: paused at 100,000 and resumed at 125,000 gives 25,000 ms, not over
                    // 30,000, so newSession stays false and a restarted session keeps its id;
                    // resuming at 131,000 makes it true.
                    newSession = false;
                    if (timeDiff > 30 * 1000L){
                        AnalyticsManager.logEvent(StringDecoder.decode(new byte[]{}, ""),null,true,false);
                        PrefUtil.putAndCommitKey(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                        try {
                            MobclickAgent.onEvent(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""));
                            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        newSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String name = activity.getComponentName().getClassName();
                logDebug(StringDecoder.decode(new byte[]{}, "") + name);
                // Recorded before the session checks so onPageStopped can compute this page's
                // duration at pause.
                pageStartTimes.put(name, now());
				// Depends on newSession being set above, since beginSession reads it to choose
				// between keeping and replacing the session id.
				if (!inSession) startSession();
				checkSessionTimeout();
				// Clamps a count pushed below zero by stops whose starts were never counted, such
				// as activities started before init.
				if (startedCount < 0) startedCount = 0;
              }

			@Override
			public void onActivityPaused(Activity activity) {
                try {
                  if (null != listener)listener.onActivityPaused(activity);
                  Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                  // Saves the pause time that the next onActivityResumed compares against the 30
                  // second threshold.
                  PrefUtil.putAndCommitKey(AppGlobals.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {
                }
                
               	String name = activity.getComponentName().getClassName();
              	logDebug(StringDecoder.decode(new byte[]{}, "") + name);
                // The page is reported before onPauseFinished, so the listener sees the page end
                // first; onPageStopped also fires a tick.
                onPageStopped(name);
              	if (listener != null) listener.onPauseFinished();
              }

			@Override
			public void onActivityDestroyed(Activity activity) {
				logDebug(StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

              	logDebug(StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
            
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
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
			long now = now();
			if (listener != null) {
				// Each tick reports the span since the previous tick, or since session start for
				// the first; e.g. lastTickTime 10,000 and now 40,000 report start 10,000 and
				// duration 30,000.
				long duration = now - lastTickTime;
				listener.onTick(sessionId, sessionStartRef, lastTickTime, duration);
				lastTickTime = now;
				Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + duration);
			}
		} catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            e.printStackTrace();
        }
		// Rescheduled even if the listener threw, so one failed tick does not stop the chain.
		scheduleTick();
	}

	private void scheduleTick() {
        try {
            // removeCallbacks drops every pending post of tickRunnable, so calls from page stops
            // and beginSession restart the period instead of adding ticks.
            AppGlobals.getHandler().removeCallbacks(tickRunnable);
        } catch (Exception e) {

        }
        try {
            AppGlobals.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000);
        } catch (Exception e) {

        }
    }

	
	private void resetClock() {
		bootElapsed = SystemClock.elapsedRealtime();
		bootWallTime = System.currentTimeMillis();
	}

	private long now() {
		// Immune to wall-clock changes after the anchor: anchored at wall 1,000,000 with elapsed
		// 5,000, a later elapsed of 8,000 gives 1,003,000.
		return bootWallTime + (SystemClock.elapsedRealtime() - bootElapsed);
	}

	// ---------- Session 控制 ----------

	private void startSession() {
		logDebug(StringDecoder.decode(new byte[]{}, "") + sessionStartTime);
		if (listener != null) listener.onSessionStart();
		beginSession();
	}

	private void beginSession() {
		sessionStartTime = now();
		// Reseeded on each session start; the draw is used only for the id suffix.
		random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
		if (newSession) {
			// Start time followed by a draw from 0 to 999, unpadded: start 5,000 with draw 42
			// gives 500042.
			sessionId = sessionStartTime + "" + random.nextInt(1000);
			sessionStartRef = sessionStartTime;
		}
		// Resets the tick baseline so the first tick and checkSessionTimeout measure from this
		// start.
		lastTickTime = sessionStartTime;
		inSession = true;
		scheduleTick();
	}

	private void checkSessionTimeout() {
		long gap = now() - lastTickTime;
		// With the 30 second interval the limit is 40,000 ms; a gap of 45,000 starts a new id
		// without calling onSessionStart or onSessionEnd.
		if (gap > (intervalSeconds + 10) * 1000) { // 加一点容许时间
            newSession = true;
            beginSession();
		}
	}

	private void endSession(String reason) {
		// Repeated stops report the end only once; a later resume restarts through startSession.
		if (!inSession) return;

		long now = now();
		if (listener != null) {
			// Measured from sessionStartTime, so after a resume that kept the id the total covers
			// only the time since that resume.
			long total = now - sessionStartTime;
			logDebug(StringDecoder.decode(new byte[]{}, "") + reason + StringDecoder.decode(new byte[]{}, "") + total);
			listener.onSessionEnd(sessionId, sessionStartRef, total);
		}
		inSession = false;
	}

    private void onPageStopped(String page) {
        try {
            // An empty name returns before the tick at the end, so no tick fires for it.
            if (TextUtils.isEmpty(page)) return;
            Long start = pageStartTimes.remove(page);
            long now = now();
            // A page with no recorded start makes this unboxing throw; the catch skips the report
            // and the tick below still runs.
            long duration = now - start;
            if (listener != null) {
              reportPage(sessionId, sessionStartRef, page, start, duration);
            }
        } catch (Exception e) {
        }
        
      // Fires a tick on every page stop, which also restarts the tick period through scheduleTick.
      onTickFired();
    }
  
	private void reportPage(String id, long sessionRef, String page, long startTime, long duration) {
		// Pages ending after the session has ended are dropped; the caller has already checked the
		// listener for null.
		if (!inSession) return;
		listener.onPageEnd(id, sessionRef, page, startTime, duration);
    }

	private class SessionReceiver extends BroadcastReceiver {

		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			// The second handled action flushes a tick and marks the session ended without calling
			// onSessionEnd.
			action = intent.getAction();
			if (StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			} else if (StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
				// The tick runs before inSession is cleared, because onTickFired does not check
				// it; afterwards tickRunnable stops rescheduling.
				if (inSession) onTickFired();
				inSession = false;
			} else if (StringDecoder.decode(new byte[]{}, "").equals(action)) {
			}
		}

	}
}
