/*
 * Stand-in for Baidu's location SDK, which no package registry serves: only the members that
 * com.JalviRio.MCEngine.Location calls. It hands the work on to Android's LocationManager.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android's location manager for fixes from the GPS or the network provider, by the option's
 * priority, at the option's scan span, and hands each one to every registered listener.
 */
public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private final Geocoder geocoder;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		geocoder = new Geocoder(context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	private String provider() {
		return option.priority == LocationClientOption.GpsFirst
				? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	/** Fixes arrive on the main thread, whichever thread starts the client. */
	public void start() {
		manager.requestLocationUpdates(provider(), option.scanSpan, 0, this, Looper.getMainLooper());
		started = true;
	}

	public void stop() {
		manager.removeUpdates(this);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Delivers the provider's last known fix, if it has one. */
	public void requestLocation() {
		Location last = manager.getLastKnownLocation(provider());
		if (last != null)
			onLocationChanged(last);
	}

	@Override
	public void onLocationChanged(Location fix) {
		int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
				? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
		String addr = null;
		try {
			List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty())
				addr = found.get(0).getAddressLine(0);
		} catch (Exception e) {
			// no geocoder on this device or no answer: the fix goes on without an address
		}
		BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), type, addr);
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
