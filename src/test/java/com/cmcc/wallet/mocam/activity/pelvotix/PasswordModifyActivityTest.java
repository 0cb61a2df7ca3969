package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.MyTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PasswordModifyActivityTest {

    private static PasswordModifyActivity opened;

    /**
     * The security settings as a user opens them: from the Me tab of the home screen the start
     * opens (a new user's phone), its security settings row, which asks the platform for the
     * password-free limit first. The one an earlier test opened (its app is gone) is taken off the
     * event bus first, as its closing would, so it no longer hears the settings events.
     */
    public static PasswordModifyActivity openSettings() throws Exception {
        if (opened != null) {
            de.greenrobot.event.EventBus.getDefault().unregister(opened);
        }
        StartFlowAccess.phone();
        opened = MyTabTest.tap(MyTabTest.myTab(), R.id.my_setting_table, 2, PasswordModifyActivity.class);
        return opened;
    }

    @Test
    public void gesturePasswordIsSetBehindThePayPassword() throws Exception {
        MocamApp.getInstance().setPatternPsw(null);
        PasswordModifyActivity settings = openSettings();
        WalletPlatformServer.get().money().setPayPassword("123456");
        TextView status = (TextView) settings.findViewById(R.id.pay_pwd_status_text);
        assertEquals(settings.getString(R.string.agreement_weiyue), status.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.reset_pay_password_button).getVisibility());

        settings.findViewById(R.id.verify_pay_password_button).performClick();
        VerifyPayPasswordActivity verify = Robolectric.buildActivity(VerifyPayPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        VerifyPayPasswordActivityTest.enter(verify, "123456");
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("state", 0));
        PatternSettingActivity setting = Robolectric.buildActivity(PatternSettingActivity.class, next).setup().get();
        LockPatternView view = (LockPatternView) setting.findViewById(R.id.pattern_view);
        PatternSettingActivityTest.draw(view, 7, 4, 1, 2);
        PatternSettingActivityTest.draw(view, 7, 4, 1, 2);
        assertTrue(setting.isFinishing());

        assertEquals(settings.getString(R.string.agreement_yiyue), status.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.reset_pay_password_button).getVisibility());
    }
}
