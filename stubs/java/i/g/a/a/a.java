// Stand-in for the update-check library's result callback: reports the latest version found.
package i.g.a.a;

import android.util.Log;

public class a {

    public final b b;

    public a(b settings) {
        b = settings;
    }

    /** The latest version equals the installed one, so only a log line is written. */
    public void a(String latest, String installed) {
        Log.i("UpdateCheck", "latest " + latest + ", installed " + installed + ": no update");
    }
}
