/*
 * Hosts a UnityPlayer as the whole content view and forwards the activity's lifecycle,
 * configuration, focus, memory and input events to it. The player is created in onCreate and used
 * by every later callback, so none of them can run correctly before onCreate. Several callbacks
 * also print a marker line to standard output.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import h.b.c.j_2;

public class UnityPlayerActivity extends j_2
{
	/**
	 * Created in onCreate; every override below dereferences it without a null check.
	 */
	public UnityPlayer mUnityPlayer;

    /**
     * Only prints the message with a UnityError--> prefix; nothing in this class calls it.
     */
    public void ErrorFromUnity(String message)
    {
        System.out.println("UnityError-->"+message);
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events never reach onKeyDown or onKeyUp, so they are passed to the
		// player here.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{
			return this.mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		this.mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle icicle)
	{
	    // Window features must be requested before setContentView.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    super.onCreate(icicle);
		// The unity extra goes through the hook and is written back into the intent before the
		// player is constructed, so the rewritten value is already in the intent at that point.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);
		this.mUnityPlayer = new UnityPlayer(this);
		setContentView(this.mUnityPlayer);
		this.mUnityPlayer.requestFocus();
	}

	@Override
	public void onDestroy()
	{
		// The player is destroyed before super.onDestroy runs.
		this.mUnityPlayer.destroy();
		super.onDestroy();
        System.out.println("onDestroy"+"  ======>>>>>>>>>>");
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return this.mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back goes to onBackPressed instead of the player, but its key-up still reaches the
		// player.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Key-up, touch and generic motion events all go straight to the player, and its
		// injectEvent result is returned as whether the event was handled.
		return this.mUnityPlayer.injectEvent(event);
	}

	@Override 
	public void onLowMemory() {
		super.onLowMemory();
		this.mUnityPlayer.lowMemory();
        System.out.println("onLowMemory"+"  ======>>>>>>>>>>");
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return the new intent, which is also handed to
		// the player.
		setIntent(intent);
		this.mUnityPlayer.newIntent(intent);
        System.out.println("onNewIntent"+"  ======>>>>>>>>>>");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		this.mUnityPlayer.pause();
        System.out.println("onPause"+"  ======>>>>>>>>>>");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.mUnityPlayer.resume();
        System.out.println("onResume"+"  ======>>>>>>>>>>");
	}

	@Override 
	public void onStart() {
		super.onStart();
		this.mUnityPlayer.start();
        System.out.println("onStart"+"  ======>>>>>>>>>>");
	}

	@Override 
	public void onStop() {
		super.onStop();
		this.mUnityPlayer.stop();
        System.out.println("onStop"+"  ======>>>>>>>>>>");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return this.mUnityPlayer.injectEvent(event);
	}

	@Override 
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Lower trim levels do not notify the player.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			this.mUnityPlayer.lowMemory();
            System.out.println("onTrimMemory"+"  ======>>>>>>>>>>");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		this.mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Returns its argument unchanged, so a missing extra stays null.
	 */
	public String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}
