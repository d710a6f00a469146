/*
 * Callback contract for a session tracker: it is told of session start and end, periodic ticks,
 * page durations, and activity resume, pause and pause-finished steps.
 */
package torvaRio;

import android.app.Activity;

public interface SessionListener {

	public void onSessionStart();

	public void onSessionEnd(String sessionId, long startTime,
			long sessionTime);

	public void onTick(String id, long sessionStartTime, long startTime,
			long sessionTimeBetweenLastTick);
	
	public void onPageEnd(String id, long sessionStartTime, String page,
			long startTime, long duration);

	public void onActivityResumed(Activity activity);

	public void onActivityPaused(Activity activity);

	public void onPauseFinished();

}
