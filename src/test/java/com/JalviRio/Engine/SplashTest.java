/*
 * Runs Splash end to end with assets added by Game.bundle and checks the game folder it fills.
 * Game.launch waits until the splash is finishing, so the copy, unpacking and rejoining have all
 * ended before the checks. Tests cover a first run, a rerun with the same or a newer ver.dat, the
 * screen_landscape asset and an unreadable recoders.dat. A recorder registered with PlatmEnvirent
 * lists the platform calls in the order they arrive.
 */
package com.JalviRio.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.JalviRio.Game;
import com.JalviRio.MCEngine.mcengine;
import com.JalviRio.PlatmSDK.BasePlatformSplashSDK;
import com.JalviRio.PlatmSDK.PlatmEnvirent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@After
	public void unregister() {
		// The listener is a static in PlatmEnvirent, so it is cleared or it would reach later
		// tests.
		PlatmEnvirent.SetBaseSplashPlatFormListener(null);
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void firstRunCopiesUnpacksRebuildsAndOpensTheGame() throws Exception {
		final List<String> sdk = new ArrayList<String>();
		PlatmEnvirent.SetBaseSplashPlatFormListener(new SplashRecorder(sdk));
		// A zip with a folder entry and one file, to be unpacked in place.
		Game.bundle("maps.zip", Game.zip("maps/", "", "maps/town.txt", "town"));
		byte[] font = Game.zip("font.ttf", "glyphs");
		// font.zip is split at byte 20 into two part files.
		Game.bundle("font.001", Arrays.copyOfRange(font, 0, 20));
		Game.bundle("font.002", Arrays.copyOfRange(font, 20, font.length));
		// Lists font.zip and its two parts; the test expects the parts joined, font.ttf unpacked,
		// and the zip and both parts removed.
		Game.bundle("recoders.dat", "1\nfont.zip\n2\nfont.001\nfont.002\n".getBytes("UTF-8"));

		ActivityController<Splash> controller = Game.launch();
		Splash splash = controller.get();
		File folder = new File(splash.getGamePath());
		// ver.dat is copied with the version bundled with the app.
		assertEquals("1.0", read(new File(folder, "ver.dat")));
		assertTrue(new File(folder, "bird_05_collision.wav").isFile());
		assertEquals("town", read(new File(folder, "maps/town.txt")));
		assertEquals("glyphs", read(new File(folder, "font.ttf")));
		// No archive or part file is left in the folder after unpacking.
		for (String gone : new String[] {"maps.zip", "font.001", "font.002", "font.zip"})
			assertFalse(gone, new File(folder, gone).exists());

		ProgressBar bar = (ProgressBar) splash.findViewById(R.id.procbar);
		TextView text = (TextView) splash.findViewById(R.id.textView1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, text.getVisibility());
		assertTrue(text.getText().toString().startsWith("初始化"));

		// The game is started with the folder as its "sdpath" extra.
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(mcengine.class.getName(), game.getComponent().getClassName());
		assertEquals(folder.getPath(), game.getStringExtra("sdpath"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, splash.getRequestedOrientation());
		controller.newIntent(new Intent("again"));
		// onResCopied gets the folder path after the copy; onStart, Pause and Stop do not appear
		// in the list.
		assertEquals(Arrays.asList("onCreate", "Resume", "onResCopied " + folder, "onNewIntent again"), sdk);
	}

	@Test
	public void sameVersionCopiesNothingAndNewerVersionCopiesAgain() throws Exception {
		File wav = new File(Game.launch().get().getGamePath(), "bird_05_collision.wav");
		long bundled = wav.length();
		// Changing the copied file shows whether a later launch copies it again.
		Files.write(wav.toPath(), "changed".getBytes("UTF-8"));

		Splash second = Game.launch().get();
		// Same version: the file keeps its change, and the game is still started.
		assertEquals("changed", read(wav));
		assertEquals(mcengine.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

		Game.bundle("ver.dat", "1.1".getBytes("UTF-8"));
		Game.launch();
		// A newer ver.dat makes the copy run again, restoring the bundled file's length.
		assertEquals(bundled, wav.length());
		assertEquals("1.1", read(new File(wav.getParentFile(), "ver.dat")));
	}

	@Test
	public void screenLandscapeAssetTurnsTheSplash() throws Exception {
		Game.bundle("screen_landscape", new byte[] {1});
		// Only the asset's presence is set up here; it holds a single byte.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, Game.launch().get().getRequestedOrientation());
	}

	@Test
	public void brokenRecodersEndsTheCopyAndStillFinishes() throws Exception {
		// The count line is not a number.
		Game.bundle("recoders.dat", "many\n".getBytes("UTF-8"));
		Splash splash = Game.launch().get();
		assertTrue(splash.isFinishing());
		assertTrue(new File(splash.getGamePath(), "ver.dat").exists());
		// The splash still finishes and writes ver.dat, but starts no game.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * onActivityResult records nothing and returns false.
	 */
	private static class SplashRecorder implements BasePlatformSplashSDK {
		private final List<String> calls;

		SplashRecorder(List<String> calls) {
			this.calls = calls;
		}

		public void onCreate(Context ctx) { calls.add("onCreate"); }
		public void onNewIntent(Intent in) { calls.add("onNewIntent " + in.getAction()); }
		public void onStart(Context ctx) { calls.add("onStart"); }
		public void Resume(Context ctx) { calls.add("Resume"); }
		public void Pause(Context ctx) { calls.add("Pause"); }
		public void ReStart(Context ctx) { calls.add("ReStart"); }
		public boolean onActivityResult(Context ctx, int requestCode, int resultCode, Intent data) { return false; }
		public void Stop(Context ctx) { calls.add("Stop"); }
		public void Destroy(Context ctx) { calls.add("Destroy"); }
		public void onResCopied(Context ctx, String data) { calls.add("onResCopied " + data); }
	}
}
