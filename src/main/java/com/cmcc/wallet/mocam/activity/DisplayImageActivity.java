/*
 * Shows card images from a serializable list in a gallery, starting at the given position. When
 * there are two or more images, one non-clickable radio button is added per image as a page
 * indicator. DisplayImageSelectedListener and DisplayImageFinishListener are attached to the
 * gallery, and the static getters expose the image count and the indicator group.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.AlignGallery;

import java.util.ArrayList;

import unnamed.CardImageAdapter;
import unnamed.DisplayImageFinishListener;
import unnamed.DisplayImageSelectedListener;
import unnamed.DisplayUtil;

public class DisplayImageActivity extends BaseActivity {
	private AlignGallery gallery;
	private RadioGroup indicatorGroup;
	private CardImageAdapter imageAdapter;
	/**
	 * 0 when the list extra is missing.
	 */
	private int imageCount;
	
	public static int getImageCount(DisplayImageActivity activity) {
		return activity.imageCount;
	}
	
	public static Intent createIntent(Context context,
			ArrayList data, int position) {
		Intent intent = new Intent(context, DisplayImageActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("list", data);
		return intent;
	}

	public static 	RadioGroup getIndicatorGroup(DisplayImageActivity activity) {
		return activity.indicatorGroup;
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.popup_card_images);
		gallery = (AlignGallery) this.findViewById(R.id.card_image_gallery);
		indicatorGroup = (RadioGroup) this.findViewById(R.id.card_image_indicator);
		ArrayList images = ((ArrayList) getIntent().getSerializableExtra("list"));
		imageCount = (images != null) ? images.size() : 0;
		// A single image gets no indicator, so indicatorGroup stays empty. Each indicator button
		// is 15 dp wide.
		if ((images != null) && (imageCount > 1)) {
			for (int i = 0; i < images.size(); i++) {
				RadioButton radioButton = new RadioButton(this);
				radioButton.setClickable(false);
				radioButton.setButtonDrawable(R.drawable.gallery_radio);
				radioButton.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil
						.dip2px(this, 15F),
						ViewGroup.LayoutParams.WRAP_CONTENT));
				indicatorGroup.addView(radioButton);
			}
		}
		// The adapter receives the list as it arrived, which is null if the extra was missing.
		imageAdapter = new CardImageAdapter(this,
				(byte) 2, images);
		gallery.setAdapter(imageAdapter);
		// Starts at the first image when no position extra is given.
		gallery.setSelection(this.getIntent().getIntExtra("position", 0));
		gallery.setOnItemSelectedListener(new DisplayImageSelectedListener(this));
		gallery.setOnTapListener(new DisplayImageFinishListener(this));
	}
}
