/*
 * Shows the splash layout, sets up interstitialAd, and runs the rest of startup inside the b()
 * callback passed to i.i.a.a.b.a together with the two storage permission names. That callback
 * copies the bundled watermark.png into internal storage if it is not already there. On first
 * launch it also records a preference and hands three drawables to image targets. It then either
 * waits three seconds and goes through showInterstitialAd to StartActivity, or defers to
 * AccessCheck.handleNotAllowed. The static fields watermarkPath and pendingItems are shared with
 * other screens; StartActivity calls AppController.instance.loadData() only when pendingItems is
 * empty.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.jalvomex.onbits.videomaster.utils.AlarmHelper;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import app.ui.listeners.FrameImageTarget;
import app.ui.listeners.OverlayImageTarget;
import app.ui.listeners.SplashAdListener;
import app.ui.listeners.StickerImageTarget;
import app.ui.model.DataItem;
import app.ui.util.AccessCheck;

import h.b.c.j_2;

import i.h.b.c.a.l_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SplashActivity extends j_2 {
    /**
     * Absolute path of the watermark copy under getFilesDir(); it is assigned only when the b()
     * callback runs, so it stays null before that.
     */
    public static String watermarkPath;
    public static String lastPath;

    /**
     * Static, so one list is shared by every activity instance; StartActivity checks isEmpty() on
     * it to decide whether data must be loaded.
     */
    static public ArrayList<DataItem> pendingItems = new ArrayList<>();

    /**
     * Runs once the splash may move on; showInterstitialAd either keeps it in adClosedCallback or
     * invokes it at once.
     */
    public static interface AdClosedCallback {
        void onAdClosed();
    }

    public Activity hostActivity;
    public l_2 interstitialAd;
    public AdClosedCallback adClosedCallback;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getLifecycle().addObserver(AlarmHelper.getInstance(this));

        // Setup failures here are only printed, so the splash carries on with interstitialAd null
        // or only partly configured.
        try {

            AppPrefs.initAds(SplashActivity.this, getResources().getString(R.string.ad_app_id));

            interstitialAd = new l_2(this);
            interstitialAd.d(getResources().getString(R.string.ad_interstitial));
            interstitialAd.c(new SplashAdListener(SplashActivity.this));
            interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Storage Permission
        hostActivity=this;

        String permissions[] = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
        i.i.a.a.b.a options=new i.i.a.a.b.a();
        options.c="Warning!";
        options.b="Info";
        i.i.a.a.b.a(hostActivity, permissions, "storage permissions are required because...", options, new i.i.a.a.a() {
            @Override
            public void b() {
               try{

                   AppController.instance.onPermissionsGranted();
               }catch (Exception e){
                   e.printStackTrace();
               }

                // Recomputed each time the callback runs; the copy below happens only when no file
                // exists at this path yet.
                watermarkPath = getFilesDir().getAbsolutePath() + "/watermark.png";

                AssetManager assetManager = getApplicationContext().getAssets();

                File file = new File(watermarkPath);
                // After a successful copy the file exists, so later launches skip this whole
                // block.
                if(!file.exists()){
                    // copy the bundled watermark into app storage
                    try {
                        InputStream istr = assetManager.open("watermark.png");

                        try {
                            FileOutputStream fos = new FileOutputStream(watermarkPath);
                            try {
                                // The buffer is sized from istr.available(), and each pass writes
                                // only the len bytes that read() actually returned.
                                byte[] buffer = new byte[istr.available()];
                                int len;
                                while ((len = istr.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                            } catch (Throwable t) {
                                try {
                                    t.printStackTrace();
                                } finally {
                                    try {
                                        fos.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                throw t;
                            }
                            fos.close();
                        } catch (Throwable error) {
                            try {
                                error.printStackTrace();
                            } finally {
                                try {
                                    istr.close();
                                } catch (Throwable ignored) {
                                }
                            }
                        }

                        istr.close();

                    } catch (FileNotFoundException fne) {
                        fne.printStackTrace();
                        Toast.makeText(hostActivity,fne.toString(), Toast.LENGTH_SHORT).show();
                    }
                    catch (IOException ioex) {
                        ioex.printStackTrace();
                        Toast.makeText(hostActivity,ioex.toString(), Toast.LENGTH_SHORT).show();
                    }

                }

                // Only the key's presence is tested, not its value, so this block runs once per
                // install; the key is committed before the three image loads start.
                if(!AppPrefs.prefs().contains("isAppOpenFirstTime"))
                {
                    AppPrefs.editor.putString("isAppOpenFirstTime","true").commit();
                    i.c.a.b.d(hostActivity).i().E(R.drawable.ic_frame_1_png).A(new FrameImageTarget(SplashActivity.this));
                    i.c.a.b.d(hostActivity).i().E(R.drawable.ic_sticker_1).A(new StickerImageTarget(SplashActivity.this));
                    i.c.a.b.d(hostActivity).i().E(R.drawable.ic_overlay_img_1).A(new OverlayImageTarget(SplashActivity.this));
                }

                // On the allowed path the splash waits 3000 ms and then goes through the ad step.
                // StartActivity is started only from the AdClosedCallback, and finish() takes the
                // splash off the back stack so Back does not return to it.
                if(AccessCheck.isAllowed()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showInterstitialAd(new AdClosedCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(hostActivity,StartActivity.class));
                                    finish();
                                }
                            });
                        }
                    }, 3000);
                }
                else{
                    AccessCheck.handleNotAllowed(hostActivity,true);
                }

            }
        });

    }

    /**
     * Stores the callback in adClosedCallback before anything else. When interstitialAd is
     * non-null and a() returns true, f() is called and the callback stays in the field. Otherwise
     * the callback runs immediately and b() receives a fresh e built as in onCreate.
     */
    private void showInterstitialAd(AdClosedCallback callback){
        try {
        adClosedCallback = callback;

            if (interstitialAd != null && interstitialAd.a())
                interstitialAd.f();
            else {
                adClosedCallback.onAdClosed();
                interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
