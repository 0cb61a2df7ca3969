package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.ui.AeyeLoadView;

import org.junit.After;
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

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.IntSupplier;

/** Face recording and the lock screen's face check, on the stand-in face engine (stubs/). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class FaceRecogSettingSecondActivityTest {

    static final int WIDTH = 320;
    static final int HEIGHT = 240;
    static final int FACE = 10;
    static final int ANOTHER_FACE = 1000;

    /** One SD card for all tests: CommonUtils keeps the model paths it first saw. */
    static Path sdCard;

    /** A camera frame (NV21): dark background, a face whose pattern depends on who. */
    static byte[] frame(int who) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                boolean face = x >= 100 && x < 220 && y >= 60 && y < 180;
                nv21[y * WIDTH + x] = (byte) (face ? 120 + (((x / who) + (y / 12)) % 2) * 100 : 40);
            }
        }
        java.util.Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        return nv21;
    }

    /**
     * A phone with a front camera of WIDTH x HEIGHT frames the wallet may use, whose system has run
     * the face models' service the app started.
     */
    static void phoneWithCamera() throws Exception {
        if (sdCard == null) {
            sdCard = Files.createTempDirectory("sdcard");
        }
        ShadowEnvironment.setExternalStorageDirectory(sdCard);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        PackageInfo wallet = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.cmcc.wallet", 0);
        wallet.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        wallet.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(InitService.class.getName())) {
                Robolectric.buildService(InitService.class, started).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("the app starts no InitService");
    }

    /** The face view whose camera is open. */
    static AeyeLoadView cameraView;

    /** The face view's surface appears, so its camera opens and previews. */
    static void startCamera(AeyeLoadView view) {
        cameraView = view;
        view.surfaceCreated(view.getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
    }

    /** The camera shows frames of a face until the screen has handled the face count times. */
    static void showFace(int who, int count, IntSupplier handled) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            int before = handled.getAsInt();
            Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
            shadowOf(camera).invokePreviewCallback(frame(who));
            for (long end = System.currentTimeMillis() + 5000; handled.getAsInt() == before && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
    }

    /** From the security settings the face setting is opened and the user's face recorded by the camera. */
    private FaceRecogSettingSecondActivity recordFace(PasswordModifyActivity settings) throws Exception {
        phoneWithCamera();
        settings.findViewById(R.id.face_recog_button).performClick();
        FaceRecogSettingFirstActivity first = Robolectric.buildActivity(FaceRecogSettingFirstActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        first.findViewById(R.id.facerecog_open_btn).performClick();
        FaceRecogSettingSecondActivity second = Robolectric.buildActivity(FaceRecogSettingSecondActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        startCamera(second.loadView);
        showFace(FACE, 5, second.progressBar::getProgress);
        StartFlowAccess.settle();
        second.findViewById(R.id.btn_facerecog).performClick();
        StartFlowAccess.settle();
        cameraOff();
        assertTrue(second.isFinishing());
        return second;
    }

    /** The face view's surface goes as its screen leaves, which closes the camera. */
    @After
    public void cameraOff() {
        if (cameraView != null) {
            cameraView.surfaceDestroyed(cameraView.getHolder());
            cameraView = null;
        }
    }

    /** The wallet's lock screen after the screen was off, its face view's camera on. */
    private static PatternActivity lockScreen() throws Exception {
        PatternActivity lock = Robolectric.buildActivity(PatternActivity.class, PatternActivityTest.afterTheScreenWasOff())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        startCamera(PatternActivity.getLoadView(lock));
        return lock;
    }

    @Test
    public void recordedFaceIsKeptAndShownInTheSecuritySettingsAndUnlocksTheWallet() throws Exception {
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        WalletPlatformServer server = WalletPlatformServer.get();
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setFaceRecogPsw(null);
        recordFace(settings);

        assertTrue(MocamApp.getInstance().isFaceRecogEnabled());
        assertEquals(settings.getString(R.string.agreement_yiyue),
                ((TextView) settings.findViewById(R.id.face_recog_status_text)).getText().toString());
        // The platform keeps the face and the gesture for the next login.
        WalletPlatformServer.Account account = server.account(unnamed.MocamSettings.getInstance(settings).getImsi());
        assertEquals(MocamApp.getInstance().getFaceRecogPsw(), account.faceFeature);
        assertEquals(MocamApp.getInstance().getPatternPsw(), account.patternLock);

        PatternActivity lock = lockScreen();
        showFace(FACE, 1, () -> lock.isFinishing() ? 1 : 0);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void anotherFaceIsRefusedFiveTimesAndThePatternLockTakesOver() throws Exception {
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setFaceRecogPsw(null);
        recordFace(settings);

        PatternActivity lock = lockScreen();
        showFace(ANOTHER_FACE, 5, PatternActivity.getProgressBar(lock)::getProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(lock.getString(R.string.activity_face_recognition_failed), PatternActivity.getPendingCode(lock));
        assertFalse(lock.isFinishing());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pattern_view).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.camera_linearlayout).getVisibility());
    }

    @Test
    public void withoutAGestureTheFaceIsKeptOnceOneIsDrawn() throws Exception {
        MocamApp.getInstance().setPatternPsw(null);
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        FaceRecogSettingSecondActivity second = recordFace(settings);
        assertEquals(false, MocamApp.getInstance().isFaceRecogEnabled());

        PatternSettingActivity pattern = Robolectric.buildActivity(PatternSettingActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        LockPatternView view = (LockPatternView) pattern.findViewById(R.id.pattern_view);
        PatternSettingActivityTest.draw(view, 3, 5, 7, 8);
        PatternSettingActivityTest.draw(view, 3, 5, 7, 8);
        assertTrue(pattern.isFinishing());
        assertTrue(MocamApp.getInstance().isFaceRecogEnabled());
        assertTrue(MocamApp.getInstance().isPatternPswEnabled());
        assertEquals(settings.getString(R.string.agreement_yiyue),
                ((TextView) settings.findViewById(R.id.face_recog_status_text)).getText().toString());
    }
}
