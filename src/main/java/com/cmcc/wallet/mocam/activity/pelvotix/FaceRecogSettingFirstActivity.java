/*
 * Entry point for face recognition setup. When the app reports the feature is off, it shows the
 * intro layout and wires the open button. Otherwise it goes straight to PatternActivity's
 * close-face-recognition screen.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import unnamed.FaceRecogFirstClickListener;

/**
 * 第一次 判断是否进行人脸识别设置的界面
 */
public class FaceRecogSettingFirstActivity extends BaseActivity {
	public static Context getFirstSettingContext(FaceRecogSettingFirstActivity activity) {
		return activity.mContext;
	}
	
	public static Intent createFirstSettingIntent(Context context) {
		Intent intent = new Intent(context, FaceRecogSettingFirstActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (!MocamApp.getInstance().isFaceRecogEnabled()) {
			setContentView(R.layout.activity_facerecog_first);
			findViewById(R.id.facerecog_open_btn).setOnClickListener(new FaceRecogFirstClickListener(this));
		} else {
			startActivity(PatternActivity.createCloseFaceRecogIntent(mContext));
			// finish() removes this screen, so Back from the pattern screen does not return here.
			finish();
		}
	}
}
