package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.StartActivity;
import com.jalvomex.onbits.videomaster.activity.VideoPlayerActivity;

/**
 * Click listener for VideoPlayerActivity.
 * Navigates to the start activity in a new, cleared task.
 */
public final class HomeNavigationListener implements View.OnClickListener {

    public final VideoPlayerActivity player;
    public final Activity activity;

    public HomeNavigationListener(VideoPlayerActivity player, Activity activity) {
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Overwrites any earlier player.shareIntent.
        player.shareIntent = new Intent(activity, StartActivity.class);
        // StartActivity becomes the only activity in its task.
        player.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        player.startActivity(player.shareIntent);
    }
}
