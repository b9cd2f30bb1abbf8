/*
 * Declares one instance method, getMerchanInfo, whose body does nothing.
 */
package com.JalviRio.Util;

public class HttpRequest 
{
	public void getMerchanInfo()
	{
	} 
}
