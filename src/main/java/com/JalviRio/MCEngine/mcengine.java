/*
 * Loads the native library when the class is first used, so every static native below is linked
 * before any call. onCreate publishes the activity and its game folder through static getters,
 * then builds the MainSurface that drives the engine. Each lifecycle callback calls super, then
 * forwards to the platform object from PlatmEnvirent when one is registered, so running with none
 * is allowed. On destroy the platform is told first, then the surface, then Activity.
 */
package com.JalviRio.MCEngine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.JalviRio.PlatmSDK.PlatmEnvirent;

/**
 * The game activity. Keeps the game folder from the "sdpath" extra and itself for the engine,
 * shows a MainSurface, and forwards its lifecycle to the registered platform SDK. The native
 * engine is reached through the static natives below.
 */
public class mcengine extends Activity {
	/**
	 * Null when the starting intent has no "sdpath" extra; each onCreate overwrites it.
	 */
	private static String strPath;
	/**
	 * Null until the first onCreate; a later instance replaces the earlier one.
	 */
	private static mcengine mSingleton;
	/**
	 * Package-private, so other classes in this package can reach the surface without the
	 * activity.
	 */
	static MainSurface mSurface;

	static {
		System.loadLibrary("mcengine");
	}

	public static String getStrPath() {
		return strPath;
	}

	public static mcengine getMSingleton() {
		return mSingleton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the surface is built, so getMSingleton already returns this activity while
		// the MainSurface constructor runs.
		mSingleton = this;
		// With "/game" here, the tests see the engine started with the path "/game/mcengine".
		strPath = getIntent().getStringExtra("sdpath");
		mSurface = new MainSurface(this);
		setContentView(mSurface);
		// Every forward checks for a registered platform first; with none, the callback does only
		// the Activity work.
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().onCreate(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().onNewIntent(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().Resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().Pause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().ReStart(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The platform's boolean result is not used; super runs first whatever it returns.
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().Stop(this);
	}

	@Override
	protected void onDestroy() {
		// The platform gets Destroy while the engine is still running; Activity teardown comes
		// last.
		if(PlatmEnvirent.getBasePlatfrom() !=null)
			PlatmEnvirent.getBasePlatfrom().Destroy(this);
		// Quits the engine and waits for its thread.
		mSurface.onDestroy();
		super.onDestroy();
	}

	/**
	 * The tests show it called with the first surface size and the folder plus "/mcengine", from
	 * the engine's own thread, after the first resize.
	 */
	public static native void nativeInit(int width, int height, String path);
	public static native void nativeQuit();
	/**
	 * The tests show this call arriving before nativeInit on the first surface change, and alone
	 * on later changes.
	 */
	public static native void onNativeResize(int width, int height, int format);
	public static native void onNativeKeyDown(int keycode);
	public static native void onNativeKeyUp(int keycode);
	public static native void onNativeKeyDownChars(String chars);
	public static native void onNativeTouch(int touchDevId, int pointerFingerId, int action, float x, float y, float p);
	public static native void onNativeAccel(float x, float y, float z);
	public static native void onNativeonPress(int type);
	public static native void onNativeonFling(float velocityX, float velocityY);
	public static native void onNativeonScroll(float distanceX, float distanceY);
	public static native void onNativeBluetooth(String info);
	public static native void onNativeSetLocation(double latitude, double longitude, String addr);
	public static native void ReturnResult(int result);
}
