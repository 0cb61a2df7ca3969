package com.syrirex.android.facerecog.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.ui.AeyeLoadView;
import com.syrirex.android.util.recog.ShadowComplexUtil;
import com.syrirex.android.util.recog.ShadowGraphicsUtil;
import com.syrirex.android.util.recog.ShadowQualityAssessmentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowGraphicsUtil.class, ShadowQualityAssessmentUtil.class, ShadowComplexUtil.class })
public class AERecogManagerTest {

    static final int WIDTH = 320;
    static final int HEIGHT = 240;

    /** A screen hosting the face view, as the wallet's face screens do. */
    public static class FaceScreen extends Activity implements AERecogInterface {
        final List<Integer> progress = new ArrayList<>();
        final List<Integer> finished = new ArrayList<>();
        String model;
        boolean error;

        @Override public void onError() { error = true; }
        @Override public void onModelCreateFinish(String resModel) { model = resModel; }
        @Override public void onProgress(int value) { progress.add(value); }
        @Override public void onRecogFinish(int status) { finished.add(status); }
        @Override public void onRecogTimeOut() { }
        @Override public void onRecogTip(String tipStr) { }
    }

    FaceScreen screen;

    /** One SD card for all tests: CommonUtils keeps the model paths it first saw. */
    static Path sdCard;

    @Before
    public void setUp() throws IOException {
        if (sdCard == null) {
            sdCard = Files.createTempDirectory("sdcard");
        }
        ShadowEnvironment.setExternalStorageDirectory(sdCard);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        screen = Robolectric.buildActivity(FaceScreen.class).setup().get();
    }

    /** An NV21 frame: dark background, a face box whose pattern depends on stripe. */
    static byte[] frame(int stripe) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                boolean face = x >= 100 && x < 220 && y >= 60 && y < 180;
                int luma = face ? 120 + (((x / stripe) + (y / 12)) % 2) * 100 : 40;
                nv21[y * WIDTH + x] = (byte) luma;
            }
        }
        for (int i = WIDTH * HEIGHT; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }

    AeyeLoadView openView(int type) {
        AeyeLoadView view = new AeyeLoadView(screen, type, 328);
        view.setEvent(screen);
        view.surfaceCreated(view.getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        return view;
    }

    /** Shows the camera one frame and waits until the view has handled the face in it. */
    void showFrame(byte[] nv21, List<?> grows) throws InterruptedException {
        int before = grows.size();
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
        long deadline = System.currentTimeMillis() + 5000;
        while (grows.size() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void recordModel() throws InterruptedException {
        AeyeLoadView recorder = openView(0);
        for (int i = 0; i < 5; i++) {
            showFrame(frame(10), screen.progress);
        }
        assertNotNull(screen.model);
        recorder.surfaceDestroyed(recorder.getHolder());
    }

    @Test
    public void initCopiesModelsThenRecordedFaceIsRecognised() throws Exception {
        shadowOf(screen).clearStartedServices();
        assertEquals(0, AERecogManager.getAERecogManager().initRecog(screen));
        Intent start = shadowOf(screen).getNextStartedService();
        assertEquals(InitService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(InitService.class, start).create().startCommand(0, 1);
        assertTrue(new File(CommonUtils.CMP_VLIGHT_MODEL).exists());

        recordModel();

        AeyeLoadView verifier = openView(1);
        verifier.setModel(screen.model);
        showFrame(frame(10), screen.finished);
        assertEquals(List.of(0), screen.finished);
        verifier.surfaceDestroyed(verifier.getHolder());
    }

    @Test
    public void anotherFaceFailsAfterFiveAttempts() throws Exception {
        Robolectric.buildService(InitService.class).create().startCommand(0, 1);
        recordModel();

        AeyeLoadView verifier = openView(1);
        verifier.setModel(screen.model);
        for (int i = 0; i < 5; i++) {
            showFrame(frame(1000), screen.progress);
        }
        assertEquals(List.of(1), screen.finished);
        verifier.surfaceDestroyed(verifier.getHolder());
    }
}
