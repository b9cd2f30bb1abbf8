/*
 * Declares activity-style lifecycle callbacks for a platform SDK; PlatmEnvirent keeps one
 * registered instance in a static slot and returns it from getBasePlatfrom.
 */
package com.JalviRio.PlatmSDK;

import android.content.Context;
import android.content.Intent;

public interface BasePlatformSDK
{
	public void onCreate(Context ctx);
	public void onNewIntent(Intent in);
	public void onStart(Context ctx);
	public void Resume(Context ctx);
	public void Pause(Context ctx);
	public void ReStart(Context ctx);
	public boolean onActivityResult(Context ctx,int requestCode, int resultCode, Intent data);
	public void Stop(Context ctx);
	public void Destroy(Context ctx);
}
