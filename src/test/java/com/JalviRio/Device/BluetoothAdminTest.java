/*
 * Drives bluetoothAdmin against Robolectric's Bluetooth adapter and records the calls it makes to
 * the engine. found() sends an ACTION_FOUND broadcast with a device, name and RSSI, then runs the
 * main looper so the admin's receiver handles it. The first test turns the adapter on and off,
 * scans and asks to be discoverable; the second checks the JSON device list sent after each new
 * address.
 */
package com.JalviRio.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.JalviRio.Game;
import com.JalviRio.MCEngine.mcengine;
import com.JalviRio.NativeStub.ShadowMcengine;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothAdminTest {
	private mcengine game;
	private BluetoothAdapter adapter;

	@Before
	public void openGame() {
		game = Game.open(new Intent());
		adapter = BluetoothAdapter.getDefaultAdapter();
		// Cleared after the game opens, so only calls made during the test are compared.
		ShadowMcengine.reset();
	}

	private void found(String address, String name, int rssi) {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
		shadowOf(device).setName(name);
		// The RSSI goes in as a short, the type Android uses for EXTRA_RSSI.
		game.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
				.putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensScansMakesDiscoverableAndClosesWhatItOpened() {
		shadowOf(adapter).setEnabled(false);
		bluetoothAdmin admin = new bluetoothAdmin(game);
		// 1 means the adapter was off and openBluetooth turned it on.
		assertEquals(1, admin.openBluetooth());
		assertTrue(adapter.isEnabled());
		assertTrue(admin.startScan());
		assertTrue(adapter.isDiscovering());
		admin.ensureDiscoverable();
		Intent asked = shadowOf(game).getNextStartedActivity();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, asked.getAction());
		assertEquals(90, asked.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
		admin.closeBluetooth();
		assertFalse(adapter.isEnabled());
		// Open, scan, discoverable and close produce exactly these two engine calls.
		assertEquals(Arrays.asList("onNativeBluetooth()", "onNativeBluetooth()"), ShadowMcengine.calls());

		adapter.enable();
		admin = new bluetoothAdmin(game);
		admin.openBluetooth();
		admin.closeBluetooth();
		// The adapter was already on before this admin opened it, so closing leaves it on.
		assertTrue(adapter.isEnabled());

		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		// Without Bluetooth support openBluetooth returns 0.
		assertEquals(0, new bluetoothAdmin(game).openBluetooth());
	}

	@Test
	public void eachNewAddressGrowsTheListSentToTheEngine() {
		// Building the admin registers its receiver; the object is not needed after that.
		new bluetoothAdmin(game);
		found("00:11:22:33:44:01", "Phone-A", -50);
		found("00:11:22:33:44:02", "A", -60);
		// A repeated address sends nothing new and keeps its first RSSI, -60.
		found("00:11:22:33:44:02", "A", -61);
		// A missing name is written as the text "null".
		found("00:11:22:33:44:03", null, -70);
		// Quotes inside a name are escaped with a backslash in the JSON.
		found("00:11:22:33:44:04", "say \"hi\"", -80);
		String one = "{\"NAME\":\"Phone-A\",\"RSSI\":\"-50\",\"MAC\":\"00:11:22:33:44:01\"}";
		String two = one + ",{\"NAME\":\"A\",\"RSSI\":\"-60\",\"MAC\":\"00:11:22:33:44:02\"}";
		String three = two + ",{\"NAME\":\"null\",\"RSSI\":\"-70\",\"MAC\":\"00:11:22:33:44:03\"}";
		String four = three + ",{\"NAME\":\"say \\\"hi\\\"\",\"RSSI\":\"-80\",\"MAC\":\"00:11:22:33:44:04\"}";
		// Each call carries the whole list so far, in the order found, under "BluetoothInfo".
		assertEquals(Arrays.asList("onNativeBluetooth({\"BluetoothInfo\":[" + one + "]})",
				"onNativeBluetooth({\"BluetoothInfo\":[" + two + "]})",
				"onNativeBluetooth({\"BluetoothInfo\":[" + three + "]})",
				"onNativeBluetooth({\"BluetoothInfo\":[" + four + "]})"), ShadowMcengine.calls());
	}
}
