package com.pelvotix.transfer_accounts.activity.serviceapp;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CyberDialog2;

/**
 * Transfer to a number that has no wallet account yet: the tip dialog leads to the not-opened page, the
 * explanation page, the confirmation, the host's cashier and the second success page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChargeMadefkAcActivityTest.SignedApplication.class)
public class TransferToNotOpenhbAccountActivityTest {

    private CyberStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new CyberStandInServer();
        server.start();
        CyberTestSupport.bindCyberService();
        ApplicationConfig.activityList.clear();
        ApplicationConfig.isfirst = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void transferToNumberWithoutAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeMadefkAcActivity.class);
        intent.putExtra("TransferCall", new ChargeMadefkAcActivityTest.Host());
        Activity home = Robolectric.buildActivity(ChargeMadefkAcActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        view(home, "cyber_transfer_ll_transfer_to_hb").performClick();
        Activity page = await(TransferTohbAccountActivity.class);
        CyberTestSupport.awaitText((TextView) view(page, "cyber_transfer_shang"));
        ((EditText) view(page, "cyber_transfer_et_skr_phoneNum")).setText("13900000003");
        ((EditText) view(page, "cyber_transfer_et_zzje")).setText("20");
        view(page, "cyber_transfer_bt_next").performClick();
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof CyberDialog2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowDialog.getLatestDialog().findViewById(page.getResources().getIdentifier("cyber_transfer_dialog_button_ok", "id", page.getPackageName())).performClick();

        Activity notOpen = await(TransferToNotOpenhbAccountActivity.class);
        assertEquals("13900000003", ((TextView) view(notOpen, "cyber_transfer_tv_skr_phoneNum")).getText().toString());
        ((EditText) view(notOpen, "cyber_transfer_et_fkbz")).setText("王六");
        view(notOpen, "cyber_transfer_bt_next").performClick();
        Activity confirm = await(NotOpenAccountTohbActivity.class);
        assertEquals("20.00元", ((TextView) view(confirm, "cyber_transfer_tv_money")).getText().toString());
        assertEquals("王六的银行卡", ((TextView) view(confirm, "cyber_transfer_tv_whoose_yhk")).getText().toString());

        view(confirm, "cyber_transfer_rl_card_bt").performClick();
        Activity illustrate = await(TransferIllustrateActivity.class);
        assertTrue(((TextView) view(illustrate, "cyber_transfer_tv_one")).getText().toString().contains("王六"));

        view(confirm, "cyber_transfer_bt_next").performClick();
        Activity success = await(TransferToHbSuccessActivity2.class);
        assertEquals(new BigDecimal("980.00"), server.account("").balance);
        view(success, "cyber_transfer_bt_ok").performClick();
        assertTrue(success.isFinishing());
    }
}
