package com.jalvomex.onbits.videomaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvomex.onbits.videomaster.etc.AppController;

/** The app's preferences (loaded data JSON, rating counter) and the ads start-up. */
public class AppPrefs {
    /** Editor of the preferences, renewed by prefs(). */
    public static SharedPreferences.Editor editor;

    /** The app's preferences; also sets editor to a fresh editor. */
    public static SharedPreferences prefs() {
        SharedPreferences prefs = AppController.context.getSharedPreferences("app", Context.MODE_PRIVATE);
        editor = prefs.edit();
        return prefs;
    }

    /** The loaded data JSON, or "" until AppController.loadData has stored it. */
    public static String data() {
        return prefs().getString("data", "");
    }

    /** How many player exits were counted toward the rating prompt (1 to 3). */
    public static int rateCount() {
        return prefs().getInt("rateCount", 1);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    /** Starts the ads library with the app id. */
    public static void initAds(Context context, String appId) {
        i.h.b.c.a.o.a(context, appId);
    }

    /** Starts the ads library; listener gets the status. */
    public static void initAds(Context context, i.h.b.c.a.w.c listener) {
        i.h.b.c.a.o.b(context, listener);
    }
}
