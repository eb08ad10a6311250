package app.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click listener used by VideoPlayerActivity.
 * Calls onBackPressed on the given activity.
 */
public final class ActivityBackListener implements View.OnClickListener {

    public final Activity activity;

    public ActivityBackListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * onBackPressed applies the activity's back handling, including overrides, rather than calling
     * finish.
     */
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
