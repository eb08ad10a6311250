package app.ui.listeners;

import android.util.Log;

import com.jalvomex.onbits.videomaster.activity.CategoryVideoListActivity;

/**
 * Ad listener for CategoryVideoListActivity.
 * Runs the pending callback when the ad is closed and loads the next interstitial.
 */
public class CategoryAdListener extends i.h.b.c.a.c {

    public final CategoryVideoListActivity activity;

    public CategoryAdListener(CategoryVideoListActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback runs first, then the same interstitialAd loads a fresh request.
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
