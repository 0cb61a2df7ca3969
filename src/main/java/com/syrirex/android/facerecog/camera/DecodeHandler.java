/*
 * Turns camera preview frames into face crops on the decode looper thread: handleMessage takes
 * each id_decode frame, and decode converts the YUV bytes to an RGB_565 bitmap, rotates it and
 * maybe halves it, detects faces, checks the first face against a vertical window and runs quality
 * assessment on it. Every decode path ends with checkAgain posting id_decode_failed to the
 * activity's handler. A frame that passes first posts id_decode_succeeded carrying a BitRect with
 * the enlarged crop. The static checkTime and first_live_pass are shared by all instances.
 */
package com.syrirex.android.facerecog.camera;

import static com.syrirex.android.facerecog.config.IDConstants.id_decode;
import static com.syrirex.android.facerecog.config.IDConstants.id_decode_failed;
import static com.syrirex.android.facerecog.config.IDConstants.id_decode_succeeded;
import static com.syrirex.android.facerecog.config.IDConstants.id_quit;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrirex.android.facerecog.ui.AeyeLoadView;
import com.syrirex.android.facerecog.uitls.LogUtil;
import com.syrirex.android.facerecog.uitls.UtilImageProcess;
import com.syrirex.android.util.recog.ComplexUtil;
import com.syrirex.android.util.recog.GraphicsUtil;
import com.syrirex.android.util.recog.QualityAssessmentUtil;

public class DecodeHandler extends Handler {
	
	/**
	 * Only 1 and 0 pick a rotation in decode; any other value leaves frames unrotated.
	 */
	int carmeraId = 1; //取前置摄像头
	private SharedPreferences sp;
	private int n = 0;
	long pos  = 0;
	boolean ifFirstTime = false;
	boolean bIfFirst = true;
	/**
	 * Reset to -1 by decode whenever it finds checkTime at 0.
	 */
	int[] bAliveStatus = {-1};
	Bitmap preBitmap = null;
	int face = 0;
	float[] eyePosition = new float[8]; // 眼睛坐标

    /* 成功活体的标识 */
	public static boolean first_live_pass = false;
	
	private int ac = 0;
    
    public final int AC_UNSUCCESS_RESET_TIMES = 0;

	public boolean isFirst_live_pass() {
		return first_live_pass;
	}

	public void setFirst_live_pass(boolean first_live_pass) {
		DecodeHandler.first_live_pass = first_live_pass;
	}
	
	private final AeyeLoadView activity;
	
	/**
	 * Counts decode calls since the last reset; when decode sees 0 it resets bIfFirst, ifFirstTime
	 * and bAliveStatus before counting, so setCheckTime(0) starts a fresh round.
	 */
	public static int checkTime = 0;
    
    SharedPreferences sp1 = null;

	public DecodeHandler(AeyeLoadView activity) {
		this.activity = activity;
	}

	public int getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(int checkTime) {
		DecodeHandler.checkTime = checkTime;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case id_decode:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case id_quit:
			Looper.myLooper().quit();
			break;
		}
	}

    /**
     * 图片抠图
     * 
     * @param bitmap
     * @param rects
     */
	private BitRect CutoutImage(Bitmap bitmap, Rect[] rects) {
		boolean[] truefalse = new boolean[1];
		Rect clipRect = UtilImageProcess.resize(rects[0], bitmap.getWidth(),
				bitmap.getHeight(), truefalse);
		Bitmap clipBitmap = Bitmap.createBitmap(bitmap, clipRect.left,
				clipRect.top, clipRect.width(), clipRect.height());
		Rect faceRect = UtilImageProcess.getFaceRect(rects[0], clipRect);
		int reFacePosition[] = { faceRect.left, faceRect.right, faceRect.top,
				faceRect.bottom };
		BitRect bitRect = new BitRect();
		bitRect.m_Bitmap = UtilImageProcess.enlarge(clipBitmap);
		bitRect.m_Bitmap = UtilImageProcess.enlarge(clipBitmap);
		bitRect.m_Rect = faceRect;
		return bitRect;
	}

	/**
	 * Returns 0 if the SDK string fails to parse, which decode then treats as below 21.
	 */
	public int getAndroidSDKVersion() {
		int version = 0;
		try {
			version = Integer.valueOf(android.os.Build.VERSION.SDK);
			System.out.println(version + "---------------------------->>>2");
		} catch (NumberFormatException e) {
		}
		return version;

	}

	/**
	 * Recomputed on every frame; a face is kept only if rects[0].top >= top and rects[0].bottom <=
	 * mBottom.
	 */
	private int top ;// 矩形框的顶部
	private int mBottom; // 矩形框的底部

    /**
     * 重新检查返回消息
     */
	private void checkAgain() {
		// Delivered on the activity handler's thread, not on this decode thread.
		Message message = Message.obtain(activity.getHandler(), id_decode_failed);
		message.sendToTarget();
	}
	private void decode(byte[] data, int width, int height) {
		Bitmap bitMap = rawByteArray2RGBABitmap2(data, width, height);
		Matrix matrix = new Matrix();
		// Device model M823 on camera 1 turns +90 degrees instead of -90.
		if (carmeraId == 1) {
			if (android.os.Build.MODEL.equals("M823")){
				matrix.postRotate(90);
			}else {
				matrix.postRotate(-90);
			}
		} else if (carmeraId == 0) {
			matrix.postRotate(90);
		}
		// Example: a 1920x1080 preview comes back from the converter as 960x540, max 960 > 800, so
		// the matrix also scales by 0.5 and the rotated result is 270x480.
		int max = (bitMap.getWidth() > bitMap.getHeight()) ? bitMap.getWidth()
				: bitMap.getHeight();
		// 防止图片过大，缩小一半
		if (max > 800) {
			matrix.postScale(0.5f, 0.5f);
		}
		if (checkTime == 0) {
			bIfFirst = true;
			ifFirstTime = false;
			bAliveStatus[0] = -1;
		}
		checkTime++;
		// Rotation and scaling are applied together here, with filtering on.
		bitMap = Bitmap.createBitmap(bitMap, 0, 0,
				bitMap.getWidth(), bitMap.getHeight(), matrix, true);
		Rect[] rects = null;

		// 检测人脸
		rects = GraphicsUtil.getInstance().DetectFaces(bitMap, new int[1]);
		// Example: density 2 and topWidth 300 give top 150; with rectWidth 400 and SDK below 21,
		// mBottom is 550; on SDK 21 or later top becomes 75 and mBottom 430.
		top = px2dip(activity, activity.topWidth);
		if (getAndroidSDKVersion() < 21
				&& !android.os.Build.MODEL.equals("GT-I9300")) {
			mBottom = top + activity.rectWidth;
		} else {
			top = top / 2;
			mBottom = activity.rectWidth + 30;
		}
		// Runs after mBottom is set, so only the window's top moves.
		if ( activity.mType==0
				&& android.os.Build.MODEL.equals("M823")){
			 top = top-60;
		}
		if (rects != null) {
			face ++;
			int ifFailPosition[] = { rects[0].left, rects[0].right,
					rects[0].top, rects[0].bottom };
			System.out.println("============================");
			System.out.println(mBottom + "=================================>"
					+ rects[0].bottom);
			System.out.println("-------------------------------");
			System.out.println(top + "=================================>"
					+ rects[0].top);
			System.out.println("============================");
			// Example: a face with top 160 and bottom 500 passes the 150..550 window but fails
			// 75..430, showing tip "105".
			if (rects[0].bottom <= mBottom && rects[0].top >= top) {
				int failPose_residual[] = new int[8];// 质量评估结果
				QualityAssessmentUtil.getInstance()._ImageQAProcessAfterDet(bitMap,
						failPose_residual, ifFailPosition, eyePosition, true,
						true, true);
				// Checked in priority order: index 0 values 1 to 3, then index 2 values 1 to 3,
				// then index 3 value 1; any other nonzero value retries with no tip.
				if (failPose_residual[0] != 0 || failPose_residual[2] != 0
						|| failPose_residual[3] != 0) {
					if (failPose_residual[0] == 1) {
						 activity.tip("");
						checkAgain();
						return;
					} else if (failPose_residual[0] == 2) {
						 activity.tip("104");
						checkAgain();
						return;
					} else if (failPose_residual[0] == 3) {
						 activity.tip("103");
						checkAgain();
						return;
					} else if (failPose_residual[2] == 1) {
						 activity.tip("101");
						checkAgain();
						return;
					} else if (failPose_residual[2] == 2) {
						 activity.tip("102");
						checkAgain();
						return;
					} else if (failPose_residual[2] == 3) {
						 activity.tip("106");
						checkAgain();
						return;
					} else if (failPose_residual[3] == 1) {
						 activity.tip("106");
						checkAgain();
						return;
					}
					checkAgain();
					return;
				}
				// After posting the crop, checkAgain still runs, so the activity's handler
				// receives succeeded then failed.
				BitRect faceBit = CutoutImage(bitMap, rects);
				LogUtil.e("TEST", "ac: " + ac);
				Message message = Message.obtain(activity.getHandler(),
						id_decode_succeeded, faceBit);
				message.sendToTarget();
				checkAgain();
			} else {
				 activity.tip("105");
				checkAgain();
				return;
			}
		} else {

			 activity.tip("105");
			checkAgain();
			return;
		}
	}

	/**
	 * Example: density 2 and 150 give 150 * 2 + 0.5 = 300.5, truncated to 300.
	 */
	public static int dip2px(AeyeLoadView context, float topWidth) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (topWidth * scale + 0.5f);
	}

	/**
	 * Example: density 2 and 300 give 300 / 2 + 0.5 = 150.5, truncated to 150; the +0.5 rounds to
	 * nearest.
	 */
	public static int px2dip(AeyeLoadView context, float topWidth) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (topWidth / scale + 0.5f);
	}

	public Bitmap rawByteArray2RGBABitmap2(byte[] data, int width, int height) {
		int frameSize = width * height;        //像素数
		int scale = 0;
		int[] rgba = null;
		int tmpWidth = width;
		int tmpHeight = height;
		// Frames over 960 on either side are halved during conversion: 1280x720 gives an rgba of
		// 921600 / 4 = 230400 pixels and a 640x360 bitmap; 640x480 stays full size.
		if (width > 960 || height > 960) {
			rgba = new int[frameSize/4];
			scale = 1;
		}
		else {
			rgba = new int[frameSize];
			scale = 0;
		}		
		
		ComplexUtil.getInstance().YUVToBitmap(data, rgba, width, height, scale);

		//创建一个空的Bitmap. 并往里面填入像素点
		Bitmap bmp = null;
		if (scale == 0) {
			bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			bmp.setPixels(rgba, 0 , width, 0, 0, width, height);
		}
		else {
			tmpWidth = width/2;
			tmpHeight = height/2;
			bmp = Bitmap.createBitmap(tmpWidth, tmpHeight, Bitmap.Config.RGB_565);
			bmp.setPixels(rgba, 0 , tmpWidth, 0, 0, tmpWidth, tmpHeight);
		}
		return bmp;
	}

	/**
	 * Inner class, so each instance is tied to a DecodeHandler; faceArr starts as four zeros and
	 * aliveSucceed as false.
	 */
	public class BitRect {
		public Bitmap m_Bitmap;
		public Rect m_Rect;
		public int[] faceArr;
		public boolean aliveSucceed;
		public Bitmap aliveFrame; // 保存算法失败的人脸图像
		
		public BitRect() {
			m_Bitmap = null;
			m_Rect = null;
			faceArr = new int[4];
			aliveSucceed = false;
			aliveFrame = null;
		}
	}
}
