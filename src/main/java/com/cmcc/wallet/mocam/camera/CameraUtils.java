package com.cmcc.wallet.mocam.camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * Holds the one camera the scanner uses: opens it, starts its preview and releases it.
 */
@SuppressWarnings("deprecation")
public final class CameraUtils {

    private static Camera camera;

    private CameraUtils() {
    }

    /** Opens the back camera, or returns null when the device has none or it is busy. */
    static synchronized Camera open() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    static synchronized Camera get() {
        return camera;
    }

    static synchronized void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts the preview of the open camera again, after a scan result paused it. */
    public static synchronized void startPreview(Context context) {
        if (camera != null) {
            camera.startPreview();
        }
    }
}
