package com.jalvomex.onbits.videomaster.model;

/** One effect of a category: icon is its thumbnail URL (an entry of AppController.thumbUrls), name its file name. */
public class Effect {

    public String icon, name;

    public Effect(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
