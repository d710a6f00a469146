/*
 * Unlike appcompat, whose Builder makes a new dialog on each create(), this one builds a single
 * dialog in its constructor and returns that same instance every time.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for appcompat's AlertDialog (appcompat is not on Maven Central): a plain dialog that shows the
 * message and one button per button set; a click calls its listener and dismisses the dialog.
 */
public class AlertDialog extends AppCompatDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;
        private final LinearLayout layout;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
        }

        public Builder setMessage(CharSequence message) {
            TextView text = new TextView(layout.getContext());
            text.setText(message);
            layout.addView(text, 0);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return addButton(text, listener, DialogInterface.BUTTON_POSITIVE);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return addButton(text, listener, DialogInterface.BUTTON_NEUTRAL);
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.setOnCancelListener(listener);
            return this;
        }

        public AlertDialog create() {
            dialog.setContentView(layout);
            return dialog;
        }

        private Builder addButton(CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(layout.getContext());
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            layout.addView(button);
            return this;
        }
    }
}
