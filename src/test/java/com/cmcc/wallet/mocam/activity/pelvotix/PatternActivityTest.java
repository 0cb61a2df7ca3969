package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PatternActivityTest {

    @Test
    public void wrongPatternCostsAnAttemptAndTheRightOneUnlocks() throws Exception {
        PatternActivity activity = askedAtTheStart();
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.pattern_view);

        PatternSettingActivityTest.draw(view, 1, 4, 7, 8);
        assertFalse(activity.isFinishing());
        assertEquals(4, MocamApp.getInstance().getPatternMode());
        assertEquals(String.format(activity.getString(R.string.pattern_attempts_remaining), 4),
                ((TextView) activity.findViewById(R.id.tv_warn)).getText().toString());

        view.refresh();
        PatternSettingActivityTest.draw(view, 1, 2, 3, 6);
        assertTrue(activity.isFinishing());
        assertEquals(5, MocamApp.getInstance().getPatternMode());
    }

    @Test
    public void faceRecognitionIsTurnedOffBehindTheGesture() throws Exception {
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setFaceRecogPsw("face-model");
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        settings.findViewById(R.id.face_recog_button).performClick();
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class,
                org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();

        PatternSettingActivityTest.draw((LockPatternView) activity.findViewById(R.id.pattern_view), 1, 2, 3, 6);
        assertTrue(activity.isFinishing());
        assertFalse(MocamApp.getInstance().isFaceRecogEnabled());
        assertEquals(settings.getString(R.string.agreement_weiyue),
                ((TextView) settings.findViewById(R.id.face_recog_status_text)).getText().toString());
    }

    @Test
    public void walletAsksForTheGestureAfterTheScreenWasOff() throws Exception {
        MocamApp.getInstance().setPatternPsw("1236");
        assertEquals(PatternActivity.class.getName(), afterTheScreenWasOff().getComponent().getClassName());
    }

    @Test
    public void aLockedOutGestureAsksOnceForThePassword() throws Exception {
        // no gesture attempts left: the gesture screen asks for the pay password, in one dialog
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().setPatternMode(0);
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class, afterTheScreenWasOff()).setup().get();
        int asked = 0;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && activity.getString(R.string.pattern_use_password).equals(
                    org.robolectric.Shadows.shadowOf((android.app.AlertDialog) dialog).getMessage().toString())) {
                asked++;
            }
        }
        assertEquals(1, asked);
    }

    /** The home screen the start opens asks for the gesture the user set (1236). */
    static PatternActivity askedAtTheStart() throws Exception {
        com.cmcc.wallet.StartFlowAccess.phone();
        MocamApp.getInstance().setPatternPsw("1236");
        Robolectric.buildActivity(com.cmcc.wallet.mocam.activity.WalletHomeActivity.class,
                com.cmcc.wallet.StartFlowAccess.start()).setup();
        return (PatternActivity) com.nornetro.androidapp.CyberTestSupport.await(PatternActivity.class);
    }

    /** A wallet screen left while the screen went off and opened again: the screen it starts then. */
    static android.content.Intent afterTheScreenWasOff() throws Exception {
        // AppHelper keeps the application it first saw (a phone has one); this test's app is new.
        java.lang.reflect.Field helper = unnamed.AppHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        org.robolectric.android.controller.ActivityController<BankCardsManageHelpActivity> screen =
                Robolectric.buildActivity(BankCardsManageHelpActivity.class,
                        BankCardsManageHelpActivity.createHelpIntent(RuntimeEnvironment.getApplication())).setup();
        screen.pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.restart().start().resume();
        return org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivity();
    }
}
