/*
 * Shows a grid of video templates for the category named in the launching intent, and turns a
 * picked, cropped image into a preview request. onCreate finds the views and calls loadVideos, and
 * the refresh button calls it again. loadVideos parses AppPrefs.data(), refills the static
 * AppController.thumbUrls and this screen's items, then shows either the grid or the empty-state
 * layout. onActivityResult chains an image pick (request 27) into a crop request, then sends the
 * crop result, with paths read from SplashActivity statics, to VideoPreviewActivity.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.jalvomex.onbits.videomaster.utils.AlarmHelper;
import com.jalvomex.onbits.videomaster.utils.AppHelper;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import h.b.c.j_2;

import i.h.b.c.a.w.b;
import i.h.b.c.a.w.c;
import app.ui.listeners.GridSpanSizeLookup;
import app.ui.setup.AppSetup;
import app.ui.adapters.VideoAdapter;
import app.ui.models.VideoItem;
import app.ui.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListActivity extends j_2 {

	public Activity activity;
	public GridLayoutManager gridLayoutManager;
	public RecyclerView recyclerView;
	/**
	 * One list serves every load: loadVideos clears it in place and refills it rather than
	 * replacing it.
	 */
	public ArrayList<VideoItem> items = new ArrayList<>();
	public VideoAdapter adapter;
	public LinearLayout noDataLayout;
	public String category;
	public Button refreshButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_video);

		getLifecycle().addObserver(AlarmHelper.getInstance(this));

		AppPrefs.initAds(this, new c() {
			@Override
			public void a(b status) {
			}
		});

		AppSetup.init(this);
		activity = this;

		// getExtras() returns null for an intent without extras, so this screen must be started
		// with a "category" extra; its value is the key looked up under "Ringtone" in loadVideos.
		category = getIntent().getExtras().getString("category");

		AppUtils.logCategory(activity, category);

		recyclerView = findViewById(R.id.rvMp3);

		noDataLayout = findViewById(R.id.llNoData);
		refreshButton = findViewById(R.id.btnRefresh);

		// The views must be found before this call, because every outcome of loadVideos sets
		// visibility on recyclerView and noDataLayout.
		loadVideos();

		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadVideos();
			}
		});
	}

	/**
	 * Rebuilds both the shared thumbnail list and this screen's items from the JSON that
	 * AppPrefs.data() returns. Any parse or lookup failure is printed, ends the load early and
	 * shows the empty state.
	 */
	public void loadVideos() {

		AppUtils.showLoadingDialog(this);

		JSONArray jsonArray;
		try {
			// If this constructor throws, the dismiss just below is skipped and the catch block
			// closes the dialog instead.
			JSONObject jsonObject = new JSONObject(AppPrefs.data());

			AppUtils.loadingDialog.dismiss();

			// Clearing first keeps a refresh from appending duplicate URLs; if a later lookup
			// throws, the shared list is left empty or partly filled.
			if (!AppController.thumbUrls.isEmpty())
				AppController.thumbUrls.clear();

			jsonArray = jsonObject.getJSONObject("ParticleNew").getJSONArray("Image");
			for (int i = 0; i < jsonArray.length(); i++) {
				AppController.thumbUrls.add(jsonArray.getJSONObject(i).getString("thumbUrl"));
			}

			JSONObject ringtones = jsonObject.getJSONObject("Ringtone");
			// Starts empty, so a missing category with items already listed runs the loop below
			// zero times.
			JSONArray templates = new JSONArray();
			if (ringtones.has(category)) {
				templates = ringtones.getJSONArray(category);
			} else {
				// An unknown category with nothing already listed shows the empty state; listed
				// items are cleared below and the empty state shown.
				if (items.size() == 0) {
					noDataLayout.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
					return;
				}
			}

			items.clear();
			for (int j = 0; j < templates.length(); j++) {
				// Every entry needs name and mp3Url: if either is missing, a JSONException is
				// thrown, items is left partly filled, and the catch block shows the empty state.
				// An entry lacking thumbUrl or type keeps its name and mp3Url and gets "" for both
				// of those.
				if (templates.getJSONObject(j).has("thumbUrl") && templates.getJSONObject(j).has("type"))
					items.add(new VideoItem(templates.getJSONObject(j).getString("name"), templates.getJSONObject(j).getString("mp3Url"), templates.getJSONObject(j).getString("thumbUrl"), templates.getJSONObject(j).getString("type")));
				else
					items.add(new VideoItem(templates.getJSONObject(j).getString("name"), templates.getJSONObject(j).getString("mp3Url"), "", ""));
			}

			if (items.size() != 0) {
				noDataLayout.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				// The adapter from an earlier load was given this same items list, which has just
				// been cleared, so it is told to redraw.
				if (adapter != null)
					adapter.notifyDataSetChanged();

				return;
			}

			// Every load that reaches this point builds a new layout manager and adapter; 6 is the
			// span count passed to GridLayoutManager.
			gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);

			gridLayoutManager.M = new GridSpanSizeLookup(this);

			adapter = new VideoAdapter(this, items);

			recyclerView.setAdapter(adapter);

			recyclerView.setLayoutManager(gridLayoutManager);

		} catch (final Exception e) {
			e.printStackTrace();
			AppUtils.loadingDialog.dismiss();
			noDataLayout.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picked image: open the cropper with a 9:16 aspect ratio
		if (requestCode == 27 && resultCode == RESULT_OK) {
			if (data != null) {
				i.l.a.a.e cropBuilder = AppHelper.cropRequest(data.getData());
				cropBuilder.a(9, 16);
				cropBuilder.b(this);
			}
		}

		// Result of the cropper
		if (requestCode == 203) {
			// The crop result is read from data before resultCode is checked.
			CropImageView.b result = AppHelper.cropResult(data);
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = result.h;
				Intent intent = new Intent(activity, VideoPreviewActivity.class);
				intent.putExtra("image", uri.getPath());
				// The song path and watermarkPath come from static fields on SplashActivity, so
				// they must have been set earlier in the app's run.
				intent.putExtra("song", SplashActivity.lastPath);
				// nextInt(45) yields 0 to 44, which is sent as text; for example, 12 becomes "12".
				intent.putExtra("effect", String.valueOf(new Random().nextInt(45)));
				intent.putExtra("frame", "None");
				// Sticker and overlay point at fixed file names inside the ".Temp" folder path
				// returned by AppUtils.getFolderPath.
				intent.putExtra("sticker", AppUtils.getFolderPath(".Temp") + "Sticker.png");
				intent.putExtra("overlay", AppUtils.getFolderPath(".Temp") + "Overlay.png");
				intent.putExtra("watermarkPath", SplashActivity.watermarkPath);
				activity.startActivity(intent);
				Log.w("Unity", "onActivityResult - uri.getPath() :- " + uri.getPath());
				Log.w("Unity", "onActivityResult - SplashActivity.mp3Path :- " + SplashActivity.lastPath);
				Log.w("Unity", "onActivityResult - effect :- " + new Random().nextInt(45));
			} else if (resultCode == 204) {
				Exception error = result.d;
				Toast.makeText(activity, "Crop failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
