package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import i.d.a.a.f.d;

/** Stand-in for ExoMedia's VideoView: the framework VideoView with the short-named controls. */
public class VideoView extends android.widget.VideoView {

    public boolean loop;
    public d listener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            mp.setLooping(loop);
            if (listener != null) listener.onPrepared();
        });
    }

    /** Whether it is playing. */
    public boolean a() {
        return isPlaying();
    }

    /** Pauses; the flag is not used. */
    public void b(boolean flag) {
        pause();
    }

    /** Starts or resumes. */
    public void c() {
        start();
    }

    /** 1 loops the video. */
    public void setRepeatMode(int mode) {
        loop = mode == 1;
    }

    public void setOnPreparedListener(d l) {
        listener = l;
    }
}
