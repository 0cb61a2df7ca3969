package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.widget.TextView;

import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class FaceRecogSettingSecondActivityTest {

    /**
     * A phone with a front camera the wallet may use; from the security settings the face setting
     * is opened and the recognition engine hands over the face model it recorded.
     */
    private static FaceRecogSettingSecondActivity recordFace(PasswordModifyActivity settings) throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        PackageInfo wallet = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.cmcc.wallet", 0);
        wallet.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        wallet.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);

        settings.findViewById(R.id.face_recog_button).performClick();
        FaceRecogSettingFirstActivity first = Robolectric.buildActivity(FaceRecogSettingFirstActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        first.findViewById(R.id.facerecog_open_btn).performClick();
        FaceRecogSettingSecondActivity second = Robolectric.buildActivity(FaceRecogSettingSecondActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        second.onModelCreateFinish("face-model");
        StartFlowAccess.settle();
        second.findViewById(R.id.btn_facerecog).performClick();
        StartFlowAccess.settle();
        assertTrue(second.isFinishing());
        return second;
    }

    @Test
    public void recordedFaceIsKeptAndShownInTheSecuritySettings() throws Exception {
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
        assertEquals("face-model", account.faceFeature);
        assertEquals(MocamApp.getInstance().getPatternPsw(), account.patternLock);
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
