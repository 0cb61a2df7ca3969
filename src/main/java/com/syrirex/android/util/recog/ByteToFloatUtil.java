/*
 * Lazy singleton around the native ByteToFloat library, which loads when the class initializes,
 * before getInstance can run.
 */
package com.syrirex.android.util.recog;

public class ByteToFloatUtil {

    protected static ByteToFloatUtil m_Instance;
    
    static{
		System.loadLibrary("ByteToFloat");
		m_Instance = null;
	}
    
    public static ByteToFloatUtil getInstance(){
		if(m_Instance == null)
			m_Instance = new ByteToFloatUtil();
		
		return m_Instance;
	}

    public native boolean ByteToFloat(byte[] inputArray, float[] outputArray);
}
