/*
 * Stand-in for Baidu's location SDK, which no package registry serves: only the members that
 * com.JalviRio.MCEngine.Location calls.
 */
package com.baidu.location;

/** Receives the fixes of a LocationClient. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
