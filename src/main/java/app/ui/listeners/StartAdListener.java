package app.ui.listeners;

import android.util.Log;

import com.jalvomex.onbits.videomaster.activity.StartActivity;

/**
 * Ad listener for StartActivity.
 * Runs the pending action when the ad is closed and loads the next interstitial.
 */
public class StartAdListener extends i.h.b.c.a.c {

    public final StartActivity activity;

    public StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * pendingAction must be set before the ad closes. It runs first, then a new interstitial
     * request starts.
     */
    @Override
    public void p() {
        activity.pendingAction.onDataReady();
        activity.interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
    }

    /**
     * Only the code is logged; pendingAction does not run.
     */
    @Override
    public void r(int errorCode) {
        Log.d("ffff", "--==" + errorCode);
    }

    @Override public void y() {}
    @Override public void G() {}
    @Override public void C() {}
    @Override public void m() {}
}
