package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldavia.synergy.SApp;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;
import com.mobile.carrier.lottery.SporeLottery;
import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.talretix.coupon.main_activity.ElectronicMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CreditCardCallbackAdapter;
import unnamed.DeviceInfo2;
import unnamed.ElectronicCallbackAdapter;
import unnamed.MocamSettings;
import unnamed.Sha1Util;
import unnamed.TopSpeedPayCallbackAdapter;
import unnamed.TransferCallbackAdapter;

/** The home screen's Apps tab: each service cell opens its service, after the identity check where it asks for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class AppsTabTest {

    @Test
    public void cashOpensTheCouponsWithTheWalletsCallback() throws Exception {
        Intent next = shadowOf(tap(StartFlowAccess.registerAndStart(), R.string.cash)).getNextStartedActivity();
        assertEquals(ElectronicMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("electronicCallback") instanceof ElectronicCallbackAdapter);
    }

    @Test
    public void cardsOpenCreditCardRepaymentAndPrepaidTopSpeedPayment() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        Intent next = shadowOf(tap(home, R.string.card)).getNextStartedActivity();
        assertEquals(com.pelvotix.credit_card.activity.StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("creditCardCallback") instanceof CreditCardCallbackAdapter);
        next = shadowOf(tap(home, R.string.prepaid)).getNextStartedActivity();
        assertEquals(com.pelvotix.gtf.activity.StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("topSpeedPayCallback") instanceof TopSpeedPayCallbackAdapter);
    }

    /** A user without real-name verification is asked for it first; the service wanted is kept for after. */
    @Test
    public void servicesAskAnUnverifiedUserForIdentity() throws Exception {
        WalletHomeActivity home = tap(StartFlowAccess.registerAndStart(), R.string.service);
        StartFlowAccess.confirmLatestDialog();
        assertEquals(IdentityVerificationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MocamApp.getInstance().getTransferIdentity());
    }

    @Test
    public void servicesOpenTransfersForAVerifiedUser() throws Exception {
        Intent next = shadowOf(tap(verifiedUser(), R.string.service)).getNextStartedActivity();
        assertEquals(ChargeMadefkAcActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("TransferCall") instanceof TransferCallbackAdapter);
    }

    @Test
    public void appsOpenTheScanner() throws Exception {
        Intent next = shadowOf(tap(verifiedUser(), R.string.app)).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void giftsOpenTheLotteryOnItsStartPage() throws Exception {
        Intent next = shadowOf(tap(verifiedUser(), R.string.gift)).getNextStartedActivity();
        SApp splash = Robolectric.buildActivity(SApp.class, next).setup().get();
        StartFlowAccess.settle();
        SporeLottery lottery = Robolectric.buildActivity(SporeLottery.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View page = ((ViewGroup) lottery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf((android.webkit.WebView) page).getLastLoadedUrl());
        lottery.getAssets().open("www/index.html").close();
    }

    /** A registered user whose real name the platform knows (verified earlier) starts the wallet. */
    static Intent verifiedUser() throws Exception {
        StartFlowAccess.phoneWithNfc();
        WalletPlatformServer server = WalletPlatformServer.get();
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        String imsi = Sha1Util.sha1Hex(DeviceInfo2.getImsi(RuntimeEnvironment.getApplication()));
        settings.setImsi(imsi);
        settings.setToken(server.register(imsi, StartFlowAccess.MOBILE));
        settings.setMobileNo(StartFlowAccess.MOBILE);
        settings.setFirstUse();
        server.account(imsi).userName = "Zhang San";
        return StartFlowAccess.start();
    }

    /** Opens the home screen the start led to (on its Apps tab) and taps the service cell of the label. */
    public static WalletHomeActivity tap(Intent start, int label) throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, start).setup().get();
        StartFlowAccess.settle();
        cell(home.findViewById(R.id.remote_app_grid), home.getString(label)).performClick();
        StartFlowAccess.settle();
        return home;
    }

    private static View cell(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
