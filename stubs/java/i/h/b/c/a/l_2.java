// Stand-in for the Google ads interstitial: no ad ever loads; each load reports "no fill" (3).
package i.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 {

    public c listener;

    public l_2(Context context) {}

    /** Sets the ad unit id. */
    public void d(String adUnitId) {}

    public void c(c listener) {
        this.listener = listener;
    }

    /** Loads: posts the listener's failure r(3) on the main looper. */
    public void b(e request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.r(3));
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void f() {}
}
