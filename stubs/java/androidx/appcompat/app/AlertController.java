package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the support library's AlertController: only its params class b is used. */
public class AlertController {

    /** The dialog's params as the builder collects them. */
    public static class b {
        public final Context a;
        public CharSequence f;
        public CharSequence g, i;
        public DialogInterface.OnClickListener h, j;
        public boolean m = true;
        public View v;

        public b(Context context) {
            a = context;
        }

        /** Puts message, buttons, custom view and cancelable on the dialog. */
        public void a(AlertDialog dialog) {
            dialog.setMessage(f);
            if (g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            if (i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            if (v != null) dialog.setView(v);
            dialog.setCancelable(m);
        }
    }
}
