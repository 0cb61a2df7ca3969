/*
 * Sends a quick-pay SMS verification code for a bound bank card, fills in or checks the code the
 * user enters, and submits the payment order. initData reads the card record and PayOrderReqBean
 * from the launching intent, then sendRequest registers an SMS inbox observer and sends either the
 * large-amount or the normal code request through addProcess. onDone routes each response by its
 * request key and posts results through runCallFunctionInHandler to call. call starts a 90-second
 * resend countdown on a background thread, fills in an auto-read code, or opens the success
 * screen. The shared IPOSApplication.STORE_BEAN order and login data steer both the request choice
 * and the card-type checks before paying.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.util.CalneNixUtil;

/**
 * 极简支付选择银行卡，输入验证码页面
 */
public class MinimumChooseBankCardActivity extends BaseActivity {
    /**
     * Each constant takes the next value of the shared FIRST_VALUE counter, so the ids differ from
     * one another. This one is public because sendRequest gives it to SmsObserver as the message
     * id for an auto-read code.
     */
    public static final int MSG_GET_SUCCESS = FIRST_VALUE++;//短信验证码获取成功
    static final int MINIBANK_COUNT_OVER = FIRST_VALUE++;//重新计算时间到0
    static final int MINIBANK_UPDATE_COUNT = FIRST_VALUE++;//重新计算时间到
    private static final int MINIBANK_MSG_SEND_SUCCESS = FIRST_VALUE++;//短信发送成功
    private static final int MINIBANK_PAY_SUCCESS = FIRST_VALUE++;//支付成功
    /**
     * Posted from onDone when a pay request fails and the order's version type is not "1"; call
     * then opens the choose-other-payment dialog.
     */
    private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;//选择其他支付方式

    private TextView textViewTips;
    /**
     * Pay password read from the incoming bean in initData and written back into the bean handed
     * to either add-card screen.
     */
    private String strPasswordsInput;
    /**
     * Journal number from the latest successful code response, sent as KJSMSJrnNo with the pay
     * request; it stays null until a code response carries one.
     */
    private String smsJrnNo;
    EditText editTextPasswords;
    private Button buttonGetMsg, buttonCommit, payment_return;
    private TextView minimum_verificationTips_text;

    private SmsObserver smsObserver;
    PayOrderReqBean payOrderReqBean;
    private MinimumPayTypeVo payTypeVo;
    /**
     * Snapshot of STORE_BEAN.moneyNeedToAdd taken in initData; used as the amount in both code
     * requests and as SPLAMT in the pay request.
     */
    private long moneyNeedtoAdd;
    private long strAmount = 0;

    /**
     * Bound-card record from the intent; onActivityResult replaces it when the user picks another
     * bank card, and every request reads its fields.
     */
    KJRecItem item;
    // 获取已绑卡列表的一条记录

    /*
     *   倒计时90秒
     */
    int count = 90;
    /**
     * Countdown thread; call starts a new one only when none exists or the last one has ended, so
     * repeated send successes never run two countdowns.
     */
    private Thread countThread;
    /**
     * Decrements before sleeping, so the first update posted after about one second shows 89 and
     * the last shows 0. An exception from sleep is printed and the loop goes on. When the activity
     * is destroyed the loop returns early, so COUNT_OVER is not posted and count keeps its partial
     * value.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (count > 0) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    count--;
                    Thread.sleep(1000);
                    runCallFunctionInHandler(MINIBANK_UPDATE_COUNT,
                            new Object[]{count});

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Resetting here lets the next countdown, started by the next send success, run the
            // full 90 seconds again.
            count = 90;
            runCallFunctionInHandler(MINIBANK_COUNT_OVER,
                    new Object[]{""});
            Thread.currentThread().interrupt();
        }
    };

    // 初始化页面数据
    @Override
    protected void initData() {
        item = (KJRecItem) getIntent().getSerializableExtra("recItem");
        moneyNeedtoAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
        payOrderReqBean = (PayOrderReqBean) getIntent()
                .getSerializableExtra("payOrderReqBean");
        strPasswordsInput = payOrderReqBean.getPayPwd();
        strAmount = payOrderReqBean.getMoneyUseTickets();
        // The code request goes out as soon as the screen is initialized, so item and
        // payOrderReqBean must already be read at this point.
        sendRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {
        // Only a success result from the choose-pay-type screen is handled; any other request code
        // or result code is ignored.
        if (requestCode == Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE
                && ACTIVITYFORRESULT_RESULT_SUCCESS == resultCode) {
            payTypeVo = (MinimumPayTypeVo) returnedIntent
                    .getSerializableExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO);
            if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo
                    .getPayType())) {//  点击去添加银行卡
                // The quick add-card screen is used only when usernpFlg is yes, the order is not
                // HEJUBAO and txnAmt <= usernpBal as longs. For example, txnAmt "5000" with
                // usernpBal "8000" goes there; "9000" goes to the card list instead.
                if ((Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean
                        .getUsernpFlg()))) {
                    if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean
                            .getOrderType())
                            && (Long.valueOf(IPOSApplication.STORE_BEAN.orderBean
                            .getTxnAmt()) <= Long
                            .valueOf(IPOSApplication.STORE_BEAN.loginRespBean
                                    .getUsernpBal()))) {
                        gotoKJAddBankCardActivity();
                    } else {
                        gotoAddbankCard();
                    }
                } else {
                    gotoAddbankCard();
                }
            } else {
                // Any pay type other than adding a card sends a fresh code. Only the bank-card
                // type swaps in the chosen card; other types resend for the current card.
                if (payTypeVo.getPayType().equals(
                        Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
                    item = payTypeVo.getPayBank();
                }
                sendRequest();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops SMS inbox callbacks once the activity is gone; the observer exists only after
        // sendRequest has run.
        if (smsObserver != null)
            getContentResolver().unregisterContentObserver(smsObserver);
    }

    /**
     * 去添加银行卡
     */
    private void gotoAddbankCard() {
        // Password and ticket amount are written back into the received bean before it is passed
        // on to the card list screen.
        Intent intent = new Intent(MinimumChooseBankCardActivity.this,
                KJShowAddBankListActivity.class);
        payOrderReqBean.setPayPwd(strPasswordsInput);
        payOrderReqBean.setMoneyUseTickets(strAmount);
        intent.putExtra("payOrderReqBean", payOrderReqBean);
        startActivity(intent);
    }


    /**
     * 去快捷添加银行卡界面
     */
    private void gotoKJAddBankCardActivity() {
        // A new bean is built with zero account and fund amounts, keeping only the ticket amount
        // and the password, plus a fromPage marker for the add-card screen.
        Intent intent = new Intent(MinimumChooseBankCardActivity.this,
                KJAddBankCardActivity.class);
        PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
        payOrderReqBean.setMoneyUseAccount(0L);
        payOrderReqBean.setACCNYAMT("0");
        payOrderReqBean.setFUNDAMT("0");
        payOrderReqBean.setMoneyUseTickets(strAmount);
        payOrderReqBean.setPayPwd(strPasswordsInput);
        intent.putExtra("payOrderReqBean", payOrderReqBean);
        intent.putExtra("fromPage",
                "CONSTANTS_CAN_RETURN");
        startActivity(intent);
    }

    /**
     * Opens the success screen with the callback URL and the pay date, time and amount taken from
     * the pay response.
     */
    private void gotoPaymentSuccessActivity(String callbackUrl, String payDate,
                                            String payTime, String orderAmt) {
        Intent intent = new Intent(MinimumChooseBankCardActivity.this,
                MinimumPaymentSuccessActivity.class);
        intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callbackUrl);
        intent.putExtra("payDate", payDate);
        intent.putExtra("payTime", payTime);
        intent.putExtra("orderAmt", orderAmt);
        startActivity(intent);
    }

    /**
     * Province and city come from payOrderReqBean only when the card's CRDPROVTYP or CRDCITYTYP is
     * not "0"; otherwise empty strings are sent.
     */
    final void sendLargeSmsRequest() {
        showProgressDialog("正在下发短信验证码...");

        String crdProv = "";
        if (!"0".equals(item.getCRDPROVTYP())) {
            crdProv = this.payOrderReqBean.getCrdProv();
        }

        String crdCity = "";
        if (!"0".equals(item.getCRDCITYTYP())) {
            crdCity = this.payOrderReqBean.getCrdCity();
        }

        addProcess(new GetLargeAmtMsgCodeForKJReq(
                moneyNeedtoAdd + "",//订单支付金额
                item.getBNKNO(),//银行卡号
                item.getBINDTYPE(), "2"
                , null, null, null, null
                , null, null, item.getSMSTYP(),
                item.getBNKAGRCD(),
                item.getBNKMBLNO(), crdProv, crdCity, "1"));
    }

    /**
     * Fills the quick-pay fields of payOrderReqBean in place from item, the entered code and
     * smsJrnNo, then dispatches that same bean.
     */
    final void sendPayRequest() {
        if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(
                Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
            // For HEJUBAO orders the sign flag is forced to "2" and province and city are cleared.
            // LrgPayFlg is "1" when moneyNeedToAdd exceeds DKAMTLMT, for example 20000 against
            // 10000, and "0" when it does not or the limit is blank.
            payOrderReqBean.KJSignFlag = "2";
            payOrderReqBean.setCrdProv("");
            payOrderReqBean.setCrdCity("");
            if (StreamsUtils.isStrNotBlank(item.getDKAMTLMT())
                    && IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item
                    .getDKAMTLMT())) {
                payOrderReqBean.setLrgPayFlg("1");
            } else {
                payOrderReqBean.setLrgPayFlg("0");
            }
        } else {
            // Every non-HEJUBAO order uses the card's own SIGNFLG.
            payOrderReqBean.KJSignFlag = item.getSIGNFLG();
        }
        payOrderReqBean.KJBankArgCode = item.getBNKAGRCD();
        payOrderReqBean.KJBindType = item.getBINDTYPE();
        payOrderReqBean.KJCheckCode = (getTextFromEditText(editTextPasswords));
        payOrderReqBean.KJSMSJrnNo = smsJrnNo;
        payOrderReqBean.KJSMSType = item.getSMSTYP();
        payOrderReqBean.KJCardType = item.getCRDTYPE();
        payOrderReqBean.setSupType("KT");
        payOrderReqBean.setPAYCAPMOD("8");
        // SPLAMT is formatted by TextUtils.getMoneyAsStr from the snapshot amount, not from
        // STORE_BEAN.
        payOrderReqBean.setSPLAMT(TextUtils.getMoneyAsStr(moneyNeedtoAdd));
        payOrderReqBean.setBankNo(item.getBNKNO());
        payOrderReqBean.bnkMblNo = item.getBNKMBLNO();

        // The progress dialog is shown after dispatch; onDone closes it when a pay response
        // arrives.
        addProcess(payOrderReqBean);
        showProgressDialog("正在提交支付请求...");

    }

    private void sendRequest() {
        // Any earlier observer is unregistered first, so resends and card changes never leave two
        // observers posting codes.
        if (smsObserver != null)
            getContentResolver().unregisterContentObserver(smsObserver);
        smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
                MSG_GET_SUCCESS);
        // The observer watches Global.SMS_INBOX and its descendants, posting MSG_GET_SUCCESS
        // through the handler as CALL_FUNCTION.
        this.getContentResolver().registerContentObserver(Global.SMS_INBOX,
                true, smsObserver);

        // The large request needs a HEJUBAO order, DKSUPFLG "1", both amounts non-blank and txnAmt
        // above DKAMTLMT. For example, txnAmt "150000" with limit "100000" sends it; a blank limit
        // sends the normal request.
        if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean
                .getOrderType())
                && "1".equals(item.getDKSUPFLG())
                && StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())
                && StreamsUtils.isStrNotBlank(item.getDKAMTLMT())
                && Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) > Long
                .parseLong(item.getDKAMTLMT())) {
            // Both branches show the same three views; only the request sent differs.
            buttonGetMsg.setVisibility(View.VISIBLE);
            editTextPasswords.setVisibility(View.VISIBLE);
            textViewTips.setVisibility(View.VISIBLE);
            sendLargeSmsRequest();
        } else {
            buttonGetMsg.setVisibility(View.VISIBLE);
            editTextPasswords.setVisibility(View.VISIBLE);
            textViewTips.setVisibility(View.VISIBLE);
            sendSmsRequest();
        }
    }

    //下发小额短信
    final void sendSmsRequest() {
        // Province and city are always empty here and the last argument is "0", where the large
        // request sends "1".
        showProgressDialog("正在下发短信验证码...");
        addProcess(new GetMsgCodeForKJReq(
                moneyNeedtoAdd + "",//订单支付金额
                item.getBNKNO(),//银行卡号
                item.getBINDTYPE(), "2"  //绑卡类型为支付类型
                , null, null, null, null
                , null, null, item.getSMSTYP(),
                item.getBNKAGRCD(),
                item.getBNKMBLNO(), "", "", "0"));
    }

    // 支付失败后提示对话框 选择其他支付方式或返回
    private void showChooseDialog(String string) {
        // The first button sets STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT and returns to
        // MinimumPaymentActivity with FLAG_ACTIVITY_CLEAR_TOP; the second button only records a
        // tracking event.
        new ConfirmDialog(
                this,
                "提示",
                string,
                "其他支付方式",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalneNixUtil.dcTrack("ipos_p2_inputMAC2_chooseOther",
                                "200040",
                                "选择其他支付方式");
                        IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = true;
                        Intent intent = new Intent(
                                MinimumChooseBankCardActivity.this,
                                MinimumPaymentActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }, "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalneNixUtil.dcTrack("ipos_p2_SC_cancle",
                        "200039",
                        "返回");
            }
        }).show();
    }


    @Override
    protected void addAction() {
        buttonGetMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap records a tracking event before the code request is sent again.
                CalneNixUtil.dcTrack("ipos_p2_inputMAC2_againGet",
                        "200036",
                        "重新获取");

                // The re-send uses moneyNeedToAdd against DKAMTLMT and does not check DKSUPFLG, so
                // it may pick a different request than the first send. A blank DKAMTLMT takes the
                // normal request.
                if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
                        .equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
                        && StreamsUtils.isStrNotBlank(item.getDKAMTLMT())
                        && IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long
                        .parseLong(item.getDKAMTLMT())) {
                    sendLargeSmsRequest();
                } else {
                    sendSmsRequest();
                }
            }
        });

        buttonCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pay bean the tap does nothing, not even the tracking call.
                if (payOrderReqBean != null) {
                    CalneNixUtil.dcTrack("ipos_p2_inputMAC2_pay",
                            "200038",
                            "确认付款");

                    String msgCode = getTextFromEditText(editTextPasswords);

                    String checkResult = "ok";
                    // The code format check is skipped when SMSTYP is "0", or when it is "1" and
                    // STORE_BEAN.isAuthentication is true. Any other SMSTYP, for example "2", must
                    // pass ValidateUtil.checkMsgCode, which has to return "ok".
                    if (!"0".equals(item.getSMSTYP())
                            && (!"1".equals(item.getSMSTYP()) || (!IPOSApplication.STORE_BEAN.isAuthentication))) {
                        checkResult = ValidateUtil.checkMsgCode(msgCode);
                    }

                    if ("ok".equals(checkResult)) {
                        // Both version branches run the same payWay card-type check before sending
                        // the pay request.
                        if ("1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
                            // "".endsWith(x) is true only when x is empty, so this requires a
                            // non-null, non-empty payWay of at least 7 characters. Otherwise the
                            // tap does nothing and shows no message. Character 5 is the debit flag and
                            // character 6 the credit flag; "1" allows that card type. For example,
                            // "0000010" allows debit only.
                            if (IPOSApplication.STORE_BEAN.initRespBean.getPayWay() != null
                                    && !"".endsWith(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())
                                    && IPOSApplication.STORE_BEAN.initRespBean
                                    .getPayWay().length() >= 7) {
                                String debitCard = IPOSApplication.STORE_BEAN.initRespBean
                                        .getPayWay().substring(5, 6);// 获取借记卡的标志
                                String creditCard = IPOSApplication.STORE_BEAN.initRespBean
                                        .getPayWay().substring(6, 7);// 获取信用卡的标志
                                // Only CRDTYPE "0" is checked as a debit card; any other value is
                                // checked against the credit flag.
                                if (item.getCRDTYPE().equals("0")) {// 借记卡判断
                                    if (debitCard.equals("1")) {
                                        sendPayRequest();
                                    } else {
                                        showMessageDialog("不支持账户快捷借记卡支付");
                                    }
                                } else {// 信用卡判断
                                    if (creditCard.equals("1")) {
                                        sendPayRequest();
                                    } else {
                                        showMessageDialog("不支持账户快捷信用卡支付");
                                    }
                                }
                            }
                        } else {
                            if (IPOSApplication.STORE_BEAN.initRespBean.getPayWay() != null
                                    && !"".endsWith(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())
                                    && IPOSApplication.STORE_BEAN.initRespBean
                                    .getPayWay().length() >= 7) {
                                String debitCard = IPOSApplication.STORE_BEAN.initRespBean
                                        .getPayWay().substring(5, 6);// 获取借记卡的标志
                                String creditCard = IPOSApplication.STORE_BEAN.initRespBean
                                        .getPayWay().substring(6, 7);// 获取信用卡的标志
                                // Only CRDTYPE "0" takes the debit flag here too; any other value
                                // is checked against the credit flag.
                                if (item.getCRDTYPE().equals("0")) {// 借记卡判断
                                    if (debitCard.equals("1")) {
                                        sendPayRequest();
                                    } else {
                                        showMessageDialog("不支持账户快捷借记卡支付");
                                    }
                                } else {// 信用卡判断
                                    if (creditCard.equals("1")) {
                                        sendPayRequest();
                                    } else {
                                        showMessageDialog("不支持账户快捷信用卡支付");
                                    }
                                }
                            }
                        }
                    } else {
                        // checkResult holds the message to show whenever it is not "ok".
                        showMessageDialog(checkResult);
                    }
                }
            }
        });
        payment_return.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returning only closes this screen; the SMS observer is unregistered in
                // onDestroy.
                finish();
            }
        });

        // 验证码说明
        minimum_verificationTips_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records a tracking event, then explains where the code is sent and what to check
                // when it does not arrive.
                CalneNixUtil.dcTrack("ipos_p2_inputMAC2_noGet",
                        "200037",
                        "收不到验证码");
                new ExplainInformationDialog(
                        MinimumChooseBankCardActivity.this, "收不到验证码",
                        "验证码发送至你的银行预留手机号\n1、请确认当前填写的手机号是否为银行预留的手机号码;\n2、请检查短信是否被安全软件拦截;\n3、若银行预留手机号已停用，请联系银行客服咨询").show();

            }
        });
    }

    /**
     * Runs the messages posted through runCallFunctionInHandler and by SmsObserver; objects[0]
     * must hold the type each branch casts to.
     */
    @Override
    public void call(int whatWhat, Object[] objects) {
        if (whatWhat == MINIBANK_UPDATE_COUNT) {//计时器更新
            int mcount = (Integer) objects[0];
            // A count of 45 shows as "(45)重新获取".
            buttonGetMsg.setText("(" + mcount + ")" + "重新获取");
            buttonGetMsg.setTextColor(getResources().getColor(
                    Resource.getColorByName(MinimumChooseBankCardActivity.this, "color_aeafaf")));// 设置倒计时间字体颜色
        } else if (whatWhat == MINIBANK_MSG_SEND_SUCCESS) {//短信获取成功
            // Resend stays disabled until COUNT_OVER re-enables it; the commit button is enabled
            // here once a code has been sent.
            buttonGetMsg.setEnabled(false);
            showToastText("成功获取验证码");
            if (countThread == null || !countThread.isAlive()) {
                countThread = new Thread(runnable);
                countThread.start();
            }
            buttonCommit.setEnabled(true);
        } else if (whatWhat == MINIBANK_COUNT_OVER) {//计时器完毕
            // Re-enables resend and drops the count from the label when the countdown reaches
            // zero.
            buttonGetMsg.setEnabled(true);
            buttonGetMsg.setText("重新获取");
            buttonGetMsg.setTextColor(getResources()
                    .getColor(Resource
                            .getColorByName(MinimumChooseBankCardActivity.this,
                                    "color_aeafaf")));// 设置倒计时间字体颜色
        } else if (whatWhat == MINIBANK_PAY_SUCCESS) {//支付成功
            PayOrderRespbean payOrderRespbean = (PayOrderRespbean) objects[0];
            gotoPaymentSuccessActivity(payOrderRespbean.getCallbackUrl(),
                    payOrderRespbean.getUsrPayDt(),
                    payOrderRespbean.getUsrPayTm(),
                    payOrderRespbean.getOrdAmt());
        } else if (whatWhat == MSG_GET_SUCCESS) {
            // Puts the code that SmsObserver read from the inbox into the input field, so the user
            // need not type it.
            editTextPasswords.setText((String) objects[0]);
            buttonGetMsg.setTextColor(getResources().getColor(
                    Resource.getColorByName(MinimumChooseBankCardActivity.this, "color_aeafaf")));// 设置倒计时间字体颜色
        } else if (whatWhat == CHOOSE_OTHER_PAYMENT) {
            showChooseDialog((String) objects[0]);
        }
    }

    @Override
    protected void findViews() {
        // The layout and view ids are looked up by name at runtime through Resource, using the
        // mLayoutClass and mIdClass holders.
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_minimum_inputbankinfo"));
        textViewTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "textViewTips"));
        editTextPasswords = (EditText) findViewById(Resource.getResourceByName(mIdClass, "editTextPasswords"));
        buttonGetMsg = (Button) findViewById(Resource.getResourceByName(mIdClass, "buttonGetMsg"));
        buttonCommit = (Button) findViewById(Resource.getResourceByName(mIdClass, "buttonCommit"));
        payment_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_return"));
        minimum_verificationTips_text = (TextView) findViewById(Resource.getResourceByName(mIdClass, "minimum_verificationTips_text"));
    }

    @Override
    public boolean onDone(ResponseBean response) {
        boolean ret = false;
        // When the base class handles the response, only the progress dialog is closed and false
        // is returned.
        if (super.onDone(response)) {
            cancelProgressDialog();
        } else if (response.getRequestKey().equals("801580")) {
            cancelProgressDialog();
            GetMsgCodeForKJResp rep = (GetMsgCodeForKJResp) response;
            if (response.isOk()) {
                smsJrnNo = rep.getSmsJrnNo();//流水号
                // An ok response without a journal number is shown as an error, and the countdown
                // does not start.
                if (smsJrnNo != null) {
                    runCallFunctionInHandler(MINIBANK_MSG_SEND_SUCCESS, null); //短信发送成功
                } else {
                    showErrorDialog(response.getResponseMsg());
                }
            } else {
                showErrorDialog(response.getResponseMsg());
            }

            ret = true;
        } else if (response.getRequestKey().equals("801582")) {
            cancelProgressDialog();
            GetMsgCodeForKJResp rep = (GetMsgCodeForKJResp) response;
            if (response.isOk()) {
                smsJrnNo = rep.getSmsJrnNo();
                if (smsJrnNo != null) {
                    runCallFunctionInHandler(MINIBANK_MSG_SEND_SUCCESS,
                            null);
                } else {
                    showErrorDialog(response.getResponseMsg());
                }
            } else {
                showErrorDialog(response.getResponseMsg());
            }

            ret = true;
        } else {
            // Only these five keys are read as pay responses. A success opens the success screen,
            // and a failure either shows the message or offers other payment methods, depending on
            // the version type.
            if ("801500".equals(response.getRequestKey()) ||
                    "801508".equals(response.getRequestKey()) ||
                    "801506".equals(response.getRequestKey()) ||
                    "801504".equals(response.getRequestKey()) ||
                    "801514".equals(response.getRequestKey())
                    ) {
                cancelProgressDialog();
                if (response.isOk()) {
                    PayOrderRespbean payOrderRespbean = (PayOrderRespbean) response;
                    runCallFunctionInHandler(MINIBANK_PAY_SUCCESS,
                            new Object[]{payOrderRespbean});
                } else if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
                        && "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
                    if (response.getResponseMsg() != null) {
                        showErrorDialog(response.getResponseMsg());
                    } else {
                        // Fallback text used when a failed pay response in version type "1"
                        // carries no message.
                        showErrorDialog("出现未知错误，请重新操作");
                    }
                } else {
                    runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT, new Object[]{response.getResponseMsg()});
                }
            }
            // Every response that reaches this branch is reported as handled, including keys
            // outside the five listed.
            ret = true;
        }
        return ret;
    }
}
