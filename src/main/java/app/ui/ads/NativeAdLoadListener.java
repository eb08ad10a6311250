/*
 * Connects a native ad load to the home screen's layout. Once loaded, AppHelper shows the ad; on
 * an error, the event is only logged. The remaining callbacks do nothing.
 */
package app.ui.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import com.jalvomex.onbits.videomaster.utils.AppHelper;

/** Home screen native ad: shown in layout once loaded; an error is logged. */
public class NativeAdLoadListener implements NativeAdListener {
    public final NativeAdLayout layout;
    public final Activity activity;

    public NativeAdLoadListener(NativeAdLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This passes the static AppHelper.nativeAd, not the ad argument, so that field must hold
        // the ad whose load fired this callback.
        AppHelper.showNativeAd(activity, AppHelper.nativeAd, layout);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Nothing is shown or retried on an error; the layout stays as it was.
        Log.w("facebook", "Native ad onError() : " + error);
    }

    @Override public void onMediaDownloaded(Ad ad) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
}
