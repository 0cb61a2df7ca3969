/*
 * Shows one local card full-screen; start opens it with the card's AID. onCreate looks the card up
 * and fills the activated title and the version subtitle. The full card image comes from the image
 * cache when it is already loaded. Otherwise a default drawable is shown while loadCacheAsync runs
 * with an ImageViewCallback for the view. Any unhandled touch closes the screen.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.ImageCache;
import unnamed.ImageViewCallback;
import unnamed.Logger2;
import unnamed.DisplayUtil;
import unnamed.SkinManager;

public class CardShowActivity extends BaseActivity {
	private TextView titleText;
	private ImageView cardImage;
	private TextView subtitleText;

	public static void start(Context context,String aid) {
		Intent intent = new Intent(context,CardShowActivity.class);
		intent.putExtra("card_appaid", aid);
		context.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		super.setContentView(R.layout.card);
		this.titleText = (TextView) this
				.findViewById(R.id.card_title);
		this.cardImage = (ImageView) this
				.findViewById(R.id.card_image);
		this.subtitleText = (TextView) this
				.findViewById(R.id.card_title_top);

		setSkin();
		String appAid = getIntent().getStringExtra("card_appaid");
		// card is dereferenced without a check, so callers must pass an AID that getAppInfo
		// resolves.
		AppInfo card = getMocamApp().getLocalAppMgr().getAppInfo(
				appAid);
		titleText.setText(String.format(getString(R.string.msg_activated),
				card.getAppName()));
		subtitleText.setText(String.format(
				getString(R.string.msg_mocam_version),
				AppUtils2.getVersionString(this)));

		String fileUrl = card.getFullCardUrl();
		ImageView v = cardImage;
		// A null or empty URL shows the default image and skips the cache entirely.
		if (fileUrl == null || (fileUrl.length() <= 0)) {
			this.cardImage.setImageResource(R.drawable.card_default);
			return;
		} else {
			ImageCache cache = ((MocamApp) this.getApplicationContext())
					.getImageCache();
			// Images are requested at the display width; on a cache miss the default image stays
			// until the async load finishes.
			Bitmap image = cache.loadCache(fileUrl,
					DisplayUtil.getDisplayWidth(this));
			if (image == null) {
				v.setImageResource(R.drawable.card_default);
				cache.loadCacheAsync(fileUrl,
						DisplayUtil.getDisplayWidth(this),
						new ImageViewCallback(v, fileUrl));
			} else {
				v.setImageBitmap(image);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return true;
	}

	@Override
	public void setSkin() {
		Logger2.debug("CardShowActivity", AppUtils2.getMemoryInfo());
		// Memory info is logged before and after the skin drawable is set, which brackets that one
		// step.
		findViewById(R.id.card_root).setBackgroundDrawable(
				SkinManager.getInstance().getDrawable(CardShowActivity.this, R.drawable.match_all));
		Logger2.debug("CardShowActivity", AppUtils2.getMemoryInfo());
		super.setSkin();
	}
}
