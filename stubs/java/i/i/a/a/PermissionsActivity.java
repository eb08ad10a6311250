package i.i.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the permissions library's screen: asks for b's pending permissions and runs its
 * handler once all are granted; when refused, shows the rationale and closes.
 */
public class PermissionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(b.d, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        boolean granted = results.length > 0;
        for (int result : results) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            finish();
            b.g.b();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(shouldShowRequestPermissionRationale(b.d[0]) ? b.f.b : b.f.c)
                .setMessage(b.e)
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
