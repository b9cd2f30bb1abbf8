/*
 * Tests mcengine and MainSurface through the calls recorded for the engine. shown() opens the
 * activity with the "/game" folder, creates the surface and clears the calls, so each test
 * compares only what it caused. The tests cover engine start on the first size change, keys and
 * volume, touches per pointer, gestures, the accelerometer while the surface exists, the soft
 * keyboard, and lifecycle forwarding with nativeQuit on destroy.
 */
package com.JalviRio.MCEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.JalviRio.Game;
import com.JalviRio.NativeStub.ShadowMcengine;
import com.JalviRio.PlatmSDK.BasePlatformSDK;
import com.JalviRio.PlatmSDK.PlatmEnvirent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class McengineTest {
	private static final Intent FROM_SPLASH = new Intent().putExtra("sdpath", "/game");

	@Before
	public void forget() {
		ShadowMcengine.reset();
	}

	@After
	public void unregister() {
		// The listener is a static in PlatmEnvirent; clearing it keeps it from reaching later
		// tests.
		PlatmEnvirent.SetBasePlatFormListener(null);
	}

	/** Opens the game as the splash does and gives its surface to the window. */
	private static MainSurface shown() {
		MainSurface surface = Game.surface(Game.open(FROM_SPLASH));
		surface.surfaceCreated(surface.getHolder());
		// Calls made while the surface is created are dropped.
		ShadowMcengine.reset();
		return surface;
	}

	private static MotionEvent touch(long down, long at, int action, float x, float y) {
		return MotionEvent.obtain(down, at, action, x, y, 0);
	}

	@Test
	public void firstSurfaceChangeStartsTheEngineOnce() throws Exception {
		MainSurface surface = shown();
		// nativeInit runs on the engine thread, so engineGot waits for it.
		surface.surfaceChanged(surface.getHolder(), PixelFormat.RGB_565, 320, 480);
		assertTrue(Game.engineGot("nativeInit(320, 480, /game/mcengine)"));
		surface.surfaceChanged(surface.getHolder(), PixelFormat.TRANSLUCENT, 480, 320);
		// A second nativeInit from a wrongly restarted thread would have this pause to appear.
		Thread.sleep(200);
		assertEquals(Arrays.asList("onNativeResize(320, 480, 0x85151002)", "nativeInit(320, 480, /game/mcengine)",
				"onNativeResize(480, 320, 0x85151002)"), ShadowMcengine.calls());
		boolean named = false;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			named |= thread.getName().equals("MainThread");
		// The engine thread runs under the name "MainThread".
		assertTrue(named);
	}

	@Test
	public void keysReachTheEngineAndVolumeKeysTheMusicStream() {
		MainSurface surface = shown();
		AudioManager audio = (AudioManager) mcengine.getMSingleton().getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 makes a one-step rise and fall visible.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		surface.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		surface.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		surface.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		surface.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(Arrays.asList("onNativeKeyDown(29)", "onNativeKeyUp(29)", "onNativeKeyDown(24)",
				"onNativeKeyDown(25)"), ShadowMcengine.calls());
	}

	@Test
	public void touchesReachTheEngineEveryPointerOnAMove() {
		MainSurface surface = shown();
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(touch(now, now, MotionEvent.ACTION_DOWN, 10, 20));
		PointerProperties first = new PointerProperties();
		first.id = 0;
		PointerProperties second = new PointerProperties();
		second.id = 1;
		PointerCoords at1 = new PointerCoords();
		at1.x = 11;
		at1.y = 21;
		at1.pressure = 1;
		PointerCoords at2 = new PointerCoords();
		at2.x = 50;
		at2.y = 60;
		at2.pressure = 0.5f;
		// One move with two pointers, ids 0 and 1, each with its own position and pressure.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 2,
				new PointerProperties[] {first, second}, new PointerCoords[] {at1, at2}, 0, 0, 1, 1, 0, 0, 0, 0));
		List<String> touches = new ArrayList<String>();
		for (String call : ShadowMcengine.calls())
			if (call.startsWith("onNativeTouch"))
				touches.add(call);
		assertEquals(Arrays.asList("onNativeTouch(0, 0, 0, 10.0, 20.0, 1.0)", "onNativeTouch(0, 0, 2, 11.0, 21.0, 1.0)",
				"onNativeTouch(0, 1, 2, 50.0, 60.0, 0.5)"), touches);
	}

	@Test
	public void gesturesReachTheEngine() {
		MainSurface surface = shown();
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(touch(now, now, MotionEvent.ACTION_DOWN, 100, 100));
		// Waiting past the long-press timeout lets the gesture detector report the long press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		surface.dispatchTouchEvent(touch(now, now + 1000, MotionEvent.ACTION_UP, 100, 100));
		surface.dispatchTouchEvent(touch(now + 2000, now + 2000, MotionEvent.ACTION_DOWN, 100, 100));
		surface.dispatchTouchEvent(touch(now + 2000, now + 2010, MotionEvent.ACTION_MOVE, 100, 200));
		surface.dispatchTouchEvent(touch(now + 2000, now + 2020, MotionEvent.ACTION_UP, 100, 400));
		List<String> gestures = new ArrayList<String>();
		for (String call : ShadowMcengine.calls())
			if (!call.startsWith("onNativeTouch"))
				gestures.add(call);
		// Down gives 0, the long press 2 and the up 1; the scroll distance is the last position
		// minus the new one, 100 minus 200 in y, which is -100.
		assertEquals(Arrays.asList("onNativeonPress(0)", "onNativeonPress(2)", "onNativeonPress(1)",
				"onNativeonPress(0)", "onNativeonScroll(0.0, -100.0)"), gestures.subList(0, 5));
		// The fling's y speed depends on event timing, so only its zero x speed is checked.
		assertTrue(gestures.toString(), gestures.get(5).startsWith("onNativeonFling(0.0, "));
	}

	@Test
	public void accelerometerReachesTheEngineWhileTheSurfaceExists() throws Exception {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before shown(), so it exists when the surface is created.
		shadow.addSensor(accelerometer);
		MainSurface surface = shown();
		SensorEvent reading = SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 9.8f}).build();
		shadow.sendSensorEventToListeners(reading);
		surface.surfaceDestroyed(surface.getHolder());
		// After surfaceDestroyed the second reading does not reach the engine.
		shadow.sendSensorEventToListeners(reading);
		assertEquals(Arrays.asList("onNativeAccel(1.0, 2.0, 9.8)"), ShadowMcengine.calls());
	}

	@Test
	public void softKeyboardOpensAsSetAndSendsItsText() {
		MainSurface surface = shown();
		surface.setInputManagerInputType(InputType.TYPE_CLASS_NUMBER);
		surface.setInputManagerActionType(EditorInfo.IME_ACTION_GO);
		EditorInfo editor = new EditorInfo();
		// The input type and action set above show up in the EditorInfo filled here.
		InputConnection keyboard = surface.onCreateInputConnection(editor);
		assertEquals(InputType.TYPE_CLASS_NUMBER, editor.inputType);
		assertEquals(EditorInfo.IME_ACTION_GO, editor.imeOptions & EditorInfo.IME_MASK_ACTION);
		keyboard.commitText("hi", 1);
		keyboard.performEditorAction(EditorInfo.IME_ACTION_DONE);
		// Committed text arrives one character per call; the editor action arrives as key 288,
		// down then up.
		assertEquals(Arrays.asList("onNativeKeyDownChars(h)", "onNativeKeyDownChars(i)", "onNativeKeyDown(288)",
				"onNativeKeyUp(288)"), ShadowMcengine.calls());
	}

	@Test
	public void lifecycleReachesThePlatformSdk() {
		final List<String> sdk = new ArrayList<String>();
		PlatmEnvirent.SetBasePlatFormListener(new BasePlatformSDK() {
			public void onCreate(Context ctx) { sdk.add("onCreate"); }
			public void onNewIntent(Intent in) { sdk.add("onNewIntent"); }
			public void onStart(Context ctx) { sdk.add("onStart"); }
			public void Resume(Context ctx) { sdk.add("Resume"); }
			public void Pause(Context ctx) { sdk.add("Pause"); }
			public void ReStart(Context ctx) { sdk.add("ReStart"); }
			public boolean onActivityResult(Context ctx, int requestCode, int resultCode, Intent data) {
				sdk.add("onActivityResult " + requestCode + " " + resultCode);
				return true;
			}
			public void Stop(Context ctx) { sdk.add("Stop"); }
			public void Destroy(Context ctx) { sdk.add("Destroy"); }
		});
		// setup() runs create, start and resume, giving the first three platform calls.
		ActivityController<mcengine> game = Robolectric.buildActivity(mcengine.class, FROM_SPLASH).setup();
		game.newIntent(FROM_SPLASH);
		Intent pick = new Intent("pick");
		game.get().startActivityForResult(pick, 7);
		// Delivers request 7 with RESULT_OK, which is -1, to onActivityResult.
		shadowOf(game.get()).receiveResult(pick, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		// restart() brings ReStart followed by a second onStart.
		game.pause().stop().restart().pause().stop().destroy();
		assertEquals(Arrays.asList("onCreate", "onStart", "Resume", "onNewIntent", "onActivityResult 7 -1", "Pause", "Stop", "ReStart", "onStart", "Pause", "Stop", "Destroy"), sdk);
		// The surface was never created here, so destroying the activity makes only the nativeQuit
		// call.
		assertEquals(Arrays.asList("nativeQuit()"), ShadowMcengine.calls());
	}
}
