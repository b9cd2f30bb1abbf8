/*
 * Drives the default Bluetooth adapter for the native engine: switching it on and off, discovery,
 * discoverability and reporting of found devices. A receiver registered in the constructor adds
 * each newly seen device to mFoundDevices and pushes the whole list as JSON through
 * mcengine.onNativeBluetooth. startScan and closeBluetooth clear the list and push an empty
 * string. bluetoothStatus notes an adapter that was already on, so closeBluetooth leaves it on.
 */
package com.JalviRio.Device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.JalviRio.MCEngine.mcengine;

import java.util.ArrayList;
import java.util.List;

public class bluetoothAdmin {
       
	private Boolean  bluetoothStatus = false;
	class FoundDevice {
		BluetoothDevice device;
        short rssi;
	}
	private List<FoundDevice> mFoundDevices= new ArrayList<FoundDevice>();
 
	IntentFilter filter =new IntentFilter(BluetoothDevice.ACTION_FOUND);
    BluetoothAdapter adapter;
    private mcengine engine;
	public bluetoothAdmin(mcengine contxt)
	{
		engine = contxt;
		engine.registerReceiver(mReceiver, filter); 
		adapter = BluetoothAdapter.getDefaultAdapter();
	}
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				FoundDevice foundDevice = new FoundDevice();
				if(device == null){
					return;
				}
				foundDevice.device = device;
				foundDevice.rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
				Boolean exist = false;
				// A device is skipped when its address is already listed.
				for(FoundDevice listed : mFoundDevices)
		     	 {
		     			// Duplicates are matched by MAC address, so a device seen again keeps its
		     			// first RSSI.
		     			if(listed.device.getAddress().equals(foundDevice.device.getAddress()))
		     			{
		     				exist = true;
		     			}
		     	 }
				if(!exist){
					if(foundDevice!=null){
				    	try{
				    		 mFoundDevices.add(foundDevice);
						     // The full list is resent after each new device; if building it
						     // throws, an empty string is sent instead.
						     mcengine.onNativeBluetooth(lookUpScan()); 
				    	}
				    	catch(Exception e){
				    	  mcengine.onNativeBluetooth("");
				    	}
				   }
				}
				
			}else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
				Log.i("BlueTooth Scan","Finish");
			}
		}
	};
	public int openBluetooth()
	{
		
		if(adapter != null && adapter.isEnabled()) bluetoothStatus = true;
		if(adapter != null && !adapter.isEnabled())
		{
			// enable() does not wait for the adapter, so if it still reports disabled below, the
			// system enable request is also started.
			adapter.enable(); 
		}
		int ret = 1;
		 if(adapter != null){    
		        System.out.println("本机有蓝牙设备！");  
		        //判断蓝牙服务打开状态，如果没有打开，则开启意图去提示用户打开  
		        if(!adapter.isEnabled()){  
		            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);  
		            engine.startActivity(intent);  
		        }  
		       	    
		    }else{  
		        System.out.println("无蓝牙设备！");  
		        ret = 0;
		    }  
		 return ret;
	}

	public void closeBluetooth()
	{
           mFoundDevices.clear();
           mcengine.onNativeBluetooth("");
		if(!bluetoothStatus && adapter != null && adapter.isEnabled())
		{
		   adapter.disable(); 
		}
	}
	public Boolean  startScan()
	{
		// Returns false with no adapter, true while discovery already runs, and otherwise
		// startDiscovery's result; the list is cleared in every case.
		mFoundDevices.clear();
        mcengine.onNativeBluetooth("");
		if (adapter == null) {
            return  false;
        }
        if (adapter.isDiscovering()) {
        	return  true;
        }
        // Request discover from BluetoothAdapter
        return  adapter.startDiscovery();
	}
	
	public void  ensureDiscoverable()
	{
		if (adapter != null && adapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
	        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
	        // Asks the user for 90 seconds of discoverability, only when the adapter is not
	        // already connectable and discoverable.
	        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 90);
	        engine.startActivity(discoverableIntent);
	    }
	}
	public String  lookUpScan()
	{
		 StringBuilder result = new StringBuilder();
		 // Output shape: {"BluetoothInfo":[{"NAME":"a","RSSI":"-60","MAC":"..."},...]}, with RSSI
		 // quoted as a string and an empty list giving {"BluetoothInfo":[]}.
		 result.append("{\"BluetoothInfo\":[");
		 for(int i=0;i<mFoundDevices.size();i++)
	    		{
	    				// A null name is concatenated as the text null.
	    				result.append("{\"NAME\":\"" + escapeJson(mFoundDevices.get(i).device.getName()) 
	    						+ "\",\"RSSI\":\"" + mFoundDevices.get(i).rssi
	    						+"\",\"MAC\":\"" + mFoundDevices.get(i).device.getAddress()
	                            + "\"}");
	    				if (i != mFoundDevices.size() -1){
	    					result.append(",");
	    				}
	    	}			 
		 result.append("]}");
		 return result.toString();
	}
	// 转义设备名中的反斜杠和引号，避免破坏JSON结构
	private static String escapeJson(String value)
	{
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a"b becomes a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
