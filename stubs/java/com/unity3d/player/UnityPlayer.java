// Stand-in for the Unity engine's player view: the engine is not part of this build, so this is a
// plain dark view labelled "Unity player" that accepts the lifecycle and input calls and logs the
// messages the app sends to the engine.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(0xFF202020);
        TextView label = new TextView(activity);
        label.setText("Unity player");
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The view to place in a layout: this one. */
    public View getView() {
        return this;
    }

    public void start() {}
    public void resume() {}
    public void pause() {}
    public void stop() {}
    public void destroy() {}
    public void lowMemory() {}
    public void configurationChanged(Configuration newConfig) {}
    public void windowFocusChanged(boolean hasFocus) {}
    public void newIntent(Intent intent) {}

    /** No engine consumes input here. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }

    /** Logs the message the engine would receive as object.method(argument). */
    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i("UnityPlayer", object + "." + method + "(" + argument + ")");
    }
}
