package com.syrirex.android.util.recog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Test stand-in for the native conversions: NV21 to ARGB (scale 1 = half size), floats to/from bytes. */
@Implements(ComplexUtil.class)
public class ShadowComplexUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected boolean ByteToFloat(byte[] inputArray, float[] outputArray) {
        ByteBuffer.wrap(inputArray).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(outputArray);
        return true;
    }

    @Implementation
    protected boolean FloatToByte(byte[] inputArray, float[] outputArray) {
        ByteBuffer.wrap(inputArray).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().put(outputArray);
        return true;
    }

    @Implementation
    protected boolean YUVToBitmap(byte[] buf, int[] rgb, int width, int height, int scale) {
        int step = scale == 1 ? 2 : 1;
        int outWidth = width / step;
        for (int y = 0; y < height / step; y++) {
            for (int x = 0; x < outWidth; x++) {
                int sx = x * step, sy = y * step;
                int luma = buf[sy * width + sx] & 0xff;
                int uv = width * height + (sy / 2) * width + (sx & ~1);
                int v = (buf[uv] & 0xff) - 128, u = (buf[uv + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v), g = clamp(luma - 0.344f * u - 0.714f * v), b = clamp(luma + 1.772f * u);
                rgb[y * outWidth + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return true;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
