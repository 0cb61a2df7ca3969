/*
 * Countdown timer that, when it runs out, stops the camera preview and reports a timeout through
 * the view's listener. Ticks are ignored.
 */
package com.syrirex.android.facerecog.ui;

import android.os.CountDownTimer;

import com.syrirex.android.facerecog.camera.CameraManager;

public class TimeCountDown extends CountDownTimer {
   final  AeyeLoadView loadView;
	/**
	 * 
	 * @param millisInFuture
	 *            离结束还有多长时间
	 * @param countDownInterval
	 *            每隔多长时间回掉一次
	 * 
	 */
	public TimeCountDown(AeyeLoadView view,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		loadView=view;
	}

	@Override
	/**
	 * 结束时调用
	 */
	public void onFinish() {
		CameraManager.get().stopPreview();
		// Reads the view's listener directly, so setEvent must have been called before the timer
		// ends.
		loadView.mAeRecogInterface.onRecogTimeOut();
	}

	// 指定的时间间隔回掉一次
	@Override
	public void onTick(long millisUntilFinished) {
	
	}
}
