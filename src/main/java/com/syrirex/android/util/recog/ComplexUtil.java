/*
 * Lazy singleton over the ComplexOperate native library, which loads during class initialization.
 * Each native method takes caller-supplied arrays and returns a boolean result.
 */
package com.syrirex.android.util.recog;

public class ComplexUtil {

    protected static ComplexUtil m_Instance;
    
    static{
        System.loadLibrary("ComplexOperate");
        m_Instance = null;
    }
    
    public static ComplexUtil getInstance(){
        if(m_Instance == null)
            m_Instance = new ComplexUtil();
        
        return m_Instance;
    }

    public native boolean ByteToFloat(byte[] inputArray, float[] outputArray);

    public native boolean FloatToByte(byte[] inputArray, float[] outputArray);

    public native boolean YUVToBitmap(byte[] buf, int[] rgb, int width, int height, int rotation_degree);
}
