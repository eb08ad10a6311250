/*
 * Shows the video file named by the "videoPath" extra, offers it to other apps through ACTION_SEND
 * intents, and decides on back whether to finish or show a rating prompt. onCreate wires the
 * toolbar, the share buttons and the video view. It then either shows the interstitial already
 * loaded in AppHelper or asks AppHelper to load one. The play button's visibility follows calls on
 * the video view: onPostResume hides it after calling c(), and onPause shows it after calling
 * b(false). A tap on the view switches between those two states. A counter kept in AppPrefs under
 * "rateCount" steers onBackPressed.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.utils.AlarmHelper;
import com.jalvomex.onbits.videomaster.utils.AppHelper;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import h.b.c.i_2;
import h.b.c.j_2;

import i.h.b.c.a.w.b;
import i.h.b.c.a.w.c;
import app.ui.listeners.ActivityBackListener;
import app.ui.listeners.HomeNavigationListener;
import app.ui.listeners.VideoPlayerBackListener;
import app.ui.setup.AppSetup;
import app.ui.utils.AppUtils;
import app.ui.utils.RatingCancelListener;
import app.ui.utils.RatingListener;

import java.io.File;

public class VideoPlayerActivity extends j_2 implements View.OnClickListener {

	public static final int DEFAULT_VALUE = 0;

	public Intent shareIntent;
	public ImageView whatsappButton, instagramButton, facebookButton, otherButton, playButton;
	public String videoPath;
	public VideoView videoView;
	public Activity activity;

	@Override
	public void onBackPressed() {
		// The dialog opens only while "rateUs" is false and rateCount() returns 3. The count is
		// not changed on this path, so a later back press meets the same test again.
		if (!AppPrefs.prefs().getBoolean("rateUs", false) && AppPrefs.rateCount() == 3) {
			i_2.a builder = new i_2.a(activity);
			final LayoutInflater inflater = activity.getLayoutInflater();
			final View rateView = inflater.inflate(R.layout.layout_dialog_rating, null);
			builder.c(rateView);
			builder.a.m = false;
			final i_2 dlg = builder.a();
			dlg.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dlg.show();

			TextView tv = rateView.findViewById(R.id.tvInfo);

			tv.setText("Enjoying " + activity.getResources().getString(R.string.app_name) + " Music ?");

			Button rateUsButton = rateView.findViewById(R.id.btnRateUs);
			rateUsButton.setOnClickListener(new RatingListener(activity, dlg));

			Button cancelButton = rateView.findViewById(R.id.btnCancel);
			cancelButton.setOnClickListener(new RatingCancelListener(dlg, activity));
		} else {
			// The count otherwise steps 1 → 2 → 3 and wraps from 3 to 1; for example, a count of 3
			// with "rateUs" true is stored as 1 before the screen finishes.
			AppPrefs.putInt("rateCount", AppPrefs.rateCount() == 3 ? 1 : AppPrefs.rateCount() + 1);
			activity.finish();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);

		getLifecycle().addObserver(AlarmHelper.getInstance(this));

		// An empty VmPolicy.Builder builds a policy with no VM checks enabled, and setVmPolicy
		// replaces whatever VM policy was in place before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		activity = this;

		AppPrefs.initAds(this, new c() {
			@Override
			public void a(b status) {
			}
		});

		AppSetup.init(this);

		// The dialog is closed by a fixed one-second delay posted to this thread's Handler, not by
		// any load event.
		AppUtils.showLoadingDialog(activity);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppUtils.loadingDialog.dismiss();
			}
		}, 1000);

		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		ImageView tvBack = toolbar.findViewById(R.id.tvBack);
		ImageView tvHome = toolbar.findViewById(R.id.tvHome);
		TextView tvTitle = toolbar.findViewById(R.id.tvTitle);

		tvTitle.setText("Video Preview");

		tvBack.setOnClickListener(new VideoPlayerBackListener(activity));
		tvHome.setOnClickListener(new HomeNavigationListener(this, activity));
		toolbar.setNavigationOnClickListener(new ActivityBackListener(activity));

		// This screen must be started with a "videoPath" extra; the same path feeds the video view
		// and the file URI in every share intent.
		videoPath = getIntent().getExtras().getString("videoPath");

		playButton = findViewById(R.id.playbuttonplayer);

		videoView = findViewById(R.id.videoView);

		whatsappButton = findViewById(R.id.imgWhatsapp);
		instagramButton = findViewById(R.id.imgInstagram);
		facebookButton = findViewById(R.id.imgFacebook);
		otherButton = findViewById(R.id.imgOther);

		whatsappButton.setOnClickListener(this);
		instagramButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);

		videoView.setVideoURI(Uri.parse(videoPath));

		videoView.setRepeatMode(1);

		InterstitialAd interstitialAd = AppHelper.interstitialAd;
		// The interstitial is shown only if it has already loaded. If it is not ready, the else
		// branch calls AppHelper.loadInterstitial instead.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			// The listener set here is the only code in this class that reloads the interstitial
			// after a dismissal. Both onInterstitialDismissed and onError install a prepared
			// listener that calls videoView.c() once the video is prepared.
			interstitialAd.loadAd(
					interstitialAd.buildLoadAdConfig()
							.withAdListener(new InterstitialAdListener() {
								@Override
								public void onInterstitialDisplayed(Ad ad) {
									Log.w("facebook", "Interstitial onInterstitialDisplayed()");
								}

								@Override
								public void onInterstitialDismissed(Ad ad) {
									Log.w("facebook", "Interstitial onInterstitialDismissed()");
									AppHelper.loadInterstitial(VideoPlayerActivity.this);
									videoView.setOnPreparedListener(new i.d.a.a.f.d() {
										@Override
										public void onPrepared() {
											videoView.c();
										}
									});
								}

								@Override
								public void onError(Ad ad, AdError adError) {
									Log.w("facebook", "Interstitial onError() : " + adError);
									videoView.setOnPreparedListener(new i.d.a.a.f.d() {
										@Override
										public void onPrepared() {
											videoView.c();
										}
									});
								}

								@Override
								public void onAdLoaded(Ad ad) {
									Log.w("facebook", "Interstitial onAdLoaded()");
								}

								@Override
								public void onAdClicked(Ad ad) {
									Log.w("facebook", "Interstitial onAdClicked()");
								}

								@Override
								public void onLoggingImpression(Ad ad) {
									Log.w("facebook", "Interstitial onLoggingImpression()");
								}
							})
							.build());
			interstitialAd.show();
		} else {
			AppHelper.loadInterstitial(this);
		}

		// Each touch installs a fresh click listener on the view, replacing the previous one.
		// Returning false leaves the touch unconsumed, so the view's own click handling still runs
		// and reaches that listener.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Branches on videoView.a(): when it is true, b(false) is called and the
						// play button shown; otherwise c() is called and the button hidden.
						if (videoView.a()) {
							videoView.b(false);
							playButton.setVisibility(View.VISIBLE);
						} else {
							videoView.c();
							playButton.setVisibility(View.INVISIBLE);
						}
					}
				});
				return false;
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		// Matches the first branch of the tap handler, so leaving the screen ends with the play
		// button visible.
		if (videoView.a()) {
			videoView.b(false);
			playButton.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		// The first three cases each target one app package and show a toast when no activity
		// matches that package; the last case lets the user pick the target through a chooser.
		switch (v.getId()) {
			case R.id.imgWhatsapp: {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("video/*");
				shareIntent.setPackage("com.whatsapp");
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// Uri.fromFile turns videoPath into a file URI, and FLAG_GRANT_READ_URI_PERMISSION
				// is set on the same intent.
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				// The text extra joins the app name with a store address built from
				// getPackageName(), so it follows the installed package.
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				try {
					startActivity(shareIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Whatsapp not installed.", Toast.LENGTH_LONG).show();
				}
				break;
			}

			case R.id.imgInstagram: {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("video/*");
				shareIntent.setPackage("com.instagram.android");
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				try {
					startActivity(shareIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Instagram not installed.", Toast.LENGTH_LONG).show();
				}
				break;
			}

			case R.id.imgFacebook: {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("video/*");
				shareIntent.setPackage("com.facebook.katana");
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				try {
					startActivity(shareIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Facebook not installed.", Toast.LENGTH_LONG).show();
				}
				break;
			}

			case R.id.imgOther: {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("video/*");
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(Intent.createChooser(shareIntent, "Share to"));
				break;
			}
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// onPostResume runs after every resume, including the first one after onCreate, so c() is
		// called and the play button hidden whenever the screen comes back to the front.
		if (videoView != null) {
			videoView.c();
			playButton.setVisibility(View.INVISIBLE);
		}
	}
}
