package com.jalvomex.onbits.videomaster.model;

/** An overlay of the editor: its name, icon resource and the image resource sent to Unity. */
public class Overlay {

    public String name;
    public int icon, image;

    public Overlay(String name, int icon, int image) {
        this.name = name;
        this.icon = icon;
        this.image = image;
    }
}
