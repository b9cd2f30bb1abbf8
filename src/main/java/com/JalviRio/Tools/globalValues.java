/*
 * Holds app-wide constants and mutable static values: integer platform ids in a nested class,
 * shared ZXing decode state, and fixed string identifiers for payment.
 */
package com.JalviRio.Tools;

public class globalValues
{
	/**
	 * This is an inner class, but its compile-time constants are read as
	 * globalValues.PlatmSDK.NAME without any instance. Ids run from 0 to 11, and DESTROY is -1.
	 */
	public class PlatmSDK
	{
		public static final int SYSTEMFUNS = 0;
		public static final int DANGLE = 1;
		public static final int EGAME = 2;
		public static final int MOBLIE = 3;
		public static final int SDK91 = 4;
		public static final int GFAN = 5;
		public static final int BAIDU = 6;
		public static final int ALIPAY = 7;
		public static final int QIHOO = 8;
		public static final int BAIDUCLOUD = 9;
		public static final int XUNFEI = 10;
		public static final int TICKSERVICE = 11;
		public static final int DESTROY = -1;
	}
	
	/**
	 * These are mutable statics shared by all callers. The Booleans are boxed and start as false,
	 * and the decode string starts empty.
	 */
	public static String ZXingDecodeString="";
	public static Boolean zXingAccelBoolean=false;
	public static Boolean zXingAccessTip=false;
	
	public static final String merchantId="YOUR_MERCHANT_ID";
	public static final String appId="YOUR_APP_ID";
	public static final String appKey="YOUR_APP_KEY";
	public static final String serverSeqNum="1";
	public static final String PAYPLAMTE="DANGLE";
}
