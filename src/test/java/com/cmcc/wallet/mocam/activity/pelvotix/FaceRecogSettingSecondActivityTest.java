package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.widget.TextView;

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

    @Test
    public void recordedFaceIsKeptAndShownInTheSecuritySettings() throws Exception {
        StartFlowAccess.signedIn();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // The phone granted the wallet its camera (the permission the face screens check by package).
        PackageInfo wallet = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.cmcc.wallet", 0);
        wallet.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        wallet.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setFaceRecogPsw(null);
        PasswordModifyActivity settings = Robolectric.buildActivity(PasswordModifyActivity.class,
                PasswordModifyActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        settings.findViewById(R.id.face_recog_button).performClick();
        FaceRecogSettingFirstActivity first = Robolectric.buildActivity(FaceRecogSettingFirstActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        first.findViewById(R.id.facerecog_open_btn).performClick();
        FaceRecogSettingSecondActivity second = Robolectric.buildActivity(FaceRecogSettingSecondActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        // The recognition engine hands over the face model it recorded.
        second.onModelCreateFinish("face-model");
        StartFlowAccess.settle();
        second.findViewById(R.id.btn_facerecog).performClick();
        StartFlowAccess.settle();

        assertTrue(second.isFinishing());
        assertTrue(MocamApp.getInstance().isFaceRecogEnabled());
        assertEquals(settings.getString(R.string.agreement_yiyue),
                ((TextView) settings.findViewById(R.id.face_recog_status_text)).getText().toString());
    }
}
