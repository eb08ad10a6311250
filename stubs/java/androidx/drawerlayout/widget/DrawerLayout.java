package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose child with a
 * layout_gravity of start is the drawer, hidden until s(gravity) opens it over the
 * content.
 */
public class DrawerLayout extends FrameLayout {

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public List<DrawerListener> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = d(Gravity.START);
        drawer.setVisibility(GONE);
        // touches on the open drawer stay off the content under it
        drawer.setClickable(true);
    }

    /** The drawer child at that gravity. */
    public View d(int gravity) {
        for (int k = 0; ; k++) {
            View child = getChildAt(k);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
    }

    /** Opens the drawer. */
    public void s(int gravity) {
        View drawer = d(gravity);
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (u != null) for (DrawerListener l : u) l.onDrawerOpened(drawer);
    }

    /** Whether the drawer is open. */
    public boolean n(int gravity) {
        return d(gravity).getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void b(int gravity) {
        View drawer = d(gravity);
        drawer.setVisibility(GONE);
        if (u != null) for (DrawerListener l : u) l.onDrawerClosed(drawer);
    }
}
