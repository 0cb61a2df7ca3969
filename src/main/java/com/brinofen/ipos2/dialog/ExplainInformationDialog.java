/*
 * Information dialog with a title, a body text and one button that dismisses it. The constructor
 * stores both texts; onCreate sets the layout, and findViews looks up the three views by name and
 * fills them.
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

public class ExplainInformationDialog extends Dialog {

	Button dismissBtn;
	private TextView contentTview;
	private TextView titleTview;
	View.OnClickListener onOkBtnClickListener;
	
	private String titleText;
	private String contentText;
	
	public ExplainInformationDialog(Context context,String titleText,String contentText) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.titleText = titleText;
		this.contentText = contentText;
	}
	
	/**
	 * Leaves both texts null, which TextView shows as empty.
	 */
	public ExplainInformationDialog(Context context) {
		super(context, Resource.getStyleByName(context, "dialog"));
	}
	
	
	public void findViews() {
		dismissBtn = (Button) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_explain_dismissBtn"));
		contentTview = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_explain_content"));
		titleTview = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_explain_titleText"));
		
		dismissBtn.setOnClickListener(onClickListener);
		
		titleTview.setText(titleText);
		contentTview.setText(contentText);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, because Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(this.getContext(),
				"dialog_explain"));
		findViews();
	}
	/**
	 * Created as a field at construction, so it already exists when findViews attaches it.
	 */
	private android.view.View.OnClickListener onClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();

		}
	};

}
