package com.JalviRio.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil
{
	/**
	 * Wi-Fi takes precedence. When both Wi-Fi and mobile are connected, the result is 1.
	 */
	public static int checkNetworkInfo(Context ctx)
	{  
	    ConnectivityManager conMan = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    NetworkInfo mob = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	     
	    // 0: no connection, 1: wifi, 2: mobile
	    // Either may be null, e.g. no mobile radio on a Wi-Fi-only tablet; a missing one counts as not connected.
	    if( !((wifi != null && wifi.isConnected())||(mob != null && mob.isConnected())) )
	    {
	    	return 0;
	    }
	    else if(wifi != null && wifi.isConnected())
	    	return 1;
	    else if(mob.isConnected())
	    	return 2;
	    else
            return 3;
	}
}
