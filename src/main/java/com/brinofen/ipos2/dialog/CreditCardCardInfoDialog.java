/*
 * Single-button information dialog that shows a text and an image, where the ok button only
 * dismisses it. findViews runs from onCreate after the layout is set and fills the views from the
 * values the constructor stored.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

public class CreditCardCardInfoDialog extends Dialog {
	
	private Button okButton;
	private TextView contentTextView;
	private ImageView iconImageView;
	
	private String title;
	private String content;
	
	private int imageId;
	
	/**
	 * resId is passed to ImageView.setImageResource, so it must be a drawable resource id.
	 */
	public CreditCardCardInfoDialog(Context context,String title, String content,int resId) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title=title;
		this.content=content;
		imageId=resId;
	}

	public void findViews() {
		okButton = (Button) findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_ok_button"));

		contentTextView = (TextView)findViewById(Resource.getIdByName(this.getContext(), 
				"dialog_message_content"));
		
		iconImageView = (ImageView) findViewById(Resource.getIdByName(this.getContext(), "dialog_content_img"));
		
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		contentTextView.setText(content);
		iconImageView.setImageResource(imageId);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, because Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(this.getContext(),"dialog_credit_card_info"));
		findViews();
	}

	
}
