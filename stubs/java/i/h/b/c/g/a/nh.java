// Stand-in for the Google ads rewarded video ad: it has no delegate (a stays null) and every load
// reports "no fill" (3) to the registered listener.
package i.h.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

public class nh {

    /** The delegate that would hold a loaded ad: none. */
    public ch a;

    /** Lock for a and d. */
    public final Object c = new Object();

    /** Holds the registered listener. */
    public mh d = new mh();

    /** Loads: posts d.b.e0(3) on the main looper when a listener is registered. */
    public void e(String adUnitId, i.h.b.c.a.e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (d.b != null) d.b.e0(3);
        });
    }
}
