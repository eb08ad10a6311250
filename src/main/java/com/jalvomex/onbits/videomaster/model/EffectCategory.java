package com.jalvomex.onbits.videomaster.model;

/** An effect category of the editor: its icon resource and name. */
public class EffectCategory {

    public int icon;
    public String name;

    public EffectCategory(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
