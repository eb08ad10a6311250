/*
 * Opens MyCreationActivity from the held StartActivity when onDataReady is called, for example
 * when StartAdListener runs activity.pendingAction after an interstitial closes.
 */
package app.ui.listeners;

import android.content.Intent;

import com.jalvomex.onbits.videomaster.activity.MyCreationActivity;
import com.jalvomex.onbits.videomaster.activity.StartActivity;

/**
 * StartActivity.DataReadyCallback that opens MyCreationActivity.
 */
public class MyCreationNavListener implements StartActivity.DataReadyCallback {

    public final StartActivity activity;

    public MyCreationNavListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReady() {
        // The intent has no extras or flags.
        Intent intent = new Intent(activity, MyCreationActivity.class);
        activity.startActivity(intent);
    }
}
