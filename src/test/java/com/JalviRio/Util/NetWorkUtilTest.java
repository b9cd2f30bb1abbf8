/*
 * Checks NetWorkUtil.checkNetworkInfo against Robolectric's shadow connectivity manager, whose
 * Wi-Fi and mobile entries the test rewrites between calls. The engine activity is opened first so
 * its connectivity service can be shadowed, and each check is handed mcengine.getMSingleton().
 * Expected answers are 0 with nothing connected, 2 with only mobile, and 1 with Wi-Fi connected.
 */
package com.JalviRio.Util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import com.JalviRio.Game;
import com.JalviRio.MCEngine.mcengine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilTest {

	/**
	 * Builds an available entry of the given type with subtype 0, whose detailed and coarse states
	 * both match the connected flag.
	 */
	private static NetworkInfo network(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0,
				true, connected ? State.CONNECTED : State.DISCONNECTED);
	}

	@Test
	public void answersNoneWifiOrMobile() {
		mcengine game = Game.open(new Intent());
		ShadowConnectivityManager networks = shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE));
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		assertEquals(0, NetWorkUtil.checkNetworkInfo(mcengine.getMSingleton()));
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
		assertEquals(2, NetWorkUtil.checkNetworkInfo(mcengine.getMSingleton()));
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
		// With both up, Wi-Fi wins: the answer moves from 2 to 1.
		assertEquals(1, NetWorkUtil.checkNetworkInfo(mcengine.getMSingleton()));

		// a Wi-Fi-only tablet has no mobile network at all
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// A missing mobile entry must not change a Wi-Fi answer.
		assertEquals(1, NetWorkUtil.checkNetworkInfo(mcengine.getMSingleton()));
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		// With Wi-Fi down and no mobile entry at all, the answer falls back to 0.
		assertEquals(0, NetWorkUtil.checkNetworkInfo(mcengine.getMSingleton()));
	}
}
