package com.JalviRio.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.widget.TextView;

import com.JalviRio.Game;
import com.JalviRio.MCEngine.MainSurface;
import com.JalviRio.NativeStub.ShadowMcengine;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher opens Splash, which copies the game into its folder and opens
 * mcengine; the window gives mcengine's surface its size and the engine (the stand-in in
 * stubs/engine) starts on its own thread. Prints what a user and the engine see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheGame() throws Exception {
		ShadowMcengine.reset();
		Splash splash = Game.launch().get();
		System.out.println("splash: " + ((TextView) splash.findViewById(R.id.textView1)).getText());
		String folder = splash.getGamePath();
		System.out.println("game folder " + folder + ":");
		for (String name : new File(folder).list())
			System.out.println("  " + name);

		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(folder, game.getStringExtra("sdpath"));
		MainSurface surface = Game.surface(Game.open(game));
		surface.surfaceCreated(surface.getHolder());
		surface.surfaceChanged(surface.getHolder(), PixelFormat.RGBA_8888, 480, 800);
		assertTrue(new File(folder, "ver.dat").exists());
		assertTrue(Game.engineGot("nativeInit(480, 800, " + folder + "/mcengine)"));
		assertEquals("onNativeResize(480, 800, 0x86462004)", ShadowMcengine.calls().get(0));
	}
}
