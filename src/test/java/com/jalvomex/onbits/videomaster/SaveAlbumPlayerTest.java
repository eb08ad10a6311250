/*
 * Robolectric tests for the save, album and player screens. Each test starts screens through the
 * helper Phone, drives their views with clicks, and checks what results: Unity calls, started
 * intents, toasts, dialogs and the rating count kept in AppPrefs. setUp resets Phone and sets a
 * static watermark path before each test, and tearDown clears that path again.
 */
package com.jalvomex.onbits.videomaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvomex.onbits.videomaster.activity.MyCreationActivity;
import com.jalvomex.onbits.videomaster.activity.SplashActivity;
import com.jalvomex.onbits.videomaster.activity.StartActivity;
import com.jalvomex.onbits.videomaster.activity.VideoPlayerActivity;
import com.jalvomex.onbits.videomaster.activity.middleavtivity;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.ui.utils.AppUtils;
import h.b.c.i_2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveAlbumPlayerTest {

    @Before
    public void setUp() {
        // Phone.reset() runs before every test, so the ratingEveryThirdExit counts starting at 1
        // depend on it.
        Phone.reset();
        SplashActivity.watermarkPath = "/w/watermark.png";
    }

    @After
    public void tearDown() {
        // watermarkPath is static, so nulling it keeps one test's value from reaching the next.
        SplashActivity.watermarkPath = null;
    }

    static VideoPlayerActivity player() {
        // Folder paths are joined straight to a file name here and in the album test, so they are
        // expected to end with a separator.
        return Phone.start(VideoPlayerActivity.class, new Intent().putExtra("videoPath", AppUtils.getFolderPath("Creations") + "v.mp4"));
    }

    // Save: the ad gets no fill (or Skip): Unity gets the watermark and a save into Creations; the screen closes.
    @Test
    public void saveWithWatermark() {
        // Both buttons must lead to the same outcome, so the whole check runs once per button on a
        // fresh screen.
        for (int button : new int[]{R.id.btnWatchAd, R.id.btnSkip}) {
            // Clearing ShadowLog per pass, before the Unity calls are read back, keeps the second
            // pass from counting the first pass's calls.
            ShadowLog.clear();
            middleavtivity a = Phone.start(middleavtivity.class, new Intent());
            assertSame(a.dialog, ShadowDialog.getLatestDialog());
            assertTrue(a.dialog.isShowing());
            a.dialog.findViewById(button).performClick();
            Phone.idle(0);
            List<String> unity = Phone.unity();
            // Exactly two calls are expected, the watermark first and then the save, whose file
            // name is only checked by its folder prefix and .mp4 suffix.
            assertEquals(2, unity.size());
            assertEquals("TalkToUnity.SetWatermark(/w/watermark.png)", unity.get(0));
            String save = unity.get(1);
            assertTrue(save, save.startsWith("TalkToUnity.SaveVideo(" + AppUtils.getFolderPath("Creations")) && save.endsWith(".mp4)"));
            assertTrue(a.isFinishing());
            assertFalse(a.dialog.isShowing());
            // Passes when the loading dialog was never made or is no longer showing.
            assertFalse(AppUtils.loadingDialog != null && AppUtils.loadingDialog.isShowing());
        }
    }

    // My album: the album lists Creations' .mp4 files newest first, a tap plays one; empty shows the notice.
    @Test
    public void albumListsAndPlays() throws Exception {
        // Nothing exists in Creations yet, so the notice is shown and the list is hidden.
        MyCreationActivity empty = Phone.start(MyCreationActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoVideos).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvCreation).getVisibility());

        String dir = AppUtils.getFolderPath("Creations");
        long t = System.currentTimeMillis();
        for (String n : new String[]{"old.mp4", "new.mp4", "note.txt"}) {
            File f = new File(dir + n);
            assertTrue(f.createNewFile());
            // old.mp4 is dated one minute (60000 ms) before new.mp4, which fixes the expected
            // order; note.txt is not .mp4 and must be left out, giving 2 rows.
            f.setLastModified(n.startsWith("old") ? t - 60000 : t);
        }
        MyCreationActivity a = Phone.start(MyCreationActivity.class, new Intent());
        List<View> names = Phone.all(a.findViewById(R.id.rvCreation), R.id.tvName);
        assertEquals(2, names.size());
        assertEquals("new.mp4", ((TextView) names.get(0)).getText().toString());
        assertEquals("old.mp4", ((TextView) names.get(1)).getText().toString());
        ((View) names.get(1).getParent()).performClick();
        Activity p = Phone.next(a);
        assertTrue(p instanceof VideoPlayerActivity);
        assertEquals(dir + "old.mp4", ((VideoPlayerActivity) p).videoPath);
    }

    // Player: a tap toggles pause and the play icon; shares toast a missing app; chooser; Home clears the task.
    @Test
    public void playerPausesSharesAndGoesHome() {
        VideoPlayerActivity a = player();
        View play = a.findViewById(R.id.playbuttonplayer);
        assertTrue(a.videoView.isPlaying());
        assertEquals(View.INVISIBLE, play.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down event reaches the video view before the first click; each click then flips
        // playing and the play icon's visibility.
        a.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.videoView.performClick();
        assertFalse(a.videoView.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
        a.videoView.performClick();
        assertTrue(a.videoView.isPlaying());
        assertEquals(View.INVISIBLE, play.getVisibility());

        // With activity checking on, Robolectric throws when no installed app matches a started
        // intent, which lets each share hit its "not installed" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Each button id is kept as a string next to the app name used in the expected toast.
        String[][] apps = {{"" + R.id.imgWhatsapp, "Whatsapp"}, {"" + R.id.imgInstagram, "Instagram"}, {"" + R.id.imgFacebook, "Facebook"}};
        for (String[] app : apps) {
            a.findViewById(Integer.parseInt(app[0])).performClick();
            assertEquals(app[1] + " not installed.", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // None of the three failed shares may leave a started activity behind.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.imgOther).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent, whose stream must be the file Uri of the
        // playing video.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(a.videoPath)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        a.findViewById(R.id.tvHome).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    // Rule: Back shows the rating dialog on every third exit until rated; "Rate us" stores it and opens the store.
    @Test
    public void ratingEveryThirdExit() {
        // Before each exit rateCount reads 1, then 2; exiting with tvBack on those counts just
        // finishes.
        for (int count : new int[]{1, 2}) {
            assertEquals(count, AppPrefs.rateCount());
            VideoPlayerActivity a = player();
            a.findViewById(R.id.tvBack).performClick();
            assertTrue(a.isFinishing());
        }
        VideoPlayerActivity a = player();
        a.onBackPressed();
        // On the third exit (count 3) Back does not finish; the latest dialog must be a showing
        // i_2 instead.
        assertFalse(a.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof i_2 && rate.isShowing());
        assertEquals(3, AppPrefs.rateCount());
        rate.findViewById(R.id.btnRateUs).performClick();
        // Tapping btnRateUs stores rateUs as true, opens the Play listing for this package, closes
        // the dialog and finishes the screen.
        assertTrue(AppPrefs.prefs().getBoolean("rateUs", false));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + a.getPackageName()));
        assertTrue(a.isFinishing());
        assertFalse(rate.isShowing());

        // After rating, the count keeps cycling 3, 1, 2, 3 and ends at 1, yet every Back finishes
        // at once with no i_2 dialog.
        for (int count : new int[]{3, 1, 2, 3}) {
            assertEquals(count, AppPrefs.rateCount());
            a = player();
            a.onBackPressed();
            assertTrue(a.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog() instanceof i_2);
        }
        assertEquals(1, AppPrefs.rateCount());
    }
}
