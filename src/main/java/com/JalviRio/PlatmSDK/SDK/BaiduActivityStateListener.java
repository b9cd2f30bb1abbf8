/*
 * Declares callbacks for saving and restoring instance state in a Bundle and for resume, pause and
 * destroy.
 */
package com.JalviRio.PlatmSDK.SDK;

import android.os.Bundle;

public interface BaiduActivityStateListener
{
	public void onSaveInstanceState(Bundle outState);
	void onRestoreInstanceState(Bundle savedInstanceState);
	public void onResume();
	public void onPause();
	public void onDestroy();
}
