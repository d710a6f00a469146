/*
 * Shows at most one message dialog at a time on the activity that AlveRix.ActivityTracker reports.
 * It uses the AppCompat builder for AppCompat activities and the framework builder otherwise. The
 * positive button calls openTarget, which launches a given package, else a given URL, else this
 * app's own package. The neutral button and cancel end the process when exit is true. A cancel
 * without exit sets a flag on the shared singleton that blocks every later showDialog call.
 */
package AlriTor;

import AlveRix.ActivityTracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.AppGlobals;

/**
 * Shows a single prompt dialog on the current activity.
 */
public class DialogHelper {
    /**
     * The single instance keeps the dialog references and the dismissed flag between calls, which
     * is what lets showDialog detect a dialog that is already open.
     */
    private final static DialogHelper INSTANCE = new DialogHelper();
    private Dialog dialog = null;
    private AppCompatDialog compatDialog = null;
    /**
     * Set only by a cancel while exit is false, and never reset, so showDialog returns early for
     * the rest of the process after that.
     */
    private boolean dismissed = false;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    private DialogHelper() {

    }

    /**
     * Any exception from a launch is caught and printed, so a missing package or a malformed URL
     * fails silently.
     */
    private void openTarget(Activity activity, String packageName, String url) {
        try {
            // Priority is package name, then URL, then this app's package. TextUtils.isEmpty
            // treats null and zero-length alike, so a null packageName with a non-empty url takes
            // the URL branch.
            if (!TextUtils.isEmpty(packageName))
                lanvaRo.PrefUtil.startIntent(activity, packageName, AnalyticsManager.getInstance().getVersion());
            else if (!TextUtils.isEmpty(url))
                activity.startActivity(new Intent(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), Uri.parse(url)));
            // Neither a package nor a URL given: fall back to this app's own package
            else
                lanvaRo.PrefUtil.startIntent(activity, lanvaRo.DeviceInfo.getPackageName(AppGlobals.getContext()), AnalyticsManager.getInstance().getVersion());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pop-up dialog
     */
    public void showDialog(String message, final boolean exit, final String packageName, final String url) {
        // Returns without showing anything until the tracker is ready, and callers get no signal
        // of this.
        if (!ActivityTracker.getInstance().ready)
            return;
        if (dismissed == true)
            return;
        String content = message;
        // A null or zero-length message is replaced with a decoded default text.
        if (content == null || TextUtils.isEmpty(content)) {
            content = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        final Activity activity = ActivityTracker.getInstance().getActivity();
        // A destroyed activity can no longer host a dialog window, so the call is dropped.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        boolean useCompat = false;
        if(activity instanceof androidx.appcompat.app.AppCompatActivity){
            useCompat = true;
        }
        // Each branch checks only the field for its own dialog kind, so a dialog of that kind
        // already showing turns this call into a no-op.
        if(!useCompat) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }else{
            if (compatDialog != null && compatDialog.isShowing())
                return;
        }

        if(!useCompat) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(content);
            builder.setPositiveButton(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i1) {
                            openTarget(activity, packageName, url);
                        }
                    });
            // When exit is false this only closes the dialog and leaves dismissed unset, so a
            // later call can show the prompt again.
            builder.setNeutralButton(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (exit)
                        System.exit(0);
                }
            });
            // A cancel, such as the back key, either ends the process or sets dismissed, which
            // suppresses all future prompts.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (exit)
                        System.exit(0);
                    else
                        dismissed = true;
                }
            });
            // Keeping the reference lets the next call check isShowing.
            dialog = builder.create();
            dialog.show();
        }else{
            // Same buttons and listeners as the framework branch, so a change to either branch has
            // to be made in both.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(content);
            builder.setPositiveButton(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i1) {
                            openTarget(activity, packageName, url);
                        }
                    });
            builder.setNeutralButton(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (exit)
                        System.exit(0);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (exit)
                        System.exit(0);
                    else
                        dismissed = true;
                }
            });
            // Stored separately from dialog so that AppCompat calls check their own kind.
            compatDialog = builder.create();
            compatDialog.show();
        }
    }
}
