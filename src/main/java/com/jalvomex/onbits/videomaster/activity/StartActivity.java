/*
 * Home screen. Once AccessCheck allows it, it shows a native ad, prepares an interstitial, wires
 * the navigation drawer toggle and becomes the click listener for six image buttons. Clicks only
 * show a toast until loading turns false at the end of that setup. The create-video and album
 * buttons reach their next screen only through runAfterAd, while the other four open external apps
 * for rating, feedback mail, the privacy link and sharing. Back closes an open drawer first and
 * otherwise asks for exit confirmation.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ads.NativeAdLoadListener;
import app.ui.listeners.StartAdListener;
import app.ui.listeners.StartDrawerOpenListener;
import app.ui.util.AccessCheck;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;
import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.jalvomex.onbits.videomaster.utils.AlarmHelper;
import com.jalvomex.onbits.videomaster.utils.AppHelper;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import h.b.c.c;
import h.b.c.i_2;
import h.b.c.j_2;

import i.g.a.a.n.d;
import i.h.b.c.a.e;
import i.h.b.c.a.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class StartActivity extends j_2 implements NavigationView.a, View.OnClickListener {

    /**
     * Action that runAfterAd defers until the ad step is done.
     */
    static public interface DataReadyCallback {
        void onDataReady();
    }

    public DrawerLayout drawerLayout;
    public Activity hostActivity;

    public NavigationView navigationView;
    public c drawerToggle;

    public TextView versionText;
    public ImageView openDrawerButton;

    public ImageView
    rateUsButton,
    feedbackButton,
    policyButton,
    inviteButton,

    createVideoButton,
    myAlbumButton;

    /**
     * loading gates onClick. Both loading and stage change only at the end of the allowed branch
     * of onCreate, so on the not-allowed path they stay true and 1.
     */
    public boolean loading = true;
    public int stage = 1;

    public l_2 interstitialAd;
    /**
     * Holds the latest callback given to runAfterAd; each call replaces it.
     */
    public DataReadyCallback pendingAction;

    /**
     * The callback is saved first. If interstitialAd is non-null and a() is true, f() is called
     * and the callback waits in pendingAction; otherwise it runs at once and b() receives a new e.
     * Any exception is printed and swallowed, so a click can end without the callback's effect if
     * it throws.
     */
    public void runAfterAd(DataReadyCallback callback){
        try {
            pendingAction = callback;

            if (interstitialAd != null && interstitialAd.a())
                interstitialAd.f();
            else {
                callback.onDataReady();
                interstitialAd.b(new e(new e.a()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer =findViewById(R.id.drawer_layout);
        // Gravity.START is the edge the navigation drawer is attached to. Back deals with the
        // drawer first, and the exit prompt appears only otherwise.
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {

        // Built only when the drawer is closed. Yes finishes this activity, while No only cancels
        // the dialog and leaves the screen as it is.
        i_2.a builder = new i_2.a(hostActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.a.f ="Are you sure you want to exit?";
        builder.a.m =false;
        DialogInterface.OnClickListener exitListener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };

        builder.a.g="Yes";
        builder.a.h=exitListener;

            DialogInterface.OnClickListener cancelListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };

        builder.a.i="No";
        builder.a.j=cancelListener;

        i_2 dialog = builder.a();
        dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getLifecycle().addObserver(AlarmHelper.getInstance(this));

        versionText = findViewById(R.id.tv_version);
        // The version label is a fixed string here, not read from the package info.
        versionText.setText("1.1");

        hostActivity = this;

        // The configured object feeds a j_2 task that is started at once with execute; the
        // listeners given to o and p both finish this activity.
        i.g.a.a.b ratingDialog = new i.g.a.a.b(StartActivity.this);
        ratingDialog.d_3 = d.GOOGLE_PLAY;
        ratingDialog.c_3 = i.g.a.a.n.b.DIALOG;
        ratingDialog.s = false;

        ratingDialog.o = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }

        };
        ratingDialog.k = "";
        ratingDialog.p = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }
        };
        ratingDialog.g=false;
        (ratingDialog.n = new i.g.a.a.j_2(ratingDialog.a, Boolean.FALSE, ratingDialog.d_3, null,
                new i.g.a.a.a(ratingDialog))).execute(new Void[0]);

        // Everything below, including every button listener, is set up only when access is
        // allowed; otherwise no listener is attached and loading stays true.
        boolean adAllowed = AccessCheck.isAllowed();

        if(adAllowed) {

            // init ads
            if(SplashActivity.pendingItems.isEmpty()) AppController.instance.loadData();

            // A native ad already loaded into the static AppHelper.nativeAd is shown right away.
            // Otherwise a new one is requested and stored in AppHelper.nativeAd before loadAd, so
            // a later visit can show it directly once isAdLoaded() is true.
            Activity activity = hostActivity;
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            NativeAdBase loadedAd = AppHelper.nativeAd;
            if (loadedAd != null && loadedAd.isAdLoaded()) {
                AppHelper.showNativeAd(activity, AppHelper.nativeAd, nativeAdLayout);
            } else {
                NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_native));
                AppHelper.nativeAd = nativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdLoadListener(nativeAdLayout, activity)).build());
            }

            AppHelper.loadInterstitial(this);

            // The initialization callback's a() has an empty body, so the status it receives is
            // not acted on here.
            AppPrefs.initAds(this, new i.h.b.c.a.w.c() {
                @Override
                public void a(i.h.b.c.a.w.b initializationStatus) {

                }
            });
            // Failures while building interstitialAd are only printed. runAfterAd still invokes
            // its callback when interstitialAd is null, because the callback is called before
            // interstitialAd is touched in that branch.
            try {

                AppPrefs.initAds(StartActivity.this, getResources().getString(R.string.ad_app_id));
                interstitialAd = new l_2(this);
                interstitialAd.d(getResources().getString(R.string.ad_interstitial));
                interstitialAd.c(new StartAdListener(this));
                interstitialAd.b(new e(new e.a()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            Toolbar toolbar =  findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            drawerLayout = findViewById(R.id.drawer_layout);
            navigationView = findViewById(R.id.nav_view);
            // The toggle is not attached through a setter; the next lines add it straight to the
            // drawer's listener list u, creating that list on first use.
            drawerToggle = new c(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            // register the toggle as a drawer listener
            if (drawerLayout.u == null) {
                drawerLayout.u = new ArrayList<>();
            }
            drawerLayout.u.add(drawerToggle);

            // sync the toggle indicator with the current drawer state
            drawerToggle.e(drawerToggle.b.n(Gravity.START) ? 1.0F : 0.0F);
            // The indicator position set above is 1.0 when the drawer is open and 0.0 when it is
            // closed. The same open test picks e or d as the contentDescription passed with slider
            // to a.a().
            h.b.e.a.d slider = drawerToggle.c;
            int contentDescription = drawerToggle.b.n(Gravity.START) ? drawerToggle.e : drawerToggle.d;
            // The warning is logged at most once per toggle, because f is tested first and set to
            // true right after logging.
            if (!drawerToggle.f && !drawerToggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.f = true;
            }
            drawerToggle.a.a(slider, contentDescription);

            navigationView.setNavigationItemSelectedListener(this);

            openDrawerButton = findViewById(R.id.ivDrawerOpen);
            openDrawerButton.setOnClickListener(new StartDrawerOpenListener(StartActivity.this));

            rateUsButton = findViewById(R.id.imgRateUs);
            feedbackButton = findViewById(R.id.imgFeedback);
            policyButton = findViewById(R.id.imgPolicy);
            inviteButton = findViewById(R.id.imgInvite);

            rateUsButton.setOnClickListener(this);
            feedbackButton.setOnClickListener(this);
            policyButton.setOnClickListener(this);
            inviteButton.setOnClickListener(this);

            createVideoButton = findViewById(R.id.mCreateVideoView);
            myAlbumButton = findViewById(R.id.mMyAlbumView);

            createVideoButton.setOnClickListener(this);
            myAlbumButton.setOnClickListener(this);

            // Set last, after every button has a listener, so onClick stops showing the wait toast
            // only once setup is complete.
            stage = 2;
            loading = false;
        }
        else{
            AccessCheck.handleNotAllowed(hostActivity,true);
        }

    }

    /**
     * The message/rfc822 type makes the chooser offer apps that handle that type; the recipient
     * comes from the strEmail string resource.
     */
    public void sendFeedback() {

        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        /* Fill it with Data */
        email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.strEmail)});
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback");
        email.putExtra(android.content.Intent.EXTRA_TEXT, "");
        /* Send it off to the Activity-Chooser */
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Select Email Sending App :"));
    }

    /**
     * The share text is the app name followed by a store link built from a fixed package id, not
     * from getPackageName().
     */
    public final void shareApp() {
        String shareBody = "Download now " + getResources().getString(R.string.app_name) +": \nhttps://play.google.com/store/apps/details?id=" + "com.jalvomex.onbits.videomaster";
        // The icon bitmap is written to shareimage.jpg in the external cache directory in PNG
        // format; a failure is only printed, and sharing continues.
        Bitmap image= BitmapFactory.decodeResource(getResources(),R.drawable.appicon_thumb);
        String path = getExternalCacheDir() + "";
        File file = new File(path + "/shareimage.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        Uri imageUri;

        // The shared stream points at the image inserted into MediaStore, not at shareimage.jpg;
        // when the insert fails, only the text is shared.
        String path1 = MediaStore.Images.Media.insertImage(getContentResolver(), image, shareBody, null);
        imageUri = path1 == null ? null : Uri.parse(path1);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("image/jpg");
        startActivity(Intent.createChooser(intent, "Share with"));

    }

    /**
     * When no app handles ACTION_VIEW for the link, the ActivityNotFoundException is caught and a
     * toast is shown instead.
     */
    public final void openPrivacyPolicy() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.strPrivacyLink)));
            startActivity(intent);

        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "No app can open the link.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" +
                    "details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ex) {
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v)
    {
        // While loading is true, a click on any button only shows the wait toast.
        if(!loading)
        {

            switch (v.getId()) {

                case R.id.mCreateVideoView:

                    // Access is checked again at click time, so a change since onCreate still
                    // routes to handleNotAllowed.
                    if(AccessCheck.isAllowed()) {

                        runAfterAd(new DataReadyCallback() {
                            @Override
                            public void onDataReady() {
                                // An empty AppPrefs.data() result keeps the user here with a
                                // toast. The check runs after the ad step, not before it.
                                if(AppPrefs.data().equals(""))
                                {
                                    Toast.makeText(hostActivity, "Wait until data load!!!", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Intent intent = new Intent(StartActivity.this, CategoryVideoListActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                    else{
                        AccessCheck.handleNotAllowed(hostActivity,true);
                    }

                    break;

                case R.id.mMyAlbumView:

                    // Unlike the create-video path, the album path has neither an AccessCheck nor
                    // a data check.
                    runAfterAd(new DataReadyCallback() {
                        @Override
                        public void onDataReady() {

                            Log.d("tytyty", "=-=-=-");
                            Intent intent = new Intent(StartActivity.this, MyCreationActivity.class);
                            startActivity(intent);

                        }
                    });

                    break;

                case R.id.imgRateUs:
                    rateApp();
                    break;

                case R.id.imgFeedback:
                    sendFeedback();
                    break;

                case R.id.imgPolicy:
                    openPrivacyPolicy();
                    break;

                case R.id.imgInvite:
                    shareApp();
                    break;
            }

        }
        else
        {
            Toast.makeText(hostActivity, "Please wait. Data loading...", Toast.LENGTH_SHORT).show();
        }
    }
}
