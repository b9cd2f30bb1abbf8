/*
 * Stand-in for Baidu's location SDK, which no package registry serves: only the members that
 * com.JalviRio.MCEngine.Location calls.
 */
package com.baidu.location;

/**
 * Options of a LocationClient. The scan span and the priority choose how Android's location
 * manager is asked; the other settings have no counterpart there and are accepted as they are.
 */
public class LocationClientOption {
	public static final int NetWorkFirst = 1;
	public static final int GpsFirst = 2;

	int scanSpan;
	int priority = NetWorkFirst;

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setServiceName(String serviceName) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}

	public void setProdName(String prodName) {
	}

	public void setAddrType(String addrType) {
	}

	public void disableCache(boolean disable) {
	}
}
