package app.ui.listeners;

import android.util.Log;

import com.jalvomex.onbits.videomaster.activity.SplashActivity;

/**
 * Ad listener for SplashActivity.
 * Runs the pending callback when the ad is closed and loads the next interstitial.
 */
public class SplashAdListener extends i.h.b.c.a.c {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback runs first, then the same interstitialAd loads a new request.
     */
    @Override
    public void p() {
        activity.adClosedCallback.onAdClosed();
        activity.interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
    }

    /**
     * Only the code is logged; the pending callback does not run.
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
