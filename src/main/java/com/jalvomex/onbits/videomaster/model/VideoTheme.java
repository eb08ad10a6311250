package com.jalvomex.onbits.videomaster.model;

/** A video theme of the editor: its icon resource and name. */
public class VideoTheme {

    public int icon;
    public String name;

    public VideoTheme(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
