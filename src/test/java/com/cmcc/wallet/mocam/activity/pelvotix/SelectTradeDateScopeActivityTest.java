package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.nornetro.androidapp.CyberTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SelectTradeDateScopeActivityTest {

    @Test
    public void chosenScopeReloadsTheTradingRecords() throws Exception {
        // the Me tab's balance, its account detail and the trading records that opens
        StartFlowAccess.phone();
        com.cmcc.wallet.mocam.activity.WalletBalanceActivity balance = MyTabTest.tap(MyTabTest.myTab(),
                R.id.my_account_table, 1, com.cmcc.wallet.mocam.activity.WalletBalanceActivity.class);
        WalletPlatformServer server = WalletPlatformServer.get();
        balance.findViewById(R.id.layout_account_detail).performClick();
        AccountDetailActivity detail = (AccountDetailActivity) CyberTestSupport.await(AccountDetailActivity.class);
        StartFlowAccess.settle();
        detail.findViewById(R.id.myrecord_tv).performClick();
        TradingRecordActivity records = (TradingRecordActivity) CyberTestSupport.await(TradingRecordActivity.class);
        StartFlowAccess.settle();
        int requests = server.requests().size();

        records.findViewById(R.id.date_scope).performClick();
        ShadowActivity.IntentForResult request = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(1, request.intent.getIntExtra("dateScope", -1));
        SelectTradeDateScopeActivity scope = Robolectric.buildActivity(SelectTradeDateScopeActivity.class,
                request.intent).setup().get();
        scope.findViewById(R.id.tv_month).performClick();
        assertTrue(scope.isFinishing());

        shadowOf(records).receiveResult(request.intent, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
        StartFlowAccess.settle();
        assertEquals(records.getString(R.string.date_scope3),
                ((TextView) records.findViewById(R.id.date_scope)).getText().toString());
        assertEquals(0, MocamSettings.getInstance(records).getTransDateScope());
        assertTrue(server.requests().subList(requests, server.requests().size()).contains("2202340"));
    }
}
