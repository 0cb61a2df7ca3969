/*
 * Decides how an order gets paid after the user picks one of two buttons. One button starts a flow
 * driven by the init response and the shared STORE_BEAN state; the other opens bank-card entry
 * directly. The first path checks the mobile number, registration and authentication.
 * integrateInitJudgeGotoPage then compares balances and flags and posts a message id through
 * runCallFunctionInHandler, and call maps each id to a navigation or an error dialog. Every
 * navigation helper starts one activity and finishes this one. Back, by button or by key, asks for
 * confirmation, reports result 2001 to payResultCall or ResultManager, and exits through
 * Global.exit.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.util.CalneNixUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentChoose extends BaseActivity implements View.OnClickListener

{
   /**
    * Message ids handled in call; each takes the next value of the inherited FIRST_VALUE counter
    * in declaration order, so the four are distinct.
    */
   private static final int CHOOSE_LOGIN_FAILD = FIRST_VALUE++;
   private static final int CHOOSE_GOTO_PAYMENTPAGE = FIRST_VALUE++;
   private static final int CHOOSE_GOTO_BANDBANKLIST = FIRST_VALUE++;
   private static final int CHOOSE_GOTO_ADDBANK = FIRST_VALUE++;
   private TextView textAmout;
   private Button paymentChooseAccount;
   private Button paymentChooseCard;
   private Button back;
   
   /**
    * Entry point for the first button; all the work is in paymentByHB.
    */
   private void HBPayment()
   {
      paymentByHB();
   }
   
   /**
    * Opens KJShowAddBankListActivity with a PayOrderReqBean that carries the account amount both
    * as a number and as money text, plus the account-fund text and the ticket amount.
    */
   private void gotoBanKListActivity(int cmpBrinofenAmount, int ticketAmount, String accAmount, int moneyNeedToAdd)
   {
      PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
      payOrderReqBean.setMoneyUseAccount(cmpBrinofenAmount);
      payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(cmpBrinofenAmount));
      payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(accAmount));
      payOrderReqBean.setMoneyUseTickets(ticketAmount);
      Intent gotoBankIntent = new Intent(this, KJShowAddBankListActivity.class);
      gotoBankIntent.putExtra("payOrderReqBean", payOrderReqBean);
      gotoBankIntent.putExtra("fromPage", Global.INTENT_GOTOLOGIN_FROMFLASH);
      startActivity(gotoBankIntent);
      finish();
   }
   
   /**
    * Used by the card button; it opens the bank-card entry screen with no extras, so nothing about
    * the order is passed from here.
    */
   private void gotoGWKJActivity()
   {
      Intent bankIntent = new Intent(this, WGAddBankCardActivity.class);
      startActivity(bankIntent);
      finish();
   }
   
   private void gotoKJAddCard(int cmpBrinofenAmount, int ticketAmount, String accAmount, int moneyNeedToAdd)
   {
      // Only the ticket pay flag together with a positive ticket balance leads to the password
      // screen; for example, ticketCanUse 0 goes to the bank list even with the flag set, and only
      // then are the caller's amounts used.
      if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0)
      {
         gotoKJAddCardPwdActivity();
      }
      else
      {
         gotoBanKListActivity(cmpBrinofenAmount, ticketAmount, accAmount, moneyNeedToAdd);
      }
   }
   
   /**
    * Builds a request that pays nothing from account or fund and the whole available ticket
    * balance, then records the full order amount as moneyNeedToAdd in shared state before starting
    * the password screen.
    */
   private void gotoKJAddCardPwdActivity()
   {
      Intent kjAddIntent = new Intent(this, KJAddCardInputPwdActivity.class);
      
      PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
      // Zero is written as a number and, via String.valueOf, as plain text, while the other
      // helpers format amounts through TextUtils.getMoneyAsStr.
      long cmpBrinofenAmount = 0;
      payOrderReqBean.setMoneyUseAccount(cmpBrinofenAmount);
      payOrderReqBean.setACCNYAMT(String.valueOf(cmpBrinofenAmount));
      payOrderReqBean.setFUNDAMT(String.valueOf(cmpBrinofenAmount));
      payOrderReqBean.setMoneyUseTickets(IPOSApplication.STORE_BEAN.ticketCanUse);
      // Long.parseLong throws NumberFormatException if txnAmt is null or not a whole number, so
      // orderBean must hold a numeric amount here.
      IPOSApplication.STORE_BEAN.moneyNeedToAdd = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
      kjAddIntent.putExtra("isTicketChecked", true);
      kjAddIntent.putExtra("payOrderReqBean", payOrderReqBean);
      kjAddIntent.putExtra("fromPage", Global.INTENT_GOTOREG_FROMFLASH);
      startActivity(kjAddIntent);
      finish();
   }
   
   /**
    * Like gotoBanKListActivity but opens KJAddBankCardActivity, stores moneyNeedToAdd in shared
    * STORE_BEAN state and passes the literal fromPage text.
    */
   private void gotoKJBankListActivity(int cmpBrinofenAmount, int ticketAmount, String accAmount, int moneyNeedToAdd)
   {
      Intent gotoBankIntent = new Intent(this, KJAddBankCardActivity.class);
      PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
      payOrderReqBean.setMoneyUseAccount(cmpBrinofenAmount);
      payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(cmpBrinofenAmount));
      payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(accAmount));
      payOrderReqBean.setMoneyUseTickets(ticketAmount);
      IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedToAdd;
      gotoBankIntent.putExtra("payOrderReqBean", payOrderReqBean);
      gotoBankIntent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
      startActivity(gotoBankIntent);
      finish();
   }
   
   private void gotoLoginActivity()
   {
      Intent gotoLoginIntent = new Intent(this, LoginActivity.class);
      startActivity(gotoLoginIntent);
      finish();
   }
   
   private void gotoPaymentPage()
   {
      Intent pyamentIntent = new Intent(this, MinimumPaymentActivity.class);
      startActivity(pyamentIntent);
      finish();
   }
   
   /**
    * Passes the mobile number held in shared state as REG_MOBILE and tags the source as this
    * chooser.
    */
   private void gotoRegisterActivity()
   {
      Intent gotoRegisterIntent = new Intent(this, RegisterActivity.class);
      gotoRegisterIntent.putExtra("REG_MOBILE", IPOSApplication.STORE_BEAN.ICCIDMobilePhone);
      gotoRegisterIntent.putExtra(Global.INTENT_GOTOREG_FROMFLAG, Global.INTENT_GOTOREG_FROMPAYCHOOSE);
      startActivity(gotoRegisterIntent);
      finish();
   }
   
   /**
    * Chooses the next screen from shared flags and balances and posts it as a message id instead
    * of navigating; nothing is started directly here.
    */
   private void integrateInitJudgeGotoPage()
   {
      long accAmount;
      
      // The order amount that every balance below is compared against; a non-numeric txnAmt throws
      // here before any check runs.
      accAmount = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
      // With all three pay flags off there is nothing to offer, so an error dialog follows
      // whatever the balances are.
      if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag == false && IPOSApplication.STORE_BEAN.canUseAccountPayFlag == false && IPOSApplication.STORE_BEAN.canUsebankPayFlag == false)
      {
         runCallFunctionInHandler(CHOOSE_LOGIN_FAILD, new Object[] { "无可用付款方式" });
      }
      else if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null && "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType()))
      {
         if (IPOSApplication.STORE_BEAN.orderBean.getPayType() != null && Global.CONSTANTS_PAYTYPE_2.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType()))
         {
            
            runCallFunctionInHandler(CHOOSE_GOTO_ADDBANK, null);
         }
         else
         {
            runCallFunctionInHandler(CHOOSE_GOTO_PAYMENTPAGE, null);
         }
      }
      else
      {
         
         // Funds count as insufficient only when no single source covers the order and tickets
         // plus account together also fall short. With an order of 1000, tickets 300, account 600
         // and moneyInHeJuBao 500, every test holds. With account 700 the sum is 1000, which is
         // not below 1000, so the payment page is chosen.
         if (IPOSApplication.STORE_BEAN.ticketCanUse < accAmount && IPOSApplication.STORE_BEAN.moneyInAccount < accAmount && IPOSApplication.STORE_BEAN.moneyInHeJuBao < accAmount && IPOSApplication.STORE_BEAN.ticketCanUse + IPOSApplication.STORE_BEAN.moneyInAccount < accAmount)
         {
            // Without bank payment nothing can cover the shortfall, so the user only gets a
            // message, and its dialog ends the payment.
            if (IPOSApplication.STORE_BEAN.canUsebankPayFlag == false)
            {
               String alertMsg = "您的帐户余额不足，点击确认按钮前往和包客户端完成充值后再进行操作";
               runCallFunctionInHandler(CHOOSE_LOGIN_FAILD, new Object[] { alertMsg });
            }
            else
            {
               // A non-empty ktRecItems list in the login response is enough to reach the payment
               // page despite low balances.
               if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null && IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() > 0)
               {
                  runCallFunctionInHandler(CHOOSE_GOTO_PAYMENTPAGE, null);
               }
               else
               {
                  // The bound-card list is used only when the order type is none of HEJUBAO,
                  // TICKETS, PAY or PAYBANK, the usernp flag is the yes value, and the order
                  // amount is within usernpBal; any failed test falls back to adding a card.
                  // Because && short-circuits, usernpBal is parsed only after the earlier tests
                  // pass.
                  if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) && Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg()) && Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal()) && !Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) && !Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) && !Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()))
                  {
                     runCallFunctionInHandler(CHOOSE_GOTO_BANDBANKLIST, null);
                  }
                  else
                  {
                     runCallFunctionInHandler(CHOOSE_GOTO_ADDBANK, null);
                  }
               }
            }
         }
         else
         {
            runCallFunctionInHandler(CHOOSE_GOTO_PAYMENTPAGE, null);
         }
      }
   }
   
   /**
    * Needs initRespBean in shared state. A blank mobile number, or a registered user who is not
    * authenticated, is sent to login; an unregistered number goes to registration. Only a
    * registered, authenticated user reaches the balance-based choice.
    */
   private void paymentByHB()
   {
      IntegrateInitRespBean initRespBean = IPOSApplication.STORE_BEAN.initRespBean;
      if (StreamsUtils.isStrNotBlank(initRespBean.getMoblNo()))
      {
         // Both phone fields are set before branching, so the register path, which reads
         // ICCIDMobilePhone, already has the number.
         IPOSApplication.STORE_BEAN.ICCIDMobilePhone = initRespBean.getMoblNo();
         IPOSApplication.STORE_BEAN.MobilePhone = initRespBean.getMoblNo();
         if (initRespBean.isReg())
         {
            if (IPOSApplication.STORE_BEAN.isAuthentication)
            {
               integrateInitJudgeGotoPage();
            }
            else
            {
               gotoLoginActivity();
            }
         }
         else
         {
            // 去注册
            gotoRegisterActivity();
         }
      }
      else
      {
         gotoLoginActivity();
      }
   }
   
   /**
    * The dialog cannot be cancelled, so the only way out is its button, which ends the payment
    * with result 0001.
    */
   private void showLoginErrorDialog(String errorMsg, String retFlag)
   {
      final String message = errorMsg;
      MessageDialog messageDialog = new MessageDialog(PaymentChoose.this,
          getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")),
          message,
          new View.OnClickListener()
              {
            
            @Override
            public void onClick(View v)
            {
               // With a payResultCall registered, the result goes to it directly; otherwise it is
               // stored on the ResultManager singleton.
               if(IPOSApplication.STORE_BEAN.payResultCall != null)
               {
                  ResultManager rm = new ResultManager();
                  rm.setResult(new ResultBean("0001"));
                  IPOSApplication.STORE_BEAN.payResultCall.payResult(rm.getResult());
               }
               else
               {
                  ResultManager.getInstance().setResult(new ResultBean("0001"));
               }
               PaymentChoose.this.finish();
               Global.exit();
            }
              }, null);
      
      messageDialog.setCancelable(false);
      messageDialog.show();
   }
   
   @Override
   protected void addAction()
   {
      // All three buttons share this listener; onClick tells them apart by view id.
      paymentChooseAccount.setOnClickListener(PaymentChoose.this);
      paymentChooseCard.setOnClickListener(this);
      back.setOnClickListener(this);
   }
   
   /**
    * Handles each message id posted by integrateInitJudgeGotoPage; an id not listed here does
    * nothing.
    */
   @Override
   public void call(int msgID, Object[] msgParamsArray)
   {
      if (msgID == CHOOSE_GOTO_PAYMENTPAGE)
      {
         gotoPaymentPage();
      }
      else if (msgID == CHOOSE_LOGIN_FAILD)
      {
         // The first element is the message; integrateInitJudgeGotoPage always sends a one-element
         // array, so retFlag stays null for those posts.
         String alertMsg = (String)msgParamsArray[0];
         String retFlag = null;
         if (msgParamsArray.length > 1)
         {
            retFlag = (String)msgParamsArray[1];
         }
         // A null message falls back to the common unknown-error string.
         if (alertMsg == null)
         {
            alertMsg = getResources().getString(Resource.getResourceByName(mStringClass, "common_request_error_unknow"));
         }
         showLoginErrorDialog(alertMsg, retFlag);
      }
      else if (msgID == CHOOSE_GOTO_BANDBANKLIST)
      {
         // The account, ticket and fund amounts are zero, and the whole order amount is passed as
         // moneyNeedToAdd. Integer.valueOf throws for values outside the int range, so amounts
         // above 2147483647 fail here even though earlier code parses them as long.
         gotoKJBankListActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
      }
      else if (msgID == CHOOSE_GOTO_ADDBANK)
      {
         // Same zero amounts; gotoKJAddCard then picks either the ticket password screen or the
         // bank list.
         gotoKJAddCard(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
      }
   }
   
   @Override
   protected void findViews()
   {
      // Views are found by resource name through Resource, so the layout must define these ids for
      // addAction to attach its listeners.
      setContentView(Resource.getResourceByName(mLayoutClass, "choosetest"));
      paymentChooseAccount = (Button)findViewById(Resource.getResourceByName(mIdClass, "paymentChoose_other_accout"));
      paymentChooseCard = (Button)findViewById(Resource.getResourceByName(mIdClass, "paymentChoose_card"));
      back = (Button)findViewById(Resource.getResourceByName(mIdClass, "paymentchoose_return"));
      textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentchoose_payAmout"));
   }
   
   @Override
   protected void initData()
   {
      long timestamp = System.currentTimeMillis();
      Date date = new Date(timestamp);
      // Logs when this screen loads its data, with the time to the millisecond.
      Global.debug("极简模式选择方式界面"+new SimpleDateFormat("HH:mm:ss SSS").format(date));
      // The amount text is filled only when an order with an amount exists; otherwise the label
      // keeps the layout's text.
      if (IPOSApplication.STORE_BEAN.orderBean != null && IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() != null)
      {
         textAmout.setText("订单金额："+ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())) + "元");
      }
   }

   @Override
   public void onClick(View v)
   {
      // Resource ids are looked up by name on each click and compared with the clicked view's id;
      // each branch sends a tracking event before acting.
      if (v.getId() == Resource.getResourceByName(mIdClass, "paymentChoose_other_accout"))
      {
         CalneNixUtil.dcTrack("ipos_p1_selectPay_HB", "100001", "和包支付");
         HBPayment();
      }
      else if (v.getId() == Resource.getResourceByName(mIdClass, "paymentChoose_card"))
      {
         CalneNixUtil.dcTrack("ipos_p1_selectPay_BC", "100002", "银行卡支付");
         gotoGWKJActivity();
      }
      else if (v.getId() == Resource.getResourceByName(mIdClass, "paymentchoose_return"))
      {
         // Nothing is reported until the user confirms; confirming reports result 2001 and exits.
         new ConfirmDialog(this
             , "提示", "确认放弃支付，并退出"+getString(Resource.getResourceByName(mStringClass, "app_name"))+"?", new View.OnClickListener()
             {
               
               @Override
               public void onClick(View v)
               {
                  if(IPOSApplication.STORE_BEAN.payResultCall != null)
                  {
                     ResultManager rm = new ResultManager();
                     rm.setResult(new ResultBean("2001"));
                     IPOSApplication.STORE_BEAN.payResultCall.payResult(rm.getResult());
                  }
                  else
                  {
                     ResultManager.getInstance().setResult(new ResultBean("2001"));
                  }
                  finish();
                  Global.exit();
               }
             }, null).show();
      }
   }
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      // Only the back key is consumed here, to show the confirmation; every other key goes to
      // default handling.
      boolean isProcessed = true;
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
         // Same confirmation and result 2001 as the return button, so both ways out report
         // identically.
         new ConfirmDialog(this
             , "提示", "确认放弃支付，并退出"+getString(Resource.getResourceByName(mStringClass, "app_name"))+"?", new View.OnClickListener()
             {
               
               @Override
               public void onClick(View v)
               {
                  if(IPOSApplication.STORE_BEAN.payResultCall != null)
                  {
                     ResultManager rm = new ResultManager();
                     rm.setResult(new ResultBean("2001"));
                     IPOSApplication.STORE_BEAN.payResultCall.payResult(rm.getResult());
                  }
                  else
                  {
                     ResultManager.getInstance().setResult(new ResultBean("2001"));
                  }
                  finish();
                  Global.exit();
               }
             }, null).show();
      }
      else
      {
         isProcessed = super.onKeyDown(keyCode, event);
      }
      return isProcessed;
   }
}
