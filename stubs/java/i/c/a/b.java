package i.c.a;

import android.content.Context;

/**
 * Stand-in for the image loader library's entry point: makes load requests (g_2) for a context.
 */
public class b {

    public Context context;

    public b(Context context) {
        this.context = context;
    }

    /** The loader for this context. */
    public static b d(Context context) {
        return new b(context);
    }

    /** A request that delivers a Bitmap; its model is set with E. */
    public g_2 i() {
        return new g_2(context);
    }

    /** A request for this model. */
    public g_2 k(Object model) {
        return new g_2(context).E(model);
    }
}
