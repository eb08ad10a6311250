package i.h.b.a.p0;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvomex.onbits.videomaster.etc.AppController;

/** The app's preferences (loaded data JSON, rating counter) and the ads start-up. */
public class e {
    /** Editor of the preferences, renewed by z(). */
    public static SharedPreferences.Editor b;

    /** The app's preferences; also sets b to a fresh editor. */
    public static SharedPreferences z() {
        SharedPreferences prefs = AppController.context.getSharedPreferences("app", Context.MODE_PRIVATE);
        b = prefs.edit();
        return prefs;
    }

    /** The loaded data JSON, or "" until AppController.loadData has stored it. */
    public static String u() {
        return z().getString("data", "");
    }

    /** How many player exits were counted toward the rating prompt (1 to 3). */
    public static int v() {
        return z().getInt("rateCount", 1);
    }

    public static void s(String key, int value) {
        z().edit().putInt(key, value).commit();
    }

    /** Starts the ads library with the app id. */
    public static void x(Context context, String appId) {
        i.h.b.c.a.o.a(context, appId);
    }

    /** Starts the ads library; listener gets the status. */
    public static void w(Context context, i.h.b.c.a.w.c listener) {
        i.h.b.c.a.o.b(context, listener);
    }
}
