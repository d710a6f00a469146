/*
 * Drives reconnection of the new stack's session from bus events: session state changes, network
 * changes, and moves to the foreground or background. State oMJkEy3_archery schedules a retry with
 * a growing delay on the main thread, and state Mpd0ywS_archery resets that delay. delayReconnect
 * blocks every retry path until its own timer fires. init must run once before events arrive, to
 * subscribe and to record the starting network state.
 */
package norneLor;

import FentaTro.AnalyticsManager;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppGlobals;

public class ReconnectPolicy implements pD1wD3C_archery.BusListener {
    private static ReconnectPolicy instance;

    public static ReconnectPolicy getInstance() {
        if (instance == null)
            instance = new ReconnectPolicy();

        return instance;
    }

    /**
     * Bound to the main looper, so every retry runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean retryPending=false;
    private int failureCount=0;
    /**
     * Seconds before the next scheduled retry: it starts at 1, doubles with each later failure and
     * stops at 60.
     */
    private int backoffSeconds=1;

    Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            tryReconnect();
        }
    };

    /**
     * Ends a delay window. delaySeconds is cleared first so that tryReconnect passes its isDelayed
     * check, and the backoff then starts over.
     */
    Runnable delayedReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            delaySeconds = 0;
            resetBackoff();
            tryReconnect();
        }
    };

    public void init() {
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.SD38blf_archery);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.ZJzM28G_archery);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.i8yykxZ_archery);
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.flOLtGm_archery);

        networkAvailable=lanvaRo.DeviceInfo.isNetworkAvailable(AppGlobals.getContext());
        lastNetworkType=lanvaRo.DeviceInfo.getActiveNetworkType(AppGlobals.getContext());
        resetBackoff();
    }

    /**
     * Cancels only the backoff retry; a pending delayReconnect timer uses a different runnable and
     * keeps running.
     */
    public void resetBackoff() {
        handler.removeCallbacks(reconnectRunnable);
        retryPending=false;
        failureCount=0;
        backoffSeconds=1;
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent eventId, Object body) {
        switch (eventId) {
            case ZJzM28G_archery:
                handleStateEvent((SessionManager.State) body);
                break;
            case SD38blf_archery:
                onNetworkChanged((Boolean) body);
                break;
            case i8yykxZ_archery:
                onForeground();
                break;
            case flOLtGm_archery:
                onBackground();
                break;

        }
    }

    private void onBackground() {

    }

    /**
     * Coming to the front reconnects at once when not logged in, without waiting for the backoff
     * timer.
     */
    private void onForeground() {
        if(!SessionManager.getInstance().isLoggedIn())
            tryReconnect();
    }

    /**
     * States not listed here are ignored. With the analytics flag set, analytics is turned off at
     * oMJkEy3_archery and back on at Mpd0ywS_archery. Mpd0ywS_archery also clears delaySeconds but
     * leaves any posted delayed runnable in place.
     */
    private void handleStateEvent(SessionManager.State state) {
        switch (state) {
            case Mpd0ywS_archery: {
                resetBackoff();
                if(ValraVex.LinkFlags.getInstance().analyticsOffWhileDown())
                    AnalyticsManager.setEnabled(true);
                delaySeconds=0;
                break;
            }
            case oMJkEy3_archery: {
                if(ValraVex.LinkFlags.getInstance().analyticsOffWhileDown())
                    AnalyticsManager.setEnabled(false);
                scheduleReconnect();
                break;
            }
        }
    }

    private void scheduleReconnect() {
        if(isDelayed())
            return;

        // No retry is scheduled while the session is in any of these three states.
        SessionManager.State state = SessionManager.getInstance().getState();
        switch (state) {
            case byF8Kxh_archery:
            case wCEv2Hq_archery:
            case Mpd0ywS_archery:
                return;
        }

        // Exponential backoff from the second failure on, capped at 60 seconds
        failureCount++;
        // Worked delays: 1, 2, 4, 8, 16, 32, then 64 capped to 60, and 60 from then on.
        if(failureCount>1) {
            backoffSeconds*=2;
            if(backoffSeconds>60)
                backoffSeconds=60;
        }

        // Removing before posting keeps at most one backoff retry pending.
        handler.removeCallbacks(reconnectRunnable);
        handler.postDelayed(reconnectRunnable, backoffSeconds*1000);
    }

    /**
     * Connects only when in the foreground and online; otherwise the attempt is dropped until a
     * foreground or network event tries again.
     */
    private void tryReconnect() {
        if(isDelayed())
            return;

        if(AppGlobals.isForeground && lanvaRo.DeviceInfo.isNetworkAvailable(AppGlobals.getContext())){
            handler.removeCallbacks(reconnectRunnable);
            SessionManager.getInstance().connect();
        }
    }

    private int delaySeconds;

    private int lastNetworkType;
    private boolean networkAvailable;

    /**
     * Reconnects when a network is present and either it has just come up, its type has changed,
     * or the session is disconnected. Losing the network only updates the stored values.
     */
    private void onNetworkChanged(boolean isAvailable) {
        int newNetworkType=lanvaRo.DeviceInfo.getActiveNetworkType(AppGlobals.getContext());
        if(isAvailable && (isAvailable != networkAvailable || newNetworkType!=lastNetworkType || SessionManager.getInstance().isDisconnected())) {
            resetBackoff();
            tryReconnect();
        }

        networkAvailable=isAvailable;
        lastNetworkType=lanvaRo.DeviceInfo.getActiveNetworkType(AppGlobals.getContext());

    }

    /**
     * Blocks every retry path for the given seconds, then resets the backoff and tries once. A
     * second call restarts the window. Zero blocks nothing and fires on the next handler turn.
     */
    public void delayReconnect(int seconds) {
        delaySeconds = seconds;
        handler.removeCallbacks(delayedReconnectRunnable);
        handler.postDelayed(delayedReconnectRunnable, 1000 * delaySeconds);
    }

    boolean isDelayed() {
        return delaySeconds !=0;
    }

    /**
     * Uses the last recorded network flag rather than a fresh check; tryReconnect checks the
     * network again before connecting.
     */
    public void reconnectIfOnline() {
        if(networkAvailable) {
            resetBackoff();
            tryReconnect();
        }
    }
}
