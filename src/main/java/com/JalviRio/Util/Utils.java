package com.JalviRio.Util;

/**
 * Values handed in by the platform calls of PlatmEnvirent.
 */
public class Utils
{
	public static String bu_id = "";
	public static String cust_phone = "";
}
