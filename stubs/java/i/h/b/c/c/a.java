// Stand-in for the Google ads internal logger.
package i.h.b.c.c;

import android.util.Log;

public class a {
    public static void y2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
