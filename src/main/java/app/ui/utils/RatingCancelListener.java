package app.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Later" in the rating dialog: closes the dialog and the screen. */
public class RatingCancelListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    public RatingCancelListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
