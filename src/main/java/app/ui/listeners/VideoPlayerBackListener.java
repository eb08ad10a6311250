package app.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click listener used by VideoPlayerActivity.
 * Calls onBackPressed on the given activity.
 */
public final class VideoPlayerBackListener implements View.OnClickListener {

    public final Activity activity;

    public VideoPlayerBackListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * onBackPressed runs the activity's own back handling, including any override, instead of
     * finishing it directly.
     */
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
