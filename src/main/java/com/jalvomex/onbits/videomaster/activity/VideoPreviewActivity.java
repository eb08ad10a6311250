/*
 * Hosts a Unity player view inside an editing screen and forwards the user's choices to it as
 * UnitySendMessage calls on the "TalkToUnity" GameObject. Toolbar buttons either toggle one of
 * three bottom panels (effect categories, themes, overlays) or open pickers with a request code.
 * onActivityResult routes each returned path to a Unity method by that code. The four inner
 * adapters fill horizontal RecyclerViews from lists built in onCreate. The effect, theme and
 * overlay panels are shown one at a time: opening one through animation hides the other two.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.unity3d.player.UnityPlayer;
import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.callback.ItemClickCallback;
import com.jalvomex.onbits.videomaster.etc.AppController;
import app.ui.listeners.DialogCancelListener;
import com.jalvomex.onbits.videomaster.listener.EffectCategoryClickListener;
import com.jalvomex.onbits.videomaster.listener.GuideRunnable;
import app.ui.listeners.PreviewItemClickListener;
import com.jalvomex.onbits.videomaster.listener.ThemeClickListener;
import app.ui.listeners.VideoPreviewBackListener;
import app.ui.listeners.VideoPreviewExitListener;
import com.jalvomex.onbits.videomaster.model.Effect;
import com.jalvomex.onbits.videomaster.model.EffectCategory;
import com.jalvomex.onbits.videomaster.model.Overlay;
import com.jalvomex.onbits.videomaster.model.VideoTheme;
import com.jalvomex.onbits.videomaster.utils.AppHelper;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;
import app.ui.utils.AppUtils;

import h.b.c.i_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * mUnityPlayer, used in onCreate but not declared here, comes from UnityPlayerActivity, so its
 * view exists before setContentView's layout receives it.
 */
public class VideoPreviewActivity extends UnityPlayerActivity implements View.OnClickListener{

    public ImageView saveButton, backEffectButton, addPhotoButton, addMusicButton, effectButton, themeButton, frameButton, stickerButton, textButton,
            overlayButton;

    /**
     * Every adapter returns this from getItemViewType and uses it as a switch case label, so it
     * must stay a static final compile-time constant.
     */
    public static final int defaultValue = 0;

    /**
     * Set to this in onCreate and used as the Context for adapters and Intents, including inside
     * inner classes where "this" would mean the inner object.
     */
    public Activity activity;

    public FrameLayout frameLayout;
    public RelativeLayout mainLayout, effectLayout, themeLayout, overlayLayout, guideLayout;

    public LinearLayout effectOptionsLayout;

    public RecyclerView effectCategoryRecycler, effectRecycler, themeRecycler, overlayRecycler;

    /**
     * Reused by every picker branch of onClick; each click overwrites it before
     * startActivityForResult, so it only ever holds the most recent request.
     */
    public Intent intent;
    /**
     * Overwritten three times in onCreate, so after onCreate it refers only to the overlay
     * recycler's manager.
     */
    public LinearLayoutManager layoutManager;

    public EffectCategoryAdapter categoryAdapter;
    public EffectAdapter effectAdapter;
    public ThemeAdapter themeAdapter;
    public OverlayAdapter overlayAdapter;

    public ArrayList<EffectCategory> effectList = new ArrayList<>();
    public ArrayList<VideoTheme> themeList = new ArrayList<>();

    /**
     * onActivityResult tells results apart by these values, so they must differ from one another
     * and from 203. The text button also uses requestSticker, so its result goes through the
     * sticker branch.
     */
    public int requestFrame = 3, requestPhoto = 1, requestMusic = 2, requestSticker = 4;

    public ArrayList<Effect> stickerList = new ArrayList<>();
    /**
     * OverlayAdapter treats index 0 as "no overlay" and never loads its image, so the "None" entry
     * must stay first.
     */
    public ArrayList<Overlay> overlayList = new ArrayList<>();

    /**
     * Keeps at most one of the three panels visible: the other two are hidden and the given one is
     * made visible only if it was GONE. Example: effectLayout is shown and the theme button is
     * tapped, so effectLayout becomes GONE and themeLayout VISIBLE. Tapping the same button again
     * leaves it visible and only replays the slide-in. The argument must be one of the three
     * panels; any other view hides all three.
     */
    @SuppressLint("WrongConstant")
    public void animation(View view) {

        // Matching below uses reference equality (!=), so these must be the same objects passed in
        // by onClick.
        View[] views = new View[3];
        views[0] = effectLayout;
        views[1] = themeLayout;
        views[2] = overlayLayout;

        // run for loop
        for (int i = 0; i < views.length; i++) {

            // if view is not equal to the clicked view
            if (views[i] != view) {

                // then set visibility
                views[i].setVisibility(View.GONE);

            } else {

                // if visibility is gone
                if (views[i].getVisibility() == View.GONE) {

                    // then set visibility
                    views[i].setVisibility(View.VISIBLE);
                }
            }
        }

        // set start animation
        view.startAnimation(AnimationUtils.loadAnimation(AppController.context, R.anim.bottom_to_top));
    }

    /**
     * setContentView must run before any findViewById here and before setupToolbar, or those
     * lookups would return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        activity = this;

        // set up toolbar
        setupToolbar(this);

        saveButton = findViewById(R.id.tvSave);
        frameLayout = findViewById(R.id.frameLayout);
        mainLayout = findViewById(R.id.rlMain);
        effectCategoryRecycler = findViewById(R.id.rvEffectCategory);
        effectLayout = findViewById(R.id.rlEffect);
        effectOptionsLayout = findViewById(R.id.llEffect);
        backEffectButton = findViewById(R.id.imgBackEffect);
        effectRecycler = findViewById(R.id.rvEffect);
        themeLayout = findViewById(R.id.rlTheme);
        themeRecycler = findViewById(R.id.rvTheme);
        overlayLayout = findViewById(R.id.rlOverlay);
        overlayRecycler = findViewById(R.id.rvOverlay);
        addPhotoButton = findViewById(R.id.imgAddPhoto);
        addMusicButton = findViewById(R.id.imgAddMusic);
        effectButton = findViewById(R.id.imgEffect);
        themeButton = findViewById(R.id.imgTheme);
        frameButton = findViewById(R.id.imgFrame);
        stickerButton = findViewById(R.id.imgSticker);
        textButton = findViewById(R.id.imgText);
        overlayButton = findViewById(R.id.imgOverlay);
        guideLayout = findViewById(R.id.rlGuide);

        // Requests finalization and garbage collection just before the Unity view is attached
        // below.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

        // add unity3d view to the framelayout
        frameLayout.addView(mUnityPlayer.getView(), 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // set on click listener
        saveButton.setOnClickListener(this);
        backEffectButton.setOnClickListener(this);
        addPhotoButton.setOnClickListener(this);
        addMusicButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        overlayButton.setOnClickListener(this);
        guideLayout.setOnClickListener(this);

        // initialize effect Arraylist
        effectList.add(new EffectCategory(R.drawable.ic_general_effect, "General"));
        effectList.add(new EffectCategory(R.drawable.ic_love_effect, "Love"));
        effectList.add(new EffectCategory(R.drawable.ic_birthday_effect, "Birthday"));
        effectList.add(new EffectCategory(R.drawable.ic_festival_effect, "Festival"));
        effectList.add(new EffectCategory(R.drawable.ic_neon_effect, "Neon"));
        effectList.add(new EffectCategory(R.drawable.ic_smoke_effect, "Smoke"));

        // set linearlayout manager for recyclerview
        layoutManager = new LinearLayoutManager(0, false);
        // A separate LinearLayoutManager is made for each RecyclerView because one manager cannot
        // be attached to two RecyclerViews at once.
        effectCategoryRecycler.setLayoutManager(layoutManager);

        // initialize adapter
        categoryAdapter = new EffectCategoryAdapter(activity, effectList, new EffectCategoryClickListener(this));
        // The adapter keeps the effectList reference it is given, so later changes to effectList
        // change what it shows once it is notified.
        effectCategoryRecycler.setAdapter(categoryAdapter);

        // post runnable on main layout after a delay
        mainLayout.postDelayed(new GuideRunnable(this), 1000);

        // initialize theme Arraylist
        themeList.add(new VideoTheme(R.drawable.ic_blinker_zoom_theme, "Blinker Zoom"));
        themeList.add(new VideoTheme(R.drawable.ic_blinker_theme, "Blinker"));
        themeList.add(new VideoTheme(R.drawable.ic_bw_zoom_theme, "BW Zoom"));
        themeList.add(new VideoTheme(R.drawable.ic_black_and_white_theme, "Black & White"));
        themeList.add(new VideoTheme(R.drawable.ic_solo_zoom_theme, "Solo Zoom"));
        themeList.add(new VideoTheme(R.drawable.ic_solo_theme, "Solo"));

        // set linearlayout manager for recyclerview, adapter
        layoutManager = new LinearLayoutManager(0, false);
        // Fresh manager again, for the same reason as the effect category recycler.
        themeRecycler.setLayoutManager(layoutManager);
        themeAdapter = new ThemeAdapter(activity, themeList, new ThemeClickListener(this));
        themeRecycler.setAdapter(themeAdapter);

        // initialize overlay Arraylist
        overlayList.add(new Overlay("None", R.drawable.ic_none, R.drawable.ic_overlay_img_1));
        overlayList.add(new Overlay("Overlay 1", R.drawable.ic_overlay_1, R.drawable.ic_overlay_img_1));
        overlayList.add(new Overlay("Overlay 2", R.drawable.ic_overlay_2, R.drawable.ic_overlay_img_2));
        overlayList.add(new Overlay("Overlay 3", R.drawable.ic_overlay_3, R.drawable.ic_overlay_img_3));

        // set linearlayout manager for recyclerview, adapter
        layoutManager = new LinearLayoutManager(0, false);
        overlayRecycler.setLayoutManager(layoutManager);
        // No click callback is passed in; OverlayAdapter handles taps itself by messaging Unity
        // directly.
        overlayAdapter = new OverlayAdapter(activity, overlayList);
        overlayRecycler.setAdapter(overlayAdapter);

        // check whether the guide was already shown
        if (AppPrefs.prefs().contains("isGuided")) {

            // hide guide layout
            guideLayout.setVisibility(View.GONE);

        } else {

            // show guide layout
            guideLayout.setVisibility(View.VISIBLE);
            // Only the presence of the key is checked above, so the stored "true" value does not
            // matter. The key is written as soon as the guide is shown, so it is skipped on later
            // launches even if this one is never tapped away.
            AppPrefs.editor.putString("isGuided", "true");
            AppPrefs.editor.commit();
        }
    }

    /**
     * Each button either starts another activity or toggles a panel through animation; no case
     * changes Unity directly, because Unity is only messaged in onActivityResult.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {

        // switch from view
        switch (view.getId()) {

            // if view is save
            case R.id.tvSave:
                // Started with startActivity, not for a result, so nothing from this screen comes
                // back to onActivityResult.
                startActivity(new Intent(this, middleavtivity.class));
                break;

            // if view is back effect
            case R.id.imgBackEffect:
                effectCategoryRecycler.setVisibility(View.VISIBLE);
                effectOptionsLayout.setVisibility(View.GONE);
                effectCategoryRecycler.startAnimation(AnimationUtils.loadAnimation(AppController.context, R.anim.left_to_right));
                break;

            // if view is add photo
            case R.id.imgAddPhoto:
                // Opens the system image picker over MediaStore external images; the chosen URI
                // comes back under requestPhoto.
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, requestPhoto);
                break;

            // if view is add music
            case R.id.imgAddMusic:
                // AddMusicActivity is expected to return a "musicPath" extra, read in
                // onActivityResult.
                intent = new Intent(activity, AddMusicActivity.class);
                startActivityForResult(intent, requestMusic);
                break;

            // if view is effect
            case R.id.imgEffect:
                animation(effectLayout);
                break;

            // if view is theme
            case R.id.imgTheme:
                animation(themeLayout);
                break;

            // if view is frame
            case R.id.imgFrame:
                intent = new Intent(activity, AddFrameActivity.class);
                startActivityForResult(intent, requestFrame);
                break;

            // if view is sticker
            case R.id.imgSticker:
                intent = new Intent(activity, AddStickerActivity.class);
                startActivityForResult(intent, requestSticker);
                break;

            // if view is text
            case R.id.imgText:
                // Uses requestSticker rather than its own code, so the text screen must return its
                // output under the "stickerPath" extra to reach Unity.
                intent = new Intent(activity, AddTextActivity.class);
                startActivityForResult(intent, requestSticker);
                break;

            // if view is overlay
            case R.id.imgOverlay:
                animation(overlayLayout);
                break;

            // Tapping anywhere on the guide overlay dismisses it for this session; the preference
            // was already stored in onCreate.
            case R.id.rlGuide:
                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The if blocks are independent, not else-if, but the codes 1, 2, 3, 4 and 203 are distinct,
     * so at most one block runs per call. Except for the photo branch, data is read only when
     * resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Logs every incoming result under the "Unity" tag before any request code is checked.
        Log.w("Unity", "TalkToUnity 0 - onActivityResult ");

        // call super class
        super.onActivityResult(requestCode, resultCode, data);

        // if request code is pick image and result code is ok, data is not null
        if (requestCode == requestPhoto && resultCode == Activity.RESULT_OK && data != null) {

            // The picked image URI is passed to AppHelper.cropRequest; the returned builder is
            // given (9, 16) and then this activity.
            i.l.a.a.e builder = AppHelper.cropRequest(data.getData());
            builder.a(9, 16);
            builder.b(this);
        }

        // if request code is crop image
        if (requestCode == 203) {

            // get cropped image (null when the crop was cancelled)
            CropImageView.b result = AppHelper.cropResult(data);

            // if result code is ok, the cropped path is logged and passed to Unity
            if (resultCode == Activity.RESULT_OK) {
                // result is only dereferenced inside the RESULT_OK check; its path is logged and
                // then the same path goes to Unity's SetImage.
                Log.w("Unity", "TalkToUnity 0 - onActivityResult " + result.h.getPath());

                UnityPlayer.UnitySendMessage("TalkToUnity", "SetImage", result.h.getPath());
            }
        }

        // if request code is music
        if (requestCode == requestMusic) {

            // check result code
            if (resultCode == RESULT_OK) {

                // set song
                UnityPlayer.UnitySendMessage("TalkToUnity", "SetSong", data.getStringExtra("musicPath"));
            }
        }

        // if request code is frame
        if (requestCode == requestFrame) {

            // check result code
            if (resultCode == RESULT_OK) {

                // show frame
                UnityPlayer.UnitySendMessage("TalkToUnity", "ShowFrame", data.getStringExtra("framePath"));
            }
        }

        // if request code is sticker to show sticker
        if (requestCode == requestSticker) {

            // check result code
            if (resultCode == RESULT_OK) {

                // show sticker
                UnityPlayer.UnitySendMessage("TalkToUnity", "ShowSticker", data.getStringExtra("stickerPath"));

                // Logs the same stickerPath extra sent to Unity, for both sticker and text
                // results.
                Log.w("msg", "stickerPath : " + data.getStringExtra("stickerPath"));
            }
        }
    }

    // if back button is press
    @Override
    public void onBackPressed() {
        // Builds the exit prompt from this activity and the AppCompat light alert dialog style,
        // then fills the question text, a "Yes" button and a "No" button through params.
        i_2.a dialog = new i_2.a(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        AlertController.b params = dialog.a;
        params.f = "Are you sure you want to exit?";
        params.m = false;

        // Only the "Yes" button closes the screen, by calling finish(); back presses themselves
        // never finish the activity directly.
        DialogInterface.OnClickListener onClickPositiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        };

        params.g = "Yes";
        params.h = onClickPositiveListener;

        params.i = "No";
        // The "No" button uses the shared DialogCancelListener.INSTANCE rather than a new listener
        // per dialog.
        params.j = DialogCancelListener.INSTANCE;
        dialog.a().show();
    }

    // function for effect category adapter
    public class EffectCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Feeds the effect category recycler; taps are reported through listener with the tapped
         * position, which the EffectCategoryClickListener built in onCreate receives.
         */
        public Activity context;
        public ItemClickCallback listener;
        public ArrayList<EffectCategory> categories;

        public EffectCategoryAdapter(Activity context, ArrayList<EffectCategory> categories, ItemClickCallback listener) {
            this.context = context;
            this.categories = categories;
            this.listener = listener;
        }

        /**
         * Always returns defaultValue, so the switches in onCreateViewHolder and onBindViewHolder
         * always take their only case.
         */
        @Override
        public int getItemViewType(int position) {
            return defaultValue;
        }

        /**
         * Returns null for any view type other than defaultValue; getItemViewType never produces
         * another, so a holder is always created.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case defaultValue:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect_category, parent, false);
                    holder = new CategoryViewHolder(itemView);
                    break;
            }
            return holder;
        }

        /**
         * Position indexes straight into categories, so it must be below getItemCount(). Each bind
         * replaces the click listener, so a recycled row never reports the position it had before.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int viewType = getItemViewType(position);

            switch (viewType) {
                case defaultValue:

                    // get the view holder
                    final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

                    // get the category name
                    EffectCategory category = categories.get(position);

                    // get the icon
                    i.c.a.g_2 request = i.c.a.b.d(context).k(category.icon);
                    request.I = i.c.a.b.d(context).k(R.drawable.ic_default_icon);
                    request.D(categoryViewHolder.icon);

                    // set the category name
                    categoryViewHolder.nameView.setText(category.name.replaceAll("%20", " "));

                    // set on click listener
                    categoryViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        // Reports the position captured at bind time; if the list changes without
                        // the row being rebound, that position can be stale.
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view, position);
                        }
                    });
                    break;
            }
        }

        /**
         * Size of the shared categories list, six entries as filled in onCreate.
         */
        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Holds the icon, the clickable row container and the label of one item_effect_category
         * row.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;

            public LinearLayout mainLayout;

            public TextView nameView;

            public CategoryViewHolder(View view) {
                super(view);

                // initialize widgets
                icon = view.findViewById(R.id.imgIcon);
                mainLayout = view.findViewById(R.id.llMain);
                nameView = view.findViewById(R.id.tvName);

                // The icon width is set to one sixth of the screen width in pixels: on a
                // 1080-pixel-wide screen, 1080 / 6 = 180. The existing layout params object is
                // changed in place on the freshly inflated view.
                int width = view.getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.width = width / 6;
            }
        }
    }

    /**
     * Same layout and binding steps as EffectCategoryAdapter, but each row's tap goes to a
     * PreviewItemClickListener built from this adapter and the bound position; the listener field
     * is stored but not called by the binding here.
     */
    public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Activity context;
        public ItemClickCallback listener;
        public ArrayList<Effect> effects;

        public EffectAdapter(Activity context, ArrayList<Effect> effects, ItemClickCallback listener) {
            this.context = context;
            this.effects = effects;
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            return defaultValue;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case defaultValue:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);
                    holder = new EffectViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Always defaultValue, for the same reason as in EffectCategoryAdapter.
            int viewType = getItemViewType(position);

            switch (viewType) {
                case defaultValue:

                    // get the view holder
                    final EffectViewHolder effectViewHolder = (EffectViewHolder) holder;

                    // get the effect name
                    Effect effect = effects.get(position);

                    // get the icon
                    i.c.a.g_2 request = i.c.a.b.d(context).k(effect.icon);
                    request.I = i.c.a.b.d(context).k(R.drawable.ic_default_icon);
                    request.D(effectViewHolder.icon);

                    // set the effect name
                    effectViewHolder.nameView.setText(effect.name.replaceAll("%20", " "));

                    // set on click listener
                    effectViewHolder.mainLayout.setOnClickListener(new PreviewItemClickListener(this, position));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return effects.size();
        }

        public class EffectViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;

            public LinearLayout mainLayout;

            public TextView nameView;

            public EffectViewHolder(View view) {
                super(view);

                // initialize widgets
                icon = view.findViewById(R.id.imgIcon);
                mainLayout = view.findViewById(R.id.llMain);
                nameView = view.findViewById(R.id.tvName);

                int width = view.getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                // Same one-sixth sizing as the category icons: 1080 pixels gives 180-pixel icons.
                layoutParams.width = width / 6;
            }
        }
    }

    /**
     * Feeds the theme recycler; taps are forwarded to the ThemeClickListener given in onCreate
     * with the bound position.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Activity context;
        public ItemClickCallback listener;
        public ArrayList<VideoTheme> themes;

        public ThemeAdapter(Activity context, ArrayList<VideoTheme> themes, ItemClickCallback listener) {
            this.context = context;
            this.themes = themes;
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            return defaultValue;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case defaultValue:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
                    holder = new ThemeViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int viewType = getItemViewType(position);

            switch (viewType) {
                case defaultValue:

                    // get the view holder
                    final ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;

                    // get the theme name
                    VideoTheme theme = themes.get(position);

                    // get the icon
                    i.c.a.g_2 request = i.c.a.b.d(context).k(theme.icon);
                    request.I = i.c.a.b.d(context).k(R.drawable.ic_default_icon);
                    request.D(themeViewHolder.icon);

                    // set the theme name
                    themeViewHolder.nameView.setText(theme.name.replaceAll("%20", " "));

                    // set on click listener
                    themeViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // As with effect categories, the position is the one captured when
                            // this row was last bound.
                            listener.onItemClick(view, position);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;

            public LinearLayout mainLayout;

            public TextView nameView;

            public ThemeViewHolder(View view) {
                super(view);

                // initialize widgets
                icon = view.findViewById(R.id.imgIcon);
                mainLayout = view.findViewById(R.id.llMain);
                nameView = view.findViewById(R.id.tvName);

                int width = view.getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.width = width / 6;
            }
        }
    }

    /**
     * Unlike the other adapters, it takes no callback and sends overlays to Unity itself from the
     * row's click handler.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Activity context;
        public ArrayList<Overlay> overlays;

        public OverlayAdapter(Activity context, ArrayList<Overlay> overlays) {
            this.context = context;
            this.overlays = overlays;
        }

        @Override
        public int getItemViewType(int position) {
            return defaultValue;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case defaultValue:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false);
                    holder = new OverlayViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int viewType = getItemViewType(position);

            switch (viewType) {
                case defaultValue:

                    // get the view holder
                    final OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;

                    // get the overlay
                    Overlay overlay = overlays.get(position);

                    // get the icon
                    i.c.a.g_2 request = i.c.a.b.d(context).k(overlay.icon);
                    request.I = i.c.a.b.d(context).k(R.drawable.ic_default_icon);
                    request.D(overlayViewHolder.icon);

                    // set the overlay name
                    overlayViewHolder.nameView.setText(overlay.name.replaceAll("%20", " "));

                    // set on click listener
                    overlayViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Index 0 is the "None" entry, so Unity gets the literal "None" and no
                            // image is loaded or written.
                            if (position == 0) {
                                UnityPlayer.UnitySendMessage("TalkToUnity", "ShowOverlay", "None");
                            } else {
                                // The loading dialog stays up until the asynchronous image load
                                // below dismisses it.
                                AppUtils.showLoadingDialog(context);
                                // load image
                                i.c.a.b.d(context).i().E(overlay.image)
                                        .A(new i.c.a.p.i.c() {
                                            @Override
                                            public void f(Drawable drawable) {
                                            }

                                            @Override
                                            public void b(Object o, i.c.a.p.j.b transition) {
                                                // The object handed to b is cast straight to Bitmap,
                                                // so the load chain must deliver a Bitmap.
                                                Bitmap loadedImage = (Bitmap) o;

                                                FileOutputStream out;
                                                // Every overlay is written to the same Overlay.png
                                                // under the ".Temp" folder, so each selection
                                                // overwrites the previous file before Unity is given
                                                // the path.
                                                String path = AppUtils.getFolderPath(".Temp") + "Overlay.png";
                                                // If the file cannot be opened, the dialog is
                                                // dismissed and nothing is sent to Unity.
                                                try {
                                                    out = new FileOutputStream(path);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    AppUtils.loadingDialog.dismiss();
                                                    return;
                                                }
                                                // Unity is told about the path only after compress
                                                // returns, so it reads a fully written file; the
                                                // dialog is dismissed on that success path.
                                                try {
                                                    // PNG is lossless, so the quality value 100 has no
                                                    // effect on the output.
                                                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                                    UnityPlayer.UnitySendMessage("TalkToUnity", "ShowOverlay", path);
                                                    AppUtils.loadingDialog.dismiss();
                                                } catch (Throwable t) {
                                                    t.printStackTrace();
                                                } finally {
                                                    // The stream is closed whether compress succeeds or
                                                    // throws; a failed close also dismisses the dialog.
                                                    try {
                                                        out.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                        AppUtils.loadingDialog.dismiss();
                                                    }

                                                }
                                            }
                                        });
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * Four entries as built in onCreate, the first being "None".
         */
        @Override
        public int getItemCount() {
            return overlays.size();
        }

        public class OverlayViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;

            public LinearLayout mainLayout;

            public TextView nameView;

            public OverlayViewHolder(View view) {
                super(view);

                // initialize widgets
                icon = view.findViewById(R.id.imgIcon);
                mainLayout = view.findViewById(R.id.llMain);
                nameView = view.findViewById(R.id.tvName);

                // The same one-sixth screen width rule as the other holders, so all four strips
                // use icons of the same width.
                int width = view.getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.width = width / 6;
            }
        }
    }

    /**
     * onResume, onPause and onDestroy only delegate to UnityPlayerActivity and add no behaviour of
     * their own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called after setContentView, because the toolbar and its tvBack child are looked up
     * from the inflated layout. Both listeners get this activity and the activity argument, which
     * in onCreate are the same object.
     */
    public void setupToolbar(Activity activity) {

        // initialize toolbar
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // initialize back click
        View backClick = toolbar.findViewById(R.id.tvBack);

        // on click listeners
        backClick.setOnClickListener(new VideoPreviewBackListener(this, activity));
        // The navigation icon and the tvBack view get separate listeners, VideoPreviewExitListener
        // and VideoPreviewBackListener.
        toolbar.setNavigationOnClickListener(new VideoPreviewExitListener(this, activity));
    }
}
