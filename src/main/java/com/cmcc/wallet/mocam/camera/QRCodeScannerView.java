package com.cmcc.wallet.mocam.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Shows the camera preview and decodes QR codes from its frames. Each decoded text goes once to
 * the result handler; decoding then pauses until a handler is set again.
 */
@SuppressWarnings("deprecation")
public class QRCodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /** Receives the text of a decoded code. */
    public interface ResultHandler {
        void handleResult(String result);
    }

    private final SurfaceView preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private boolean flashOn;

    public QRCodeScannerView(Context context) {
        this(context, null);
    }

    public QRCodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview);
    }

    public void setResultHandler(ResultHandler handler) {
        this.resultHandler = handler;
        Camera camera = CameraUtils.get();
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }

    public void startCamera() {
        Camera camera = CameraUtils.open();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (Exception e) {
            // the preview surface is not ready yet: surfaceCreated attaches it
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopCameraPreview() {
        Camera camera = CameraUtils.get();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void stopCamera() {
        flashOn = false;
        CameraUtils.release();
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    /** Turns the torch on or off; without a camera the state stays off. */
    public void toggleFlash() {
        Camera camera = CameraUtils.get();
        if (camera == null) {
            flashOn = false;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            final ResultHandler handler = resultHandler;
            final String text = result.getText();
            resultHandler = null;
            camera.setPreviewCallback(null);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.handleResult(text);
                }
            });
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera camera = CameraUtils.get();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                stopCamera();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }
}
