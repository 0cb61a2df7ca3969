package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.talretix.coupon.main_activity.CouponTestSupport;
import com.talretix.coupon.main_activity.ElectronicMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DeviceInfo2;
import unnamed.MocamSettings;
import unnamed.Sha1Util;

/** The home screen's Apps tab: each service cell opens its service, after the identity check where it asks for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class AppsTabTest {

    private CyberStandInServer modules;

    /** The server of the modules on the Cyber layer, which read the wallet's package signature. */
    @Before
    public void setUp() throws Exception {
        modules = new CyberStandInServer();
        modules.start();
        CyberTestSupport.sign(RuntimeEnvironment.getApplication());
        CyberTestSupport.bindCyberService();
    }

    @After
    public void tearDown() {
        modules.stop();
    }

    /** The coupons open with the wallet's own callback: the user's coupons are those of the wallet's number. */
    @Test
    public void cashOpensTheCouponsOfTheWalletsUser() throws Exception {
        CouponTestSupport.setUp();
        try {
            CouponTestSupport.server.give(StartFlowAccess.MOBILE, "京东商城50元券", "50");
            ElectronicMainActivity coupons = CouponTestSupport.openFromWallet();
            assertEquals("50.00元", ((TextView) CyberTestSupport.view(coupons, "cyber_electronic_myElectionicMoney")).getText().toString());
        } finally {
            CouponTestSupport.tearDown();
        }
    }

    /** On a phone without NFC the coupons have the wallet log in again (their getNewSession, as a "log in again" answer does): the token login, the wallet stays ready and the coupons get its session once, on the login's answer, and send their request again once. */
    @Test
    public void couponsReLoginLeavesTheWalletReady() throws Exception {
        CouponTestSupport.setUp();
        try {
            ElectronicMainActivity coupons = CouponTestSupport.openFromWallet(verifiedUser(false));
            CyberTestSupport.awaitAnswers();
            int sent = com.talretix.coupon.config.ApplicationConfig.serlNo;
            coupons.getNewSession();
            StartFlowAccess.settle();
            CyberTestSupport.awaitAnswers();
            assertEquals(sent + 1, com.talretix.coupon.config.ApplicationConfig.serlNo);
            String session = MocamSettings.getInstance(coupons).getPelvotixSessionId();
            assertEquals(WalletPlatformServer.get().account(Sha1Util.sha1Hex(DeviceInfo2.getImsi(coupons))).sessionId, session);
            assertEquals(session, com.talretix.coupon.config.ApplicationConfig.appGeneralReqParam.getSession());
            assertTrue(MocamApp.getInstance().getMocamService().isServiceReady());
        } finally {
            CouponTestSupport.tearDown();
        }
    }

    /**
     * The e-coupon card on the SIM: its client app opens the wallet for it, and the Cards tab opens
     * the module as the Apps tab's cell does, logged in as the wallet's user.
     */
    @Test
    public void theCouponCardOpensTheUsersCouponsAndTheirTotal() throws Exception {
        CouponTestSupport.setUp();
        String seid = null;
        try {
            CouponTestSupport.server.give(StartFlowAccess.MOBILE, "京东商城50元券", "50");
            CouponTestSupport.server.give(StartFlowAccess.MOBILE, "星巴克20元券", "20");
            MyTabTest.install("com.talretix.coupon", 1);
            verifiedPhone(true);
            // the wallet, started before, knows the card on the SIM from its Cards tab; later the card's client opens it for the card
            WalletHomeActivity before = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
            StartFlowAccess.settle();
            seid = MocamSettings.getInstance(before).getSeid();
            WalletPlatformServer.get().install(seid, "A00000033301010104");
            ((android.widget.RadioButton) before.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(before.getMocamService());
            Intent start = StartFlowAccess.startForCard("com.talretix.coupon");
            Robolectric.buildActivity(WalletHomeActivity.class, start).setup();
            StartFlowAccess.settle();

            ElectronicMainActivity coupons = (ElectronicMainActivity) CyberTestSupport.await(ElectronicMainActivity.class);
            TextView total = (TextView) CyberTestSupport.view(coupons, "cyber_electronic_myElectionicMoney");
            CyberTestSupport.awaitText(total);
            assertEquals("70.00元", total.getText().toString());
            total.performClick();
            android.app.Activity mine = CyberTestSupport.await(com.talretix.coupon.main_activity.MyElectronicMainActivity.class);
            android.widget.ListView list = (android.widget.ListView) CyberTestSupport.view(mine, "cyber_electronic_myElectronicMainListView");
            CouponTestSupport.awaitRows(list);
            assertEquals(2, list.getAdapter().getCount());
        } finally {
            if (seid != null) {
                WalletPlatformServer.get().uninstall(seid, "A00000033301010104");
            }
            CouponTestSupport.tearDown();
        }
    }

    /** A verified user taps the e-coupon card's row on the Cards tab: the coupon module opens with the user's coupons. */
    @Test
    public void theCouponCardsRowOpensTheUsersCoupons() throws Exception {
        CouponTestSupport.setUp();
        String seid = null;
        try {
            CouponTestSupport.server.give(StartFlowAccess.MOBILE, "京东商城50元券", "50");
            MyTabTest.install("com.talretix.coupon", 1);
            WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, verifiedUser()).setup().get();
            StartFlowAccess.settle();
            seid = MocamSettings.getInstance(home).getSeid();
            WalletPlatformServer.get().install(seid, "A00000033301010104");
            ((android.widget.RadioButton) home.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(home.getMocamService());
            android.widget.ListView cards = (android.widget.ListView) home.getWalletCardView().findViewById(R.id.list);
            int row = 1;
            while (!"和包电子券卡".equals(((unnamed.AppInfo) cards.getItemAtPosition(row)).getAppName())) {
                row++;
            }
            cards.performItemClick(cards.getChildAt(row), row, 0);
            StartFlowAccess.settle();

            ElectronicMainActivity coupons = (ElectronicMainActivity) CyberTestSupport.await(ElectronicMainActivity.class);
            TextView total = (TextView) CyberTestSupport.view(coupons, "cyber_electronic_myElectionicMoney");
            CyberTestSupport.awaitText(total);
            assertEquals("50.00元", total.getText().toString());
        } finally {
            if (seid != null) {
                WalletPlatformServer.get().uninstall(seid, "A00000033301010104");
            }
            CouponTestSupport.tearDown();
        }
    }

    /** Credit-card repayment goes on to the user's bound cards; top-speed payment, not opened yet, to its password page. */
    @Test
    public void cardsOpenCreditCardRepaymentAndPrepaidTopSpeedPayment() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        tap(home, R.string.card);
        CyberTestSupport.await(com.pelvotix.credit_card.activity.StartActivity.class);
        CyberTestSupport.await(BoundActivity.class);
        tap(home, R.string.prepaid);
        CyberTestSupport.await(com.pelvotix.gtf.activity.StartActivity.class);
        CyberTestSupport.await(TopSpeedPasswordActivity.class);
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
        tap(verifiedUser(), R.string.service);
        assertFalse(CyberTestSupport.await(ChargeMadefkAcActivity.class).isFinishing());
    }

    @Test
    public void appsOpenTheScanner() throws Exception {
        tap(verifiedUser(), R.string.app);
        assertFalse(CyberTestSupport.await(ScannerActivity.class).isFinishing());
    }

    @Test
    public void giftsOpenTheLotteryOnItsStartPage() throws Exception {
        tap(verifiedUser(), R.string.gift);
        CyberTestSupport.await(SApp.class);
        StartFlowAccess.settle();
        SporeLottery lottery = (SporeLottery) CyberTestSupport.await(SporeLottery.class);
        View page = ((ViewGroup) lottery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf((android.webkit.WebView) page).getLastLoadedUrl());
        lottery.getAssets().open("www/index.html").close();
    }

    /** A registered user whose real name the platform knows (verified earlier) starts the wallet. */
    static Intent verifiedUser() throws Exception {
        return verifiedUser(true);
    }

    /** As verifiedUser, on a phone with or without NFC. */
    static Intent verifiedUser(boolean nfc) throws Exception {
        verifiedPhone(nfc);
        return StartFlowAccess.start();
    }

    private static void verifiedPhone(boolean nfc) throws Exception {
        if (nfc) {
            StartFlowAccess.phoneWithNfc();
        } else {
            StartFlowAccess.phone();
        }
        WalletPlatformServer server = WalletPlatformServer.get();
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        String imsi = Sha1Util.sha1Hex(DeviceInfo2.getImsi(RuntimeEnvironment.getApplication()));
        settings.setImsi(imsi);
        settings.setToken(server.register(imsi, StartFlowAccess.MOBILE));
        settings.setMobileNo(StartFlowAccess.MOBILE);
        settings.setFirstUse();
        server.account(imsi).userName = "Zhang San";
    }

    /** Opens the home screen the start led to (on its Apps tab) and taps the service cell of the label. */
    public static WalletHomeActivity tap(Intent start, int label) throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, start).setup().get();
        StartFlowAccess.settle();
        cell(home.findViewById(R.id.remote_app_grid), home.getString(label)).performClick();
        StartFlowAccess.settle();
        return home;
    }

    public static View cell(View view, String label) {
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
