/*
 * Collects credit-card details for a quick-payment order and submits them: card number, expiry
 * month and year, the three-digit back code, an optional SMS code, and for some accounts a real
 * name and ID number. initData reads the bank entry and the order request from the launching
 * intent, registers an SMS observer, and calls updateUI to prefill and lock fields; addAction
 * wires the buttons and spinners. The get-code button sends a GetMsgCodeForKJReq, and onDone
 * stores the returned journal number and agreement code, then posts MSG_SEND_SUCCESS so call
 * starts the 90-second countdown thread. The OK button fills payOrderReqBean and submits it, and
 * onDone routes the payment reply to call, which opens the result page or shows the error.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.CreditCardCardInfoDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

public class KJCreditCardInfoFillActivity
  extends BaseActivity
{
  /**
   * Two-digit month values, so month followed by year always gives four characters; for example
   * "05" plus "27" gives "0527".
   */
  private static final String[] MONTHS = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
  /**
   * Two-digit years from 13 to 40, appended after the chosen month to form the expiry string.
   */
  private static final String[] YEARS = { "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40" };
  /**
   * Takes the current value of BaseActivity's shared counter and then increments it, so this call
   * id differs from other ids taken the same way; call uses it to place a code reported by
   * SmsObserver into the code field.
   */
  public static final int MSG_GET_SUCCESS = BaseActivity.FIRST_VALUE++;
  /**
   * Agreement code from a successful get-code reply; it stays null until then and is copied into
   * the payment request as KJBankArgCode.
   */
  String bankAgrCd;
  private Button btnViewSeeAgreement;
  private Button btnViewViewCvv2Msg;
  private Button btnViewViewValidDateMsg;
  Button buttonGetMsgCode;
  private Button buttonOK;
  /**
   * Set by updateUI from the real-name flag; it also decides in getUserIDByEditText whether the
   * typed ID may replace the stored one.
   */
  private boolean canEditNameAndCard;
  CheckBox checkBoxAgreeTheProtal;
  /**
   * Seconds left in the resend countdown; only the countdown runnable writes it.
   */
  int count;
  BankCardEidtText editTextBankCardNo;
  EditText editTextCheckCode;
  EditText editTextIDCardNo;
  EditText editTextLastThreeNo;
  EditText editTextRealName;
  private ImageButton imgBtnOrderInfo;
  /**
   * Bank entry passed in as "recItem". Its SIGNCVV and SIGNEXPDT flags decide whether the back
   * code and expiry are sent as typed ("1") or RSA-encrypted with Global.CVV2_PK ("2").
   */
  KJRecItem item;
  /**
   * Order request passed in by the launching intent; the OK handler fills its card fields and
   * submits this same object.
   */
  PayOrderReqBean payOrderReqBean;
  /**
   * Journal number from the get-code reply. In SMS modes "2" and "3" the OK button refuses to pay
   * while it is null.
   */
  String smsJrnNo;
  /**
   * Registered in initData and unregistered in onDestroy, so it only reports codes while this
   * screen exists.
   */
  private SmsObserver smsObserver;
  Spinner spinnerMonth;
  Spinner spinnerYear;
  private TextView textViewBankName;
  private TextView textViewMoneyToAdd;
  
  /**
   * Returns the stored login ID unless editing is allowed and the field has been retyped. updateUI
   * shows an 18-character ID as its first 4 characters, ten stars, then its last 4, so an
   * untouched field still returns the full stored ID, while a field without the stars returns the
   * typed text.
   */
  final String getUserIDByEditText()
  {
    String storedIdNo = IPOSApplication.STORE_BEAN.loginRespBean.getIdNo();
    String result;
    if (!this.canEditNameAndCard) {
      result = storedIdNo;
    } else {
      // a masked ID number means the user kept the stored one
      if (getTextFromEditText(this.editTextIDCardNo).indexOf("**********") != -1) {
        result = storedIdNo;
      } else {
        result = getTextFromEditText(this.editTextIDCardNo);
      }
    }
    return result;
  }
  
  /**
   * Opens PaybackActivity with the fixed payMethod "999", the result "1" and the order values from
   * the reply, then finishes this form so Back does not return to it.
   */
  private void gotoPayBackPage(String callbackUrl, String payDate, String payTime, String orderAmt)
  {
    Intent intent = new Intent(this, PaybackActivity.class);
    intent.putExtra("payMethod", "999");
    intent.putExtra("payBackResult", "1");
    intent.putExtra("callbackUrl", callbackUrl);
    intent.putExtra("payDate", payDate);
    intent.putExtra("payTime", payTime);
    intent.putExtra("orderAmt", orderAmt);
    startActivity(intent);
    finish();
  }
  
  /**
   * Shows the failure text under the common tips title; the listener passed in is empty, so the
   * activity stays on the form for another attempt.
   */
  private void showPayErrorDialog(String errString)
  {
    new MessageDialog(this,
      getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")),
      errString,
      new View.OnClickListener()
      {
        public void onClick(View view) {}
      }, null).show();
  }
  
  /**
   * Dereferences item, so it must only run after item is loaded; initData calls it only when item
   * is non-null.
   */
  private void updateUI()
  {
    this.textViewMoneyToAdd.setText(String.valueOf("银行卡付款：") + TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd) + "元");
    this.textViewBankName.setText(this.item.BANKNAME);
    this.editTextRealName.setText(IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm());
    if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
      // An 18-character ID keeps characters 0–3 and 14–17 around ten stars, giving 4 + 10 + 4 = 18
      // characters. IDs of any other length are shown in full.
      if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().length() == 18) {
        this.editTextIDCardNo.setText(String.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().substring(0, 4)) + "**********" + IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().substring(14, 18));
      } else {
        this.editTextIDCardNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
      }
    }
    // Mapping of the real-name flag: null, "2" and "3" make name and ID editable, "1" locks them,
    // and any other value keeps the default of false.
    this.canEditNameAndCard = false;
    if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag() == null) {
      this.canEditNameAndCard = true;
    } else if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("1")) {
      this.canEditNameAndCard = false;
    } else if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("2")) {
      this.canEditNameAndCard = true;
    } else if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("3")) {
      this.canEditNameAndCard = true;
    }
    this.editTextRealName.setEnabled(this.canEditNameAndCard);
    this.editTextIDCardNo.setEnabled(this.canEditNameAndCard);
  }
  
  /**
   * Registers every click and text listener and sets the spinner adapters; it dereferences the
   * view fields, so findViews must already have filled them.
   */
  protected void addAction()
  {
    this.imgBtnOrderInfo.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        KJCreditCardInfoFillActivity.this.showOrderInfoDialog();
      }
    });
    this.buttonOK.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        String bankCardNo = KJCreditCardInfoFillActivity.this.editTextBankCardNo.getBankCardNo();
        String month = (String)KJCreditCardInfoFillActivity.this.spinnerMonth.getSelectedItem();
        String year = (String)KJCreditCardInfoFillActivity.this.spinnerYear.getSelectedItem();
        String cvv2 = KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextLastThreeNo);
        String checkCode = KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextCheckCode);
        // The agreement box must be ticked before any card check runs.
        if (!KJCreditCardInfoFillActivity.this.checkBoxAgreeTheProtal.isChecked())
        {
          KJCreditCardInfoFillActivity.this.showMessageDialog("请先查看并勾选《和包快捷支付服务协议》。");
        }
        else
        {
          String checkResult;
          // In SMS modes "2" and "3" the code field and button are made visible again. A code must
          // have been requested (smsJrnNo set) and must pass checkMsgCode before the card fields
          // are checked together with it.
          if ((IPOSApplication.STORE_BEAN.smsType.equals("3")) || (IPOSApplication.STORE_BEAN.smsType.equals("2")))
          {
            KJCreditCardInfoFillActivity.this.editTextCheckCode.setVisibility(View.VISIBLE);
            KJCreditCardInfoFillActivity.this.buttonGetMsgCode.setVisibility(View.VISIBLE);
            if (KJCreditCardInfoFillActivity.this.smsJrnNo == null)
            {
              KJCreditCardInfoFillActivity.this.showMessageDialog("请先获取短信验证码。");
              return;
            }
            checkResult = ValidateUtil.checkMsgCode(checkCode);
            if (!"ok".equals(checkResult))
            {
              KJCreditCardInfoFillActivity.this.showMessageDialog(checkResult);
              return;
            }
            checkResult = ValidateUtil.checkPayOrderForKJCreditCard(bankCardNo, month, year, cvv2, checkCode);
            if (!"ok".equals(checkResult))
            {
              KJCreditCardInfoFillActivity.this.showMessageDialog(checkResult);
              return;
            }
          }
          else
          {
            // In the other modes no code is entered, so the fixed string "123123" is passed in the
            // code slot and only the card fields decide the result.
            checkResult = ValidateUtil.checkPayOrderForKJCreditCard(bankCardNo, month, year, cvv2, "123123");
            if (!"ok".equals(checkResult))
            {
              KJCreditCardInfoFillActivity.this.showMessageDialog(checkResult);
              return;
            }
          }
          // With no request bean from the intent, a click that passes validation does nothing
          // further.
          if (KJCreditCardInfoFillActivity.this.payOrderReqBean != null)
          {
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJBankCardNo = bankCardNo;
            Global.debug("item.SIGNCVV=" + KJCreditCardInfoFillActivity.this.item.SIGNCVV);
            // SIGNCVV "1" sends the back code as typed and "2" sends it RSA-encrypted; with any
            // other value KJCVV2 keeps whatever the bean already held.
            if ((KJCreditCardInfoFillActivity.this.item.SIGNCVV != null) && (KJCreditCardInfoFillActivity.this.item.SIGNCVV.equals("1"))) {
              KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCVV2 = cvv2;
            } else if ((KJCreditCardInfoFillActivity.this.item.SIGNCVV != null) && (KJCreditCardInfoFillActivity.this.item.SIGNCVV.equals("2"))) {
              KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCVV2 = Global.BRINOFEN_RSA.encrypt(cvv2, Global.CVV2_PK);
            }
            KJCreditCardInfoFillActivity.this.payOrderReqBean.setBankNo(KJCreditCardInfoFillActivity.this.item.BNKNO);
            // Same rule for the expiry: month then year, for example "0527", either as typed or
            // encrypted.
            if ((KJCreditCardInfoFillActivity.this.item.SIGNEXPDT != null) && (KJCreditCardInfoFillActivity.this.item.SIGNEXPDT.equals("1"))) {
              KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCardExpDate = (String.valueOf(month) + year);
            } else if ((KJCreditCardInfoFillActivity.this.item.SIGNEXPDT != null) && (KJCreditCardInfoFillActivity.this.item.SIGNEXPDT.equals("2"))) {
              KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCardExpDate = Global.BRINOFEN_RSA.encrypt(String.valueOf(month) + year, Global.CVV2_PK);
            }
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJBindType = KJCreditCardInfoFillActivity.this.item.BINDTYPE;
            // Constant values for every submission from this screen: signing flag "0" and card
            // type "1".
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJSignFlag = "0";
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCardType = "1";
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJSMSType = KJCreditCardInfoFillActivity.this.item.SMSTYP;
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJCheckCode = checkCode;
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJSMSJrnNo = KJCreditCardInfoFillActivity.this.smsJrnNo;
            KJCreditCardInfoFillActivity.this.payOrderReqBean.KJBankArgCode = KJCreditCardInfoFillActivity.this.bankAgrCd;
            KJCreditCardInfoFillActivity.this.payOrderReqBean.setSupType("KT");
            Global.debug("Global.loginRespBean.getKtRealNameFlag()=" + IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag());
            Global.debug("payOrderReqBean.username =" + KJCreditCardInfoFillActivity.this.payOrderReqBean.username);
            Global.debug("payOrderReqBean.idNo =" + KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo);
            // Only for real-name flags "2" and "3" do the name and ID come from the form and must
            // be non-blank. Otherwise username and idNo keep the values the bean arrived with.
            if ((IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag() != null) && ((IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("3")) || (IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("2"))))
            {
              KJCreditCardInfoFillActivity.this.payOrderReqBean.username = KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextRealName);
              if (StreamsUtils.isStrBlank(KJCreditCardInfoFillActivity.this.payOrderReqBean.username))
              {
                KJCreditCardInfoFillActivity.this.showMessageDialog("请填写用户真实姓名。");
                return;
              }
              KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo = KJCreditCardInfoFillActivity.this.getUserIDByEditText();
              if (StreamsUtils.isStrBlank(KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo))
              {
                KJCreditCardInfoFillActivity.this.showMessageDialog("请填写用户身份证号。");
                return;
              }
            }
            // The progress dialog stays up until onDone cancels it for the reply.
            KJCreditCardInfoFillActivity.this.showProgressDialog("正在提交支付请求...");
            KJCreditCardInfoFillActivity.this.addProcess(KJCreditCardInfoFillActivity.this.payOrderReqBean);
          }
        }
      }
    });
    // Requests an SMS code. It validates the card fields, name and ID first, then sends them with
    // the amount and the bank entry's fields.
    this.buttonGetMsgCode.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        String bankCardNo = KJCreditCardInfoFillActivity.this.editTextBankCardNo.getBankCardNo();
        String month = (String)KJCreditCardInfoFillActivity.this.spinnerMonth.getSelectedItem();
        String year = (String)KJCreditCardInfoFillActivity.this.spinnerYear.getSelectedItem();
        String cvv2 = KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextLastThreeNo);
        if ((KJCreditCardInfoFillActivity.this.editTextIDCardNo.length() > 0) && (KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextIDCardNo) != ""))
        {
          KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo = KJCreditCardInfoFillActivity.this.getUserIDByEditText();
        }
        else
        {
          KJCreditCardInfoFillActivity activity = KJCreditCardInfoFillActivity.this;
          activity.payOrderReqBean.idNo = IPOSApplication.STORE_BEAN.loginRespBean.getIdNo();
        }
        // Checks the card number, expiry and back code without a code, since none exists yet.
        String checkResult = ValidateUtil.checkPayOrderMsgForKJCreditCard(bankCardNo, month, year, cvv2);
        if (!"ok".equals(checkResult))
        {
          KJCreditCardInfoFillActivity.this.showMessageDialog(checkResult);
          return;
        }
        // Unlike the payment path, name and ID are required here whatever the real-name flag is.
        KJCreditCardInfoFillActivity.this.payOrderReqBean.username = KJCreditCardInfoFillActivity.this.getTextFromEditText(KJCreditCardInfoFillActivity.this.editTextRealName);
        if (StreamsUtils.isStrBlank(KJCreditCardInfoFillActivity.this.payOrderReqBean.username))
        {
          KJCreditCardInfoFillActivity.this.showMessageDialog("请填写用户真实姓名。");
          return;
        }
        KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo = KJCreditCardInfoFillActivity.this.getUserIDByEditText();
        if (StreamsUtils.isStrBlank(KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo))
        {
          KJCreditCardInfoFillActivity.this.showMessageDialog("请填写用户身份证号。");
          return;
        }
        // Format check on the resolved ID, which may be the stored one when the field still shows
        // the masked value.
        checkResult = ValidateUtil.checkPayOrderIDNoForCreaditCard(KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo);
        if (!"ok".equals(checkResult))
        {
          KJCreditCardInfoFillActivity.this.showMessageDialog(checkResult);
          return;
        }
        KJCreditCardInfoFillActivity.this.showProgressDialog("正在下发短信验证码...");
        if (KJCreditCardInfoFillActivity.this.item != null)
        {
          // The expiry is encrypted only when SIGNEXPDT is "2" and the back code only when SIGNCVV
          // is "2"; in every other case both are sent as typed.
          String expDate = month + year;
          if ((KJCreditCardInfoFillActivity.this.item.SIGNEXPDT != null) && (KJCreditCardInfoFillActivity.this.item.SIGNEXPDT.equals("2"))) {
            expDate = Global.BRINOFEN_RSA.encrypt(expDate, Global.CVV2_PK);
          }
          if ((KJCreditCardInfoFillActivity.this.item.SIGNCVV != null) && (KJCreditCardInfoFillActivity.this.item.SIGNCVV.equals("2"))) {
            cvv2 = Global.BRINOFEN_RSA.encrypt(cvv2, Global.CVV2_PK);
          }
          // The amount is turned into text by concatenating it with an empty string.
          KJCreditCardInfoFillActivity.this.addProcess(new GetMsgCodeForKJReq(IPOSApplication.STORE_BEAN.moneyNeedToAdd + "", KJCreditCardInfoFillActivity.this.item.BNKNO, KJCreditCardInfoFillActivity.this.item.BINDTYPE, "2", bankCardNo,
              cvv2, expDate, "1", KJCreditCardInfoFillActivity.this.payOrderReqBean.username, KJCreditCardInfoFillActivity.this.payOrderReqBean.idNo, KJCreditCardInfoFillActivity.this.item.SMSTYP, null, null, "", "", "0"));
        }
      }
    });
    this.editTextIDCardNo.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable editable) {}
      
      public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {}
      
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
      {
        // ID numbers use an upper-case check letter
        if (text.toString().contains("x"))
        {
          // Replaces the whole text and restores the cursor. setText fires this watcher again, but
          // the upper-case text no longer contains "x", so it does not repeat.
          String upperText = text.toString().toUpperCase();
          int selectionStart = KJCreditCardInfoFillActivity.this.editTextIDCardNo.getSelectionStart();
          KJCreditCardInfoFillActivity.this.editTextIDCardNo.setText(upperText);
          KJCreditCardInfoFillActivity.this.editTextIDCardNo.setSelection(selectionStart);
        }
      }
    });
    // Each help button opens a dialog with a title, a text and a drawable looked up by name.
    this.btnViewViewValidDateMsg.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        new CreditCardCardInfoDialog(KJCreditCardInfoFillActivity.this, "什么是有效期?",
          "信用卡有效年月：\n位于您的信用卡卡号下方的有效截止日期",
          Resource.getResourceByName(KJCreditCardInfoFillActivity.mDrawableClass, "creditcard_valid_date")).show();
      }
    });
    this.btnViewViewCvv2Msg.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        new CreditCardCardInfoDialog(KJCreditCardInfoFillActivity.this, "什么是卡背面三位数字?",
          "信用卡卡片背面末三位数：\n位于您的信用卡片背面签名栏的7位数字的后3位",
          Resource.getResourceByName(KJCreditCardInfoFillActivity.mDrawableClass, "creditcard_cvv2")).show();
      }
    });
    this.btnViewSeeAgreement.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        KJCreditCardInfoFillActivity.this.startActivity(new Intent(KJCreditCardInfoFillActivity.this, KJSeeAgreementActivity.class));
      }
    });
    // Both spinners start on their first entry, so an untouched form sends "01" and "13".
    ArrayAdapter monthAdapter = new ArrayAdapter(this, 17367048, MONTHS);
    monthAdapter.setDropDownViewResource(17367049);
    this.spinnerMonth.setAdapter(monthAdapter);
    ArrayAdapter yearAdapter = new ArrayAdapter(this, 17367048, YEARS);
    yearAdapter.setDropDownViewResource(17367049);
    this.spinnerYear.setAdapter(yearAdapter);
  }
  
  /**
   * Handles the ids posted through runCallFunctionInHandler by onDone, the countdown runnable and
   * the SMS observer.
   */
  public void call(int callId, Object[] args)
  {
    if (callId == BaseActivity.MSG_SEND_SUCCESS)
    {
      // After a code is sent, the get-code button is locked and the OK button and code field are
      // unlocked; the countdown thread then re-enables the get-code button.
      this.buttonGetMsgCode.setEnabled(false);
      this.buttonOK.setEnabled(true);
      this.editTextCheckCode.setEnabled(true);
      showToastText("短信下发成功，请在90秒输入验证码，并进行支付");
      new Thread(this.runnable).start();
    }
    else if (callId == BaseActivity.UPDATE_COUNT)
    {
      int remaining = ((Integer)args[0]).intValue();
      // Only values from 1 to 90 update the button label; the runnable posts 89 down to 1.
      if ((remaining > 0) && (remaining <= 90)) {
        this.buttonGetMsgCode.setText(String.valueOf(remaining) + " 秒后重新获取");
      }
    }
    else if (callId == BaseActivity.COUNT_OVER)
    {
      this.buttonGetMsgCode.setEnabled(true);
      this.buttonGetMsgCode.setText("重新获取短信验证码");
    }
    else if (callId == BaseActivity.CALLID_PAY_SUCCESS)
    {
      // args[0] is the reply bean that onDone forwarded; success leaves for the result page, and
      // failure shows its message and keeps the form.
      PayOrderRespbean respBean = (PayOrderRespbean)args[0];
      if (respBean.isOk()) {
        gotoPayBackPage(respBean.getCallbackUrl(), 
          respBean.getUsrPayDt(), respBean.getUsrPayTm(), 
          respBean.getOrdAmt());
      } else {
        showPayErrorDialog(respBean.getResponseMsg());
      }
    }
    else if (callId == MSG_GET_SUCCESS)
    {
      // args[0] is the code text that SmsObserver read from the inbox.
      this.editTextCheckCode.setText((String)args[0]);
    }
  }
  
  /**
   * Every other method dereferences these fields, so each id looked up by name must exist in the
   * layout set here.
   */
  protected void findViews()
  {
    setContentView(Resource.getResourceByName(mLayoutClass, "activity_credit_signing"));
    
    this.buttonOK = ((Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_confrim_pay")));
    this.textViewMoneyToAdd = ((TextView)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_payamount")));
    this.textViewBankName = ((TextView)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_bankName")));
    this.editTextRealName = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_realname")));
    this.editTextIDCardNo = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_id")));
    this.editTextBankCardNo = ((BankCardEidtText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_cardNo")));
    this.spinnerMonth = ((Spinner)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_spinner_month")));
    this.spinnerYear = ((Spinner)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_spinner_year")));
    this.editTextLastThreeNo = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_CVV2")));
    this.editTextCheckCode = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_sms_edit")));
    this.checkBoxAgreeTheProtal = ((CheckBox)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_checkProtal")));
    this.buttonGetMsgCode = ((Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_confrim_getmessage")));
    this.imgBtnOrderInfo = ((ImageButton)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_orderInfo")));
    this.btnViewViewCvv2Msg = ((Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_btn_cvv2")));
    this.btnViewViewValidDateMsg = ((Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_btn_validity")));
    this.btnViewSeeAgreement = ((Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_credit_viewProtal")));
  }
  
  /**
   * Reads both beans from the intent extras. When "recItem" is missing, the field setup and
   * updateUI are skipped.
   */
  protected void initData()
  {
    this.item = ((KJRecItem)getIntent().getSerializableExtra("recItem"));
    this.payOrderReqBean = ((PayOrderReqBean)getIntent().getSerializableExtra("payOrderReqBean"));
    this.smsObserver = new SmsObserver(this.handler, this, 
      BaseActivity.CALL_FUNCTION, MSG_GET_SUCCESS);
    // Watches Global.SMS_INBOX and its descendant URIs, so new messages reach the observer, which
    // posts MSG_GET_SUCCESS through the handler.
    getContentResolver().registerContentObserver(Global.SMS_INBOX, true, this.smsObserver);
    if (this.item != null)
    {
      // The code field stays disabled until a code is sent. SMS modes "0" and "1" hide the SMS
      // controls and enable payment at once, since no code is needed.
      this.editTextCheckCode.setEnabled(false);
      if ((IPOSApplication.STORE_BEAN.smsType.equals("0")) || (IPOSApplication.STORE_BEAN.smsType.equals("1")))
      {
        this.editTextCheckCode.setVisibility(View.GONE);
        this.buttonGetMsgCode.setVisibility(View.GONE);
        this.buttonOK.setEnabled(true);
      }
      updateUI();
    }
  }
  
  /**
   * Unregisters the inbox observer so it stops posting to this destroyed screen.
   */
  public void onDestroy()
  {
    super.onDestroy();
    if (this.smsObserver != null) {
      getContentResolver().unregisterContentObserver(this.smsObserver);
    }
  }
  
  /**
   * Returns false only when the superclass handled the reply; every other branch returns true.
   * Failed replies close the progress dialog and show their message when it is present.
   */
  public boolean onDone(ResponseBean bean)
  {
    boolean isFinish = false;
    if (super.onDone(bean))
    {
      cancelProgressDialog();
    }
    else if (!bean.isOk())
    {
      cancelProgressDialog();
      isFinish = true;
      if (bean.getResponseMsg() != null) {
        showMessageDialog(bean.getResponseMsg());
      }
    }
    else if (bean.getRequestKey().equals("801580"))
    {
      // A get-code reply without a journal number only closes the dialog: no countdown starts, and
      // payment stays blocked in SMS modes "2" and "3".
      GetMsgCodeForKJResp resp = (GetMsgCodeForKJResp)bean;
      this.smsJrnNo = resp.getSmsJrnNo();
      if (this.smsJrnNo != null)
      {
        this.bankAgrCd = resp.getBankAgrCd();
        runCallFunctionInHandler(BaseActivity.MSG_SEND_SUCCESS, null);
        Global.debug("smsJrnNo=" + this.smsJrnNo);
      }
      cancelProgressDialog();
      isFinish = true;
    }
    else
    {
      // Successful replies with these payment request keys are forwarded to call as
      // CALLID_PAY_SUCCESS.
      if (("801500".equals(bean.getRequestKey())) || 
        ("801508".equals(bean.getRequestKey())) || 
        ("801506".equals(bean.getRequestKey())) || 
        ("801504".equals(bean.getRequestKey())) || 
        ("801514".equals(bean.getRequestKey())))
      {
        runCallFunctionInHandler(BaseActivity.CALLID_PAY_SUCCESS, 
          new Object[] { bean });
        cancelProgressDialog();
      }
      isFinish = true;
    }
    return isFinish;
  }
  
  // counts down the 90 seconds before another SMS code may be requested
  Runnable runnable = new Runnable()
  {
    // count is decremented before each post, so the label shows 89 down to 1 with one-second
    // sleeps between them, and COUNT_OVER is posted when count reaches 0. An interrupt is only
    // logged, and the loop goes on.
    public void run()
    {
      KJCreditCardInfoFillActivity.this.count = 90;
      for (;;)
      {
        // Ends quietly once the activity is destroyed, without posting COUNT_OVER to a screen that
        // is gone.
        if (KJCreditCardInfoFillActivity.this.isDestroyed()) {
          return;
        }
        KJCreditCardInfoFillActivity activity = KJCreditCardInfoFillActivity.this;
        activity.count -= 1;
        if (KJCreditCardInfoFillActivity.this.count <= 0) {
          break;
        }
        KJCreditCardInfoFillActivity.this.runCallFunctionInHandler(BaseActivity.UPDATE_COUNT, 
          new Object[] { Integer.valueOf(KJCreditCardInfoFillActivity.this.count) });
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      KJCreditCardInfoFillActivity.this.runCallFunctionInHandler(BaseActivity.COUNT_OVER, null);
    }
  };
}
