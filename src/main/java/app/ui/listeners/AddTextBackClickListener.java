/*
 * Calls onBackPressed on the Activity passed as the second constructor argument when the view is
 * clicked; the AddTextActivity argument is accepted but never stored or used.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.AddTextActivity;

/**
 * Click listener for AddTextActivity.
 * Calls onBackPressed on the given activity.
 */
public class AddTextBackClickListener implements View.OnClickListener {

    public final Activity activity;

    public AddTextBackClickListener(AddTextActivity addTextActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
