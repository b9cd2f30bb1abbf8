/*
 * Sounds the alarm when a broadcast with action "short" arrives: it starts repeating vibration,
 * loops a bundled sound asset and shows a system-level dialog whose OK button stops both. The
 * receiver instance keeps the player, vibrator and context in fields, so the dialog callback can
 * stop what onReceive started.
 */
package com.JalviRio.Device;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;

import java.io.IOException;

public class MyAlarmBroadCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ctx =context;      
	    Log.i("alarmAnage","onReceive");
        if(intent.getAction()!= null){
            if(intent.getAction().equals("short")){

            	 vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
				 // Pattern {500, 1000} with repeat index 0 waits 500 ms, vibrates 1000 ms, and
				 // repeats until cancel() is called.
				 vibrator.vibrate(new long[] {500, 1000}, 0);
				 startPlaying();
				 toNotic(context,intent);

            }
        }
		
	}
	
	MediaPlayer mPlayer;
	String mFileName = "bird_05_collision.wav";	
	public void toNotic(Context context,Intent intent){
        AlertDialog d = new AlertDialog.Builder(context)
        .setTitle("闹铃")
        .setMessage("闹铃响了")
        .setIcon(null)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				stopPlaying();
				vibrator.cancel();
				vibrator = null;
			}
		})
        .create();
		d.getWindow().setType(
	            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		d.show();
	}
	private int startPlaying() {
		
		// Releases any earlier player first, so a second alarm does not leave two sounds playing.
		stopPlaying();
		
		mPlayer = new MediaPlayer();
		mPlayer.reset();
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp) {
				MyAlarmBroadCast.this.stopPlaying();
			}});
		
		try {
		
			AssetFileDescriptor afd = ctx.getAssets().openFd(mFileName) ; //打开文件
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());  //设置MediaPlayer的音频源，从资源的起始偏移处播放整个文件
			mPlayer.prepare(); //准备
			mPlayer.setLooping(true); //循环模式
			afd.close();
			
			mPlayer.start();
			// Returns 1 once playing; an IOException from opening or preparing the asset falls
			// through to 0 with no sound.
			return 1;
		} catch (IOException e) {
		}
		
		return 0;
	}
	
	private int stopPlaying() {
		// Returns 0 when nothing is playing, and 1 after stopping and releasing the player.
		if (mPlayer == null) 		{
			return 0; 
		}
		
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
		
		return 1;
	}
	  Context ctx;
	  private Vibrator vibrator; 
    

}
