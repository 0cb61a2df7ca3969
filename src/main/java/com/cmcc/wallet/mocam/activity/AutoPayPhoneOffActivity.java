/*
 * Shows the screen for an automatic phone top-up plan that is switched off. onCreate makes the
 * tail of the agreement text a clickable span, and back returns to PayPhonemoneyActivity. The
 * static helpers take the activity as an argument, so outside code can fill its public fields from
 * an XML reply (parseResponse) or start a plan query through the service with a progress dialog
 * (pollStatus). The query reply is handed to mocamCallback, an AutoPayPhoneOffCallback built for
 * this instance.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AutoPayPhoneOffCallback;
import unnamed.AutoPayPhoneOffCancelListener;
import unnamed.AutoPayPhoneOffLinkSpan;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.TaskHandler;
import unnamed.XmlNode;
import unnamed.XmlParser;
import unnamed.XmlUtils;

/**
 * Plan fields are public so the static helpers and callbacks can read and write them;
 * loadingDialog being null means no query dialog is currently held.
 */
public class AutoPayPhoneOffActivity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    public String bankAgreementCode;
    public String bankName;
    public String bankNo;
    public String cardFlag;
    public String cardNoLast;
    public String cardType;
    private TextView agreementText;
    public String agreeFlag;
    private LoadingDialog2 loadingDialog;
    public int lowAmount;
    public String openFlag;
    public String payDay;
    public String payMode;
    public int singleAmount;
    public String userType;
    private TaskHandler mocamCallback;

    /**
     * Every string field starts as "" and both amounts start at 0, so fields that parseResponse
     * skips keep these values rather than null.
     */
    public AutoPayPhoneOffActivity() {
        userType = "";
        openFlag = "";
        payDay = "";
        payMode = "";
        agreeFlag = "";
        cardType = "";
        cardNoLast = "";
        cardFlag = "";
        bankName = "";
        bankAgreementCode = "";
        bankNo = "";
        lowAmount = 0;
        singleAmount = 0;
        mocamCallback = new AutoPayPhoneOffCallback(this, this);
        loadingDialog = null;
    }

    /**
     * Drops the reference without dismissing the dialog and always returns null; once it is null,
     * pollStatus may show a new dialog.
     */
    public static LoadingDialog2 clearLoadingDialog(AutoPayPhoneOffActivity activity) {
        activity.loadingDialog = null;
        return null;
    }

    public static LoadingDialog2 getLoadingDialog(AutoPayPhoneOffActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * String.valueOf turns a null response into the text "null". Reading is nested: with OPENFLG
     * "0" only userType and openFlag change; with OPENFLG "1" and CRDFLG "0" the amount, day, mode
     * and flag fields change but the card fields keep their earlier values.
     */
    public static void parseResponse(AutoPayPhoneOffActivity activity, Object response) {
        XmlNode xmlBody = XmlParser.parse(String.valueOf(response)).getChildByName("BODY");
        activity.userType = XmlUtils.getText(xmlBody, "USRTYPE");
        activity.openFlag = XmlUtils.getText(xmlBody, "OPENFLG");
        if ("1".equals(activity.openFlag)) {
            activity.lowAmount = XmlUtils.getInt(xmlBody, "LOWAMT");
            activity.singleAmount = XmlUtils.getInt(xmlBody, "SINGLEAMT");
            activity.payDay = XmlUtils.getText(xmlBody, "PAYDAY");
            activity.payMode = XmlUtils.getText(xmlBody, "PAYMOD");
            activity.agreeFlag = XmlUtils.getText(xmlBody, "AGREEFLG");
            activity.cardFlag = XmlUtils.getText(xmlBody, "CRDFLG");
            if ("1".equals(activity.cardFlag)) {
                activity.cardType = XmlUtils.getText(xmlBody, "CRDTYPE");
                activity.cardNoLast = XmlUtils.getText(xmlBody, "CRDNOLAST");
                activity.bankName = XmlUtils.getText(xmlBody, "BNKNM");
                activity.bankNo = XmlUtils.getText(xmlBody, "BNKNO");
                activity.bankAgreementCode = XmlUtils.getText(xmlBody, "BNKAGRCD");
            }
        }
    }

    // Only queries when the service is connected; the dialog is shown once per pending request.
    public static void pollStatus(AutoPayPhoneOffActivity activity) {
        // When the service is not connected nothing is sent and no retry is scheduled.
        if (activity.getMocamService().isConnected()) {
            int ret = activity.getMocamService().queryAutoPayInfo(activity.mocamCallback);
            // A return of -1 means no request was started, so no dialog is shown; any other value
            // is passed to the cancel listener.
            if (ret != -1 && activity.loadingDialog == null) {
                activity.loadingDialog = DialogFactory.showProgressDialog(activity.mContext, activity.getString(R.string.auto_pay_phone_off_loading_dialog), new AutoPayPhoneOffCancelListener(activity, ret));
            }
        }
    }

    /**
     * CLEAR_TOP removes the activities above an existing PayPhonemoneyActivity, and this screen
     * then finishes itself.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, PayPhonemoneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    /**
     * The user type is stored under "usrtype", the key onCreate reads back.
     */
    public static Intent createIntent(Context context, String usrType) {
        Intent intent = new Intent(context, AutoPayPhoneOffActivity.class);
        intent.putExtra("usrtype", usrType);
        return intent;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.auto_pay_phone_off_back_button:
                this.onBackPressed();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.auto_pay_phone_off);
        this.agreementText = ((TextView) this.findViewById(R.id.auto_pay_phone_off_agreement_text));
        this.backButton = ((Button) this.findViewById(R.id.auto_pay_phone_off_back_button));
        this.userType = this.getIntent().getStringExtra("usrtype");
        AutoPayPhoneOffLinkSpan span = new AutoPayPhoneOffLinkSpan(this);
        String txt = this.agreementText.getText().toString();
        // The layout text must contain the start string; otherwise indexOf gives -1 and setSpan
        // rejects the negative start.
        int start = txt.indexOf(this.getString(R.string.auto_pay_phone_off_start));
        int end = txt.length();
        TextView textView = this.agreementText;
        SpannableString spanString = new SpannableString(txt);
        spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
        textView.setLinkTextColor(-16677424);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // These three calls must follow setMovementMethod, which turns focusable, clickable and
        // long-clickable on for the view; called before it, they would be overwritten.
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
        this.backButton.setOnClickListener(this);
    }


}
