/*
 * Two-button confirmation dialog. The constructors store the content text, optional button labels
 * and two caller listeners; onCreate sets the layout, then findViews wires the buttons and fills
 * the text. Each button click goes through one shared dispatcher that forwards to the matching
 * caller listener. The dispatcher never calls dismiss, so a listener that should close the dialog
 * must do so itself.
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
 * 系统自定义Confirm对话框	
 */
public class ConfirmDialog extends Dialog {
	/** 确认按钮 **/
	Button okButton;
	
	/** 取消按钮 **/
	Button cancelButton;
	
	/** 内容 **/
	private TextView contentTextView;
	
	public static final int RESULT_OK = 100;
	public static final int RESULT_CANCEL = 101;
	public static final int RESULT_BACK = 102;

	public static final int REQUEST_DIALOG_EXIT = 201;
	public static final String MSG_DIALOG_TITLE_KEY = "MSG_TITLE";
	public static final String MSG_DIALOG_CONTEXT_KEY = "MSG_CONTEXT";
	public static final String MSG_DIALOG_CAN_CANCEL_FLAG = "CanCancel";
	
	private boolean canCancel = true;
	
	private String title;
	private String content;
	private String okButtonLabel;
	private String cancelButtonLabel;
	
	View.OnClickListener okButtonListener;
	View.OnClickListener cancelButtonListener;

	/**
	 * The window style is looked up by name through Resource before the superclass applies it.
	 */
	public ConfirmDialog(Context context, String title, String content, 
			View.OnClickListener okButtonListener, View.OnClickListener cancelButtonListener) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title=title;
		this.content=content;
		this.okButtonListener=okButtonListener;
		this.cancelButtonListener=cancelButtonListener;
	}
	
	public ConfirmDialog(Context context, String title, String content, String okButtonLabel,
			View.OnClickListener okButtonListener, String cancelButtonLabel, View.OnClickListener cancelButtonListener) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title=title;
		this.content=content;
		this.okButtonListener=okButtonListener;
		this.cancelButtonListener=cancelButtonListener;
		this.okButtonLabel = okButtonLabel;
		this.cancelButtonLabel = cancelButtonLabel;
	}
	
	/**
	 * findViewById
	 */
	public void findViews() {
		// Depends on setContentView having run, because the views are looked up in the inflated
		// layout.
		okButton = (Button) findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_ok_button"));
		cancelButton = (Button) findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_cancel_button"));
		contentTextView = (TextView)findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_content"));

		okButton.setOnClickListener(onClickListener);
		cancelButton.setOnClickListener(onClickListener);

		contentTextView.setText(content);
		// A null label leaves the button text from the layout in place.
		if(okButtonLabel != null){
			okButton.setText(okButtonLabel);
		}

		if(cancelButtonLabel != null){
			cancelButton.setText(cancelButtonLabel);
		}
	}

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(this.getContext(), "dialog_confirm"));
		findViews();
	}

	/**
	 * onClickListener
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Compares view ids, so the ok and cancel buttons need distinct ids in the layout.
			if (v.getId() == okButton.getId()) {
				if (okButtonListener != null) {
					okButtonListener.onClick(v);
				}
			} else if (v.getId() == cancelButton.getId()) {
				if (cancelButtonListener != null) {
					cancelButtonListener.onClick(v);
					// The cancel button is disabled only after a cancel listener ran, so a second
					// tap cannot fire it again. With no listener, the button stays enabled and a
					// tap does nothing.
					cancelButton.setEnabled(false);
				}
			}
		}
	};

	/**
	 * onOkBtnClickListener
	 * @param listener
	 */
	public void setOnOkBtnClickListener(View.OnClickListener listener) {
		// Works only after onCreate has run findViews, since okButton is null before then. It
		// replaces the shared dispatcher, so the ok listener from the constructor no longer fires.
		this.okButton.setOnClickListener(listener);
	}

	/**
	 * setOnCancelBtnClickListener
	 * @param listener
	 */
	public void setOnCancelBtnClickListener(View.OnClickListener listener) {
		// Same rule as the ok setter. Once replaced, the constructor's cancel listener and the
		// self-disabling step no longer apply.
		this.cancelButton.setOnClickListener(listener);
	}

}
