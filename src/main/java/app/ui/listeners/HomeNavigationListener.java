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
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 | 0x8000), so
        // StartActivity becomes the only activity in its task.
        player.shareIntent.setFlags(268468224);
        player.startActivity(player.shareIntent);
    }
}
