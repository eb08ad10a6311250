// Stand-in for the Google ads entry point: initialisation does nothing but report a status.
package i.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {

    /** Initialises with an app id. */
    public static void a(Context context, String appId) {}

    /** Initialises and posts a status to the listener on the main looper. */
    public static void b(Context context, i.h.b.c.a.w.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new i.h.b.c.a.w.b()));
    }
}
