package app.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvomex.onbits.videomaster.etc.AppController;

/** Network check for the screens that need the internet. */
public class AccessCheck {
    /** True when the device has a connected network. */
    public static boolean isAllowed() {
        NetworkInfo info = ((ConnectivityManager) AppController.context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells there is no connection; closing the notice finishes activity when finish is true. */
    public static void handleNotAllowed(final Activity activity, final boolean finish) {
        new AlertDialog.Builder(activity)
                .setMessage("No internet connection")
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> {
                    if (finish) activity.finish();
                })
                .show();
    }
}
