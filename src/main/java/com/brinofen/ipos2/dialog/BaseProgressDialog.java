/*
 * Shows a progress dialog with a custom layout. A text view in that layout shows the message given
 * at construction. The layout and the text view are looked up by name through Resource when
 * onCreate runs.
 */
package com.brinofen.ipos2.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

public class BaseProgressDialog extends ProgressDialog {

	private TextView messageTextView;
	
	private String message;
	
	public BaseProgressDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

	/**
	 * Leaves message null, which the text view shows as empty text.
	 */
	public BaseProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.getLayoutByName(this.getContext(), "dialog_progress"));
		messageTextView =(TextView) findViewById(Resource.getIdByName(this.getContext(), 
				"progressdialog_text"));
		messageTextView.setText(message);
	}
	
}
