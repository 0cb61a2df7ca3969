/*
 * Lazy singleton over the FaceDetection native library, which loads at class initialization.
 * DetectFaces takes a bitmap plus an int array and returns an array of Rect.
 */
package com.syrirex.android.util.recog;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class GraphicsUtil {
	protected static GraphicsUtil m_Instance;
	
	static{
		System.loadLibrary("FaceDetection");
		m_Instance = null;
	}
	
	public static GraphicsUtil getInstance(){
		if(m_Instance == null)
			m_Instance = new GraphicsUtil();
		
		return m_Instance;
	}

	public native Rect[] DetectFaces(Bitmap bmp, int[] angle);
	public native boolean RecogInit();
	public native void RecogDestroy();
}
