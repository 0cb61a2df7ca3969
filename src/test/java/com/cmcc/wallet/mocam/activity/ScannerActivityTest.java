package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.standin.CashierServer;
import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;
import com.cmcc.wallet.mocam.camera.CameraUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.TradeRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ScannerActivityTest {

    /** The scanner's open camera shows a QR code of the given text in its next preview frame. */
    @SuppressWarnings("deprecation")
    static void showCode(String text) throws Exception {
        java.lang.reflect.Field field = CameraUtils.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(null);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The Apps tab's scan cell on the home screen the start led to, and a code of the text shown to the scanner it opened. */
    static ScannerActivity scan(Intent start, String text) throws Exception {
        AppsTabTest.tap(start, R.string.app);
        ScannerActivity scanner = (ScannerActivity) com.nornetro.androidapp.CyberTestSupport.await(ScannerActivity.class);
        showCode(text);
        StartFlowAccess.settle();
        return scanner;
    }

    @Test
    public void scannedOrderCodeOpensTheOrder() throws Exception {
        Intent start = AppsTabTest.verifiedUser();
        WalletPlatformServer.get().screens().addScanOrder("9f3c21", "PO20261217001", "3", 3000, "话费充值");
        ScannerActivity scanner = scan(start, "https://pay.example/qr?SessionId=9f3c21");

        Intent order = shadowOf(scanner).getNextStartedActivity();
        assertEquals(TradingRecordDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("PO20261217001", ((TradeRecord) order.getSerializableExtra("info")).getOrderNo());
        assertTrue(order.getBooleanExtra("fromScanner", false));
    }

    /**
     * A shop's unpaid order scanned from its code opens as its 消费 detail with its number, amount and 立即支付,
     * whose tap pays it at the cashier by the code's session: the balance is spent, and the code scanned again
     * shows the order paid, without 立即支付.
     */
    @Test
    public void scannedUnpaidOrderIsPaidFromItsDetail() throws Exception {
        Intent start = AppsTabTest.verifiedUser();
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        money.setPayPassword("147258");
        money.credit(10000);
        CashierServer cashier = CashierServer.start();
        try {
            WalletPlatformServer.get().screens().addScanOrder("7d41e0", "PO20261217002", "1", 2500, "咖啡");
            TradingRecordDetailActivity detail = detail(scan(start, "https://pay.example/qr?SessionId=7d41e0"));
            String shown = TradingRecordActivityTest.texts(detail.findViewById(R.id.order_detail_fragment));
            assertTrue(shown, shown.contains("|PO20261217002|") && shown.contains("|25.00|"));
            PayPhonemoneyActivityTest.payNow(detail, "147258");
        } finally {
            cashier.stop();
        }
        assertEquals(7500, money.getBalanceFen());
        TradingRecordDetailActivity paid = detail(scan(start, "https://pay.example/qr?SessionId=7d41e0"));
        assertTrue(TradingRecordActivityTest.texts(paid.findViewById(R.id.order_detail_fragment)).contains("|PO20261217002|"));
        assertFalse(paid.findViewById(R.id.order_info_action).isShown());
    }

    /**
     * An unpaid order of each other kind scanned from its code opens its own detail, asked of the platform by
     * the scanned number with no refusal: a data recharge (2) and a phone bill (3) show their number and amount
     * from the answer; a repayment (5) shows its repayment rows with the order's date, its number and amount
     * being read from a list row only. Each offers 立即支付. A life bill (4), which the scanner hands on without a
     * number, opens its detail with the failure as a toast and rows of 暂无, and the next code opens as before.
     */
    @Test
    public void scannedOrdersOfTheOtherKindsOpenTheirOwnDetails() throws Exception {
        Intent start = AppsTabTest.verifiedUser();
        String[][] orders = { { "ef34gh", "PO-7782", "4", "3000", "水费" }, { "a1c2e3", "PO20261217003", "2", "1000", "1GB" },
                { "b4d5f6", "PO20261217004", "3", "3000", "话费充值" },
                { "c7e8a9", "PO20261217005", "5", "12000", "信用卡还款" } };
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String[] order : orders) {
            WalletPlatformServer.get().screens().addScanOrder(order[0], order[1], order[2], Long.parseLong(order[3]), order[4]);
            ScannerActivity scanner = scan(start, "https://pay.example/qr?SessionId=" + order[0]);
            org.robolectric.shadows.ShadowToast.reset();
            TradingRecordDetailActivity detail = detail(scanner);
            String shown = TradingRecordActivityTest.texts(detail.findViewById(R.id.order_detail_fragment));
            if (order[2].equals("4")) {
                assertEquals(detail.getString(R.string.error_unknown), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                assertTrue(shown, shown.contains("|" + detail.getString(R.string.info_not_existed) + "|"));
                detail.onBackPressed();
                continue;
            }
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            if (order[2].equals("5")) {
                assertTrue(shown, shown.contains("|" + detail.getString(R.string.hebao_pay_money) + "|")
                        && shown.contains("|" + today + " "));
            } else {
                String amount = java.math.BigDecimal.valueOf(Long.parseLong(order[3]), 2).toPlainString();
                assertTrue(shown, shown.contains("|" + order[1] + "|") && shown.contains("|" + amount + "|"));
            }
            assertTrue(detail.findViewById(R.id.order_info_action).isShown());
        }
    }

    /** The order's detail the scanner opened, drawn from the platform's answer. */
    private static TradingRecordDetailActivity detail(ScannerActivity scanner) throws Exception {
        TradingRecordDetailActivity detail = CashierTestSupport.open(TradingRecordDetailActivity.class,
                shadowOf(scanner).getNextStartedActivity());
        StartFlowAccess.settle();
        return detail;
    }

    @Test
    public void codeThatIsNeitherOrderNorLinkIsRefused() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class,
                ScannerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        showCode("WIFI:S:cafe;;");
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(scanner.getString(R.string.CAPTURE_ERROR_INVALID), shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void torchAndExplanationButtons() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class,
                ScannerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        scanner.findViewById(R.id.capture_flash_button).performClick();
        assertEquals(scanner.getString(R.string.scan_hint_close_flash_mode),
                ((android.widget.TextView) scanner.findViewById(R.id.scan_hint_info)).getText().toString());
        scanner.findViewById(R.id.capture_flash_button).performClick();
        assertEquals(scanner.getString(R.string.scan_hint_open_flash_mode),
                ((android.widget.TextView) scanner.findViewById(R.id.scan_hint_info)).getText().toString());

        scanner.findViewById(R.id.capture_explain_button).performClick();
        android.app.AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());
        assertEquals(scanner.getString(R.string.scan_explain_message), shadowOf(explanation).getMessage().toString());
    }
}
