package com.JalviRio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.JalviRio.Engine.Splash;
import com.JalviRio.MCEngine.MainSurface;
import com.JalviRio.MCEngine.mcengine;
import com.JalviRio.NativeStub.ShadowMcengine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Runs the app for the tests as its launcher, Android and the window system do. */
public final class Game {
	private Game() {
	}

	/** A zip of the given entries: name, then content; a name ending in "/" is a folder. */
	public static byte[] zip(String... namesAndTexts) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
			zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}

	/** Bundles one more asset with the app, in an apk of the test's own beside the app's. */
	public static void bundle(String name, byte[] content) throws IOException {
		File apk = File.createTempFile("assets", ".apk");
		apk.deleteOnExit();
		FileOutputStream out = new FileOutputStream(apk);
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("assets/" + name));
		zip.write(content);
		zip.closeEntry();
		zip.close();
		ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getApplication().getAssets(), "addAssetPath",
				ClassParameter.from(String.class, apk.getPath()));
	}

	/** Starts the app from its launcher intent and waits until the splash has finished. */
	public static ActivityController<Splash> launch() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launch).setup();
		long end = System.currentTimeMillis() + 30000;
		while (!splash.get().isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	/** Opens the game activity as Android does with the intent that the splash sent. */
	public static mcengine open(Intent intent) {
		return Robolectric.buildActivity(mcengine.class, intent).setup().get();
	}

	/** The surface that the game activity shows. */
	public static MainSurface surface(mcengine game) {
		return (MainSurface) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Waits until the engine stand-in has got the given call. */
	public static boolean engineGot(String call) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!ShadowMcengine.calls().contains(call) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		return ShadowMcengine.calls().contains(call);
	}
}
