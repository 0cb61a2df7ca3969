/*
 * Handles a barcode response for the payment screen by choosing one of three outcomes from a
 * status field. The first is an authentication dialog that can exit the payment, the second an
 * error dialog that leads to the password page, and the third the normal path. On the normal path
 * it shows the formatted barcode and stores and re-renders it in the account record only when it
 * differs from the current one. It then updates the balance text, may raise a balance or
 * pay-result dialog, and may repost the retry runnable. Each dialog is kept in an activity field
 * so that its listeners can dismiss it.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.util.Pair;

import java.util.Hashtable;

/**
 * Handles the barcode response; while a network is available the retry runnable
 * is posted again after five seconds.
 */
public final class ApnPaymentResponseCallback implements ActionCallback2 {

    /**
     * Read by the dialog listeners created below, which reach the dialog fields they dismiss
     * through it.
     */
    final TopSpeedPaymentActivity activity;

    /**
     * Constructor.
     * 
     * @param instance Activity instance.
     * @param response Response.
     */
    public ApnPaymentResponseCallback(TopSpeedPaymentActivity instance,
            Hashtable response) {
        this.activity = instance;
        this.response = response;
    }

    @Override
    public final void onCallback() {
        String code = (String) response.get("");
        String errorMessage = (String) response.get("BODY/ERRORINFO");
        // Kept in activity.loadingDialog so that ErrorConfirmListener and ErrorCancelListener can
        // dismiss it through this callback's activity field. Outside touches are ignored and
        // ErrorBackKeyListener consumes Back and Search.
        if ("".equals(code)) {
            activity.loadingDialog = (new CyberDialog(
                    TopSpeedPaymentActivity.instance, ResourceLookup
                            .getResourceId(TopSpeedPaymentActivity.instance,
                                    "style", "CyberDialog_cyber_gtf"),
                    new ErrorConfirmListener(this), new ErrorCancelListener(this)));
            activity.loadingDialog.setOnKeyListener(new ErrorBackKeyListener(this));
            activity.loadingDialog.setCanceledOnTouchOutside(false);
            activity.loadingDialog.setTitle("");
            activity.loadingDialog.setIcon(ResourceLookup.getResourceId(
                    TopSpeedPaymentActivity.instance, "drawable",
                    "tooltip_beep_on_error_cyber_gtf"));
            activity.loadingDialog.setMessage("您好，为了您的交易安全，请前往和包进行安全认证");
            activity.loadingDialog.show();
        } else if ("".equals(code)) {
            // Single-button dialog in activity.retryDialog that shows the server's ERRORINFO text.
            // PasswordPageConfirmListener dismisses it and moves to the password page.
            activity.retryDialog = (new CyberDialog(
                    TopSpeedPaymentActivity.instance, ResourceLookup
                            .getResourceId(TopSpeedPaymentActivity.instance,
                                    "style", "CyberDialog_cyber_gtf"),
                    new PasswordPageConfirmListener(this), new PasswordPageCancelListener(this)));
            activity.retryDialog.setOnKeyListener(new PasswordPageKeyListener(this));
            activity.retryDialog.setCanceledOnTouchOutside(false);
            activity.retryDialog.setTitle("");
            activity.retryDialog.showSingleButton();
            activity.retryDialog.setIcon(ResourceLookup.getResourceId(
                    TopSpeedPaymentActivity.instance, "drawable",
                    "tooltip_beep_on_error_cyber_gtf"));
            activity.retryDialog.setMessage(errorMessage);
            activity.retryDialog.show();
        } else {
            // The value read as limitMoney is stored in accountInfo.usableMoney and the RESTAMT
            // value in restAmt. The RESTAMT value is also the text the balance view shows.
            String limitMoney = (String) response.get("");
            String usableMoney = (String) response.get("BODY/RESTAMT");
            String extraInfo = (String) response.get("");
            String barcode = (String) response.get("BODY/BARCODE");
            String formattedBarcode = TopSpeedPaymentActivity.formatBarcode(barcode);
            TopSpeedPaymentActivity.getBarcodeTextView(activity).setText(formattedBarcode);

            // Only a changed barcode is stored and rendered again
            if (!barcode.equals(TopSpeedPaymentActivity.getBarcode(activity))) {
                // The stored account, so that updateTopSpeedInfo keeps its limits and validity.
                AccountInfo accountInfo = TopSpeedPaymentActivity.getDbHelper(activity).queryFristAccount();
                // User name and both flags are overwritten each time the barcode changes, so the
                // stored record is marked as opened and authenticated.
                accountInfo.userName = TopSpeedPaymentActivity.getAccountNumber(activity);
                accountInfo.openTopSpeedFlag = 1;
                accountInfo.securityAutherFlag = 1;

                try {
                    // If encryption throws, only the stack trace is printed. topSpeedBarcode then
                    // keeps the queried record's value, while the other fields are still saved.
                    accountInfo.topSpeedBarcode = CryptoUtil.encrypt(barcode, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                accountInfo.usableMoney = limitMoney;
                accountInfo.restAmt = usableMoney;
                accountInfo.booktime = extraInfo;
                TopSpeedPaymentActivity.getDbHelper(activity).updateTopSpeedInfo(accountInfo);

                // Render barcode image
                try {
                    // A rendering failure is only logged, and processing continues to the balance
                    // text and the shortage check.
                    activity.renderBarcode(barcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TopSpeedPaymentActivity.getUsableMoneyView(activity).setText(usableMoney);
            // setBarcode runs on both the changed and the unchanged path, after the comparison
            // above has used the previous value.
            TopSpeedPaymentActivity.setBarcode(activity, barcode);

            // A missing SHORTAGEFLG shows no prompt. The value "1" opens the balance dialog, and
            // any other value shows PAYRESULT in a single-button dialog.
            String errorCode = (String) response.get("BODY/SHORTAGEFLG");
            if (errorCode != null) {
                if (errorCode.equals("1")) {
                    activity.showBalanceDialog();
                } else {
                    String payResult = (String) response.get("BODY/PAYRESULT");
                    activity.codeDialog = new CyberDialog(TopSpeedPaymentActivity.instance,
                            ResourceLookup.getResourceId(TopSpeedPaymentActivity.instance, "style",
                                    "CyberDialog_cyber_gtf"), new PayResultConfirmListener(this),
                            new PayResultCancelListener(this));
                    activity.codeDialog.setOnKeyListener(new PayResultKeyListener(this));
                    activity.codeDialog.setTitle("");
                    activity.codeDialog.setIcon(ResourceLookup.getResourceId(
                            TopSpeedPaymentActivity.instance, "drawable",
                            "tooltip_beep_on_error_cyber_gtf"));
                    activity.codeDialog.setMessage(payResult);
                    activity.codeDialog.showSingleButton();
                    // Unlike the two error dialogs, this one can be closed by touching outside it.
                    // PayResultKeyListener still consumes Back and Search.
                    activity.codeDialog.setCanceledOnTouchOutside(true);
                    activity.codeDialog.show();
                }
            }

            // When Pair.getAPNType returns -1 for the cmwap flag, nothing is scheduled from here.
            // Any other result posts retryRunnable on the activity's handler.
            if (Pair.getAPNType(
                    activity,
                    ApplicationConfig.cmwapFlag) != -1) {
                TopSpeedPaymentActivity.getHandler(activity).postDelayed(activity.retryRunnable, 5000);
            }
        }
    }

    /**
     * Parsed response map keyed by slash-separated paths such as BODY/BARCODE; each value read
     * from it is cast to String.
     */
    private final Hashtable response;
}
