/*
 * Input connection that MainSurface hands to the soft keyboard. commitText sends each committed
 * character to mcengine.onNativeKeyDownChars as its own one-character string, and
 * performEditorAction turns an editor action into a key-down and key-up pair.
 */
package com.JalviRio.MCEngine;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

class MyBaseInputConnection extends BaseInputConnection {
	public static String tx = "";
	Boolean mkeydown = false;

	public MyBaseInputConnection(View targetView, boolean fullEditor) {
		super(targetView, fullEditor);

	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		String tx = text.toString();
		if (tx != null) {
			// hand each committed character to the native side separately
			for (char ch : tx.toCharArray()) {
				mcengine.onNativeKeyDownChars(String.valueOf(ch));
			}
			return true;
		}
		super.commitText(text, newCursorPosition);
		return true;
	}
	
	
	@Override  
    public boolean performEditorAction(int actionCode) { 
		// The action code is offset by 282, so action 6 reaches the native side as key 288.
		mcengine.onNativeKeyDown(actionCode + 282);
		mcengine.onNativeKeyUp(actionCode + 282);
		return true;
    } 
}
