/*
 * Camera preview surface that drives face enrollment and verification. The constructor starts a
 * 30-second timeout, initializes CameraManager and starts InitService to prepare the models. Once
 * the surface exists, the camera is opened and a CaptureActivityHandler is created. Face bitmaps
 * with a rectangle go either to creatRecogModel, which builds a template, or to
 * sendPicToNativeValidation, which compares against strModel. Results, progress and errors go to
 * the AERecogInterface passed to setEvent. That listener must be set before any frame or timeout
 * arrives, since most calls use it without a null check. The static mType, rectWidth and topWidth
 * are shared by every instance.
 */
package com.syrirex.android.facerecog.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.syrirex.android.face.UtilFaceRecog;
import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.camera.CaptureActivityHandler;
import com.syrirex.android.facerecog.camera.DecodeHandler;
import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.uitls.CommonUtils;

import java.io.IOException;

public class AeyeLoadView extends SurfaceView implements
		SurfaceHolder.Callback {

	public static int mType;
	AERecogInterface mAeRecogInterface;
	private boolean hasSurface;
	public CaptureActivityHandler handler;
	public TimeCountDown countDown = null;
	// 摄像头方向
	private int cameraDirection = 1;
	/**
	 * Set when a verification score passes, and cleared again right after the result is delivered.
	 */
	public boolean isRecogSucceed = false;
	private float score;
	public String strModel;
	public static int rectWidth;
	public static int topWidth;
	int tipTime = 0;
	/**
	 * Counts verification frames processed; the fifth failed one ends the session. It is reset in
	 * surfaceDestroyed.
	 */
	int attemptCount = 0;
	/**
	 * Counts enrollment frames processed; the fifth one delivers the template.
	 */
	int mNumbler = 0;

	Context mContext;

	public AeyeLoadView(Context context, int type, int width) {
		super(context);
		mType = type;
		// The timeout starts at construction, before the camera opens. It reports a timeout after
		// 30 s unless a result cancels it first.
		countDown = new TimeCountDown(this,
				30000L, 1000);
		countDown.start();
		rectWidth = width;
		mType = type;
		mContext = context;
		CameraManager.init(mContext);
		setBackgroundColor(Color.TRANSPARENT);

		/**
		 * 需要初始化一些初始数据与文件夹的创建
		 */
		// 初始化放到service中进行
		mContext.startService(new Intent(mContext, InitService.class));

		hasSurface = false;
		// Opens the camera now if a surface already exists; otherwise it waits for surfaceCreated.
		init();
	}

	/**
	 * 根据手机分辨率从dp转成px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 10.3 dp gives
		// 20.6 + 0.5 = 21.1, which becomes 21.
		return (int) (dpValue * scale + 0.5f);
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder, cameraDirection);
		} catch (IOException ioe) {
			// Open failures are reported through onError and no handler is created, so no frames
			// get decoded.
			if (mAeRecogInterface != null) {
				mAeRecogInterface.onError();
			}
			return;
		} catch (RuntimeException e) {
			if (mAeRecogInterface != null) {
				mAeRecogInterface.onError();
			}
			return;
		}
		// The handler is reused across reopenings. surfaceDestroyed sets it to null, so a new one
		// is created next time.
		if (handler == null) {
			handler = new CaptureActivityHandler(this);
		}
	}

	@Override
	public Handler getHandler() {
		// Returns the capture handler instead of the view's own handler. It is null until the
		// camera has opened.
		return handler;
	}

	/*
	 * 生成模型 获取byte数组
	 */
	public String creatRecogModel(DecodeHandler.BitRect rect) {
		String strTmp = null;
		// A template is built only if these model files exist. Otherwise onError is reported and
		// null is returned.
		if (CommonUtils.getFile(CommonUtils.CMP_VLIGHT_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.LANDMARK_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.POST_MODELVIS).exists()
				&& CommonUtils.getFile(
						CommonUtils.FACEREP_LEFTEYE_VLIGHT_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.POST_MODELVIS).exists()
				&& CommonUtils.getFile(CommonUtils.FACEREP_MOUTH_VLIGHT_MODEL)
						.exists()
				&& CommonUtils.getFile(CommonUtils.FACEREP_NOSE_VLIGHT_MODEL)
						.exists()
				&& CommonUtils
						.getFile(CommonUtils.FACEREP_RIGHTEYE_VLIGHT_MODEL)
						.exists()) {
			System.out
					.println("===========================================1111111111111111111111");
			mNumbler++;

			mAeRecogInterface.onRecogTip("100");

			// Each frame adds 20, so the first five frames report 20, 40, 60, 80 and 100. Later
			// frames are not reported.
			progress1 = progress1 + 20;
			if (mNumbler <= 5) {
				mAeRecogInterface.onProgress(progress1);
			}
			// A fresh recognizer handle is created, loaded with the representation model, used for
			// one transform and destroyed within this call.
			long handle = UtilFaceRecog.getInstance().FaceRecCreate();
			UtilFaceRecog.getInstance().FaceRecUnserialize(handle,
					"face_represent_vlight_model_v2.xml",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/eye_model");
			float[] transform = UtilFaceRecog.getInstance().FaceRecTransform(
					handle, get_gray(rect.m_Bitmap), rect.m_Bitmap.getWidth(),
					rect.m_Bitmap.getHeight(), rect.m_Rect);

			UtilFaceRecog.getInstance().FaceRecDestroy(handle);
			// The feature vector is packed into a string, the same form that getbyteToFloat
			// converts back when strModel is compared.
			strTmp = CommonUtils.getFloatToByte(transform);

			// Only the fifth frame's template is delivered. The first four are returned to the
			// caller but not reported.
			if (mNumbler == 5) {
				mAeRecogInterface.onModelCreateFinish(strTmp);
				CameraManager.get().stopPreview();
			}

		} else {
			mAeRecogInterface.onError();

		}

		return strTmp;
	}

	/**
	 * 获得灰度数组
	 * 
	 * @param bImg
	 * @return
	 */
	public byte[] get_gray(Bitmap bImg) {
		int i, j;
		int nWidth = bImg.getWidth();
		int nHeight = bImg.getHeight();
		// Pixels are read as ARGB ints. Alpha is dropped and each pixel becomes one luminance
		// byte, weighted 0.299 R, 0.587 G and 0.114 B. For example, 0xFF336699 gives R=51, G=102,
		// B=153, so 15.249 + 59.874 + 17.442 = 92.565, stored as 92. Values above 127 become
		// negative bytes but keep their bit pattern.
		byte[] pGray = new byte[nWidth * nHeight];

		int[] pColor = new int[nWidth * nHeight];
		bImg.getPixels(pColor, 0, nWidth, 0, 0, nWidth, nHeight);

		int R, G, B;
		int Gray;
		for (j = 0; j < nHeight; j++) {
			for (i = 0; i < nWidth; i++) {
				B = pColor[j * nWidth + i] & 0xff;
				G = (pColor[j * nWidth + i] & 0xff00) >> 8;
				R = (pColor[j * nWidth + i] & 0xff0000) >> 16;
				Gray = (int) (0.114 * B + (0.299 * R + 0.587 * G));
				pGray[j * nWidth + i] = (byte) Gray;
			}
		}
		return pGray;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	public void onFinish() {
		// Result code 0 means success and 1 means failure, the same codes
		// sendPicToNativeValidation delivers.
		if (isRecogSucceed) {
			countDown.cancel();
			mAeRecogInterface.onRecogFinish(0);
			isRecogSucceed = false;
			CameraManager.get().stopPreview();
		} else {

			countDown.cancel();
			CameraManager.get().stopPreview();
			DecodeHandler.checkTime = 0;
			mAeRecogInterface.onRecogFinish(1);
		}
	}

	public void init() {
		SurfaceHolder holder = getHolder();
		if (hasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
			holder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Posted so it runs after layout. It stores the parent view's on-screen Y offset in the
		// static topWidth.
		post(new Runnable() {
			public void run() {
				int[] location = new int[2];
				View view = (View) getParent();
				view.getLocationOnScreen(location);
				topWidth = location[1];
			}
		});
		super.onWindowFocusChanged(hasFocus);
	}

	public void setEvent(Context c) {
		// The context must implement AERecogInterface, or this cast throws ClassCastException.
		mAeRecogInterface = (AERecogInterface) c;

	}

	int progress;
	int progress1;

	public void sendPicToNativeValidation(DecodeHandler.BitRect rect) {
		if (CommonUtils.getFile(CommonUtils.CMP_VLIGHT_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.LANDMARK_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.POST_MODELVIS).exists()
				&& CommonUtils.getFile(
						CommonUtils.FACEREP_LEFTEYE_VLIGHT_MODEL).exists()
				&& CommonUtils.getFile(CommonUtils.POST_MODELVIS).exists()
				&& CommonUtils.getFile(CommonUtils.FACEREP_MOUTH_VLIGHT_MODEL)
						.exists()
				&& CommonUtils.getFile(CommonUtils.FACEREP_NOSE_VLIGHT_MODEL)
						.exists()
				&& CommonUtils
						.getFile(CommonUtils.FACEREP_RIGHTEYE_VLIGHT_MODEL)
						.exists()) {

			attemptCount++;

			mAeRecogInterface.onRecogTip("100");
			if (attemptCount <= 5 && !isRecogSucceed) {
				progress = progress + 20;
				mAeRecogInterface.onProgress(progress);
			}
			long handle = UtilFaceRecog.getInstance().FaceRecCreate();
			UtilFaceRecog.getInstance().FaceRecUnserialize(handle,
					"face_represent_vlight_model_v2.xml",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/eye_model");
			float[] transform = UtilFaceRecog.getInstance().FaceRecTransform(
					handle, get_gray(rect.m_Bitmap), rect.m_Bitmap.getWidth(),
					rect.m_Bitmap.getHeight(), rect.m_Rect);

			UtilFaceRecog.getInstance().FaceRecDestroy(handle);

			// Loads the comparison model before scoring.
			UtilFaceRecog.getInstance()
					.FaceRecUnserializeFLTVec(
							Environment.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/eye_model/cmp_vlight_model.dat");
			// strModel must already hold a string in the encoding produced by creatRecogModel, set
			// through setModel.
			score = UtilFaceRecog.getInstance().FaceRecCalcJointBaysianScore(
					transform, CommonUtils.getbyteToFloat(strModel));
			// The score is mapped to (score + 600) / 800 and must exceed 0.720875, meaning a raw
			// score above -23.3. For example, a score of 0 gives 0.75 and passes, while -40 gives
			// 0.7 and fails.
			if ((score + 600) / 800.0f > 0.720875) {
				isRecogSucceed = true;
			}
			if (isRecogSucceed) {
				mAeRecogInterface.onProgress(100);
				countDown.cancel();
				// 如果识别成功

				mAeRecogInterface.onRecogFinish(0);

				isRecogSucceed = false;
				CameraManager.get().stopPreview();
			} else {
				// The fifth frame without a match ends with failure. Before that, further frames
				// are awaited within the 30 s timeout.
				if (attemptCount == 5) {
					countDown.cancel();
					CameraManager.get().stopPreview();
					DecodeHandler.checkTime = 0;
					mAeRecogInterface
							.onRecogFinish(1);
				}
			}
		} else {
			mAeRecogInterface.onError();

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		// Resetting these counters makes the next surface start a fresh five-attempt verification.
		attemptCount = 0;
		progress = 0;
		CameraManager.get().closeDriver();
		countDown.cancel();

	}

	public void tip(String string) {

		tipTime++;
		mAeRecogInterface.onRecogTip(string);

	}

	public void setHeight(int height) {
		this.width = height;
	}

	int width;

	public void setModel(String model) {
		this.strModel = model;
	}

	public void start(int type) {
	}

}
