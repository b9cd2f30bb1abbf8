package com.JalviRio.MCEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.JalviRio.Engine.R;
import com.JalviRio.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * showDialog's nested loop is not run here (Robolectric takes the exception that ends it as the
 * main thread dying); the handler it makes is set as it would, and OK and Cancel end the dialog
 * through endDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

	private static inputDialog shown(String text) {
		inputDialog dialog = new inputDialog(Game.open(new android.content.Intent()), "Name", "Who are you?", text);
		dialog.mHandler = new Handler(Looper.getMainLooper());
		dialog.show();
		return dialog;
	}

	@Test
	public void okEndsWithOneAndTheTypedTextCancelAndBackWithZero() {
		inputDialog dialog = shown("player");
		assertEquals("Name", shadowOf(dialog).getTitle());
		assertEquals("Who are you?", ((TextView) dialog.findViewById(R.id.username_view)).getText().toString());
		EditText edit = (EditText) dialog.findViewById(R.id.username_edit);
		assertEquals("player", edit.getText().toString());
		edit.setText("Ann");
		dialog.findViewById(R.id.okBtn).performClick();
		assertEquals(1, dialog.getDialogResult());
		assertEquals("Ann", dialog.GetText());
		assertFalse(dialog.isShowing());

		dialog = shown("player");
		dialog.setDialogResult(1);
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertEquals(0, dialog.getDialogResult());
		assertFalse(dialog.isShowing());

		// Back cancels the dialog; it must end it as Cancel does, or showDialog never returns
		dialog = shown("player");
		dialog.setDialogResult(1);
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, dialog.getDialogResult());
		assertFalse(dialog.isShowing());
	}
}
