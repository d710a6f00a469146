package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for appcompat's AppCompatDialog (appcompat is not on Maven Central): a plain Dialog. */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
