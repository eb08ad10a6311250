package com.jalvomex.onbits.videomaster.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.jalvomex.onbits.videomaster.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/** Helpers: the cropper entry points, the Facebook native ad and interstitial. */
public class AppHelper {
    /** The home screen's native ad. */
    public static NativeAdBase nativeAd;
    /** The interstitial loaded by loadInterstitial. */
    public static InterstitialAd interstitialAd;

    /** A crop request for the picked image. */
    public static i.l.a.a.e cropRequest(Uri uri) {
        return new i.l.a.a.e(uri);
    }

    /** The crop result carried by the cropper's result intent, or null without one (cancelled). */
    public static CropImageView.b cropResult(Intent data) {
        return data == null ? null : new CropImageView.b(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    /** Shows the loaded native ad's headline in layout. */
    public static void showNativeAd(Activity activity, NativeAdBase ad, NativeAdLayout layout) {
        TextView headline = new TextView(activity);
        headline.setText(ad.getAdHeadline());
        layout.removeAllViews();
        layout.addView(headline);
    }

    /** Creates the interstitial in interstitialAd and loads it; its events are logged. */
    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.ad_interstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override public void onInterstitialDisplayed(Ad ad) { Log.d("facebook", "Interstitial displayed"); }
            @Override public void onInterstitialDismissed(Ad ad) { Log.d("facebook", "Interstitial dismissed"); }
            @Override public void onError(Ad ad, AdError error) { Log.w("facebook", "Interstitial onError() : " + error); }
            @Override public void onAdLoaded(Ad ad) { Log.d("facebook", "Interstitial loaded"); }
            @Override public void onAdClicked(Ad ad) { Log.d("facebook", "Interstitial clicked"); }
            @Override public void onLoggingImpression(Ad ad) { Log.d("facebook", "Interstitial impression"); }
        }).build());
    }
}
