/*
 * Processes the response to a barcode generation request in one of three ways chosen by a status
 * field: an authentication dialog, a single-button error dialog that can move to the password
 * page, or the normal path. Unlike ApnPaymentResponseCallback, the normal path stores and
 * re-renders every barcode without comparing it to the current one. It reports a non-shortage
 * PAYRESULT through showMessage instead of a dialog, and it ends by triggering another barcode
 * request directly rather than posting a delayed retry.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

import java.util.Hashtable;

/**
 * Callback of generate barcode request with activity context.
 */
public final class PaymentResponseCallback implements ActionCallback2 {

    final TopSpeedPaymentActivity activity;

    public PaymentResponseCallback(TopSpeedPaymentActivity instance,
            Hashtable response) {
        this.activity = instance;
        this.response = response;
    }

    @Override
    public final void onCallback() {
        // The shared submit flag is cleared before any branch, so SubmitPasswordClickListener
        // accepts a new tap whatever the response.
        ApplicationConfig.issubmited = false;
        String code = (String) response.get("");
        String errorMessage = (String) response.get("BODY/ERRORINFO");
        if ("".equals(code)) {
            // Kept in activity.loadingDialog so that SecurityAuthConfirmListener and
            // SecurityAuthCancelListener can dismiss it through this callback's activity field.
            activity.loadingDialog = (new CyberDialog(
                    TopSpeedPaymentActivity.instance, ResourceLookup
                            .getResourceId(TopSpeedPaymentActivity.instance,
                                    "style",
                                    "CyberDialog_cyber_gtf"),
                    new SecurityAuthConfirmListener(this), new SecurityAuthCancelListener(this)));
            activity.loadingDialog.setOnKeyListener(new BackKeyDismissListener(this));
            activity.loadingDialog.setCanceledOnTouchOutside(false);
            activity.loadingDialog.setTitle("");
            activity.loadingDialog.setIcon(ResourceLookup.getResourceId(
                            TopSpeedPaymentActivity.instance, "drawable",
                            "tooltip_beep_on_error_cyber_gtf"));
            activity.loadingDialog.setMessage("您好，为了您的交易安全，请前往和包进行安全认证");
            activity.loadingDialog.show();
        } else if ("".equals(code)) {
            // 提示后跳转到密码输入页面
            activity.retryDialog = (new CyberDialog(
                    TopSpeedPaymentActivity.instance, ResourceLookup
                            .getResourceId(TopSpeedPaymentActivity.instance,
                                    "style", "CyberDialog_cyber_gtf"),
                    new GoPasswordConfirmListener(this), new GoPasswordCancelListener(this)));
            // Back and Search are consumed and outside touches are ignored, so this dialog closes
            // only through its button.
            activity.retryDialog.setOnKeyListener(new BackKeyListener2(this));
            activity.retryDialog.setCanceledOnTouchOutside(false);
            activity.retryDialog.setTitle("");
            activity.retryDialog.showSingleButton();
            activity.retryDialog.setIcon(ResourceLookup.getResourceId(
                            TopSpeedPaymentActivity.instance, "drawable",
                            "tooltip_beep_on_error_cyber_gtf"));
            activity.retryDialog.setMessage(errorMessage);
            activity.retryDialog.show();
        } else {
            // The value read as usableMoney is stored in accountInfo.usableMoney and the RESTAMT
            // value in restAmt. The RESTAMT value is also the text the balance view shows.
            String usableMoney = (String) response.get("");
            String extraInfo = (String) response.get("BODY/RESTAMT");
            String bookTime = (String) response.get("");
            String barcode = (String) response.get("BODY/BARCODE");
            String formattedBarcode = TopSpeedPaymentActivity.formatBarcode(barcode);
            TopSpeedPaymentActivity.getBarcodeTextView(activity).setText(formattedBarcode);

            // The stored account, so that updateTopSpeedInfo keeps its limits and validity.
            AccountInfo accountInfo = TopSpeedPaymentActivity.getDbHelper(activity).queryFristAccount();
            // User name and both flags are overwritten on each normal response, marking the stored
            // account as opened and authenticated.
            accountInfo.userName = TopSpeedPaymentActivity.getAccountNumber(activity);
            accountInfo.openTopSpeedFlag = 1;
            accountInfo.securityAutherFlag = 1;

            try {
                // If encryption throws, only the stack trace is printed. topSpeedBarcode keeps the
                // queried record's value, while the other fields are still saved.
                accountInfo.topSpeedBarcode = CryptoUtil.encrypt(barcode, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            accountInfo.usableMoney = usableMoney;
            accountInfo.restAmt = extraInfo;
            accountInfo.booktime = bookTime;
            TopSpeedPaymentActivity.getDbHelper(activity).updateTopSpeedInfo(accountInfo);

            try {
                // A rendering failure is only logged, and the formatted text set above remains the
                // visible barcode.
                activity.renderBarcode(barcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TopSpeedPaymentActivity.getUsableMoneyView(activity).setText(extraInfo);
            TopSpeedPaymentActivity.setBarcode(activity, barcode);

            // A missing SHORTAGEFLG means no prompt. The value "1" opens the balance dialog, and
            // any other value shows PAYRESULT through showMessage, reusing the errorMessage
            // variable.
            String errorCode = (String) response.get("BODY/SHORTAGEFLG");
            if (errorCode != null) {
                if (errorCode.equals("1")) {
                    activity.showBalanceDialog();
                } else {
                    errorMessage = (String) response.get("BODY/PAYRESULT");
                    activity.showMessage(TopSpeedPaymentActivity.instance, errorMessage, false);
                }
            }

            // Called on the normal path whatever the SHORTAGEFLG outcome; neither dialog branch
            // above calls it.
            TopSpeedPaymentActivity.triggerBarcodeRequest(activity);
        }
    }

    /**
     * Parsed response map keyed by slash-separated paths; each value read from it is cast to
     * String.
     */
    private final Hashtable response;
}
