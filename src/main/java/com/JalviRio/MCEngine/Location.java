/*
 * Wraps a Baidu LocationClient and passes each location fix to the native side. The Context
 * constructor creates the client and registers the inner listener, StartLocation switches the
 * client on and off, and setLocationOption configures it. Each fix is rounded to six decimals,
 * stored in the fields that the getters read, and passed with the current address to
 * mcengine.onNativeSetLocation.
 */
package com.JalviRio.MCEngine;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.math.BigDecimal;

public class Location {

	private static int count = 1;
	private LocationClient mLocClient;
	private Vibrator mVibrator = null;
	public BaiduLocationListenner bdListener = new BaiduLocationListenner();
    private double mlatitude =0;
    private double mlontitude =0;
    private String maddr ="";
    private boolean mIsStart;
    public static String TAG = "JalviRioLocation";
	/**
	 * 构造函数
	 */
	public Location(){
				
	}
	/**
	 * Only this constructor creates mLocClient; after the no-argument constructor it stays null,
	 * and ResquestLocation then logs instead of requesting.
	 */
	public Location(Context ctext){
				
		mIsStart = false; 
		// 定位初始化
		mLocClient = new LocationClient(ctext);
		
		mVibrator = (Vibrator) ctext.getSystemService(Context.VIBRATOR_SERVICE);
		
		mLocClient.registerLocationListener(bdListener);
	}
	
	/**
	 * Switches the client on and off: a call on a stopped client starts it, requests a fix at once
	 * and returns 1, and the next call stops it and returns 0.
	 */
	public int StartLocation()
	{
		int count = 1;
		
		if (!mIsStart){
		mLocClient.start();
		mIsStart = true;
		ResquestLocation();
		}
		else{
		mLocClient.stop();
		mIsStart = false;
		count = 0;
		}
		
		return count;//点击一次表示打开
	}
	
	//request 
	public void ResquestLocation()
	{
		if (mLocClient != null && mLocClient.isStarted())
			mLocClient.requestLocation();
		else
			Log.d(TAG, "locClient is null or not started");
	}
	
	//开启定位后设置定位选项
	public void setLocationOption(int scanTime, String CoorType,int Priority) {
		
		LocationClientOption option = new LocationClientOption();
		
		option.setOpenGps(true);// 使用GPS
		
		//db09ll 表示百度经纬度坐标系，bd09 表示百度墨卡托坐标系，gcj02表示经过国测局加密的坐标系，根据实际返回来的类型选择不一样的值。
		if (CoorType.length() == 0){
			// An empty CoorType falls back to bd09ll, while a null CoorType throws
			// NullPointerException at the length check.
			option.setCoorType("bd09ll");
		}
		else{
			option.setCoorType(CoorType);
		}
		option.setServiceName("com.baidu.location.service_v2.9");// 设置定位服务的名字
		option.setPoiExtraInfo(false);// 不请求POI信息
		option.setProdName(TAG);// 设置产品线名称
		option.setAddrType("all");// 设置附加地址信息
		
		option.setScanSpan(scanTime);// 定时定位时间间隔
		//定位优先选择，共有高精度优先和仅设备两个选择。
		//高精度优先：设置高精度定位模式  
		//		根据设置Criteria的相关参数，选择合适的provider进行坐标采集并响应，高精度定位优先尝试GPS定位。
		//仅设备（Gsp）：设置仅仅设备（gps）定位模式，
		//		该定位模式下，将不进行网络定位，仅对GPS提供的坐标进行回调（错误回调），
		//		同样，当仅设备定位失败时，不会尝试网络定位。
		if (Priority == 0)
			option.setPriority(LocationClientOption.NetWorkFirst);
		else
			option.setPriority(LocationClientOption.GpsFirst);
		
		option.disableCache(true);// 禁止启用缓存定位
		
		// None of the settings above take effect until the built option is handed to the client
		// here; Priority 0 selected NetWorkFirst and any other value GpsFirst.
		mLocClient.setLocOption(option);
	}

	public class BaiduLocationListenner implements BDLocationListener {
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				mlatitude = location.getLatitude();
				mlontitude = location.getLongitude();
            	BigDecimal b =   new  BigDecimal(mlatitude);
            	// Rounds half-up to six decimals, so 39.9150837 becomes 39.915084; the longitude
            	// below is rounded the same way.
            	mlatitude = b.setScale(6,  BigDecimal.ROUND_HALF_UP).doubleValue();  //只保留6位
    			b = new BigDecimal(mlontitude);
            	mlontitude = b.setScale(6,  BigDecimal.ROUND_HALF_UP).doubleValue();
            	
            	// Only network-type fixes update the address, so other fix types pass on the
            	// previous address, which starts as an empty string.
            	if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                	maddr = location.getAddrStr();            		
            	}
            	
            	mcengine.onNativeSetLocation(mlatitude, mlontitude, maddr);
            	
			}
			
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
			
		}
	}
	
	public double getMlatitude() {
		return mlatitude;
	}
	public double getMlontitude() {
		return mlontitude;
	}
	public String getMaddr() {
		return maddr;
	}

}
