/*
 * Stand-in for the native engine library (libmcengine.so, the game engine and its GL renderer),
 * which is not rebuilt here. Registered as a Robolectric shadow of mcengine in
 * robolectric.properties, it takes the engine's native entry points: it keeps every call it gets,
 * in order, as a line of text, prints each line, and its nativeInit waits until nativeQuit is
 * called, as the engine's main loop would. It extends Robolectric's activity shadow, which stays
 * in charge of the activity itself.
 */
package com.JalviRio.NativeStub;

import com.JalviRio.MCEngine.mcengine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(mcengine.class)
public class ShadowMcengine extends ShadowActivity {
	private static final List<String> calls = new ArrayList<String>();
	private static CountDownLatch quit = new CountDownLatch(1);

	/** The calls so far, oldest first. */
	public static synchronized List<String> calls() {
		return new ArrayList<String>(calls);
	}

	/** Forgets the calls; an engine loop still running keeps waiting for its own quit. */
	public static synchronized void reset() {
		calls.clear();
		quit = new CountDownLatch(1);
	}

	private static synchronized CountDownLatch record(String name, Object... args) {
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++)
			line.append(i == 0 ? "" : ", ").append(args[i]);
		line.append(')');
		calls.add(line.toString());
		System.out.println("engine: " + line);
		return quit;
	}

	@Implementation
	protected static void nativeInit(int width, int height, String path) {
		CountDownLatch loop = record("nativeInit", width, height, path);
		try {
			loop.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Implementation
	protected static void nativeQuit() {
		record("nativeQuit").countDown();
	}

	@Implementation
	protected static void onNativeResize(int width, int height, int format) {
		record("onNativeResize", width, height, "0x" + Integer.toHexString(format));
	}

	@Implementation
	protected static void onNativeKeyDown(int keycode) {
		record("onNativeKeyDown", keycode);
	}

	@Implementation
	protected static void onNativeKeyUp(int keycode) {
		record("onNativeKeyUp", keycode);
	}

	@Implementation
	protected static void onNativeKeyDownChars(String chars) {
		record("onNativeKeyDownChars", chars);
	}

	@Implementation
	protected static void onNativeTouch(int touchDevId, int pointerFingerId, int action, float x, float y, float p) {
		record("onNativeTouch", touchDevId, pointerFingerId, action, x, y, p);
	}

	@Implementation
	protected static void onNativeAccel(float x, float y, float z) {
		record("onNativeAccel", x, y, z);
	}

	@Implementation
	protected static void onNativeonPress(int type) {
		record("onNativeonPress", type);
	}

	@Implementation
	protected static void onNativeonFling(float velocityX, float velocityY) {
		record("onNativeonFling", velocityX, velocityY);
	}

	@Implementation
	protected static void onNativeonScroll(float distanceX, float distanceY) {
		record("onNativeonScroll", distanceX, distanceY);
	}

	@Implementation
	protected static void onNativeBluetooth(String info) {
		record("onNativeBluetooth", info);
	}

	@Implementation
	protected static void onNativeSetLocation(double latitude, double longitude, String addr) {
		record("onNativeSetLocation", latitude, longitude, addr);
	}

	@Implementation
	protected static void ReturnResult(int result) {
		record("ReturnResult", result);
	}
}
