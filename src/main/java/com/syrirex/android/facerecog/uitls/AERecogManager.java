/*
 * Keeps one lazily created shared instance that stores the callback for the end of recognition and
 * starts InitService on request. Callers register the callback with setFinishListener and read it
 * back through getInterface, and initRecog only launches the service.
 */
package com.syrirex.android.facerecog.uitls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.service.InitService;

public class AERecogManager {

	// 单例模式
	private static AERecogManager instance = null;

	private AERecogInterface m_finishListener = null;// 识别结束后回调接口
	private int m_PictureNum = 3;
	private int m_AliveTime = 1;
	private int m_RecogTime = 30;
	private Bundle m_Paras;
	private String m_Timemark = null;
	private boolean m_bInitAlive = true;// 是否初始化视频活体

	private AERecogManager() {

	}

	public static AERecogManager getAERecogManager() {

		if (instance == null) {
			instance = new AERecogManager();
		}
		return instance;
	}

	public AERecogInterface getInterface() {
		return m_finishListener;
	}

	/* 初始化业务 :0成功 1失败 */
	public int initRecog(Context a_context) {
		// A null context yields 1 and starts nothing; 0 only means startService was called, not
		// that the service has finished its work.
		if (a_context == null) {
			return 1;
		}
		// 开启sercive
		Intent l_service = new Intent(a_context,
				InitService.class);
		a_context.startService(l_service);
		return 0;
	}

	/* 设置识别结束后回调接口 */
	public int setFinishListener(AERecogInterface a_finishListener) {
		m_finishListener = a_finishListener;
		return 0;
	}

}
