/*
 * Stand-in for Baidu's location SDK, which no package registry serves: only the members that
 * com.JalviRio.MCEngine.Location calls.
 */
package com.baidu.location;

/** One fix: position, whether it came from the GPS or the network, and its address. */
public class BDLocation {
	public static final int TypeGpsLocation = 1;
	public static final int TypeNetWorkLocation = 2;

	private final double latitude;
	private final double longitude;
	private final int locType;
	private final String addrStr;

	BDLocation(double latitude, double longitude, int locType, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locType = locType;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
