package com.jalvomex.onbits.videomaster.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.jalvomex.onbits.videomaster.activity.SplashActivity;

/** Reminder: while a screen is stopped, an alarm a day ahead reopens the app. */
public class AlarmHelper {
    /** A screen's observer: sets the reminder on stop, cancels it on start. */
    public static LifecycleEventObserver getInstance(final Activity activity) {
        return (owner, event) -> {
            if (event != Lifecycle.Event.ON_STOP && event != Lifecycle.Event.ON_START) return;
            AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(activity, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent reopen = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            if (event == Lifecycle.Event.ON_STOP) {
                alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 24 * 60 * 60 * 1000L, reopen);
            } else {
                alarms.cancel(reopen);
            }
        };
    }
}
