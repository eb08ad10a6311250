package i.c.a.p.i;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image loader library's custom target: receives what a request loaded.
 */
public abstract class c {

    /** The target's image was cleared. */
    public abstract void f(Drawable cleared);

    /** The resource (a Bitmap) is loaded; transition is not used. */
    public abstract void b(Object resource, i.c.a.p.j.b transition);
}
