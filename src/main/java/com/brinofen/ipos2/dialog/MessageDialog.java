/*
 * Single-button message dialog. The constructors store the content text and, optionally, an ok
 * label and a caller listener. onCreate sets the layout, then findViews looks up the button and
 * the text view by name and fills them.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

/**
 * 系统自定义Message对话框	
 */
public class MessageDialog extends Dialog {

	public static final int RESULT_OK = 100;
	public static final int RESULT_CANCEL = 101;
	public static final int RESULT_BACK = 102;

	public static final int REQUEST_DIALOG_EXIT = 201;
	public static final String MSG_DIALOG_TITLE_KEY = "MSG_TITLE";
	public static final String MSG_DIALOG_CONTEXT_KEY = "MSG_CONTEXT";
	public static final String MSG_DIALOG_CAN_CANCEL_FLAG = "CanCancel";
	
	/** 确认按钮 **/
	Button okButton;
	
	/** 内容 **/
	private TextView contentTextView;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismissal comes first, so the dialog is already dismissed even if the caller's
			// listener throws.
			dismiss();
			if (onOkBtnClickListener != null) {
				onOkBtnClickListener.onClick(v);
			}
		}
	};
	
	private int iconResourceId = -1;
	
	private boolean canCancel = true;
	
	private String title;
	private String content;
	private String okString;
	
	View.OnClickListener onOkBtnClickListener;

	/**
	 * With no listener or label, the button only dismisses and keeps the text from the layout.
	 */
	public MessageDialog(Context context, String title, String content) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title=title;
		this.content=content;
	}
	
	public MessageDialog(Context context, String title, String content,View.OnClickListener onOkBtnClickListener,String okString) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title=title;
		this.content=content;
		this.onOkBtnClickListener = onOkBtnClickListener;
		this.okString = okString;
	}
	
	/**
	 * findViewById
	 */
	public void findViews() {
		// Looks up dialog_order_ok_button inside the dialog_message layout, so that layout must
		// define a button with this id.
		okButton = (Button) findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_order_ok_button"));

		contentTextView = (TextView)findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_content"));
		
		// The button dismisses the dialog, then runs the caller's listener if one was given.
		okButton.setOnClickListener(onClickListener);
		if (okString != null) {
			okButton.setText(okString);
		}

		contentTextView.setText(content);
	}

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(this.getContext(), "dialog_message"));
		findViews();
	}

}
