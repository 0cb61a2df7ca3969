/*
 * Runs a looper on its own thread and hands out the DecodeHandler built there; the latch makes
 * getHandler block until run has created it.
 */
package com.syrirex.android.facerecog.camera;

import android.os.Handler;
import android.os.Looper;

import com.syrirex.android.facerecog.ui.AeyeLoadView;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	private final AeyeLoadView activity;
	private Handler handler;
	private final CountDownLatch handlerInitLatch;

	DecodeThread(AeyeLoadView activity) {
		this.activity = activity;
		handlerInitLatch = new CountDownLatch(1);
	}

	final Handler getHandler() {
		try {
			// If interrupted while waiting, returns handler as is, possibly still null.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
			// continue
		}
		return handler;
	}

	@Override
	public final void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity);
		handlerInitLatch.countDown();
		Looper.loop();
	}

}
