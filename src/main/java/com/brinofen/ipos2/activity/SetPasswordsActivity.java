package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

public class SetPasswordsActivity extends BaseActivity {
  public static final int RESULT_SETPASSWORDS_SUCCESS = 1;
  /**
   * Takes the current FIRST_VALUE and advances it, so each class doing this gets its own message
   * key for call().
   */
  private static final int SETPASSOWORDS_SUCCESS = FIRST_VALUE++;
  Button buttonSubmit;
  private CheckBox checkBoxSeePsw;
  EditText editTextConfirmPsw;
  EditText editTextNewPsw;
  private String mblNo;
  private TextView textViewMblNo;
  private TextView textViewTitle;

  @Override
protected void addAction()
  {
    this.checkBoxSeePsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton paramAnonymousCompoundButton, boolean paramAnonymousBoolean)
      {
        // Checked: show digits in clear text; unchecked: masked numeric password
        if (paramAnonymousBoolean)
        {
          SetPasswordsActivity.this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
          SetPasswordsActivity.this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
          return;
        }
        // 18 is the number class (2) plus the password variation (16), so the same digit keypad
        // stays up but the input is masked.
        SetPasswordsActivity.this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        SetPasswordsActivity.this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      }
    });
    // This watcher and the one on the confirm field run the same check, so the submit button
    // tracks whichever field changed last; it is enabled only when both hold exactly 6 characters.
    this.editTextNewPsw.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable paramAnonymousEditable)
      {
        String str1 = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String str2 = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        if ((str1 != null) && (str1.length() == 6) && (str2 != null) && (str2.length() == 6))
        {
          SetPasswordsActivity.this.buttonSubmit.setEnabled(true);
          return;
        }
        SetPasswordsActivity.this.buttonSubmit.setEnabled(false);
      }

      public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }

      public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }
    });
    this.editTextConfirmPsw.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable paramAnonymousEditable)
      {
        String str1 = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String str2 = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        if ((str1 != null) && (str1.length() == 6) && (str2 != null) && (str2.length() == 6))
        {
          SetPasswordsActivity.this.buttonSubmit.setEnabled(true);
          return;
        }
        SetPasswordsActivity.this.buttonSubmit.setEnabled(false);
      }

      public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }

      public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }
    });
    this.buttonSubmit.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        String str1 = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String str2 = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        // The match is checked before the password rules, so a mismatch is reported even if either
        // entry would also break a rule. checkPasswordsRule returns null when the password passes.
        if (str1.equals(str2))
        {
          String str3 = ValidateUtil.checkPasswordsRule(str1);
          if (str3 != null)
          {
            showErrorDialog(str3);
            return;
          }
          SetPasswordsActivity.this.sendSetPasswordsRequest(str1);
          return;
        }
        showErrorDialog("您两次输入的密码不一致，请重新输入");
      }
    });
  }

  @Override
public void call(int paramInt, Object[] paramArrayOfObject)
  {
    // Sets RESULT_SETPASSWORDS_SUCCESS (1) and closes. The call still reaches the base class
    // afterwards.
    if (paramInt == SETPASSOWORDS_SUCCESS)
    {
      setResult(RESULT_SETPASSWORDS_SUCCESS);
      finish();
    }
    super.call(paramInt, paramArrayOfObject);
  }

  @Override
public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    // Back key: the user must set a payment password before leaving
    if ((paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) && (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0))
    {
      MessageDialog localMessageDialog = new MessageDialog(this, "退出确认", "您需要设定支付密码才可以进行支付，请先设定完成支付密码", new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
        }
      }
      , null);
      // The dialog cannot be cancelled and its button does nothing extra, so closing it leaves the
      // user on this screen.
      localMessageDialog.setCancelable(false);
      localMessageDialog.show();
      // Consuming the press keeps the activity open. Requiring repeat count 0 stops a held key
      // from opening more dialogs.
      return true;
    }
    return super.dispatchKeyEvent(paramKeyEvent);
  }

  @Override
protected void findViews()
  {
    setContentView(Resource.getResourceByName(this.mLayoutClass, "activity_reset_psw"));
    this.textViewTitle = ((TextView)findViewById(Resource.getResourceByName(this.mIdClass, "reset_psw_Name")));
    this.editTextNewPsw = ((EditText)findViewById(Resource.getResourceByName(this.mIdClass, "reset_psw_newPSW")));
    this.editTextConfirmPsw = ((EditText)findViewById(Resource.getResourceByName(this.mIdClass, "reset_psw_confrimPSW")));
    this.checkBoxSeePsw = ((CheckBox)findViewById(Resource.getResourceByName(this.mIdClass, "reset_psw_checkBoxNoPasswordsTrigger")));
    this.buttonSubmit = ((Button)findViewById(Resource.getResourceByName(this.mIdClass, "reset_psw_confrim_btn")));
  }

  @Override
  protected void initData() {
    this.mblNo = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWS_PHONENO);
    // Start masked to match the unchecked see-password box, with submit off until both fields
    // reach 6 characters.
    this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    this.textViewTitle.setText("设置支付密码");
    this.buttonSubmit.setEnabled(false);
  }

  @Override
public boolean onDone(ResponseBean paramResponseBean)
  {
    // Only the reply to request 801208 is handled here; every other reply goes to the base class.
    if ("801208".equals(paramResponseBean.getRequestKey()))
    {
      if (paramResponseBean.isOk())
      {
        // The stored password is read back from the field when the reply arrives, not taken from
        // the submitted value, so the field must not be edited while the request is pending.
        String str = getTextFromEditText(this.editTextNewPsw);
        IPOSApplication.STORE_BEAN.usePayPsw = str;
        // Closing goes through call() on the handler rather than happening directly in this
        // callback.
        runCallFunctionInHandler(SETPASSOWORDS_SUCCESS, null);
        return true;
      }
      // The server message is shown only when it is non-empty; otherwise a fixed fallback text is
      // used.
      if ((paramResponseBean.getResponseMsg() != null) && (!"".equals(paramResponseBean.getResponseMsg())))
      {
        showErrorDialog(paramResponseBean.getResponseMsg());
        return true;
      }
      showErrorDialog("设置支付密码失败，请重新设置");
      return true;
    }
    return super.onDone(paramResponseBean);
  }

  /**
   * The progress dialog is shown before the request is queued. The mobile number comes from the
   * launching intent and may be null if the extra was not supplied.
   */
  final void sendSetPasswordsRequest(String paramString)
  {
    showProgressDialog("正在修改密码，请稍等");
    ResetPayPswReq localResetPayPswReq = new ResetPayPswReq();
    localResetPayPswReq.setMobileNo(this.mblNo);
    localResetPayPswReq.setMdftyp(Global.CONSTANTS_RESETPASSWORDSTYPE_NORMAL);
    localResetPayPswReq.setNewPayPswd(paramString);
    localResetPayPswReq.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
    addProcess(localResetPayPswReq);
  }
}
