/*
 * Forwards a theme tap to the Unity "TalkToUnity" object's SetTheme message, passing the tapped
 * row's position.
 */
package com.jalvomex.onbits.videomaster.listener;

import android.view.View;

import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;
import com.jalvomex.onbits.videomaster.callback.ItemClickCallback;
import com.unity3d.player.UnityPlayer;

/** Sends the tapped theme's position to Unity. */
public class ThemeClickListener implements ItemClickCallback {

    public final VideoPreviewActivity activity;

    public ThemeClickListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is sent as a decimal string; for example, the third theme sends "2".
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetTheme", String.valueOf(position));
    }
}
