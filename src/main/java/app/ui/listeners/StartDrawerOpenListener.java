package app.ui.listeners;

import android.view.View;

import com.jalvomex.onbits.videomaster.activity.StartActivity;

/**
 * Click listener for StartActivity.
 * Calls the drawer with START gravity (8388611) when clicked.
 */
public final class StartDrawerOpenListener implements View.OnClickListener {

    public final StartActivity startActivity;

    /**
     * Only the activity is kept; drawerLayout is read when the click happens, not at construction.
     */
    public StartDrawerOpenListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        // 8388611 is Gravity.START, which resolves to left or right according to layout direction.
        startActivity.drawerLayout.s(8388611);
    }
}
