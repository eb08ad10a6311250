package h.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import h.b.e.a.d;

/**
 * Stand-in for the support library's ActionBarDrawerToggle: shows the drawer's state on the
 * toolbar's navigation icon (an h.b.e.a.d arrow) and opens or closes the drawer when that icon
 * is clicked.
 */
public class c implements DrawerLayout.DrawerListener {

    /** Sets the toolbar's navigation icon and its description. */
    public static class a {
        public final Toolbar t;

        public a(Toolbar toolbar) {
            t = toolbar;
        }

        /** Whether the navigation icon shows: a toolbar always shows it once set. */
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int descRes) {
            t.setNavigationIcon(icon);
            t.setNavigationContentDescription(descRes);
        }
    }

    public final a a;
    public final DrawerLayout b;
    public final d c;
    /** Descriptions: d while closed (the icon opens), e while open (the icon closes). */
    public final int d, e;
    /** Set once the hidden-icon warning was logged. */
    public boolean f;

    public c(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        a = new a(toolbar);
        b = drawer;
        c = new d(activity);
        d = openDesc;
        e = closeDesc;
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) b.b(Gravity.START);
            else b.s(Gravity.START);
        });
    }

    /** Sets the icon's progress: 1 open, 0 closed. */
    public void e(float progress) {
        c.setProgress(progress);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0);
        a.a(c, d);
    }
}
