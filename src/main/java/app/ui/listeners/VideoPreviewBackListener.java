/*
 * Calls onBackPressed on the Activity passed as the second constructor argument when the view is
 * clicked; the VideoPreviewActivity argument is accepted but never stored or used.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;

/**
 * Click listener for VideoPreviewActivity.
 * Calls onBackPressed on the given activity.
 */
public class VideoPreviewBackListener implements View.OnClickListener {

    public final Activity activity;

    public VideoPreviewBackListener(VideoPreviewActivity previewActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
