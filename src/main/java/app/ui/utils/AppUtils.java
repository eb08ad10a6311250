package app.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.jalvomex.onbits.videomaster.etc.AppController;

import java.io.File;

/** Shared helpers: the loading dialog, the app folders and the category log. */
public class AppUtils {
    /** The loading dialog shown last; callers dismiss it. */
    public static ProgressDialog loadingDialog;

    public static void showLoadingDialog(Activity activity) {
        loadingDialog = ProgressDialog.show(activity, null, "Loading...");
    }

    /** The app folder name (created) under the external files dir, ending with a separator. */
    public static String getFolderPath(String name) {
        File dir = new File(AppController.context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Records in the log that a category was opened. */
    public static void logCategory(Activity activity, String category) {
        Log.i("AppSetup", activity.getClass().getSimpleName() + " category: " + category);
    }
}
