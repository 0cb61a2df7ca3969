package com.syrirex.android.util.recog;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native face detector: the face is the box of pixels that differ
 * from the frame's corner (background) colour.
 */
@Implements(GraphicsUtil.class)
public class ShadowGraphicsUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected Rect[] DetectFaces(Bitmap bmp, int[] angle) {
        int background = bmp.getPixel(0, 0);
        int left = bmp.getWidth(), top = bmp.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                if (Math.abs((bmp.getPixel(x, y) & 0xff) - (background & 0xff)) > 24) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        return right < 0 ? null : new Rect[] { new Rect(left, top, right, bottom) };
    }

    @Implementation
    protected boolean RecogInit() {
        return true;
    }

    @Implementation
    protected void RecogDestroy() {
    }
}
