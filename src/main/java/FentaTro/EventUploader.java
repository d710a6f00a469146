/*
 * Batches analytics requests in memory and posts them to a server from a dedicated background
 * thread. Callers queue entries through addRequest; the tenth add, an urgent flag, a one-minute
 * timer on the shared app handler, pause, enabling or an explicit request all post message 1,
 * which runs handleUpload on the worker thread. The first upload after credentials exist makes a
 * session GET to learn the server's sequence, and later uploads number new entries above that
 * maximum, send the batch as JSON, and put failed entries back at the front of the queue.
 * pendingRequests is guarded by its own monitor, and sendLock keeps batch sends from overlapping.
 */
package FentaTro;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import lanvaRo.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader implements EventUploaderApi {

	private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{
										   }, "");
	private final Context mContext;

	/**
	 * FIFO of entries waiting to be sent, guarded by synchronizing on the list itself; entries
	 * that must be resent are inserted back at index 0 so they go ahead of newer ones.
	 */
	private final List<TimedEntry> pendingRequests = new LinkedList<TimedEntry>();
	/**
	 * When false, handleUpload only logs and leaves every entry queued until setEnabled(true).
	 */
	private boolean enabled = true;

	private final Map<String, List<TimedEntry>> requestsByName = new HashMap<String, List<TimedEntry>>();

	/**
	 * Counts adds since the last count-triggered upload; it is reset to 0 when it reaches 10 or an
	 * urgent add arrives.
	 */
	private int pendingCount = 0;

	private final Object sendLock = new Object();

	private Handler handler;
	private HandlerThread handlerThread;

	/**
	 * Stays false until initSession gets a status-0 reply; until then each upload run does the
	 * session call instead of sending.
	 */
	private boolean initialized = false;

	/**
	 * Reposts itself after each run, so an upload is triggered about every 60 seconds for as long
	 * as the shared handler accepts posts.
	 */
	private final Runnable periodicTask = new Runnable() {
		@Override
		public void run() {
			triggerUpload();
			schedulePeriodic();
		}
	};

	private boolean debug = false;

	/**
	 * The worker thread is created before the timer is scheduled because the timer's task ends up
	 * posting to that handler; if a user id and token are already stored, an upload is requested
	 * at once.
	 */
	EventUploader() {
		mContext = com.appsflyer.AppGlobals.getContext();
		debug = lanvaRo.DeviceInfo.isDebug(mContext);
		initHandler();
		schedulePeriodic();
		if (UploadPrefs.getUserId() > 0 && !TextUtils.isEmpty(UploadPrefs.getToken())) {
			triggerUpload();
		}
	}

	@Override
	public void addRequest(String url, xdayFdX_archery.AnalyticsRequest request, boolean urgent) {

		synchronized (pendingRequests) {
			pendingCount++;
			TimedEntry entry = new TimedEntry(url, request);
			pendingRequests.add(entry);
		}
		Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
									   }, "") + url);
		// For example, the tenth queued request, or any urgent one, posts an upload and restarts
		// the count from zero.
		if (pendingCount >= 10 || urgent) {
			pendingCount = 0;
			this.triggerUpload();
		}
	}


	/**
	 * Removing pending messages first leaves at most one message of this kind in the queue, so a
	 * burst of triggers collapses into a single upload run.
	 */
	public void sendMessageWhat(int what){
		handler.removeMessages(what);
		handler.sendEmptyMessage(what);
	}


	public void triggerUpload() {
		int MSG_UPLOAD = 1;
		sendMessageWhat(MSG_UPLOAD);
	}

	/**
	 * Remove-then-post keeps a single pending timer; if the shared handler call throws, the
	 * exception is swallowed and no timer is set.
	 */
	private void schedulePeriodic() {
		try {
			com.appsflyer.AppGlobals.getHandler().removeCallbacks(periodicTask);
		} catch (Exception whatever) {
		}
		try {
			com.appsflyer.AppGlobals.getHandler().postDelayed(periodicTask, 60000);
		} catch (Exception whatever) {
		}
	}

	private void cancelPeriodic() {
		try {
			com.appsflyer.AppGlobals.getHandler().removeCallbacks(periodicTask);
		} catch (Exception whatever) {
		}
	}

	private void initHandler() {
		handlerThread = new HandlerThread(pu6jDQw_archery.StringDecoder.decode(new byte[]{
										  }, ""));
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					handleUpload();
				}
			}
		};
	}

	/**
	 * Runs only on the worker thread, so sequence state and the initialized flag are changed from
	 * one thread.
	 */
	private void handleUpload() {
		if (!DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(UploadPrefs.getToken())
				|| UploadPrefs.getUserId() <= 0) {
			Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
										   }, ""));
			return;
		}
		// On success initSession posts another upload, so queued entries go out in that later run
		// rather than this one.
		if (!initialized) {

			initSession();
			return;
		}
		synchronized (sendLock) {
			if (enabled) {

				List<TimedEntry> realPendingList;
				synchronized (pendingRequests) {
					if (pendingRequests.size() == 0) {
						return;
					}
					realPendingList = new LinkedList<TimedEntry>();

					Iterator<TimedEntry> it = pendingRequests.iterator();

					// Drains the whole queue into a local list, so requests added while the
					// network call runs land in the now-empty shared queue.
					while (it.hasNext()) {
						realPendingList.add(it.next());
						it.remove();
					}

				}
				if (!realPendingList.isEmpty()) {
					List<TimedEntry> handledList = new LinkedList<TimedEntry>(realPendingList);
					boolean sent = sendBatch(realPendingList);
					if (!sent) {
						for (TimedEntry entry : handledList) {
							// A failed batch gets cleared sequences and retry counts, so the next
							// attempt numbers it afresh above the current maximum.
							entry.setSequence(0L);
							entry.setRetryCount(0);
						}
						synchronized (pendingRequests) {
							pendingRequests.addAll(0, handledList);
						}
						realPendingList.clear();
					}
				}
			} else {
				Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
								  }, ""));
			}
		}
	}



	/**
	 * Builds one JSON body holding every entry plus user, token, versions, time and a request id,
	 * and posts it. Returns true only when the reply parses with status 0; a null reply, a
	 * non-zero status or any parse error gives false.
	 */
	private boolean sendBatch(List<TimedEntry> realPendingList) {

		long currentUserId = UploadPrefs.getUserId();
		String appVer = lanvaRo.DeviceInfo.getVerName(com.appsflyer.AppGlobals.getContext());
		int appCode = lanvaRo.DeviceInfo.getVerCode(com.appsflyer.AppGlobals.getContext());
		int time = lanvaRo.PrefUtil.getCurrentTime();

		JSONArray items = new JSONArray();
		JSONObject body = new JSONObject();
		try {
			Iterator<TimedEntry> it = realPendingList.iterator();
			long sequence = getMaxSequence();
			long lastSequence = sequence;
			while (it.hasNext()) {
				TimedEntry entry = it.next();
				int retry = entry.getRetryCount();
				entry.setRetryCount(retry + 1);
				// Only entries without a sequence get a new one: with a maximum of 41, three new
				// entries get 42, 43 and 44, and lastSequence ends as 44.
				if (entry.getSequence() == 0) {
					sequence++;
					updateMaxSequence(sequence);

					entry.setSequence(sequence);

				}
				lastSequence = entry.getSequence();
				JSONObject item = new JSONObject();
				item.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
					   }, ""), entry.getSequence());
				item.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
														 }, ""), entry.getCreationTime());
				item.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
														   }, ""), entry.getKey());
				item.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
														   }, ""),
					   entry.getRequest().toJSONObject());
				items.put(item);
			}
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
					 }, ""), currentUserId);
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											  }, ""), UploadPrefs.getToken());
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											   }, ""), lastSequence);
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											  }, ""), time);
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											   }, ""), appVer);
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											  }, ""), appCode);
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
											   }, ""), items.toString());

			// The request id grows by one per batch but never stays below the current millisecond
			// time: two batches in the same millisecond t get t and t+1.
			id = id + 1;
			long currTime = System.currentTimeMillis();
			if (id < currTime) {
				id = currTime;
			}
			body.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{
										   }, ""), id);
			Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
							  }, "") + lastSequence + pu6jDQw_archery.StringDecoder.decode(new byte[]{
										  }, "") + id);
			String params = body.toString();
			if (Logger.getDebug()) {
				Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
											   }, "") + params);
			}
			String responseStr = miOxJHF_archery.HttpUtils.post(this.getSecretPrefix(), params);
			if (Logger.getDebug()) {
				Logger.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
											   }, "") + responseStr);
			}
			if (responseStr != null) {
				try {
					JSONObject response = new JSONObject(responseStr);
					if (response.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{
									   }, "")) == 0) {
						JSONObject contents = response.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{
										   }, ""));
						handleResponse(contents, realPendingList);
					} else {
						return false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the server's sequence and a per-entry result list. An entry reported with code -1 is
	 * re-queued at the front with a cleared sequence only if this was its first send; other
	 * rejected entries are dropped. The local maximum is then raised to the server's value; a
	 * missing field throws, is caught, and skips both steps.
	 */
	private void handleResponse(JSONObject body, List<TimedEntry> realPendingList) {
		try {
			long serverSequence = body.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{
									 }, ""));
			// The value is discarded, but a missing key still throws and ends the method through
			// the catch block.
			body.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{
													}, ""));
			JSONArray arguments = body.getJSONArray(pu6jDQw_archery.StringDecoder.decode(new byte[]{
														   }, ""));
			List<TimedEntry> retryQueue = new LinkedList<TimedEntry>();
			if (arguments != null && arguments.length() > 0 && realPendingList != null
					&& realPendingList.size() > 0) {
				for (int i = 0; i < arguments.length(); i++) {
					JSONObject result = arguments.getJSONObject(i);
					long resultSequence = result.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{
									   }, ""));
					int errorCode = result.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{
														   }, ""));
					if (errorCode == -1) {
						Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
								  }, "") + resultSequence);
						Iterator<TimedEntry> it2 = realPendingList.iterator();
						while (it2.hasNext()) {
							TimedEntry entry = it2.next();
							if (entry.getSequence() == resultSequence) {
								Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
											  }, "") + resultSequence + pu6jDQw_archery.StringDecoder.decode(new byte[]{
														  }, "") + entry.getRetryCount());
								// The count is 1 right after its first send, since sendBatch
								// increments it before sending.
								if (entry.getRetryCount() == 1) {
									entry.setSequence(0L);
									retryQueue.add(entry);
								}
							}
						}
					}
				}
			}
			updateMaxSequence(serverSequence);

			if (!retryQueue.isEmpty()) {
				synchronized (pendingRequests) {
					pendingRequests.addAll(0, retryQueue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void removeExpired(List<TimedEntry> list, int currentTime) {
		Iterator<TimedEntry> it = list.iterator();
		while (it.hasNext()) {
			TimedEntry entry = it.next();
			if (entry.getSequence() != 0) {
				if (currentTime >= entry.getSequence()) {
					Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
							  }, "") + entry.getSequence());
					it.remove();
				}
			}
		}
	}

	private void removeExpired(Map<Long, List<TimedEntry>> map, int currentTime) {
		if (map == null) {
			return;
		}
		Iterator<Map.Entry<Long, List<TimedEntry>>> it = map.entrySet()
				.iterator();

		while (it.hasNext()) {
			Map.Entry<Long, List<TimedEntry>> entry = it.next();
			List<TimedEntry> list = entry.getValue();
			removeExpired(list, currentTime);
			if (list.isEmpty()) {
				it.remove();
			}
		}
	}

	/**
	 * Clears the retryCount field and then requests an upload.
	 */
	@Override
	public void resetRetry() {
		retryCount = 0;
		this.triggerUpload();
	}

	@Override
	public void requestUpload() {
		this.triggerUpload();
	}

	/**
	 * Request id for batch bodies, seeded with the time the uploader was built.
	 */
	private long id = System.currentTimeMillis();
	/**
	 * Highest sequence known locally; it only rises, through updateMaxSequence.
	 */
	private long maxSequence = 0;

	long lastUploadTime = 0;
	int retryCount = 0;

	/**
	 * Stored preference value with a fixed suffix appended; it forms the start of the session GET
	 * URL.
	 */
	private String getKeyPrefix() {
		return lanvaRo.PrefUtil.getByKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
										  }, ""),
										  "") + pu6jDQw_archery.StringDecoder.decode(new byte[]{
				  }, "");
	}

	/**
	 * Stored preference value with a fixed suffix; used as the batch POST URL.
	 */
	private String getSecretPrefix() {
		return lanvaRo.PrefUtil.getByKey(com.appsflyer.AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{
										  }, ""),
										  "") + pu6jDQw_archery.StringDecoder.decode(new byte[]{
				  }, "");
	}

	/**
	 * Sends a GET built from the key prefix, user id, token and current millis. A status-0 reply
	 * seeds the sequence maximum, sets initialized and requests an upload; any failure leaves
	 * initialized false, so the next upload run tries again.
	 */
	private void initSession() {
		if (initialized) {
			return;
		}
		try {
			String sessionObj = pu6jDQw_archery.StringDecoder.decode(new byte[]{
																	}, "");
			String params = this.getKeyPrefix() + sessionObj + UploadPrefs.getUserId() +
							pu6jDQw_archery.StringDecoder.decode(new byte[]{
									}, "") +
							UploadPrefs.getToken() + pu6jDQw_archery.StringDecoder.decode(new byte[]{
												   }
																				  , "") + System.currentTimeMillis();
			String responseStr = miOxJHF_archery.HttpUtils.get(params);
			if (responseStr != null) {
				JSONObject response = new JSONObject(responseStr);
				if (response.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{
								}, "")) == 0) {
					JSONObject contents = response.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{
										  }, ""));
					long serverSequence = contents.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{
									 }, ""));
					updateMaxSequence(serverSequence);
					initialized = true;
					this.triggerUpload();
					Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
								  }, "") + serverSequence);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Never lowers the maximum: with 50 stored, a server value of 40 is only logged.
	 */
	private void updateMaxSequence(long serverSequence) {
		if (maxSequence < serverSequence) {
			maxSequence = serverSequence;
		} else {
			Log.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{
						  }, ""));
		}
	}

	private long getMaxSequence() {
		return maxSequence;
	}

	/**
	 * Enabling requests an upload at once; disabling just leaves entries queued.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (this.enabled) {
			this.triggerUpload();
		}
	}

	@Override
	public void reschedule() {
		schedulePeriodic();
	}

	@Override
	public void onResume() {
	}

	/**
	 * Pausing flushes the queue through a normal upload request.
	 */
	@Override
	public void onPause() {

		this.triggerUpload();
	}
}
