/*
 * Robolectric tests drive the video editor and the screens it opens through real clicks, and check
 * what the editor sends to Unity by reading the "UnityPlayer" log tag through Phone.unity. Each
 * test starts from Phone.reset, and editor() opens the editor on a freshly written photo with
 * fixed song, effect, frame, sticker and overlay extras. Picker screens are built from the intent
 * the editor recorded with Phone.next, and their results are handed back with Phone.result. sent()
 * then reads the argument of the last Unity message. The nested Media provider stands in for the
 * device media store, so the music list gets exactly one song.
 */
package com.jalvomex.onbits.videomaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvomex.onbits.videomaster.activity.AddMusicActivity;
import com.jalvomex.onbits.videomaster.activity.AddTextActivity;
import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.utils.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Before
    public void setUp() {
        // The pending items, thumbnail URLs and log are static and survive from test to test, so
        // they are cleared here. Without this, Unity message counts and thumbnails from one test
        // would leak into the next. Storage permissions are granted here too.
        Phone.reset();
    }

    // Editor and the panel animation rule: Unity view, guide once, effect/theme/overlay panels send their choice to Unity.
    @Test
    public void panels() throws Exception {
        // The thumbnails come from the same stub data.json that Phone.serve hands out, read
        // straight from disk so that no server is needed.
        JSONArray images = new JSONObject(Files.readString(Path.of("stubs/server/data.json")))
                .getJSONObject("ParticleNew").getJSONArray("Image");
        for (int i = 0; i < images.length(); i++) AppController.thumbUrls.add(images.getJSONObject(i).getString("thumbUrl"));
        VideoPreviewActivity a = editor();
        assertTrue(a.frameLayout.getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, a.guideLayout.getVisibility());
        assertEquals(View.GONE, a.effectLayout.getVisibility());
        // The effect panel starts hidden and appears only once a second of delayed main-looper
        // work has run.
        Phone.idle(1000);
        assertEquals(View.VISIBLE, a.effectLayout.getVisibility());
        click(a.effectCategoryRecycler, "Love");
        assertEquals(View.GONE, a.effectCategoryRecycler.getVisibility());
        assertEquals(Arrays.asList("love_1", "love_2"), texts(a.effectRecycler));
        click(a.effectRecycler, "love_2");
        // sent strips "TalkToUnity.SetEffect(" and the closing parenthesis, so only the argument
        // is compared.
        assertEquals("3", sent("SetEffect"));
        a.backEffectButton.performClick();
        assertEquals(View.VISIBLE, a.effectCategoryRecycler.getVisibility());
        assertEquals(View.GONE, a.effectOptionsLayout.getVisibility());
        a.themeButton.performClick();
        assertEquals(View.GONE, a.effectLayout.getVisibility());
        assertEquals(View.VISIBLE, a.themeLayout.getVisibility());
        click(a.themeRecycler, "BW Zoom");
        assertEquals("2", sent("SetTheme"));
        a.overlayButton.performClick();
        assertEquals(View.GONE, a.themeLayout.getVisibility());
        assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
        click(a.overlayRecycler, "None");
        assertEquals("None", sent("ShowOverlay"));
        click(a.overlayRecycler, "Overlay 1");
        String overlay = sent("ShowOverlay");
        // The chosen overlay image is written to .Temp/Overlay.png before its path goes to Unity,
        // so the file must also have content.
        assertEquals(AppUtils.getFolderPath(".Temp") + "Overlay.png", overlay);
        assertTrue(new File(overlay).length() > 0);
        // A second editor opened in the same test keeps the guide hidden, so the guide shows only
        // on the first open.
        assertEquals(View.GONE, editor().guideLayout.getVisibility());
    }

    // Editor pickers: music, frame, sticker and photo pickers hand their results back to Unity; empty, cancelled and failed cases send nothing.
    @Test
    public void pickers() throws Exception {
        // Before the Media provider is registered, the music picker finds no songs and shows its
        // empty label.
        assertEquals(View.VISIBLE, Phone.start(AddMusicActivity.class, new Intent()).findViewById(R.id.tvEmpty).getVisibility());
        Robolectric.buildContentProvider(Media.class).create("media");
        VideoPreviewActivity a = editor();
        a.addMusicButton.performClick();
        Activity music = Phone.next(a);
        assertEquals(View.GONE, music.findViewById(R.id.tvEmpty).getVisibility());
        // click finds the TextView showing "Song" and clicks its parent, the list row.
        click(music.getWindow().getDecorView(), "Song");
        Phone.result(a, music);
        assertEquals("/sdcard/Music/song.mp3", sent("SetSong"));
        a.frameButton.performClick();
        Activity frame = Phone.next(a);
        click(frame.getWindow().getDecorView(), "Frame 2");
        Phone.result(a, frame);
        String path = sent("ShowFrame");
        assertTrue(path.endsWith("Frame_2.png") && new File(path).isFile());
        a.stickerButton.performClick();
        Activity sticker = Phone.next(a);
        click(sticker.getWindow().getDecorView(), "Sticker 1");
        Phone.result(a, sticker);
        assertTrue(new File(sent("ShowSticker")).isFile());
        // A cancelled gallery result starts no follow-up screen, so pick returns false.
        assertFalse(pick(a, editorPhoto(), Activity.RESULT_CANCELED));
        // This is the number of Unity messages so far; each failed or cancelled case below must
        // leave it unchanged.
        int count = Phone.unity().size();
        // A path to a missing file still opens the follow-up screen, but finishing that screen
        // sends nothing to Unity.
        assertTrue(pick(a, "/missing.png", Activity.RESULT_OK));
        Phone.result(a, Phone.next(a));
        assertEquals(count, Phone.unity().size());
        assertTrue(pick(a, editorPhoto(), Activity.RESULT_OK));
        // Here the follow-up screen is answered as cancelled with a null intent, which must also
        // send nothing.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(count, Phone.unity().size());
        assertTrue(pick(a, editorPhoto(), Activity.RESULT_OK));
        Phone.result(a, Phone.next(a));
        // Only a full OK path sends SetImage, and the image it names lies inside the app's cache
        // directory.
        path = sent("SetImage");
        assertTrue(path.startsWith(a.getCacheDir().getPath()) && new File(path).isFile());
    }

    // Add text: typed text previewed, the four styles, save as PNG in .Sticker returned to the editor as ShowSticker.
    @Test
    public void addText() throws Exception {
        VideoPreviewActivity a = editor();
        a.textButton.performClick();
        AddTextActivity t = (AddTextActivity) Phone.next(a);
        t.editText.setText("Hello");
        assertEquals("Hello", t.textView.getText().toString());
        String[] names = {"Normal", "Bold", "Italic", "Bold Italic"};
        // The order 1, 2, 3, 0 sets every style once and ends back on normal. Dialog item i is
        // expected to read names[i], and choosing it gives a Typeface style of i, e.g. item 2 is
        // "Italic" with style 2.
        for (int style : new int[]{1, 2, 3, 0}) {
            t.findViewById(R.id.imgStyle).performClick();
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(names[style], dialog.getItems()[style].toString());
            dialog.clickOnItem(style);
            assertEquals(style, t.textStyle);
            Typeface face = t.textView.getTypeface();
            // A null typeface counts as style 0, normal.
            assertEquals(style, face == null ? 0 : face.getStyle());
        }
        t.findViewById(R.id.imgSave).performClick();
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        String path = shadowOf(t).getResultIntent().getStringExtra("stickerPath");
        // getFolderPath ends in a separator, so the separator is added to the parent directory
        // before comparing.
        assertEquals(AppUtils.getFolderPath(".Sticker"), new File(path).getParent() + File.separator);
        byte[] png = Files.readAllBytes(Path.of(path));
        // In the PNG signature, bytes 1 to 3 are the ASCII letters "PNG".
        assertEquals("PNG", new String(png, 1, 3));
        Phone.result(a, t);
        assertEquals(path, sent("ShowSticker"));
    }

    // Back: the editor's Back asks first (No stays, Yes finishes); AddText's back icon and toolbar navigation leave.
    @Test
    public void back() throws Exception {
        VideoPreviewActivity a = editor();
        a.findViewById(R.id.tvBack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle(0) runs the work the click posted, so the dialog is dismissed before the checks.
        Phone.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // Pressing Back goes through the same confirmation dialog as the Back label.
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertTrue(a.isFinishing());
        AddTextActivity t = Phone.start(AddTextActivity.class, new Intent());
        t.findViewById(R.id.imgBack).performClick();
        assertTrue(t.isFinishing());
        t = Phone.start(AddTextActivity.class, new Intent());
        // The toolbar's navigation control is found as an ImageButton child, and every such child
        // is clicked.
        ViewGroup toolbar = t.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(t.isFinishing());
    }

    /**
     * The sticker and overlay extras point into the .Temp folder, and the photo is rewritten on
     * each call.
     */
    private static VideoPreviewActivity editor() throws Exception {
        String tmp = AppUtils.getFolderPath(".Temp");
        return Phone.start(VideoPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("image", editorPhoto()).putExtra("song", "song.wav").putExtra("effect", "3")
                .putExtra("frame", "None").putExtra("sticker", tmp + "Sticker.png")
                .putExtra("overlay", tmp + "Overlay.png").putExtra("watermarkPath", "watermark.png"));
    }

    /**
     * Writes a blank 180×240 ARGB bitmap as a quality-100 PNG to cache/photo.png, replacing any
     * earlier file, and returns the path.
     */
    private static String editorPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(180, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Checks that the gallery request is ACTION_PICK on the external images URI, then answers it
     * with the given code and file URI. The result is whether the editor started another screen.
     * peek leaves that intent in place for Phone.next to consume.
     */
    private static boolean pick(VideoPreviewActivity a, String file, int code) {
        a.addPhotoButton.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intent.getData());
        shadowOf(a).receiveResult(intent, code, new Intent().setData(Uri.fromFile(new File(file))));
        return shadowOf(a).peekNextStartedActivity() != null;
    }

    private static void click(View root, String name) {
        ((View) Phone.text(root, name).getParent()).performClick();
    }

    /**
     * Returns the tvName texts in tree order; the list rows all share that id.
     */
    private static List<String> texts(View root) {
        List<String> names = new ArrayList<>();
        for (View v : Phone.all(root, R.id.tvName)) names.add(((TextView) v).getText().toString());
        return names;
    }

    /**
     * The last message must call TalkToUnity.method, and the text between the parentheses is
     * returned; e.g. "TalkToUnity.SetTheme(2)" gives "2". Calling it with no messages logged fails
     * on the index.
     */
    private static String sent(String method) {
        List<String> all = Phone.unity();
        String last = all.get(all.size() - 1), head = "TalkToUnity." + method + "(";
        assertTrue(last, last.startsWith(head));
        return last.substring(head.length(), last.length() - 1);
    }

    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes the caller's columns, and the audio row fills them in order as name
         * then path, so an audio query must ask for exactly two columns. Other URIs get an empty
         * cursor.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{"Song", "/sdcard/Music/song.mp3"});
            return cursor;
        }
        /**
         * Writes and type lookups do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
    }
}
