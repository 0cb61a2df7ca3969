/*
 * Hosts the pay-password set, change and reset screen, whose mode comes from the "reset" extra.
 * createIntent gives mode 0, createIntentFromInt gives mode 2, and createIntentForIndirect gives
 * mode 1, an indirect reset with a nonzero way. onCreate shapes the layout for the mode and way,
 * then hands buttons and fields to listener, watcher and callback objects built with this
 * activity; static accessors and setters expose the private fields. validateInput checks the
 * input. startPasswordFlow fetches the "psw_key" setting through the service when it is missing,
 * and submitPasswordReset derives two session keys and sends the reset, both sharing one progress
 * dialog.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import unnamed.LoadingDialog2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import unnamed.CardCrypto;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.IdentityNumberTextWatcher;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.PasswordSetClickListener;
import unnamed.PasswordSetCloseClickListener;
import unnamed.PasswordSetCountdownTimer;
import unnamed.PasswordSetDialogListener;
import unnamed.PasswordSetNextClickListener;
import unnamed.PasswordSetRefreshCallback;
import unnamed.PasswordSetResultCallback;
import unnamed.PasswordSetSmsCallback;
import unnamed.PasswordSetStepCallback;
import unnamed.PasswordSetSubmitCallback;
import unnamed.PasswordSetSubmitClickListener;
import unnamed.PasswordSetTextWatcher;
import unnamed.PasswordSetUpdateCallback;
import unnamed.ProtocolLinkClickListener2;
import unnamed.ToastUtils;

public class PasswordSetResetActivity extends BaseActivity {
    private static final String TAG = PasswordSetResetActivity.class.getSimpleName();
    /**
     * Built by whichever of startPasswordFlow or submitPasswordReset runs first, since each builds
     * it only when null, and then reused; onDestroy dismisses it.
     */
    public LoadingDialog2 progressDialog;
    /**
     * From the "isfrom" extra; when it is 2, the back key shows an exit dialog instead of closing
     * the screen.
     */
    private int fromSource = 0;
    /**
     * 0, 1 or 2 as read in onCreate; 1 falls back to 0 when no way is given.
     */
    private int resetMode;
    /**
     * Nonzero only in mode 1; it picks the field checks and layout, and is sent with the reset
     * request.
     */
    private int resetType;
    /**
     * This and secondaryParam are the two request values passed to resetPayPassword; they are
     * assigned only through setPrimaryParam and setSecondaryParam.
     */
    private String primaryParam;
    private String secondaryParam;
    private String extraParam;
    /**
     * Combined with the stored "psw_key" setting to derive the two session keys; set through
     * setEncryptKey.
     */
    private String encryptKey;
    private PasswordEditText newPasswordEdit;
    private PasswordEditText confirmPasswordEdit;
    private Button passwordSubmitButton;
    private Button passwordNextButton;
    private Button submitButton;
    private EditText idCardEdit;
    private EditText nameEdit;
    private EditText codeEdit;
    private TextView titleText;
    private Button backButton;
    private EditText cardNumberEdit;
    private PasswordSetCountdownTimer countdown;
    /**
     * Way 4 only: the first field of extraParam with '*' removed; the card number must end with
     * it.
     */
    private String maskedName;
    /**
     * Way 4 only: the second field of extraParam, shown in the prompt; the text "null" picks the
     * prompt that leaves it out.
     */
    private String maskedIdNumber;
    /**
     * True when getUserAgreement2 returns "Y"; only then does mode 2 show the agreement check box
     * and enforce it.
     */
    private boolean isAgreementAccepted;
    /**
     * Stays null unless the mode is 2 and the agreement is accepted, which is why validateInput
     * checks it for null.
     */
    private CheckBox agreementCheckBox;
    private ImageView helpIcon;
    private RelativeLayout containerLayout = null;

    public static Intent createIntent(Context context) {
        return buildIntent(context, 0, 0, null);
    }

    public static Intent createIntentFromInt(Context context, int param) {
        return buildIntent(context, 2, 0, Integer.toString(param));
    }

    /**
     * Stores mode, way and string parameter, plus strparam parsed as an int under "isfrom". A null
     * or non-numeric strparam, such as "AB:null" for way 4, fails the parse, is logged and leaves
     * isfrom at 0. createIntentFromInt(ctx, 2) stores "2" and isfrom 2, which turns on the
     * back-key dialog.
     */
    private static Intent buildIntent(Context context, int pwdParam, int resetWays, String strparam) {
        Intent intent = new Intent(context, PasswordSetResetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("reset", pwdParam);
        bundle.putInt("resetindirecttype", resetWays);
        bundle.putString("strparam", strparam);
        int isfrom = 0;
        try {
            isfrom = Integer.parseInt(strparam);
        } catch (Exception e) {
            Logger2.error(TAG, e.toString());
        }
        bundle.putInt("isfrom", isfrom);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createIntentForIndirect(Context ctx, int resetWays, String strparam) {
        return buildIntent(ctx, 1, resetWays, strparam);
    }

    public static String getTag() {
        return TAG;
    }

    private static boolean isEmpty(String contents) {
        return (contents == null || contents.equals(""));
    }

    /**
     * Returns the value just stored; setPrimaryParam and setSecondaryParam work the same way.
     */
    public static String setEncryptKey(PasswordSetResetActivity activity, String key) {
        activity.encryptKey = key;
        return activity.encryptKey;
    }

    /**
     * Runs the way checks only in mode 1, then the password checks for every mode. Each failure
     * shows one message, clears or focuses the field and returns false, so only the first problem
     * found is reported.
     */
    public static boolean validateInput(PasswordSetResetActivity activity) {
        boolean result = false;
        if (activity.resetMode == 1) {
            String cardNo = activity.cardNumberEdit.getText().toString();
            String identityCode = activity.idCardEdit.getText().toString();
            String nameStr = activity.nameEdit.getText().toString();
            String msgCode = activity.codeEdit.getText().toString();
            // Way 8, or any way without a case, skips straight to the password checks.
            switch (activity.resetType) {
                case 4:
                    String errMsg;
                    String cardNumberNew = cardNo.replace(" ", "");
                    // Spaces are stripped first, so "1111 2222 3333 1234" counts as 16 characters
                    // and passes the 15 to 20 range.
                    if (cardNumberNew.length() > 20 || cardNumberNew.length() < 15) {
                        activity.cardNumberEdit.setText(null);
                        activity.cardNumberEdit.requestFocus();
                        Toast.makeText(activity.mContext, R.string.please_input_correct_payment_card_number, Toast.LENGTH_SHORT).show();
                        return result;
                    }
                    // With maskedName "1234", the card above passes, while one ending in "5678" is
                    // rejected.
                    if (!cardNumberNew.endsWith(activity.maskedName)) {
                        activity.cardNumberEdit.setText(null);
                        activity.cardNumberEdit.requestFocus();
                        String formatErrMsg = activity.mContext.getString(R.string.reset_password_id_error);
                        errMsg = String.format(formatErrMsg, activity.maskedName);
                        Toast.makeText(activity.mContext, errMsg, Toast.LENGTH_SHORT).show();
                        return result;
                    }
                    // Accepts 15 digits with no leading 0, or 17 such digits followed by a digit,
                    // 'x' or 'X'. A pass breaks to the password checks. On a failure, unlike the
                    // other checks, the field keeps its text.
                    if (!isEmpty(identityCode) && (identityCode.matches("[1-9]\\d{14}") ||
                                                    identityCode.matches("[1-9]\\d{16}[xX0-9]"))) {
                        break;
                    }
                    activity.idCardEdit.requestFocus();
                    Toast.makeText(activity,
                            R.string.identity_error,
                            Toast.LENGTH_SHORT).show();
                    return result;
                case 1:
                    if (isEmpty(nameStr)) {
                        activity.nameEdit.setText(null);
                        activity.nameEdit.requestFocus();
                        Toast.makeText(activity, R.string.name_error, Toast.LENGTH_SHORT).show();
                        return result;
                    }
                    break;
                case 2:
                    // Exactly six characters of any kind are accepted.
                    if (isEmpty(msgCode) || msgCode.length() != 6) {
                        activity.codeEdit.setText(null); // SMS code input box
                        activity.codeEdit.requestFocus();
                        Toast.makeText(activity,
                                R.string.input_correct_code,
                                Toast.LENGTH_SHORT).show(); // SMS Code Error
                        return result;
                    }
                    break;
            }
        }
        // Both values come from PasswordEditText.getPassword rather than getText.
        String newPassword = activity.newPasswordEdit.getPassword();
        String confirmPassword = activity.confirmPasswordEdit.getPassword();
        if (isEmpty(newPassword)) {
            activity.newPasswordEdit.setText(null);
            activity.newPasswordEdit.requestFocus();
            Toast.makeText(activity, R.string.password_error, Toast.LENGTH_SHORT).show(); // Input new password
        } else if (isEmpty(confirmPassword)) {
            activity.confirmPasswordEdit.setText(null);
            activity.confirmPasswordEdit.requestFocus();
            Toast.makeText(activity, R.string.password_error, Toast.LENGTH_SHORT).show(); // Repeat input new password
        } else if (newPassword.length() != 6 || confirmPassword.length() != 6) {
            activity.newPasswordEdit.setText(null);
            activity.confirmPasswordEdit.setText(null);
            activity.newPasswordEdit.requestFocus();
            Toast.makeText(activity, R.string.setting_password_contains, Toast.LENGTH_SHORT).show(); // Setting password contains six digits
        } else if (!newPassword.equals(confirmPassword)) {
            activity.newPasswordEdit.setText(null);
            activity.confirmPasswordEdit.setText(null);
            activity.newPasswordEdit.requestFocus();
            Toast.makeText(activity, R.string.password_not_match, Toast.LENGTH_SHORT).show(); // The two passwords are not equal
        } else if (CommonUtil2.isSuspiciousSerial(newPassword)) {
            activity.newPasswordEdit.setText(null);
            activity.confirmPasswordEdit.setText(null);
            activity.newPasswordEdit.requestFocus();
            Toast.makeText(activity,
                    R.string.password_too_simple,
                    Toast.LENGTH_SHORT).show();
        } else if (CommonUtil2.isInList(activity, newPassword)) {
            activity.newPasswordEdit.setText(null);
            activity.confirmPasswordEdit.setText(null);
            activity.newPasswordEdit.requestFocus();
            Toast.makeText(activity, R.string.password_not_in_common, Toast.LENGTH_SHORT).show();
        } else if (activity.resetMode == 2 &&
                activity.isAgreementAccepted &&
                activity.agreementCheckBox != null &&
                !activity.agreementCheckBox.isChecked()) {
            ToastUtils.showToastRes(activity, R.string.cmcc_agreenment_notice);
        } else {
            result = true;
        }
        return result;
    }

    public static PasswordEditText getNewPasswordEdit(PasswordSetResetActivity activity) {
        return activity.newPasswordEdit;
    }

    public static String setPrimaryParam(PasswordSetResetActivity activity, String primaryParam) {
        activity.primaryParam = primaryParam;
        return activity.primaryParam;
    }

    public static String setSecondaryParam(PasswordSetResetActivity activity, String secondaryParam) {
        activity.secondaryParam = secondaryParam;
        return activity.secondaryParam;
    }

    /**
     * Builds the progress dialog if startPasswordFlow has not already done so, labelled for
     * setting in mode 2 and for resetting otherwise, and makes it non-cancelable.
     */
    private void submitPasswordReset() {
        if (this.progressDialog == null) {
            if (resetMode == 2)
                this.progressDialog = DialogFactory.showProgressDialog(mContext,
                        getString(R.string.setting_password),
                        (DialogInterface.OnCancelListener) null);
            else
                this.progressDialog = DialogFactory.showProgressDialog(mContext,
                        getString(R.string.resetting_password),
                        (DialogInterface.OnCancelListener) null);
            this.progressDialog.setCancelable(false);
        }
        // When not connected, this call only starts a connection with a callback bound to this
        // activity and sends nothing.
        if (this.getMocamService().isConnected()) {
            String pswKey = MocamSettings.getInstance(mContext).getStringSetting("psw_key");
            CardCrypto cardCrypto = new CardCrypto();
            // Both keys come from encryptKey together with the stored "psw_key", and
            // resetPayPassword sends them with resetType and the primary and secondary parameters.
            String[] keys = cardCrypto.createSessionKeys(this.encryptKey, pswKey);
            String encryptKeyStr1 = keys[0];
            String encryptKeyStr2 = keys[1];
            this.getMocamService().resetPayPassword(new PasswordSetResultCallback(PasswordSetResetActivity.this, mContext),
                    this.resetType, this.primaryParam, this.secondaryParam, encryptKeyStr1, encryptKeyStr2);

        } else {
            this.getMocamService().connect(new PasswordSetStepCallback(PasswordSetResetActivity.this));
        }
    }

    public static int getResetType(PasswordSetResetActivity activity) {
        return activity.resetType;
    }

    public static EditText getCardNumberEdit(PasswordSetResetActivity activity) {
        return activity.cardNumberEdit;
    }

    public static EditText getIdCardEdit(PasswordSetResetActivity activity) {
        return activity.idCardEdit;
    }

    /**
     * A missing or empty "psw_key" leads to showing the dialog and asking the service for the key,
     * or connecting first when offline. With a key already stored, it goes straight to
     * submitPasswordReset.
     */
    public static void startPasswordFlow(PasswordSetResetActivity activity) {
        String pswKey = MocamSettings.getInstance(activity.mContext).getStringSetting("psw_key");
        if (TextUtils.isEmpty(pswKey)) {
            if (activity.progressDialog == null) {
                if (activity.resetMode == 2) {
                    activity.progressDialog = DialogFactory.showProgressDialog(activity.mContext,
                            activity.getString(R.string.setting_password),
                            (DialogInterface.OnCancelListener) null);
                } else {
                    activity.progressDialog = DialogFactory.showProgressDialog(activity.mContext,
                            activity.getString(R.string.resetting_password),
                            (DialogInterface.OnCancelListener) null);
                }
                activity.progressDialog.setCancelable(false);
            }
            if (activity.getMocamService().isConnected()) {
                activity.getMocamService().requestPasswordKey(new PasswordSetUpdateCallback(activity, activity.mContext));
            }
            else {
                activity.getMocamService().connect(new PasswordSetSubmitCallback(activity));
            }
        } else {
            activity.submitPasswordReset();
        }
    }

    public static int getResetMode(PasswordSetResetActivity activity) {
        return activity.resetMode;
    }

    public static EditText getCodeEdit(PasswordSetResetActivity activity) {
        return activity.codeEdit;
    }

    public static String getExtraParam(PasswordSetResetActivity activity) {
        return activity.extraParam;
    }

    public static EditText getNameEdit(PasswordSetResetActivity activity) {
        return activity.nameEdit;
    }

    /**
     * Clears any old code and starts the countdown before checking the connection. When offline,
     * it resets the send button and only starts a connection, so no SMS code is requested on that
     * call.
     */
    public static void sendVerifyCode(PasswordSetResetActivity activity) {
        activity.codeEdit.setText("");
        activity.countdown.start();
        if (activity.getMocamService().isConnected()) {
            activity.getMocamService().requestSmsCode(new PasswordSetSmsCallback(activity, activity.mContext));
        } else {
            activity.countdown.resetSendButton();
            activity.getMocamService().connect(new PasswordSetRefreshCallback(activity));
        }
    }

    public static PasswordSetCountdownTimer getCountdown(PasswordSetResetActivity activity) {
        return activity.countdown;
    }

    /**
     * Lets outside code reach the private submitPasswordReset without the "psw_key" check that
     * startPasswordFlow makes.
     */
    public static void triggerSubmit(PasswordSetResetActivity activity) {
        activity.submitPasswordReset();
    }

    /**
     * getContext, getHostContext and getActivityContext all return the same mContext.
     */
    public static Context getContext(PasswordSetResetActivity activity) {
        return activity.mContext;
    }

    public static Button getSubmitButton(PasswordSetResetActivity activity) {
        return activity.submitButton;
    }

    public static Context getHostContext(PasswordSetResetActivity activity) {
        return activity.mContext;
    }

    public static Context getActivityContext(PasswordSetResetActivity activity) {
        return activity.mContext;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.password_set_reset);

        Intent intent = getIntent();

        fromSource = intent.getIntExtra("isfrom", 0);

        // A missing "reset" extra means mode 0.
        resetMode = intent.getIntExtra("reset", 0);
        if (resetMode == 1) {
            resetType = intent.getIntExtra("resetindirecttype", 0);
            if (resetType == 0) { // unexpected resetindirecttype
                Logger2.debug(TAG, "Error: Get into reset pay password activity without indirect type");
                resetMode = 0;
            }
        } else {
            resetType = 0;
        }

        extraParam = intent.getStringExtra("strparam"); // Params for different purposes

        String usrAgreement2 = MocamSettings.getInstance(this).getUserAgreement2();
        isAgreementAccepted = ("Y".equals(usrAgreement2));

        helpIcon = (ImageView) findViewById(R.id.help_icon);
        // Hidden first and shown again only in modes 0 and 2.
        helpIcon.setVisibility(View.GONE);
        newPasswordEdit = (PasswordEditText) findViewById(R.id.newpass_edt);
        confirmPasswordEdit = (PasswordEditText) findViewById(R.id.confirmpass_edt);
        passwordSubmitButton = (Button) findViewById(R.id.password_submit_btn);
        passwordNextButton = (Button) findViewById(R.id.password_next_btn);
        idCardEdit = (EditText) findViewById(R.id.identity_edit);
        idCardEdit.addTextChangedListener(new IdentityNumberTextWatcher());
        nameEdit = (EditText) findViewById(R.id.name_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        submitButton = (Button) findViewById(R.id.confirm_btn);
        backButton = (Button) findViewById(R.id.back_btn);
        countdown = new PasswordSetCountdownTimer(this);

        containerLayout = (RelativeLayout)findViewById(R.id.new_pwd_container_layout);
        LinearLayout new_password_layout = (LinearLayout) findViewById(R.id.new_password_layout);
        // Way 4 hides the new-password block; way 8 hides it again below, along with the input
        // layout.
        if (resetType == 4) {
            new_password_layout.setVisibility(View.GONE);
        } else {
            new_password_layout.setVisibility(View.VISIBLE);
        }
        titleText = (TextView) findViewById(R.id.title_text);
        if (resetMode == 0) {
            titleText.setText(R.string.reset_password);
            containerLayout.setVisibility(View.VISIBLE);
            TextView new_pwd_text = (TextView) findViewById(R.id.new_pwd_text);
            new_pwd_text.setText(R.string.set_new_password);
            helpIcon.setVisibility(View.VISIBLE);
        } else if (resetMode == 2) {
            containerLayout.setVisibility(View.VISIBLE);
            titleText.setText(R.string.change_pwd_title);
            if (isAgreementAccepted) {
                View agreement = findViewById(R.id.reset_agreement);
                agreement.setVisibility(View.VISIBLE);
                agreementCheckBox = (CheckBox) agreement.findViewById(R.id.operator_protocol);
                // Pre-checked, so validateInput blocks only when the user clears it.
                agreementCheckBox.setChecked(true);
                TextView operator_protocol = (TextView) agreement.findViewById(R.id.operator_protocol_link);
                String orginalText = operator_protocol.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(orginalText);
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0xff5a6164);
                // Colours the first two characters, so the link text must be at least two
                // characters long or setSpan throws.
                builder.setSpan(foregroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                operator_protocol.setText(builder);
                operator_protocol.setOnClickListener(new ProtocolLinkClickListener2(this));
            }
            helpIcon.setVisibility(View.VISIBLE);
        } else if (resetMode == 1) {
            // Mode 1 hides the new-password container and shows the back button; the way then
            // picks which section appears.
            containerLayout.setVisibility(View.GONE);

            titleText.setText(R.string.reset_password);
            backButton.setVisibility(View.VISIBLE);

            switch (resetType) {
                case 1: {
                    RelativeLayout merchant_layout = (RelativeLayout) findViewById(R.id.merchant_layout);
                    merchant_layout.setVisibility(View.VISIBLE);
                    TextView merchant_text = (TextView) findViewById(R.id.merchant_text);
                    // Shown exactly as given, while PasswordResetMethodActivity puts a
                    // merchant-code label in front.
                    merchant_text.setText(extraParam);
                    titleText.setText(mContext.getString(R.string.reset_password_prompt_card));
                    break;
                }
                case 2: {
                    RelativeLayout sms_layout = (RelativeLayout) findViewById(R.id.sms_layout);
                    sms_layout.setVisibility(View.VISIBLE);
                    TextView tv_sms_info = (TextView) findViewById(R.id.tv_sms_info);
                    tv_sms_info.setText(String.format(mContext.getString(R.string.an_sms_has_been_sent),
                            extraParam));
                    titleText.setText(mContext.getString(R.string.reset_password_prompt_sms));
                    break;
                }
                case 4: {
                    // extraParam must split into at least two non-empty fields. For example,
                    // "**AB:null" gives maskedName "AB" and maskedIdNumber "null", which picks the
                    // prompt that names only the person.
                    String[] info = extraParam.split(":");
                    maskedName = info[0].replace("*", "");
                    maskedIdNumber = info[1];
                    RelativeLayout upload_layout = (RelativeLayout) findViewById(R.id.layout_upload_bank);
                    upload_layout.setVisibility(View.VISIBLE);
                    if ("null".equals(maskedIdNumber)) {
                        String toast = mContext.getString(R.string.reset_password_prompt_identity_no_bank);
                        String tips = String.format(toast, maskedName);
                        TextView tvBankRemark = (TextView) findViewById(R.id.tv_bank_remark);
                        tvBankRemark.setText(tips);
                    } else {
                        String errorMsg = mContext.getString(R.string.reset_password_prompt_identity);
                        String toast = String.format(errorMsg, maskedIdNumber, maskedName);
                        TextView tvBankRemark = (TextView) findViewById(R.id.tv_bank_remark);
                        tvBankRemark.setText(toast);
                    }
                    titleText.setText(mContext.getString(R.string.reset_password_prompt_bankcard));
                    LinearLayout layout_upload_bank_step = (LinearLayout) findViewById(R.id.layout_upload_bank_step);
                    layout_upload_bank_step.setVisibility(View.VISIBLE);
                    // Lets the window resize when the soft keyboard opens, for way 4 only.
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    break;
                }
                case 8: {
                    RelativeLayout network_layout = (RelativeLayout) findViewById(R.id.network_layout);
                    network_layout.setVisibility(View.VISIBLE);
                    titleText.setText(mContext.getString(R.string.reset_password_prompt_offline));
                    LinearLayout password_layout = (LinearLayout) findViewById(R.id.new_password_layout);
                    password_layout.setVisibility(View.GONE);
                    LinearLayout new_pwd_input_layout = (LinearLayout) findViewById(R.id.new_pwd_input_layout);
                    new_pwd_input_layout.setVisibility(View.GONE);
                    break;
                }
                default:
                    break;
            }
        }
        passwordSubmitButton.setOnClickListener(new PasswordSetSubmitClickListener(this));
        passwordNextButton.setOnClickListener(new PasswordSetNextClickListener(this));
        // Looked up in every mode, since the text watcher on the next line is attached
        // unconditionally.
        cardNumberEdit = (EditText) findViewById(R.id.credit_card_number_edit);
        cardNumberEdit.addTextChangedListener(new PasswordSetTextWatcher(this));
        submitButton.setOnClickListener(new PasswordSetClickListener(this));
        backButton.setOnClickListener(new PasswordSetCloseClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        // Hands the shared progress dialog to onDismissDialog; it is still null here if no submit
        // step built it.
        onDismissDialog(progressDialog);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean returnValue;
        Logger2.error(TAG, "onKeyDown " + keyCode);
        // Only the back key with isfrom 2 is intercepted: it shows the exit dialog and returns
        // true to consume the event. Every other key gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || fromSource != 2) {
            returnValue = super.onKeyDown(keyCode, event);
        } else {
            Logger2.debug(TAG, "keyCode_back");
            showExitDialog(new PasswordSetDialogListener(PasswordSetResetActivity.this));
            returnValue = true;
        }

        return returnValue;
    }

}
