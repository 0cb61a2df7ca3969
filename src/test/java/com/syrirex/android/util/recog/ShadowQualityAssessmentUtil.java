package com.syrirex.android.util.recog;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test stand-in for the native image quality check: every face passes. */
@Implements(QualityAssessmentUtil.class)
public class ShadowQualityAssessmentUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long _InitImageQAParams(boolean singlescreen, boolean flashon) {
        return 0;
    }

    @Implementation
    protected long _DestroyImageQAParams() {
        return 0;
    }

    @Implementation
    protected long _ImageQAProcessAfterDet(Bitmap bmp, int[] faceRect, int[] landmarks, float[] eyeDistance,
            boolean isBaopo, boolean isWeigan, boolean isPaizhao) {
        return 0;
    }
}
