package com.syrirex.android.facerecog.camera;

import static com.syrirex.android.facerecog.config.IDConstants.id_decode;
import static com.syrirex.android.facerecog.config.IDConstants.id_decode_failed;
import static com.syrirex.android.facerecog.config.IDConstants.id_decode_succeeded;
import static com.syrirex.android.facerecog.config.IDConstants.id_quit;

import android.os.Handler;
import android.os.Message;

import com.syrirex.android.facerecog.ui.AeyeLoadView;

/**
 * Runs on the view's (main) thread: starts the preview and the decode thread, passes each
 * face found to the view (type 0 builds the model, any other type compares with it), and
 * asks for the next frame after every decoded one.
 */
public final class CaptureActivityHandler extends Handler {

	private final AeyeLoadView activity;
	private final DecodeThread decodeThread;

	public CaptureActivityHandler(AeyeLoadView activity) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity);
		decodeThread.start();
		CameraManager.get().startPreview();
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), id_decode);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case id_decode_succeeded:
			DecodeHandler.BitRect rect = (DecodeHandler.BitRect) message.obj;
			if (AeyeLoadView.mType == 0) {
				activity.creatRecogModel(rect);
			} else {
				activity.sendPicToNativeValidation(rect);
			}
			break;
		case id_decode_failed:
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), id_decode);
			break;
		}
	}

	/**
	 * Stops the preview and the decode thread, and drops any decode result still queued.
	 */
	public void quitSynchronously() {
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), id_quit).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(id_decode_succeeded);
		removeMessages(id_decode_failed);
	}
}
