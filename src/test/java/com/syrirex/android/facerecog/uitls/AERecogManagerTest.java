package com.syrirex.android.facerecog.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.ui.AeyeLoadView;

import com.windo.common.widget.progressbar.RoundProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AERecogManagerTest {

    static final int WIDTH = 320;
    static final int HEIGHT = 240;

    /** One SD card for all tests: CommonUtils keeps the model paths it first saw. */
    static Path sdCard;

    Application app;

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
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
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

    /** Opens the camera of a face view as its surface appearing does, with a preview of WIDTH x HEIGHT. */
    static AeyeLoadView startCamera(AeyeLoadView view) {
        view.surfaceCreated(view.getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        return view;
    }

    /** Shows the camera one frame and runs the main thread until the screen has handled the face in it. */
    static void showFrame(byte[] nv21, IntSupplier progress) throws InterruptedException {
        int before = progress.getAsInt();
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
        long deadline = System.currentTimeMillis() + 5000;
        while (progress.getAsInt() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Records the face of frame(10) in the wallet's face setting screen; returns the token it hands to pattern setup. */
    String recordInTheWallet() throws InterruptedException {
        FaceRecogSettingSecondActivity setting = Robolectric.buildActivity(FaceRecogSettingSecondActivity.class,
                FaceRecogSettingSecondActivity.createIntent(app)).setup().get();
        AeyeLoadView recorder = startCamera(ReflectionHelpers.getField(setting, "loadView"));
        for (int i = 0; i < 5; i++) {
            showFrame(frame(10), setting.progressBar::getProgress);
        }
        Button next = setting.findViewById(R.id.btn_facerecog);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        Intent patternSetup = shadowOf(setting).getNextStartedActivity();
        assertEquals(PatternSettingActivity.class.getName(), patternSetup.getComponent().getClassName());
        recorder.surfaceDestroyed(recorder.getHolder());
        return patternSetup.getStringExtra("faceRecogPsw");
    }

    /** With the face stored as the wallet's face password, opens the lock screen, which shows its face view. */
    PatternActivity openFaceUnlock(String model) {
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setFaceRecogPsw(model);
        PatternActivity unlock = Robolectric.buildActivity(PatternActivity.class, PatternActivity.createIntent(app))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        startCamera(PatternActivity.getLoadView(unlock));
        return unlock;
    }

    @Test
    public void appStartCopiesTheModelsThenTheWalletRecordsAFaceThatUnlocksIt() throws Exception {
        Intent start = null;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent() != null && InitService.class.getName().equals(started.getComponent().getClassName())) {
                start = started;
            }
        }
        assertNotNull("MocamApp starts the face models' InitService", start);
        Robolectric.buildService(InitService.class, start).create().startCommand(0, 1);
        assertTrue(new File(CommonUtils.CMP_VLIGHT_MODEL).exists());

        PatternActivity unlock = openFaceUnlock(recordInTheWallet());
        showFrame(frame(10), () -> unlock.isFinishing() ? 1 : 0);
        assertTrue(unlock.isFinishing());
        PatternActivity.getLoadView(unlock).surfaceDestroyed(PatternActivity.getLoadView(unlock).getHolder());
    }

    @Test
    public void anotherFaceFailsAfterFiveAttemptsAndThePatternLockTakesOver() throws Exception {
        Robolectric.buildService(InitService.class).create().startCommand(0, 1);
        PatternActivity unlock = openFaceUnlock(recordInTheWallet());
        AeyeLoadView verifier = PatternActivity.getLoadView(unlock);
        RoundProgressBar progress = PatternActivity.getProgressBar(unlock);
        for (int i = 0; i < 5; i++) {
            showFrame(frame(1000), progress::getProgress);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(unlock.getString(R.string.activity_face_recognition_failed), PatternActivity.getPendingCode(unlock));
        assertFalse(unlock.isFinishing());
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.pattern_view).getVisibility());
        assertEquals(View.GONE, unlock.findViewById(R.id.camera_linearlayout).getVisibility());
        verifier.surfaceDestroyed(verifier.getHolder());
    }
}
