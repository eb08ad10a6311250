package app.ui.setup;

import android.app.Activity;
import android.util.Log;

/** Usage record: logs each screen opened. */
public class AppSetup {
    public static void init(Activity activity) {
        Log.i("AppSetup", "screen: " + activity.getClass().getSimpleName());
    }
}
