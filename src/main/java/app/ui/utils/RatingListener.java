/*
 * Handles the rating dialog's positive button. It first stores the "rateUs" flag, then opens the
 * app's store page and finally closes both the dialog and the activity.
 */
package app.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.onbits.videomaster.utils.AppPrefs;

/** "Rate us" in the rating dialog: remembers it, opens the store page, closes dialog and screen. */
public class RatingListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public RatingListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // commit writes synchronously, so the flag is saved before the activity finishes.
        AppPrefs.editor.putBoolean("rateUs", true).commit();
        String id = activity.getPackageName();
        try {
            // The market: scheme is tried first; if no app handles it, the
            // ActivityNotFoundException falls back to the web page for the same package id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
        }
        dialog.dismiss();
        activity.finish();
    }
}
