package com.jalvomex.onbits.videomaster.listener;

import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;

/** Opens the effects panel shortly after the editor starts, as the imgEffect button does. */
public class GuideRunnable implements Runnable {

    public final VideoPreviewActivity activity;

    public GuideRunnable(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animation(activity.effectLayout);
    }
}
