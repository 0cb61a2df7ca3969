/*
 * Takes a payment password of at least six characters and either verifies it against a bank card
 * (state 0) or sets it as the pay password (any other state). The state comes from the "state"
 * extra. Before either request a key stored under "psw_key" in MocamSettings must exist, and if it
 * is empty, onConfirmClicked asks the service for it first. CardCrypto turns the password and that
 * key into two session keys, which are sent through the service with a handler; when the service
 * is not connected, a task is passed to connect instead. One non-cancelable progress dialog is
 * shared across these steps and handed to onDismissDialog on destroy.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import unnamed.LoadingDialog2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import unnamed.BankCard;
import unnamed.BankCardBindHandler;
import unnamed.CardCrypto;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.PasswordBindHandler;
import unnamed.PasswordHelpClickListener;
import unnamed.PasswordImeActionListener;
import unnamed.PasswordLengthWatcher;
import unnamed.PasswordResetTask;
import unnamed.PasswordSubmitTask;
import unnamed.PasswordVerifyHandler;
import unnamed.PasswordVerifyTask;
import unnamed.SubmitPasswordClickListener2;

public class VerifyPayPasswordActivity
  extends BaseActivity
{
  /**
   * Shared by onConfirmClicked and the two request methods; each creates it only when it is null,
   * so the dialog opened for the key request is reused by the next step.
   */
  public LoadingDialog2 progressDialog;
  public PasswordEditText passwordInput;
  /**
   * 0 selects bank card verification, and 7 makes back finish with RESULT_OK; read from the
   * "state" extra with a default of 0.
   */
  private int verifyState;
  private Button confirmButton;
  /**
   * Null when started through createIntentWithState; verifyBankCard then returns without sending
   * anything.
   */
  public BankCard bankInfo;

  /**
   * Neither factory sets both extras. A start from this method has no bank card, and a start from
   * createIntentWithBank gets state 0.
   */
  public static Intent createIntentWithState(Context parentContext, int state)
  {
    Intent intent = new Intent(parentContext, VerifyPayPasswordActivity.class);
    intent.putExtra("state", state);
    return intent;
  }

  public static Intent createIntentWithBank(Context parentContext, BankCard bankInfo)
  {
    Intent intent = new Intent(parentContext, VerifyPayPasswordActivity.class);
    Bundle extras = new Bundle();
    extras.putSerializable("bankinfo", bankInfo);
    intent.putExtras(extras);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_verify_pay_password);

    Intent intent = getIntent();
    this.verifyState = intent.getIntExtra("state", 0);
    this.bankInfo = ((BankCard)intent.getSerializableExtra("bankinfo"));

    this.passwordInput = ((PasswordEditText)findViewById(R.id.pass_input));

    TextView forgotText = (TextView)findViewById(R.id.forgot);
    this.confirmButton = ((Button)findViewById(R.id.submit));

    // Colors and underlines the whole forgot-password text; flag 33 is
    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    String forget_str = forgotText.getText().toString();
    SpannableString ss = new SpannableString(forget_str);
    ss.setSpan(
      new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.setting_txt_color)), 
      0, forget_str.length(), 
      33);

    ss.setSpan(new UnderlineSpan(), 0, 
      forget_str.length(), 
      33);

    forgotText.setText(ss);
    forgotText.setOnClickListener(new PasswordHelpClickListener(this));
    this.confirmButton.setOnClickListener(
      new SubmitPasswordClickListener2(this));
    this.passwordInput.setOnEditorActionListener(
      new PasswordImeActionListener(this));
    this.passwordInput.addTextChangedListener(new PasswordLengthWatcher(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    Logger2.error("VerifyPayPasswordActivity", "onKeyDown " + keyCode);
    // In state 7, back finishes with RESULT_OK instead of
    // the default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.verifyState == 7))
    {
      Logger2.debug("VerifyPayPasswordActivity", "keyCode_back");
      setResult(RESULT_OK);
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() { super.onResume(); }

  public static Context getContext(VerifyPayPasswordActivity activity) {
    return activity.mContext;
  }

  public static Context getActivityContext(VerifyPayPasswordActivity activity) {
    return activity.mContext;
  }

  public static Button getConfirmButton(VerifyPayPasswordActivity activity) {
    return activity.confirmButton;
  }

  public static int getVerifyState(VerifyPayPasswordActivity activity) {
    return activity.verifyState;
  }

  public static void startVerifyBankCard(VerifyPayPasswordActivity activity) {
    activity.verifyBankCard();
  }

  public static void startSubmitPayPassword(VerifyPayPasswordActivity activity) {
    activity.submitPayPassword();
  }

  @Override
  protected void onDestroy() {
    // Hides the soft keyboard through the confirm button's window token; "input_method" is the
    // input method service name.
    InputMethodManager imm = (InputMethodManager)this.mContext
      .getSystemService("input_method");
    if (imm != null) {
      imm.hideSoftInputFromWindow(this.confirmButton.getWindowToken(), 0);
    }
    onDismissDialog(this.progressDialog);
    // Also dismisses the dialog held in CommonUtil2's static field.
    onDismissDialog(CommonUtil2.progressDialog);
    super.onDestroy();
  }

  /**
   * Checks run in order. An empty password shows a prompt. Fewer than 6 characters shows a format
   * message and clears the field. A missing psw_key starts a key request. Otherwise state 0
   * verifies the bank card and any other state sets the pay password. Example: a 5-character entry
   * never reaches the service.
   */
  public static void onConfirmClicked(VerifyPayPasswordActivity activity) {
    String password = activity.passwordInput.getPassword();
    if (password.length() == 0) {
      Toast.makeText(activity.mContext, 
        R.string.please_input_pay_password, Toast.LENGTH_SHORT).show();
    }
    else if (password.length() < 6) {
      Toast.makeText(activity.mContext, R.string.input_pay_password_format, 
        Toast.LENGTH_SHORT).show();
      activity.passwordInput.setText("");
    }
    else if (TextUtils.isEmpty(MocamSettings.getInstance(activity.mContext).getStringSetting("psw_key")))
    {
      // No password key yet: fetch it before verifying
      if (activity.progressDialog == null) {
        // In state 0 the dialog text names the bank and the card number, so bankInfo is read here.
        if (activity.verifyState == 0) {
          String bankDes = String.format(activity.mContext.getString(R.string.bank_card_detail_str1), new Object[] { 
            activity.bankInfo.getBankName(), 
            activity.bankInfo.getCardNo() });
          activity.progressDialog = DialogFactory.showProgressDialog(activity.mContext, String.format(activity.getString(R.string.password_verify), new Object[] { bankDes }), 
            (DialogInterface.OnCancelListener) null);
        }
        else {
          activity.progressDialog = DialogFactory.showProgressDialog(activity.mContext, activity.getString(R.string.pelvotix_setting_trading_password), (DialogInterface.OnCancelListener) null);
        }

        activity.progressDialog.setCancelable(false);
      }

      // Only the key is requested here, and PasswordVerifyHandler receives the reply; when
      // disconnected, PasswordSubmitTask is passed to connect instead.
      if (activity.getMocamService().isConnected()) {
        PasswordVerifyHandler handler = 
          new PasswordVerifyHandler(activity, activity.mContext);
        activity.getMocamService().requestPasswordKey(handler);
      } else {
        PasswordSubmitTask task = new PasswordSubmitTask(activity);
        activity.getMocamService().connect(task);
      }
    } else if (activity.verifyState == 0)
      activity.verifyBankCard();
    else
      activity.submitPayPassword();
  }

  /**
   * Derives two session keys from the entered password and the stored key. Element 0 is sent as sk
   * and element 1 as ek, together with the card's agreement code and an empty last argument.
   */
  private void verifyBankCard()
  {
    if (this.bankInfo == null) {
      return;
    }

    String bankUuidPwdRc = this.passwordInput.getPassword();
    String hashKey = MocamSettings.getInstance(this.mContext)
      .getStringSetting("psw_key");
    CardCrypto crypto = new CardCrypto();
    String[] keys = crypto.createSessionKeys(bankUuidPwdRc, hashKey);
    String sk = keys[0];
    String ek = keys[1];
    String bankDesc = String.format(this.mContext.getString(R.string.bank_card_detail_str1), new Object[] {
      this.bankInfo.getBankName(), 
      this.bankInfo.getCardNo() });

    // Reuses the dialog opened by onConfirmClicked when there is one.
    if (this.progressDialog == null) {
      this.progressDialog = DialogFactory.showProgressDialog(this.mContext, 
        String.format(getString(R.string.password_verify), new Object[] { bankDesc }), 
        (DialogInterface.OnCancelListener) null);
      this.progressDialog.setCancelable(false);
    }

    if (getMocamService().isConnected()) {
      BankCardBindHandler handler = new BankCardBindHandler(this, this.mContext);
      getMocamService().verifyBankCardPassword(handler, this.bankInfo.getBankAgreementCode(), sk, ek, "");
    }
    else {
      // When disconnected, nothing is sent here; PasswordResetTask is passed to connect.
      PasswordResetTask resetTask = new PasswordResetTask(this);
      getMocamService().connect(resetTask);
    }
  }

  /**
   * Uses the same key derivation as verifyBankCard but sends the mobile number from settings to
   * setPayPassword; PasswordBindHandler also receives sk and ek.
   */
  private void submitPayPassword()
  {
    String paymentPwdRc = this.passwordInput.getPassword();
    String hashKey = MocamSettings.getInstance(this.mContext)
      .getStringSetting("psw_key");
    CardCrypto crypto = new CardCrypto();
    String[] keys = crypto.createSessionKeys(paymentPwdRc, hashKey);
    String sk = keys[0];
    String ek = keys[1];
    String mobileNo = MocamSettings.getInstance(this.mContext).getMobileNo();

    if (this.progressDialog == null) {
      this.progressDialog = DialogFactory.showProgressDialog(this.mContext, 
        getString(R.string.pelvotix_setting_trading_password), (DialogInterface.OnCancelListener) null);
      this.progressDialog.setCancelable(false);
    }

    if (getMocamService().isConnected()) {
      PasswordBindHandler handler = 
        new PasswordBindHandler(this, this.mContext, sk, ek);
      getMocamService().setPayPassword(handler, mobileNo, sk, ek);
    } else {
      // When disconnected, PasswordVerifyTask is passed to connect instead of sending the
      // password.
      PasswordVerifyTask verifytask = new PasswordVerifyTask(this);
      getMocamService().connect(verifytask);
    }
  }
}
