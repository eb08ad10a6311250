package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the material library's NavigationView: a FrameLayout holding the drawer's views. */
public class NavigationView extends FrameLayout {

    /** Item selection listener; the app uses no menu, so it has no member. */
    public interface a {
    }

    public a l;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(a listener) {
        l = listener;
    }
}
