package i.i.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the permissions library's entry point: runs the handler at once when every
 * permission is held, else leaves the request here for PermissionsActivity to ask.
 */
public class b {

    /** Dialog titles: b while the user may be asked again, c once refused for good. */
    public static class a {
        public String b, c;
    }

    public static String[] d;
    public static String e;
    public static a f;
    public static i.i.a.a.a g;

    public static void a(Context context, String[] permissions, String rationale, a options, i.i.a.a.a handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                d = permissions;
                e = rationale;
                f = options;
                g = handler;
                context.startActivity(new Intent(context, PermissionsActivity.class));
                return;
            }
        }
        handler.b();
    }
}
