package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import com.cmcc.wallet.mocam.activity.pelvotix.PassfreeSettingActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WebViewProtocolActivityTest {

    @Test
    public void showsTheAgreementItWasOpenedWith() throws Exception {
        // the agreement link of the password-free setting, opened from the security settings of the Me tab
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        com.cmcc.standin.WalletPlatformServer.get().money().setPayPassword("123456");
        settings.findViewById(R.id.passfree_layout).performClick();
        PassfreeSettingActivity passfree = WalletWithdrawActivityTest.open(PassfreeSettingActivity.class,
                shadowOf(settings).getNextStartedActivity());
        passfree.findViewById(R.id.passfree_agreement_link).performClick();
        WebViewProtocolActivity activity = WalletWithdrawActivityTest.open(WebViewProtocolActivity.class,
                shadowOf(passfree).getNextStartedActivity());
        assertEquals(activity.getString(R.string.passfree_protocol),
                ((TextView) activity.findViewById(R.id.tv_protocol_title)).getText().toString());
        assertEquals("file:///android_asset/PayWithoutPwdProtocol.html",
                shadowOf((WebView) activity.findViewById(R.id.protocol_web)).getLastLoadedUrl());
    }
}
