// Stand-in for the update-check library's background check. No store is reachable here, so the
// latest version is taken to be the installed one and the callback gets no newer version.
package i.g.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import i.g.a.a.n.d;

public class j_2 extends AsyncTask<Void, Void, String> {

    public final Context context;
    public final a callback;

    public j_2(Context context, Boolean showUpToDate, d store, Object gitHubUser, a callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The installed versionName. */
    @Override
    protected String doInBackground(Void... params) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String installed) {
        callback.a(installed, installed);
    }
}
