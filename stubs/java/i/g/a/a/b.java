// Stand-in for the update-check library's dialog settings: the values the app sets. No dialog is
// shown, since the check never finds a newer version.
package i.g.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class b {

    public Context a;
    /** Where the latest version is looked up. */
    public i.g.a.a.n.d d_3;
    /** How an update would be shown. */
    public i.g.a.a.n.b c_3;
    public boolean s, g;
    /** Update and dismiss button listeners. */
    public DialogInterface.OnClickListener o, p;
    public String k;
    /** The running check. */
    public j_2 n;

    public b(Context context) {
        a = context;
    }
}
