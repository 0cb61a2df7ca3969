/*
 * Shows the screen for one indirect pay-password reset way, picked by the int extra "type", and
 * checks the fields that way needs. onCreate reads "type" and "strparam" and shows the matching
 * layout and title. It then hands the card-number field and the three buttons to watcher and
 * listener objects built with this activity. The static accessors take the activity as their
 * argument and give code outside the class its private fields and context. sendVerifyCode drives
 * the SMS countdown and the service request, validateInput checks the fields for the current type,
 * and onDestroy cancels the countdown.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import unnamed.PasswordResetCloseClickListener;
import unnamed.PasswordResetCountdownTimer;
import unnamed.PasswordResetNextClickListener;
import unnamed.PasswordResetSmsCallback;
import unnamed.PasswordResetStepCallback;
import unnamed.PasswordResetSubmitClickListener;
import unnamed.PasswordResetTextWatcher;

public class PasswordResetMethodActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PasswordResetMethodActivity.class.getSimpleName();
    /**
     * Raw "strparam" extra, read differently by type: type 1 shows it after the merchant-code
     * label, type 2 formats it into the SMS notice, and type 4 splits it on ':'.
     */
    private String param;
    /**
     * Reset way from the "type" extra, 8 when the extra is absent; it picks both the layout in
     * onCreate and the checks in validateInput.
     */
    private int type;
    private PasswordResetCountdownTimer timer;
    private TextView titleText;
    /**
     * Second ':'-separated field of param, set for type 4 only; the literal text "null" picks the
     * prompt that names no bank.
     */
    private String bankName;
    private Button nextButton;
    private Button submitButton;
    private Button backButton;
    private EditText idCardEdit;
    private EditText nameEdit;
    private EditText codeEdit;
    private EditText cardNumberEdit;
    /**
     * First ':'-separated field of param with every '*' removed, set for type 4 only;
     * validateInput requires the card number to end with it.
     */
    private String name;

    /**
     * True only for null or the empty string, so a value of just spaces counts as content.
     */
    private static boolean isEmpty(String contents) {
        return (contents == null || contents.equals(""));
    }

    public static EditText getCardNumberEdit(PasswordResetMethodActivity activity) {
        return activity.cardNumberEdit;
    }

    public static String getTag() {
        return TAG;
    }

    public static int getType(PasswordResetMethodActivity activity) {
        return activity.type;
    }

    public static EditText getIdCardEdit(PasswordResetMethodActivity activity) {
        return activity.idCardEdit;
    }

    public static EditText getCodeEdit(PasswordResetMethodActivity activity) {
        return activity.codeEdit;
    }

    public static String getParam(PasswordResetMethodActivity activity) {
        return activity.param;
    }

    public static EditText getNameEdit(PasswordResetMethodActivity activity) {
        return activity.nameEdit;
    }

    public static PasswordResetCountdownTimer getTimer(PasswordResetMethodActivity activity) {
        return activity.timer;
    }

    /**
     * getContext, getHostContext and getActivityContext all return the same mContext.
     */
    public static Context getContext(PasswordResetMethodActivity activity) {
        return activity.mContext;
    }

    public static Button getSubmitButton(PasswordResetMethodActivity activity) {
        return activity.submitButton;
    }

    public static Context getHostContext(PasswordResetMethodActivity activity) {
        return activity.mContext;
    }

    public static Context getActivityContext(PasswordResetMethodActivity activity) {
        return activity.mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_reset);
        Intent intent = this.getIntent();
        type = intent.getIntExtra("type", 8);
        param = intent.getStringExtra("strparam");
        // Created before any layout work so sendVerifyCode always has a timer to start; onDestroy
        // cancels it.
        timer = new PasswordResetCountdownTimer(PasswordResetMethodActivity.this);
        titleText = (TextView)findViewById(R.id.title_text);
        switch (type) {
            case 1:
                RelativeLayout merchant_layout = (RelativeLayout) findViewById(R.id.merchant_layout);
                merchant_layout.setVisibility(View.VISIBLE);
                TextView merchant_text = (TextView) findViewById(R.id.merchant_text);
                merchant_text.setText(mContext.getString(R.string.merchant_code) + param);
                titleText.setText(mContext.getString(R.string.reset_password_prompt_card));
                break;
            case 2:
                RelativeLayout sms_layout = (RelativeLayout) findViewById(R.id.sms_layout);
                sms_layout.setVisibility(View.VISIBLE);
                TextView tv_sms_info = (TextView) findViewById(R.id.tv_sms_info);
                tv_sms_info.setText(String.format(mContext.getString(R.string.an_sms_has_been_sent), param));
                titleText.setText(mContext.getString(R.string.reset_password_prompt_sms));
                break;
            case 8:
                RelativeLayout network_layout = (RelativeLayout) findViewById(R.id.network_layout);
                network_layout.setVisibility(View.VISIBLE);
                titleText.setText(mContext.getString(R.string.reset_password_prompt_offline));
                LinearLayout reset_method_notice_layout = (LinearLayout) findViewById(R.id.reset_method_notice_layout);
                reset_method_notice_layout.setVisibility(View.GONE);
                break;
            case 4:
                // param must be non-null and split into at least two fields, or this line throws.
                // For example, "**1234:BankX" gives name "1234" and bankName "BankX".
                String[] info = param.split(":");
                name = info[0].replace("*", "");
                bankName = info[1];
                RelativeLayout upload_layout = (RelativeLayout) findViewById(R.id.layout_upload_bank);
                upload_layout.setVisibility(View.VISIBLE);
                // Compared with the four-letter string "null", not with a null reference.
                if ("null".equals(bankName)) {
                    String toast = mContext.getString(R.string.reset_password_prompt_identity_no_bank);
                    String tips = String.format(toast, name);
                    ((TextView)findViewById(R.id.tv_bank_remark)).setText(tips);
                } else {
                    String errorMsg = mContext.getString(R.string.reset_password_prompt_identity);
                    String toast = String.format(errorMsg, bankName, name);
                    ((TextView)findViewById(R.id.tv_bank_remark)).setText(toast);
                }
                titleText.setText(mContext.getString(R.string.reset_password_prompt_bankcard));
                break;
            default:
                break;
        }
        idCardEdit = (EditText) findViewById(R.id.identity_edit);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        nextButton = (Button) findViewById(R.id.submit_btn);
        submitButton = (Button) findViewById(R.id.confirm_btn);
        backButton = (Button) findViewById(R.id.back_btn);
        // Methods are called on this field and on the three buttons right away, so the layout must
        // contain them for every type, even where their section stays hidden.
        cardNumberEdit = (EditText) findViewById(R.id.credit_card_number_edit);
        cardNumberEdit.addTextChangedListener(new PasswordResetTextWatcher(this));
        submitButton.setOnClickListener(new PasswordResetNextClickListener(this));
        nextButton.setOnClickListener(new PasswordResetSubmitClickListener(this));
        backButton.setOnClickListener(new PasswordResetCloseClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // timer is null only if onCreate stopped before creating it; cancelling here stops a
        // countdown that sendVerifyCode may have started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Clears any old code and starts the countdown before checking the connection. When connected,
     * it requests an SMS code with a callback bound to this activity. Otherwise it restores the
     * send button through the timer and only starts a connection, so no code is requested on that
     * call.
     */
    public static void sendVerifyCode(PasswordResetMethodActivity activity) {
        activity.codeEdit.setText("");
        activity.timer.start();
        if (activity.getMocamService().isConnected()) {
            activity.getMocamService().requestSmsCode(new PasswordResetSmsCallback(activity, activity.mContext));
        } else {
            activity.timer.restoreSendButton();
            activity.getMocamService().connect(new PasswordResetStepCallback(activity));
        }
    }

    /**
     * Checks only the fields of the current type and stops at the first failure: it clears and
     * focuses that field, shows a toast and leaves result false. Returns true on success, and also
     * for any type without its own case, such as 8.
     */
    public static boolean validateInput(PasswordResetMethodActivity activity) {
        boolean result = false;
        String cardNo = activity.cardNumberEdit.getText().toString();
        String identityCode = activity.idCardEdit.getText().toString();
        String nameStr = activity.nameEdit.getText().toString();
        String msgCode = activity.codeEdit.getText().toString();
        switch (activity.type) {
            case 4:
                String errMsg;
                // Spaces are removed first, so "1111 2222 3333 4444" counts as 16 characters and
                // passes the 15 to 20 range.
                String cardNumberNew = cardNo.replace(" ", "");
                if (cardNumberNew.length() > 20 || cardNumberNew.length() < 15) {
                    activity.cardNumberEdit.setText(null);
                    activity.cardNumberEdit.requestFocus();
                    Toast.makeText(activity.mContext, R.string.please_input_correct_payment_card_number, Toast.LENGTH_SHORT).show();
                    break;
                }
                // With name "1234", a card number ending in "5678" is rejected here, even though
                // its length passed.
                if (!cardNumberNew.endsWith(activity.name)) {
                    activity.cardNumberEdit.setText(null);
                    activity.cardNumberEdit.requestFocus();
                    String formatErrMsg = activity.mContext.getString(R.string.reset_password_id_error);
                    errMsg = String.format(formatErrMsg, activity.name);
                    Toast.makeText(activity.mContext, errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the length is checked, so any 18 characters pass.
                if (isEmpty(identityCode) || identityCode.length() != 18) {
                    activity.idCardEdit.setText(null);
                    activity.idCardEdit.requestFocus();
                    Toast.makeText(activity,
                            R.string.identity_error,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                result = true;
                break;
            case 2:
                // Exactly six characters of any kind are accepted.
                if (isEmpty(msgCode) || msgCode.length() != 6) {
                    activity.codeEdit.setText(null); // SMS code input box
                    activity.codeEdit.requestFocus();
                    Toast.makeText(activity, R.string.input_correct_code, Toast.LENGTH_SHORT).show(); // SMS code error
                    break;
                }
                result = true;
                break;
            case 1:
                if (isEmpty(nameStr)) {
                    activity.nameEdit.setText(null);
                    activity.nameEdit.requestFocus();
                    Toast.makeText(activity, R.string.name_error, Toast.LENGTH_SHORT).show();
                    break;
                }
                result = true;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

}
