package com.jalvomex.onbits.videomaster.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.jalvomex.onbits.videomaster.R;
import com.unity3d.player.UnityPlayer;

import app.ui.listeners.AdLoadClickListener;
import app.ui.listeners.DialogDismissRunListener;
import app.ui.utils.AppUtils;

import h.b.c.j_2;

import i.h.b.c.g.a.nh;

/**
 * Save step: a dialog offers a rewarded ad (save without the watermark) or skipping; proceed hands
 * the save to Unity and closes the screen.
 */
public class middleavtivity extends j_2 {

    public Dialog dialog;
    public nh rewardedVideoAd;
    /** Cleared once the reward is earned; proceed(true) keeps the watermark. */
    public boolean rewardPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_dialog_save);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnWatchAd).setOnClickListener(new AdLoadClickListener(this));
        dialog.findViewById(R.id.btnSkip).setOnClickListener(new DialogDismissRunListener(this));
        dialog.show();
    }

    /** Loads the rewarded ad; its listener is set by AdLoadClickListener. */
    public void loadRewardedAd() {
        rewardedVideoAd.e(getString(R.string.ad_rewarded), new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
    }

    /** Sets the watermark (or "None") and asks Unity to save a new video in "Creations". */
    public void proceed(boolean watermark) {
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetWatermark", watermark ? SplashActivity.watermarkPath : "None");
        UnityPlayer.UnitySendMessage("TalkToUnity", "SaveVideo", AppUtils.getFolderPath("Creations") + "Video_" + System.currentTimeMillis() + ".mp4");
        finish();
    }
}
