package h.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

/** Stand-in for the support library's AlertDialog: a framework AlertDialog. */
public class i_2 extends AlertDialog {

    public i_2(Context context, int theme) {
        super(context, theme);
    }

    /** Stand-in for AlertDialog.Builder: callers fill the params in a, then a() makes the dialog. */
    public static class a {

        public final AlertController.b a;
        public final int b;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            a = new AlertController.b(context);
            b = theme;
        }

        /** Sets the custom view. */
        public a c(View view) {
            a.v = view;
            return this;
        }

        /** Creates the dialog showing the params. */
        public i_2 a() {
            i_2 dialog = new i_2(a.a, b);
            a.a(dialog);
            return dialog;
        }
    }
}
