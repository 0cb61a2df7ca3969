/*
 * Prepares the face-recognition models whenever the service is started. On each start, initModel
 * creates the model directory if needed. It copies every bundled asset whose target file is
 * missing, then initializes the face-recognition and image-quality helpers. All of this runs
 * synchronously inside onStartCommand, so the copies finish before either init call. onDestroy
 * releases both helpers, pairing each init with a destroy. Binding is not supported.
 */
package com.syrirex.android.facerecog.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.syrirex.android.util.recog.GraphicsUtil;
import com.syrirex.android.util.recog.QualityAssessmentUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class InitService extends Service {
	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service with startService, not bind to
		// it.
		return null;
	}

	/**
	 * 如果模型不存在，则需要将模型拷进SD卡，然后执行人脸识别和质量评估的初始化工作
	 * */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// 初始化操作
		Log.e("-----initModel------", "---- 前 ----");
		// Runs on every start. Files already present are not copied again, but both init calls run
		// again each time.
		initModel();
		Log.e("-----initModel------", "---- 后 ----");

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 人脸初始化 将模型拷贝入SD卡中,检测是否已经存在
	 */
	private void initModel() {
		// The directory must exist before copyToData opens a FileOutputStream inside it; otherwise
		// that open fails and the model stays uncopied.
		if (!CommonUtils.getFile(CommonUtils.MODEL_MODE_PATH).exists()) {
			CommonUtils.getFile(CommonUtils.MODEL_MODE_PATH).mkdirs();

		}

		// Each check uses a CommonUtils path constant, while copyToData writes to
		// MODEL_MODE_PATH/<asset name>. The check only prevents repeat copies when the constant
		// names that same file.
		if (!CommonUtils.getFile(CommonUtils.CMP_VLIGHT_MODEL).exists()) {
			copyToData("cmp_vlight_model.dat");
		}

		if (!CommonUtils.getFile(CommonUtils.FACE_REPRESENT_VLIGHT_MODEL_V2).exists()) {
			copyToData("face_represent_vlight_model_v2.xml");
		}

		if (!CommonUtils.getFile(CommonUtils.FACEREP_LEFTEYE_VLIGHT_MODEL).exists()) {
			copyToData("Model8_1.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.FACEREP_MOUTH_VLIGHT_MODEL).exists()) {
			copyToData("Model8_3.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.FACEREP_NOSE_VLIGHT_MODEL).exists()) {
			copyToData("Model8_5.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.FACEREP_RIGHTEYE_VLIGHT_MODEL).exists()) {
			copyToData("Model8_7.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.LANDMARK_MODEL).exists()) {
			copyToData("landmark_model.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.POST_MODELVIS).exists()) {
			copyToData("post_modelvis.dat");
		}

		//人脸识别 初始化
		Log.e("人脸初始化", "---- 前 ----");
		// The result is only logged. A false return does not stop the quality-assessment init
		// below, and nothing is reported to the caller.
		boolean foundSuceess = GraphicsUtil.getInstance().RecogInit();
		Log.e("人脸初始化", "---- 后 ----");
		Log.e("foundSuccess", "初始化人脸识别 ="+foundSuceess);

		//质量评估 初始化
		 Log.e("质量评估初始化", "---- 前 ----");
		 long qualityInit= QualityAssessmentUtil.getInstance()._InitImageQAParams(false,true);
		 Log.e("质量评估初始化", "---- 后 ----");
		 Log.e("qualityInit", "初始化质量评估 = "+qualityInit);
		 
	}

	/**
	 * 文件从asset拷内存卡中。
	 * 
	 * @param fileName
	 *            需要拷贝文件的名称。
	 */
	public void copyToData(String fileName) {
		InputStream inputStream = null;
		FileOutputStream outStream = null;
		try {
			// Any failure from here on, such as a missing asset or an unwritable path, is caught
			// below. Nothing is thrown to initModel, which goes on to the init calls regardless.
			inputStream = this.getAssets().open(fileName);
			outStream = new FileOutputStream(CommonUtils.MODEL_MODE_PATH
					+ "/" + fileName);
			// Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte asset is
			// written as 1024, 1024, then 452 bytes.
			byte[] buffer = new byte[1024];

			int c = inputStream.read(buffer);
			while (c != -1) {
				outStream.write(buffer, 0, c);
				c = inputStream.read(buffer);
			}
			inputStream.close();
			outStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (outStream != null) {
				try {
					outStream.close();
				} catch (Exception ignored) {
				}
				// Deleting the partly written file makes the exists() check in initModel see it as
				// missing, so the next start copies it again. If the output stream was never
				// opened, no file was created and nothing is deleted.
				new File(CommonUtils.MODEL_MODE_PATH + "/" + fileName).delete();
			}
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception ignored) {
			}
			try {
				if (outStream != null) {
					outStream.close();
				}
			} catch (Exception ignored) {
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("-----release-----", "---- 前 ----");
		// Releases the native models when the service stops. As with init, the quality release
		// result is only logged.
		release();
		Log.e("-----release------", "----后 ----");
	}
	/**
	 * 释放 
	 */
	private void release(){
       //释放 人脸识别模型
		 Log.e("人脸 释放模型", "---- 前 ----");
		 GraphicsUtil.getInstance().RecogDestroy();
		  Log.e("人脸 释放模型", "---- 后 ----");
		  
		 Log.e("质量评估 释放模型", "---- 前 ----");
		 long qualityDestroy= QualityAssessmentUtil.getInstance()._DestroyImageQAParams();
		 Log.e("质量评估 释放模型", "---- 后 ----");
		 Log.e("质量评估  释放 ==", String.valueOf(qualityDestroy));
	}

}
