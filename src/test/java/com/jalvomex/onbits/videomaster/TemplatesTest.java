/*
 * Robolectric tests for the template flow. Before each test a local HTTP server is started through
 * Phone and the app's data is loaded, and the test waits until it has reached AppPrefs. The tests
 * then open a category, read or tap cells of the rvMp3 grid, and follow the chain of started
 * activities from the song download through image pick and crop to the editor. The static paths in
 * SplashActivity are cleared afterwards.
 */
package com.jalvomex.onbits.videomaster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.CategoryVideoListActivity;
import com.jalvomex.onbits.videomaster.activity.SplashActivity;
import com.jalvomex.onbits.videomaster.activity.VideoListActivity;
import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.models.VideoItem;
import app.ui.utils.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    HttpServer server;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        // The server has to be up before loadData, which fetches the data the tests read.
        server = Phone.serve();
        AppController.instance.loadData();
        // Loading does not finish inside the call, so the test waits until AppPrefs holds
        // non-empty data.
        Phone.waitFor(() -> !AppPrefs.data().isEmpty());
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down with no delay, leaving the port free for the next test's
        // serve().
        server.stop(0);
        SplashActivity.lastPath = SplashActivity.watermarkPath = null;
    }

    static VideoListActivity open(String category) throws Exception {
        CategoryVideoListActivity list = Phone.start(CategoryVideoListActivity.class, new Intent());
        ((View) Phone.text(list.getWindow().getDecorView(), category).getParent()).performClick();
        VideoListActivity a = (VideoListActivity) Phone.next(list);
        assertEquals(category, a.getIntent().getStringExtra("category"));
        return a;
    }

    static View cell(Activity a, int i) {
        return (View) Phone.all(a.findViewById(R.id.rvMp3), R.id.tvName).get(i).getParent();
    }

    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (View v : Phone.all(a.findViewById(R.id.rvMp3), R.id.tvName)) names.add(((android.widget.TextView) v).getText().toString());
        return names;
    }

    // Template list: a category opens its template grid; Refresh reloads; an unknown or removed category or unreadable data shows llNoData.
    @Test
    public void categoryShowsItsTemplates() throws Exception {
        VideoListActivity a = open("Love");
        assertEquals(List.of("Love 1", "Love 2", "Love 3"), names(a));
        assertEquals(View.GONE, a.findViewById(R.id.llNoData).getVisibility());
        JSONObject data = new JSONObject(AppPrefs.data());
        // Data lists each category's templates under "Ringtone" as objects with name and mp3Url;
        // Love is replaced by a single entry "New".
        data.getJSONObject("Ringtone").put("Love", new JSONArray().put(new JSONObject().put("name", "New").put("mp3Url", "u")));
        // AppPrefs.prefs() is called before AppPrefs.editor is used in this test.
        AppPrefs.prefs();
        AppPrefs.editor.putString("data", data.toString()).commit();
        // Refresh must reread the stored data: the list changes from three names to ["New"], and
        // then to empty once Love is removed.
        a.findViewById(R.id.btnRefresh).performClick();
        assertEquals(List.of("New"), names(a));
        data.getJSONObject("Ringtone").remove("Love");
        AppPrefs.editor.putString("data", data.toString()).commit();
        a.findViewById(R.id.btnRefresh).performClick();
        assertEquals(List.of(), names(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llNoData).getVisibility());

        a = Phone.start(VideoListActivity.class, new Intent().putExtra("category", "Nope"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvMp3).getVisibility());
        // An empty data string cannot be parsed, so the screen must drop its loading dialog and
        // show llNoData.
        AppPrefs.editor.putString("data", "").commit();
        a = Phone.start(VideoListActivity.class, new Intent().putExtra("category", "Love"));
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llNoData).getVisibility());
    }

    // Template pick: a template downloads its song, then pick (27), crop (203) and the editor with its extras.
    @Test
    public void templateLeadsToEditor() throws Exception {
        SplashActivity.watermarkPath = "/w/watermark.png";
        VideoListActivity a = open("Birthday");
        // Index 1 is the second Birthday template, whose song is saved as birthday_2.wav in .Song.
        cell(a, 1).performClick();
        ShadowActivity s = shadowOf(a);
        // The song downloads in the background, so the test waits for the pick request instead of
        // checking right away.
        Phone.waitFor(() -> s.peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(27, pick.requestCode);
        String song = AppUtils.getFolderPath(".Song") + "birthday_2.wav";
        assertEquals(song, SplashActivity.lastPath);
        assertTrue(new File(song).length() > 0);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.copy(new File("stubs/server/thumbs/love_1.png").toPath(), photo.toPath());
        // Answering request 27 with the picked photo must start the crop, request 203.
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(203, s.peekNextStartedActivityForResult().requestCode);
        Activity crop = Phone.next(a);
        // Phone hands the crop screen's result back to the list screen, which then starts the
        // editor.
        Phone.result(a, crop);

        Intent editor = s.getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getStringExtra("image")).isFile());
        // The editor gets a new image file, not the picked photo itself.
        assertNotEquals(photo.getPath(), editor.getStringExtra("image"));
        assertEquals(song, editor.getStringExtra("song"));
        assertEquals("None", editor.getStringExtra("frame"));
        assertEquals(AppUtils.getFolderPath(".Temp") + "Sticker.png", editor.getStringExtra("sticker"));
        assertEquals(AppUtils.getFolderPath(".Temp") + "Overlay.png", editor.getStringExtra("overlay"));
        assertEquals("/w/watermark.png", editor.getStringExtra("watermarkPath"));
    }

    // Rule: a song that fails to download toasts and starts nothing.
    @Test
    public void failedDownloadStartsNothing() throws Exception {
        VideoListActivity a = open("Love");
        a.items.clear();
        a.items.add(new VideoItem("Gone", "http://localhost:8765/songs/gone.wav", "", ""));
        a.adapter.notifyDataSetChanged();
        cell(a, 0).performClick();
        // The download fails in the background, so the test waits for the toast.
        Phone.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed download must leave lastPath unset and start no screen.
        assertNull(SplashActivity.lastPath);
    }
}
