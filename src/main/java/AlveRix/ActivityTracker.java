/*
 * Holds one process-wide tracker that receives activity lifecycle callbacks and passes them on to
 * AlriTor.AnalyticsManager and to NetOptCtrl, the latter only when BuildSwitches.isNetOptEnabled()
 * is true. The first resumed activity also gets a one-time splash overlay. init() must run first:
 * it installs the host Listener into ListenerDelegate, records the host activity, and sets
 * initialized, which ListenerDelegate.sendPending() checks before replaying anything. It then
 * starts the ads manager with the given parent view. Resume sets the foreground flag in AppGlobals
 * and pause clears it.
 */
package AlveRix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppGlobals;
import com.appsflyer.BuildSwitches;

public class ActivityTracker {


    private static ActivityTracker instance = new ActivityTracker();
    public static ActivityTracker getInstance() {return instance;}
    private ActivityTracker(){}
    /**
     * Set only by init(). onActivityDestroyed clears it when that same activity object is
     * destroyed, so getActivity() can return null afterwards.
     */
    public Activity activity = null;
    public Activity getActivity() { return activity; }
    public boolean initialized = false;

    // Set once the content view of the first resumed activity has been handed over
    private boolean hasAttached = false;

    public boolean ready = false;

    public int gameId = 0;

    /**
     * The listener is installed before the ads manager starts, so any delegate call made from then
     * on reaches it rather than the default LogcatLogger.
     */
    public void init(Activity activity, Listener listener, ViewGroup parent) {
        ListenerDelegate.getInstance().setDelegate(listener);
        this.activity = activity;
        initialized = true;
        GalteVik.AdsManager.getInstance().init(activity, parent);
    }

    public interface Callback {

        void onResult(String requestId, String statusCode);
    }

    public void onActivityStarted(@NonNull Activity activity) {

        if (BuildSwitches.isNetOptEnabled()) {
            com.appsflyer.netopt.netopt.NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        AlriTor.AnalyticsManager.getInstance().onActivityCreated(activity, bundle);
    }


    public void onActivityResumed(@NonNull Activity activity) {


        AppGlobals.isForeground = true;


        Log.v(pu6jDQw_archery.StringDecoder.decode(new byte[] {}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[] {}, "") + activity.getClass().getSimpleName());
        // Only the first resume across all activities tries to show the overlay on the window's
        // android.R.id.content view. Any exception is printed and swallowed, so the analytics and
        // NetOptCtrl forwarding below still runs.
        if (!hasAttached) {
                    try {

                        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);

                        lanvaRo.SplashOverlay.getInstance().show(activity, parent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


        }
        // This is set after the attempt whether it succeeded or threw, so a failed show is not
        // tried again on later resumes.
        hasAttached = true;




        AlriTor.AnalyticsManager.getInstance().onActivityResumed(activity);
        if (BuildSwitches.isNetOptEnabled()) {
            com.appsflyer.netopt.netopt.NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {

        AppGlobals.isForeground = false;

        AlriTor.AnalyticsManager.getInstance().onActivityPaused(activity);
    }



    public void onActivityStopped(@NonNull Activity activity) {



    }



    public void onActivityDestroyed(@NonNull Activity activity) {

        // Compared by identity, so destroying a different activity leaves the stored host activity
        // in place.
        if (this.activity == activity) {
            this.activity = null;
        }

        AlriTor.AnalyticsManager.getInstance().onActivityDestroyed(activity);
        if (BuildSwitches.isNetOptEnabled()) {
            com.appsflyer.netopt.netopt.NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }

    }


    /**
     * Only NetOptCtrl sees activity results, and only when its build switch is on.
     */
    public void onActivityResult(@NonNull Activity activity,int requestCode, int resultCode, Intent data) {

        if (BuildSwitches.isNetOptEnabled()) {
            com.appsflyer.netopt.netopt.NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
