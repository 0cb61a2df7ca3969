/*
 * Lets the user enter and confirm a six-digit numeric payment password and submit it for the
 * mobile number passed in the launching intent. Two text watchers enable the submit button only
 * when both fields hold six characters. A click then compares the entries, applies ValidateUtil's
 * rule, and queues a ResetPayPswReq through addProcess. A successful response with the matching
 * request key stores the password in IPOSApplication.STORE_BEAN and triggers call(), which returns
 * RESULT_SETPASSWORDS_SUCCESS and closes the screen. The back key is intercepted, so the screen
 * cannot be left that way.
 */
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
   * Takes the current FIRST_VALUE and advances it when the class loads, so this code differs from
   * one taken earlier from the same counter; call() uses it to recognise the success step.
   */
  private static final int SETPASSOWORDS_SUCCESS = FIRST_VALUE++;
  Button buttonSubmit;
  private CheckBox checkBoxSeePsw;
  EditText editTextConfirmPsw;
  EditText editTextNewPsw;
  /**
   * Read from the launching intent in initData and copied into the request; it is null if that
   * extra is absent.
   */
  private String mblNo;
  private TextView textViewMblNo;
  private TextView textViewTitle;

  @Override
protected void addAction()
  {
    this.checkBoxSeePsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        // Checked: show digits in clear text; unchecked: masked numeric password
        if (isChecked)
        {
          SetPasswordsActivity.this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
          SetPasswordsActivity.this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
          return;
        }
        SetPasswordsActivity.this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        SetPasswordsActivity.this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      }
    });
    this.editTextNewPsw.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable editable)
      {
        // Both fields are read on every change, so the button reflects the pair: new "123456" with
        // confirm "12345" leaves it disabled until the sixth confirm digit is typed.
        String newPassword = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String confirmPassword = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        if ((newPassword != null) && (newPassword.length() == 6) && (confirmPassword != null) && (confirmPassword.length() == 6))
        {
          SetPasswordsActivity.this.buttonSubmit.setEnabled(true);
          return;
        }
        SetPasswordsActivity.this.buttonSubmit.setEnabled(false);
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
      }
    });
    // Same check as the new-password watcher; it is needed here too because typing in this field
    // fires no change in the other one.
    this.editTextConfirmPsw.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable editable)
      {
        String newPassword = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String confirmPassword = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        if ((newPassword != null) && (newPassword.length() == 6) && (confirmPassword != null) && (confirmPassword.length() == 6))
        {
          SetPasswordsActivity.this.buttonSubmit.setEnabled(true);
          return;
        }
        SetPasswordsActivity.this.buttonSubmit.setEnabled(false);
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
      }
    });
    this.buttonSubmit.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        String newPassword = getTextFromEditText(SetPasswordsActivity.this.editTextNewPsw);
        String confirmPassword = getTextFromEditText(SetPasswordsActivity.this.editTextConfirmPsw);
        // The button is only enabled with two six-character entries, so they are compared first;
        // "123456" against "123457" skips the rule check and shows the mismatch message.
        if (newPassword.equals(confirmPassword))
        {
          // A non-null return is the rule's error text and is shown as is; null means the password
          // passes and the request is built.
          String ruleError = ValidateUtil.checkPasswordsRule(newPassword);
          if (ruleError != null)
          {
            showErrorDialog(ruleError);
            return;
          }
          SetPasswordsActivity.this.sendSetPasswordsRequest(newPassword);
          return;
        }
        showErrorDialog("您两次输入的密码不一致，请重新输入");
      }
    });
  }

  @Override
public void call(int methodType, Object[] objs)
  {
    // Reached after a successful response in onDone; it returns RESULT_SETPASSWORDS_SUCCESS (1) to
    // the caller and closes, yet still passes the call on to the base class.
    if (methodType == SETPASSOWORDS_SUCCESS)
    {
      setResult(RESULT_SETPASSWORDS_SUCCESS);
      finish();
    }
    super.call(methodType, objs);
  }

  @Override
public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Back key: the user must set a payment password before leaving
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      // The first back press is consumed and a non-cancelable notice is shown instead, so back
      // never reaches the base class; in this class only the success path calls finish().
      MessageDialog dialog = new MessageDialog(this, "退出确认", "您需要设定支付密码才可以进行支付，请先设定完成支付密码", new View.OnClickListener()
      {
        public void onClick(View view)
        {
        }
      }
      , null);
      dialog.setCancelable(false);
      dialog.show();
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
protected void findViews()
  {
    // Layout and view ids are looked up by name at run time; initData and addAction dereference
    // these fields, so this must run before them.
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
    // Fields start masked and the submit button starts disabled; the checkbox and the text
    // watchers change these later.
    this.editTextNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    this.editTextConfirmPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    this.textViewTitle.setText("设置支付密码");
    this.buttonSubmit.setEnabled(false);
  }

  @Override
public boolean onDone(ResponseBean responseBean)
  {
    // Every response with this request key is handled here and returns true, whether it succeeded
    // or not; other keys fall through to the base class.
    if ("801208".equals(responseBean.getRequestKey()))
    {
      if (responseBean.isOk())
      {
        // Reads the password back from the field into the shared STORE_BEAN, then schedules
        // SETPASSOWORDS_SUCCESS so that call() sets the result and finishes.
        IPOSApplication.STORE_BEAN.usePayPsw = getTextFromEditText(this.editTextNewPsw);
        runCallFunctionInHandler(SETPASSOWORDS_SUCCESS, null);
        return true;
      }
      // Uses the response's own message when it is non-empty and otherwise falls back to a fixed
      // failure text.
      if ((responseBean.getResponseMsg() != null) && (!"".equals(responseBean.getResponseMsg())))
      {
        showErrorDialog(responseBean.getResponseMsg());
        return true;
      }
      showErrorDialog("设置支付密码失败，请重新设置");
      return true;
    }
    return super.onDone(responseBean);
  }

  final void sendSetPasswordsRequest(String password)
  {
    // The progress dialog is shown before addProcess queues the request; mblNo may be null if the
    // launching intent carried no phone extra.
    showProgressDialog("正在修改密码，请稍等");
    ResetPayPswReq request = new ResetPayPswReq();
    request.setMobileNo(this.mblNo);
    request.setMdftyp(Global.CONSTANTS_RESETPASSWORDSTYPE_NORMAL);
    request.setNewPayPswd(password);
    request.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
    addProcess(request);
  }
}
