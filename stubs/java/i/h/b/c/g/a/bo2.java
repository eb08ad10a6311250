// Stand-in for the Google ads internal singleton that hands out the rewarded video ad.
package i.h.b.c.g.a;

import android.content.Context;

public class bo2 {

    public static final bo2 instance = new bo2();

    public static bo2 g() {
        return instance;
    }

    /** A new rewarded video ad. */
    public nh b(Context context) {
        return new nh();
    }
}
