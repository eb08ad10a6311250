/*
 * Robolectric tests run the splash screen and the home screen as a user would and check what they
 * start. They also check the dialogs and toasts they show, the files the first launch writes and
 * the reminder alarm. Each test begins with Phone.reset. splash() and home() build the screens,
 * and click() reports the intent a view started, or null. Network loss is simulated through the
 * ConnectivityManager shadow, and loaded data through a local server from Phone.serve that is
 * stopped in a finally block.
 */
package com.jalvomex.onbits.videomaster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.CategoryVideoListActivity;
import com.jalvomex.onbits.videomaster.activity.SplashActivity;
import com.jalvomex.onbits.videomaster.activity.StartActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.utils.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchHomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Phone.reset();
    }

    private SplashActivity splash() {
        // The manifest's launcher intent is used, the same one a device launcher would send.
        return Phone.start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private StartActivity home() {
        return Phone.start(StartActivity.class, new Intent(app, StartActivity.class));
    }

    /**
     * Returns the intent the click started and consumes it, or null when the click started
     * nothing.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The latest dialog of any kind, cast to AlertDialog.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Launch: copies the watermark, seeds the first-run images, opens home after 3 s.
    @Test
    public void launchOpensHome() throws Exception {
        SplashActivity s = splash();
        assertTrue(new File(app.getFilesDir(), "watermark.png").length() > 0);
        for (String n : new String[]{"Frame.png", "Sticker.png", "Overlay.png"})
            assertTrue(n, new File(AppUtils.getFolderPath(".Temp") + n).length() > 0);
        // Nothing has started at 2.5 s; the next half second reaches the 3 s delay.
        Phone.idle(2500);
        assertNull(shadowOf(s).getNextStartedActivity());
        Phone.idle(500);
        assertTrue(Phone.next(s) instanceof StartActivity);
        assertTrue(s.isFinishing());
    }

    // Launch rules: first-run images only once; no network shows the notice, starts nothing, closing it finishes.
    @Test
    public void secondLaunchWithoutNetwork() {
        splash();
        Phone.idle(3000);
        // The first launch must have moved on before the network is taken away.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        File frame = new File(AppUtils.getFolderPath(".Temp") + "Frame.png");
        // Deleting Frame.png shows whether a second launch writes the first-run images again; it
        // must not.
        assertTrue(frame.delete());
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity s = splash();
        assertFalse(frame.exists());
        assertTrue(dialog().isShowing());
        // Even at 5 s, well past the 3 s delay, nothing starts while the notice is showing.
        Phone.idle(5000);
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.isFinishing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertTrue(s.isFinishing());
    }

    // Home: version, drawer open/close by Back, exit dialog No/Yes, click while loading.
    @Test
    public void homeDrawerBackAndExit() {
        StartActivity a = home();
        // Kept so the test can show that Back with the drawer open opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals("1.1", a.versionText.getText().toString());
        a.findViewById(R.id.ivDrawerOpen).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_view).getVisibility());
        assertTrue(a.drawerLayout.n(8388611));
        // The first Back only closes the drawer; the exit dialog comes with the next Back.
        a.onBackPressed();
        assertFalse(a.drawerLayout.n(8388611));
        assertSame(before, ShadowDialog.getLatestDialog());
        a.onBackPressed();
        AlertDialog d = dialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.idle(0);
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertTrue(a.isFinishing());

        StartActivity b = home();
        // Setting the flag directly acts as data still loading, so the icon starts nothing and
        // shows a toast.
        b.loading = true;
        assertNull(click(b, R.id.imgRateUs));
        assertEquals("Please wait. Data loading...", ShadowToast.getTextOfLatestToast());
    }

    // Rule: a stopped screen sets the reminder that reopens the app; starting again cancels it.
    @Test
    public void reminderWhileStopped() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Built with a controller rather than Phone.start so the same activity can be stopped and
        // then restarted.
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
        assertNull(alarms.getNextScheduledAlarm());
        c.pause().stop();
        // The scheduled alarm's pending intent must open SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(alarms.getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        // restart brings the activity back to started, and the start event cancels the alarm.
        c.restart();
        assertNull(alarms.getNextScheduledAlarm());
    }

    // Home icons: rate, feedback, privacy and invite icons; invite still shares its text when the image can't be stored.
    @Test
    public void homeIcons() {
        StartActivity a = home();
        Intent rate = click(a, R.id.imgRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains("play.google.com/store/apps/details?id=" + app.getPackageName()));

        // Feedback opens a chooser, and the mail intent is inside it.
        Intent mail = click(a, R.id.imgFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{app.getString(R.string.strEmail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent privacy = click(a, R.id.imgPolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.strPrivacyLink), privacy.getDataString());

        Intent invite = click(a, R.id.imgInvite);
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent share = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Once this provider is registered, inserts into the media store return null, so the
        // invite image can't be stored. The share must still carry the app name.
        Robolectric.buildContentProvider(EditorTest.Media.class).create("media");
        share = click(a, R.id.imgInvite).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
    }

    // Create video: no data toasts; loaded data opens the category list with the data's categories.
    @Test
    public void createVideoListsCategories() throws Exception {
        StartActivity a = home();
        // Waits until AppController has logged something, meaning the first data load, made with
        // no server running, has ended.
        Phone.waitFor(() -> !ShadowLog.getLogsForTag("AppController").isEmpty());
        // With no data loaded, create-video starts nothing and shows a toast.
        assertNull(click(a, R.id.mCreateVideoView));
        assertEquals("Wait until data load!!!", ShadowToast.getTextOfLatestToast());

        // The server listens on data_url's port, and the finally block frees that port for later
        // tests.
        HttpServer server = Phone.serve();
        try {
            StartActivity b = home();
            // The data load is taken as done once three pending items have arrived from the stub
            // server.
            Phone.waitFor(() -> SplashActivity.pendingItems.size() == 3);
            b.findViewById(R.id.mCreateVideoView).performClick();
            Activity list = Phone.next(b);
            assertTrue(list instanceof CategoryVideoListActivity);
            View rv = list.findViewById(R.id.rvCategory);
            for (String name : new String[]{"Love", "Birthday", "Friendship"})
                assertNotNull(name, Phone.text(rv, name));
        } finally {
            server.stop(0);
        }
    }
}
