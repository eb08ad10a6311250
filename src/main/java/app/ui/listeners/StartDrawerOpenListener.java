package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.StartActivity;

/**
 * Click listener for StartActivity.
 * Opens the drawer at Gravity.START when clicked.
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
        // Gravity.START resolves to left or right according to layout direction.
        startActivity.drawerLayout.s(Gravity.START);
    }
}
