/*
 * Tests Location with Robolectric's LocationManager and Geocoder. Setup opens the game, builds
 * Location from that activity, and reaches the geocoder held in its "mLocClient" field by
 * reflection so every lookup answers "Beijing". fix() sends one location and runs the main looper
 * so the listener handles it. toggle() calls StartLocation from another thread and returns 1 when
 * it starts updates and 0 when it stops them.
 */
package com.JalviRio.MCEngine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;

import com.JalviRio.Game;
import com.JalviRio.NativeStub.ShadowMcengine;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	private ShadowLocationManager fixes;
	private Location location;

	/** The engine makes the location service with the game activity; the host knows an address. */
	@Before
	public void make() {
		Game.open(new Intent());
		// Cleared after the game opens, so only location calls are compared.
		ShadowMcengine.reset();
		fixes = shadowOf((LocationManager) mcengine.getMSingleton().getSystemService(Context.LOCATION_SERVICE));
		location = new Location(mcengine.getMSingleton());
		// The fields are reached by their names, so renaming either one breaks this setup.
		Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(location, "mLocClient"), "geocoder");
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "Beijing");
		shadowOf(geocoder).setFromLocation(Arrays.asList(address));
	}

	private void fix(String provider, double latitude, double longitude) {
		android.location.Location fix = new android.location.Location(provider);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fixes.simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** StartLocation as the engine calls it, from its own thread. */
	private int toggle() throws InterruptedException {
		// A one-element array lets the Runnable hand its result back.
		final int[] started = new int[1];
		Thread engine = new Thread(new Runnable() {
			public void run() {
				started[0] = location.StartLocation();
			}
		});
		engine.start();
		// join waits for the call to end and makes its result visible here.
		engine.join();
		return started[0];
	}

	@Test
	public void networkFixesReachTheEngineRoundedWithTheirAddressUntilStopped() throws Exception {
		location.setLocationOption(1000, "", 0);
		assertEquals(1, toggle());
		fix(LocationManager.NETWORK_PROVIDER, 39.9154327, 116.4039634);
		// Coordinates are rounded to six decimals: 39.9154327 becomes 39.915433 and 116.4039634
		// becomes 116.403963.
		assertEquals(Arrays.asList("onNativeSetLocation(39.915433, 116.403963, Beijing)"), ShadowMcengine.calls());
		assertEquals(39.915433, location.getMlatitude(), 0);
		assertEquals(116.403963, location.getMlontitude(), 0);
		assertEquals("Beijing", location.getMaddr());

		// A second StartLocation returns 0 and stops updates, so the next fix makes no engine
		// call.
		assertEquals(0, toggle());
		fix(LocationManager.NETWORK_PROVIDER, 1, 2);
		assertEquals(1, ShadowMcengine.calls().size());
	}

	@Test
	public void gpsFixesKeepTheLastAddress() throws Exception {
		location.setLocationOption(1000, "gcj02", 1);
		toggle();
		fix(LocationManager.GPS_PROVIDER, 31.2, 121.5);
		fix(LocationManager.NETWORK_PROVIDER, 31.2, 121.5);
		// The GPS fix is sent with an empty address; the network fix at the same place after it
		// makes no second call.
		assertEquals(Arrays.asList("onNativeSetLocation(31.2, 121.5, )"), ShadowMcengine.calls());
	}
}
