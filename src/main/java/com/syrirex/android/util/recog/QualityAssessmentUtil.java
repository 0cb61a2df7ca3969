/*
 * Lazy singleton over the QualityAssessment native library, which loads at class initialization.
 * Every native method returns a long.
 */
package com.syrirex.android.util.recog;

import android.graphics.Bitmap;

public class QualityAssessmentUtil {

    protected static QualityAssessmentUtil m_Instance;
    
    static{
        System.loadLibrary("QualityAssessment");
        m_Instance = null;
    }
    
    public static QualityAssessmentUtil getInstance(){
        if(m_Instance == null)
            m_Instance = new QualityAssessmentUtil();
        
        return m_Instance;
    }
    
    public native long _InitImageQAParams(boolean singlescreen,boolean flashon);
    
    public native long _DestroyImageQAParams();
    
    public native long _ImageQAProcessBeforeDet(Bitmap bmp, int[] face_rect, int angle);
    
    /**
     * Like the before-detection call, this takes the face rectangle as an int array rather than a
     * Rect, and it adds landmarks, an eye-distance array and three flags.
     */
    public native long _ImageQAProcessAfterDet(Bitmap bmp, int[] face_rect, int[] landmarks,
            float[] eye_distance, boolean is_baopo, boolean is_weigan, boolean is_paizhao);
}
