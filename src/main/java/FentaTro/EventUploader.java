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

	private static String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										   }, "");
	private final Context mContext;

	private final List<VelveFen_2> pendingRequests = new LinkedList<VelveFen_2>();
	private boolean enabled = true;

	private final Map<String, List<VelveFen_2>> requestsByName = new HashMap<String, List<VelveFen_2>>();

	private int pendingCount = 0;

	private final Object sendLock = new Object();

	private Handler handler;
	private HandlerThread handlerThread;

	private boolean initialized = false;

	private final Runnable periodicTask = new Runnable() {
		@Override
		public void run() {
			triggerUpload();
			schedulePeriodic();
		}
	};

	private boolean debug = false;

	EventUploader() {
		mContext = com.appsflyer.M6TLsDH_archery_2.getContext();
		debug = lanvaRo.DeviceInfo.isDebug(mContext);
		initHandler();
		schedulePeriodic();
		if (UploadPrefs.getUserId() > 0 && !TextUtils.isEmpty(UploadPrefs.getToken())) {
			triggerUpload();
		}
	}

	@Override
	public void addRequest(String url, xdayFdX_archery.YzfeXuH_archery_2 request, boolean urgent) {

		synchronized (pendingRequests) {
			pendingCount++;
			VelveFen_2 entry = new VelveFen_2(url, request);
			pendingRequests.add(entry);
		}
		Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									   }, "") + url);
		if (pendingCount >= 10 || urgent) {
			pendingCount = 0;
			this.triggerUpload();
		}
	}


	public void sendMessageWhat(int what){
		handler.removeMessages(what);
		handler.sendEmptyMessage(what);
	}


	public void triggerUpload() {
		int MSG_UPLOAD = 1;
		sendMessageWhat(MSG_UPLOAD);
	}

	private void schedulePeriodic() {
		try {
			com.appsflyer.M6TLsDH_archery_2.getHandler().removeCallbacks(periodicTask);
		} catch (Exception whatever) {
		}
		try {
			com.appsflyer.M6TLsDH_archery_2.getHandler().postDelayed(periodicTask, 60000);
		} catch (Exception whatever) {
		}
	}

	private void cancelPeriodic() {
		try {
			com.appsflyer.M6TLsDH_archery_2.getHandler().removeCallbacks(periodicTask);
		} catch (Exception whatever) {
		}
	}

	private void initHandler() {
		handlerThread = new HandlerThread(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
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

	private void handleUpload() {
		if (!DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(UploadPrefs.getToken())
				|| UploadPrefs.getUserId() <= 0) {
			Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										   }, ""));
			return;
		}
		if (!initialized) {

			initSession();
			return;
		}
		synchronized (sendLock) {
			if (enabled) {

				List<VelveFen_2> realPendingList;
				synchronized (pendingRequests) {
					if (pendingRequests.size() == 0) {
						return;
					}
					realPendingList = new LinkedList<VelveFen_2>();

					Iterator<VelveFen_2> it = pendingRequests.iterator();

					while (it.hasNext()) {
						realPendingList.add(it.next());
						it.remove();
					}

				}
				if (!realPendingList.isEmpty()) {
					List<VelveFen_2> handledList = new LinkedList<VelveFen_2>(realPendingList);
					boolean sent = sendBatch(realPendingList);
					if (!sent) {
						for (VelveFen_2 entry : handledList) {
							entry.pu6jDQw_archery(0L);
							entry.elvoZo(0);
						}
						synchronized (pendingRequests) {
							pendingRequests.addAll(0, handledList);
						}
						realPendingList.clear();
					}
				}
			} else {
				Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
								  }, ""));
			}
		}
	}



	private boolean sendBatch(List<VelveFen_2> realPendingList) {

		long currentUserId = UploadPrefs.getUserId();
		String appVer = lanvaRo.DeviceInfo.getVerName(com.appsflyer.M6TLsDH_archery_2.getContext());
		int appCode = lanvaRo.DeviceInfo.getVerCode(com.appsflyer.M6TLsDH_archery_2.getContext());
		int time = lanvaRo.GalteVik_2.getCurrentTime();

		JSONArray items = new JSONArray();
		JSONObject body = new JSONObject();
		try {
			Iterator<VelveFen_2> it = realPendingList.iterator();
			long sequence = getMaxSequence();
			long lastSequence = sequence;
			while (it.hasNext()) {
				VelveFen_2 entry = it.next();
				int retry = entry.TalriVex();
				entry.elvoZo(retry + 1);
				if (entry.TorneVex() == 0) {
					sequence++;
					updateMaxSequence(sequence);

					entry.pu6jDQw_archery(sequence);

				}
				lastSequence = entry.TorneVex();
				JSONObject item = new JSONObject();
				item.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
					   }, ""), entry.TorneVex());
				item.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														 }, ""), entry.mkat3kb_archery());
				item.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														   }, ""), entry.Yr4jWOD_archery());
				item.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														   }, ""),
					   entry.AlveRix().toJSONObject());
				items.put(item);
			}
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
					 }, ""), currentUserId);
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											  }, ""), UploadPrefs.getToken());
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											   }, ""), lastSequence);
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											  }, ""), time);
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											   }, ""), appVer);
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											  }, ""), appCode);
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											   }, ""), items.toString());

			id = id + 1;
			long currTime = System.currentTimeMillis();
			if (id < currTime) {
				id = currTime;
			}
			body.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										   }, ""), id);
			Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
							  }, "") + lastSequence + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										  }, "") + id);
			String params = body.toString();
			if (Logger.getDebug()) {
				Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											   }, "") + params);
			}
			String responseStr = miOxJHF_archery.pu6jDQw_archery_2.lAjW4so_archery(this.getSecretPrefix(), params);
			if (Logger.getDebug()) {
				Logger.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											   }, "") + responseStr);
			}
			if (responseStr != null) {
				try {
					JSONObject response = new JSONObject(responseStr);
					if (response.getLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									   }, "")) == 0) {
						JSONObject contents = response.getJSONObject(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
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

	private void handleResponse(JSONObject body, List<VelveFen_2> realPendingList) {
		try {
			long serverSequence = body.getLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									 }, ""));
			body.getString(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
													}, ""));
			JSONArray arguments = body.getJSONArray(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														   }, ""));
			List<VelveFen_2> retryQueue = new LinkedList<VelveFen_2>();
			if (arguments != null && arguments.length() > 0 && realPendingList != null
					&& realPendingList.size() > 0) {
				for (int i = 0; i < arguments.length(); i++) {
					JSONObject result = arguments.getJSONObject(i);
					long resultSequence = result.getLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									   }, ""));
					int errorCode = result.getInt(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														   }, ""));
					if (errorCode == -1) {
						Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
								  }, "") + resultSequence);
						Iterator<VelveFen_2> it2 = realPendingList.iterator();
						while (it2.hasNext()) {
							VelveFen_2 entry = it2.next();
							if (entry.TorneVex() == resultSequence) {
								Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
											  }, "") + resultSequence + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
														  }, "") + entry.TalriVex());
								if (entry.TalriVex() == 1) {
									entry.pu6jDQw_archery(0L);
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

	private void removeExpired(List<VelveFen_2> list, int currentTime) {
		Iterator<VelveFen_2> it = list.iterator();
		while (it.hasNext()) {
			VelveFen_2 entry = it.next();
			if (entry.TorneVex() != 0) {
				if (currentTime >= entry.TorneVex()) {
					Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
							  }, "") + entry.TorneVex());
					it.remove();
				}
			}
		}
	}

	private void removeExpired(Map<Long, List<VelveFen_2>> map, int currentTime) {
		if (map == null) {
			return;
		}
		Iterator<Map.Entry<Long, List<VelveFen_2>>> it = map.entrySet()
				.iterator();

		while (it.hasNext()) {
			Map.Entry<Long, List<VelveFen_2>> entry = it.next();
			List<VelveFen_2> list = entry.getValue();
			removeExpired(list, currentTime);
			if (list.isEmpty()) {
				it.remove();
			}
		}
	}

	@Override
	public void resetRetry() {
		retryCount = 0;
		this.triggerUpload();
	}

	@Override
	public void requestUpload() {
		this.triggerUpload();
	}

	private long id = System.currentTimeMillis();
	private long maxSequence = 0;

	long lastUploadTime = 0;
	int retryCount = 0;

	private String getKeyPrefix() {
		return lanvaRo.GalteVik_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										  }, ""),
										  "") + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
				  }, "");
	}

	private String getSecretPrefix() {
		return lanvaRo.GalteVik_2.getByKey(com.appsflyer.M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										  }, ""),
										  "") + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
				  }, "");
	}

	private void initSession() {
		if (initialized) {
			return;
		}
		try {
			String sessionObj = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
																	}, "");
			String params = this.getKeyPrefix() + sessionObj + UploadPrefs.getUserId() +
							pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									}, "") +
							UploadPrefs.getToken() + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
												   }
																				  , "") + System.currentTimeMillis();
			String responseStr = miOxJHF_archery.pu6jDQw_archery_2.CYQaWJ2_archery(params);
			if (responseStr != null) {
				JSONObject response = new JSONObject(responseStr);
				if (response.getLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
								}, "")) == 0) {
					JSONObject contents = response.getJSONObject(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
										  }, ""));
					long serverSequence = contents.getLong(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
									 }, ""));
					updateMaxSequence(serverSequence);
					initialized = true;
					this.triggerUpload();
					Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
								  }, "") + serverSequence);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateMaxSequence(long serverSequence) {
		if (maxSequence < serverSequence) {
			maxSequence = serverSequence;
		} else {
			Log.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{
						  }, ""));
		}
	}

	private long getMaxSequence() {
		return maxSequence;
	}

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

	@Override
	public void onPause() {

		this.triggerUpload();
	}
}
