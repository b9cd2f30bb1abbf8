/*
 * Turns a packed numeric command into setting or cancelling a one-shot wake-up alarm, through one
 * shared instance. SetAlarmState reads a flag digit and four HHMM digits. OnTimeSet then registers
 * a broadcast to MyAlarmBroadCast with AlarmManager and stores it in alarmHashTable, where
 * CancelAlarmManager later finds it by the same digits.
 */
package com.JalviRio.Device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Hashtable;

public class AlarmManagerActivity {
	static AlarmManagerActivity malarmActivity = null;
	Context mContext;
	Calendar calendar = Calendar.getInstance();
	/**
	 * Keyed by the HHMM string; setting the same time again replaces the entry.
	 */
	Hashtable<String, PendingIntent> alarmHashTable = new Hashtable<String, PendingIntent>();
	AlarmManager alarmManager;
	private AlarmManagerActivity(Context context)
	{
		  mContext = context;
		  alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);  
	}
	
	public static AlarmManagerActivity getInstance(Context context)
    {
		if(malarmActivity == null)
		{
			malarmActivity = new AlarmManagerActivity(context);
		}
    	return malarmActivity;
    }
	
	public void SetAlarmState(long timer) {
		// The first digit is the action and the next four are the time: 20730 sets 07:30, 10730
		// cancels it, and any other flag does nothing.
		int nFlag = Integer.parseInt(String.valueOf(timer).substring(0, 1));
		if (nFlag == 1) {
			CancelAlarmManager(String.valueOf(timer).substring(1, 5));
		} else if (nFlag == 2) {
			OnTimeSet(String.valueOf(timer).substring(1, 5));
		}
	}
	  
	private void OnTimeSet(String timer)
    {
    	calendar.setTimeInMillis(System.currentTimeMillis());    
    	int hourOfDay = Integer.parseInt(timer.substring(0, 2));
    	int minute = Integer.parseInt(timer.substring(2, 4));
        //设置闹钟的时和分
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //Ready the intent to be triggered
        Intent intent = new Intent(mContext, MyAlarmBroadCast.class);
        intent.setAction("short");
        //PendingIntent.getBroadcast(Context context, int requestCode, Intent intent, int flags)获取一个用于广播的PendingIntent
        PendingIntent  pendingIntent = PendingIntent.getBroadcast(mContext.getApplicationContext(), Integer.parseInt(timer), intent, 0);
        alarmHashTable.put(timer, pendingIntent);
        long Triggermill = calendar.getTimeInMillis();
        long current = System.currentTimeMillis();
         // A time already passed today moves ahead one day.
         if (Triggermill < current) {
        	 // Example: setting 07:30 at 09:00 gives a time already past, so it fires at 07:30
        	 // tomorrow.
        	 Triggermill += AlarmManager.INTERVAL_DAY; 
         }
        alarmManager.set(AlarmManager.RTC_WAKEUP, Triggermill,pendingIntent);
    	Log.i("alarmAnage", "设置成功");
    	Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
    }
    
    private void CancelAlarmManager(String timer) {
    	PendingIntent AlarmPendingIntent = alarmHashTable.get(timer);
    	// An unknown time is ignored, yet the success toast below still shows.
    	if(AlarmPendingIntent != null){
    		 alarmManager.cancel(AlarmPendingIntent);
    		 alarmHashTable.remove(timer);
    	}
    	Toast.makeText(mContext, "删除闹钟成功", Toast.LENGTH_SHORT).show();
    	Log.i("alarmAnage", "删除闹钟成功");
    }
}
