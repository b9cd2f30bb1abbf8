package com.JalviRio.MCEngine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.JalviRio.Engine.R;

/**
 * A text-entry dialog. showDialog blocks its caller in a nested message loop until OK (result 1)
 * or Cancel, Back or any other cancel (result 0) ends it.
 */
public class inputDialog extends Dialog {
	EditText promptEdit;
	int dialogResult;
	Handler mHandler;

	public inputDialog(Activity context, String dialogTitle, String contextTitle, String defaultString) {
		super(context);
		setOwnerActivity(context);
		onCreate(dialogTitle, contextTitle, defaultString);

	}
	
	public String GetText() {
		return promptEdit.getText().toString();
	}
	
	public int getDialogResult() {
		return dialogResult;
	}
	
	public void setDialogResult(int dialogResult) {
		this.dialogResult = dialogResult;
	}	
	
	public void onCreate(String dialogTitle, String contextTitle, String defaultString) {
		
		setContentView(R.layout.alert_dialog_text_entry); 
		TextView mUserName = (TextView) findViewById(R.id.username_view);
		mUserName.setText(contextTitle);		
		promptEdit = (EditText) findViewById(R.id.username_edit);
		promptEdit.setText(defaultString);
		promptEdit.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
		
		
		setTitle(dialogTitle);		
		
		Button cancelButton = (Button) findViewById(R.id.cancelBtn);
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				endDialog(0);			
			}
		});		
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				endDialog(0);
			}
		});


		Button okButton = (Button) findViewById(R.id.okBtn);
		// Places OK 30 px below the edit box; Cancel goes 20 px to the right of OK. Views are not
		// measured yet here, so the layout's margins give these offsets.
		okButton.layout(okButton.getLeft(), promptEdit.getTop()+promptEdit.getHeight()+30, okButton.getRight(), okButton.getBottom());
		
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				endDialog(1);
			}
		});
		
		cancelButton.layout(okButton.getLeft()+okButton.getWidth()+20, promptEdit.getTop()+promptEdit.getHeight()+30, cancelButton.getRight(), cancelButton.getBottom());
		
		}
	
	public void endDialog(int result) {
		this.dismiss();
		// The result is stored before the message is sent, so showDialog reads the final value
		// once the loop unwinds. mHandler exists only after showDialog has run.
		this.setDialogResult(result);
		Message m = mHandler.obtainMessage();
		this.mHandler.sendMessage(m);
	}
	
	/**
	 * Must run on the main thread: the Handler binds to the calling thread's looper, and
	 * Looper.loop runs that looper. The handler throws to leave the loop; any other RuntimeException
	 * raised inside the loop goes on to the caller.
	 */
	public int showDialog() {
		
		// the handler throws to break out of the nested loop below once the dialog ends
		final RuntimeException dialogEnded = new RuntimeException();
		mHandler = new Handler() {
			
			@Override
			public void handleMessage(Message mesg) {
				throw dialogEnded;
			}
		};
		
		super.show();
		try {
			Looper.loop();
		} catch(RuntimeException e2) {
			if (e2 != dialogEnded) throw e2;
		}
		
		return this.getDialogResult();
	}
	
}
