/*
 * Starts the payment flow and sends the user to the next page. onCreate copies the base URL, the
 * app version, the order and the two callbacks from the launching intent into the shared
 * IPOSApplication.STORE_BEAN before calling super.onCreate. initData checks the app signature and,
 * when a valid mobile number came from payCall, sends the integrated-init request; onDone treats
 * key "810000" as that request's reply. integrateInitSuccessMethod and integrateInitJudgeGotoPage
 * choose a destination from STORE_BEAN flags and balances and post a call id through
 * runCallFunctionInHandler. call() maps each id to a method that starts the next activity and
 * finishes this one, while failure dialogs report a result code and exit.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.UserInfoFromMobileWallet;
import com.brinofen.ipos2.beans.req.IntegrateInitReqBean;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.interf.PayCallback;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.sys.Address;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 启动页面
 */
public class FlashActivity extends BaseActivity {
    
    /**
     * Static reference to the activity, set in findViews and exposed through getInstance; it stays
     * null until findViews has run on some instance.
     */
    private static FlashActivity instance                    = null;
    /* 去支付页面 */
    private static final int     FLASH_GOTO_PAYMENTPAGE      = FIRST_VALUE++;
    /* 去绑卡 */
    private static final int     FLASH_GOTO_BANDBANKLIST     = FIRST_VALUE++;
    /* 去选择支付页面 */
    private static final int     FLASH_GOTO_PAYMENTCHOOSE    = FIRST_VALUE++;
    /* 去认证 */
    private static final int     FLASH_GOTO_AUTH             = FIRST_VALUE++;
    /* 用户正在使用其他手机登录 */
    private static final int     FLASH_LOGIN_ERROR_REMOTE    = FIRST_VALUE++;
    /* 登录失败 */
    private static final int     FLASH_LOGIN_FAILD           = FIRST_VALUE++;
    /* 去注册 */
    private static final int     FLASH_GOTO_REGISTER         = FIRST_VALUE++;
    /* 去绑卡 */
    private static final int     FLASH_GOTO_ADDBANK          = FIRST_VALUE++;
    
    /**
     * Returns whatever findViews stored last, or null if no FlashActivity has reached findViews
     * yet.
     */
    public static FlashActivity getInstance() {
        return instance;
    }
    
    /**
     * Target of FLASH_GOTO_AUTH; finishing here keeps this launch screen off the back stack.
     */
    private void gotoAuthActivity() {
        startActivity(new Intent(this, AuthenticationActivity.class));
        this.finish();
    }
    
    /**
     * 跳转到绑卡列表页
     * 
     * @param minAmt
     *            账户支付金额
     * @param ticketAmt
     *            券支付金额
     * @param payAmt
     *            需要支付的网关交易金额
     * @param txnAmt
     *            总金额
     */
    private void gotoBanKListActivity(int minAmt, int ticketAmt, String payAmt, int txnAmt) {
        // Packs the account amount both as an int and as a formatted money string, puts payAmt in
        // as the formatted fund amount, and adds the ticket amount. From gotoKJAddCard this gets
        // (0, 0, "0", order amount), so the account and fund fields are zero.
        PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
        payOrderReqBean.setMoneyUseAccount(minAmt);
        payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(minAmt));
        payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(payAmt));
        payOrderReqBean.setMoneyUseTickets(ticketAmt);
        Intent i = new Intent(FlashActivity.this, KJShowAddBankListActivity.class);
        i.putExtra("payOrderReqBean", payOrderReqBean);
        // fromPage carries the login-from-flash flag value, not a register flag, so the bank list
        // page sees this launch origin.
        i.putExtra("fromPage", Global.INTENT_GOTOLOGIN_FROMFLASH);
        startActivity(i);
        this.finish();
    }
    
    private void gotoKJAddCard(int moneyuseaccount, int moneyusetickets, String txnAmt, int needPay) {
        // Uses the ticket password page only when ticket payment is allowed and ticketCanUse is
        // above zero; otherwise it goes to the bank list. The arguments are passed on unchanged:
        // moneyuseaccount to minAmt, moneyusetickets to ticketAmt, txnAmt to payAmt and needPay to
        // txnAmt. Example: FLASH_GOTO_ADDBANK with ticketCanUse 0 lands on the bank list with
        // every amount 0.
        if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
            && IPOSApplication.STORE_BEAN.ticketCanUse > 0) {
            // 可用电子券且余额>0,判断有无出现输入密码界面.(需要交易密码才能交易)
            gotoKJAddCardPwdActivity();
        }
        else {
            gotoBanKListActivity(moneyuseaccount, moneyusetickets, txnAmt, needPay);
        }
    }
    
    /**
     * 调转到输入交易密码的界面
     */
    private void gotoKJAddCardPwdActivity() {
        // Ignores the amounts chosen by the caller: account and fund are fixed at zero and the
        // whole ticket balance becomes the ticket amount. isTicketChecked is set to true.
        Intent i = new Intent(FlashActivity.this, KJAddCardInputPwdActivity.class);
        PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
        payOrderReqBean.setMoneyUseAccount(0);
        payOrderReqBean.setACCNYAMT("0");
        payOrderReqBean.setFUNDAMT("0");
        payOrderReqBean.setMoneyUseTickets(IPOSApplication.STORE_BEAN.ticketCanUse); // 设置券金额
        // moneyNeedToAdd becomes the full order amount; Long.parseLong throws
        // NumberFormatException if getTxnAmt is null or not a plain integer string.
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
        i.putExtra("isTicketChecked", true);
        i.putExtra("payOrderReqBean", payOrderReqBean);
        i.putExtra("fromPage", Global.INTENT_GOTOREG_FROMFLASH);
        startActivity(i);
        this.finish();
    }
    
    /**
     * 去绑快捷卡path: 交易 -> 跳转Activity(绑卡)
     * 
     * @param moneyuseaccount
     *            账户上的金额
     * @param moneyusetickets
     *            电子券的金额
     * @param txnAmt
     *            输入的需要从银行卡上划账的金额
     * @param needPay
     *            net pay trade amount 需要支付的金额
     */
    private void gotoKJBankListActivity(int moneyuseaccount, int moneyusetickets, String txnAmt,
                                        int needPay) {
        
        // Opens KJAddBankCardActivity. From FLASH_GOTO_BANDBANKLIST it receives (0, 0, "0", order
        // amount), so the bean holds zero account and fund amounts and moneyNeedToAdd holds the
        // whole order amount.
        Intent i = new Intent(FlashActivity.this, KJAddBankCardActivity.class);
        PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
        payOrderReqBean.setMoneyUseAccount(moneyuseaccount);
        payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyuseaccount));// 账户上的金额.
        payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(txnAmt));// 银行卡划账金额
        payOrderReqBean.setMoneyUseTickets(moneyusetickets);
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = needPay;
        i.putExtra("payOrderReqBean", payOrderReqBean);
        // fromPage here is the literal text "CONSTANTS_CANNOT_RETURN", not a Global constant, so
        // any receiver comparing it must match that exact string.
        i.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
        startActivity(i);
        this.finish();
    }
    
    /**
     * Used by judgeSign when payCall has no mobile number that passes
     * ValidateUtil.checkMobilePhone; the extra tells LoginActivity it was opened from here.
     */
    private void gotoLoginActivity() {
        Intent loginIntent = new Intent(FlashActivity.this,LoginActivity.class);
        loginIntent.putExtra(Global.INTENT_GOTOLOGIN_FROMFLAG,Global.INTENT_GOTOLOGIN_FROMFLASH);
        startActivity(loginIntent);
        this.finish();
    }
    
    /**
     * 去往支付选择界面.
     */
    final void gotoPaymentChooseActivity() {
        Intent i = new Intent(FlashActivity.this, PaymentChoose.class);
        startActivity(i);
        this.finish();
    }
    
    /**
     * Target of FLASH_GOTO_PAYMENTPAGE, which is chosen whenever balances cover the order, a quick
     * card is already bound, or a versionType "1" order is not a payType 2 order.
     */
    private void gotoPaymentPage() {
        startActivity(new Intent(this, MinimumPaymentActivity.class));
        this.finish();
    }
    
    /**
     * Prefills registration with ICCIDMobilePhone, which judgeSign copied from payCall before
     * sending the init request.
     */
    private void gotoRegisterActivity() {
        Intent intent = new Intent(FlashActivity.this,RegisterActivity.class);
        intent.putExtra("REG_MOBILE",IPOSApplication.STORE_BEAN.ICCIDMobilePhone);
        intent.putExtra(Global.INTENT_GOTOREG_FROMFLAG,Global.INTENT_GOTOREG_FROMFLASH);
        startActivity(intent);
        this.finish();
    }
    
    /**
     * 跳转验证，综合初始化之后的跳转页面
     */
    private void integrateInitJudgeGotoPage() {
        // Runs after STORE_BEAN has been filled from the init reply. Balances count as short only
        // when tickets, account and moneyInHeJuBao are each below txnamt and tickets plus account
        // is also below it. Example: txnamt 1000, tickets 400, account 500 gives a sum of 900,
        // which is short; with account 700 the sum is 1100, so the payment page opens.
        // Long.parseLong throws if the order amount is not numeric.
        long txnamt = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
        // If ticket, account and bank payment flags are all off, the user gets a fixed failure
        // message; confirming it reports "0001" and exits.
        if (!IPOSApplication.STORE_BEAN.canUseTicketPayFlag
            && !IPOSApplication.STORE_BEAN.canUseAccountPayFlag
            && !IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
            runCallFunctionInHandler(FLASH_LOGIN_FAILD,
                new Object[] { "\u65e0\u53ef\u7528\u4ed8\u6b3e\u65b9\u5f0f" });
        }
        else {
            // For versionType "1" the balance check is skipped: payType equal to
            // CONSTANTS_PAYTYPE_2 goes to FLASH_GOTO_ADDBANK and any other payType goes to the
            // payment page.
            if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
                && "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
                // 1-由商户APP来判断是否卡交易(网关)
                if (IPOSApplication.STORE_BEAN.orderBean.getPayType() != null
                    && Global.CONSTANTS_PAYTYPE_2.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
                    // 网关支付,需要绑卡
                    runCallFunctionInHandler(FLASH_GOTO_ADDBANK, null);
                }
                else {
                    // 去往选择支付方式页面
                    runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
                }
            }
            else {
                // 在包客户端支付
                if (IPOSApplication.STORE_BEAN.ticketCanUse < txnamt
                    && IPOSApplication.STORE_BEAN.moneyInAccount < txnamt
                    && IPOSApplication.STORE_BEAN.moneyInHeJuBao < txnamt
                    && (IPOSApplication.STORE_BEAN.ticketCanUse + IPOSApplication.STORE_BEAN.moneyInAccount < txnamt)) {
                    // 可用余额不足.
                    if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
                        // 可用银行卡支付
                        // 快捷绑定类型退货采用原比例原路返回退款,需要银行卡，引导绑定
                        if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() == null
                            || IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() <= 0) {
                            // 没有绑卡，且订单类型非合聚保，包客户端已经开通非即时到账并且开通金额充足，且非电子券支付，非卡支付的直接支付方式，需要进行引导绑卡，不进行强制绑卡
                        	if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO
                                .equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
                                && Global.CONSTANTS_USERNPFLG_YES
                                .equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())
                                && Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long
                                .valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal())
                                && !Global.CONSTANTS_ORDERTYPE_TICKETS
                                .equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
                                && !Global.CONSTANTS_ORDERTYPE_PAY
                                .equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
                                && !Global.CONSTANTS_ORDERTYPE_PAYBANK
                                .equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
                                // Guided binding needs all of the following: no bound quick cards
                                // (ktRecItems null or empty), an order type that is not HEJUBAO,
                                // TICKETS, PAY or PAYBANK, usernpFlg equal to YES, and an order
                                // amount no greater than usernpBal. Example: amount 5000 with
                                // usernpBal 8000 qualifies; with usernpBal 4000 it does not. Both
                                // Long.valueOf calls throw if their strings are not numeric.
                                runCallFunctionInHandler(FLASH_GOTO_BANDBANKLIST, null);//需要引导绑卡
                            }
                        	else {
                                // When any guided-binding condition fails, card binding goes
                                // through FLASH_GOTO_ADDBANK, which call() resolves to the ticket
                                // password page or the bank list.
                                runCallFunctionInHandler(FLASH_GOTO_ADDBANK, null);
                            }
                        }
                        else {
                            // 已经绑定快捷卡
                            runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
                        }
                    }
                    else {
                        // 不能使用银行卡支付
                        runCallFunctionInHandler(FLASH_LOGIN_FAILD,
                            new Object[] { "\u60a8\u7684\u5e10\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u70b9\u51fb\u786e\u8ba4\u6309\u94ae\u524d\u5f80\u548c\u5305\u5ba2\u6237\u7aef\u5b8c\u6210\u5145\u503c\u540e\u518d\u8fdb\u884c\u64cd\u4f5c" });
                    }
                }
                else {
                    // 去往选择支付方式页面
                    runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
                }
            }
        }
    }
    
    /**
     * 综合初始化成功方法
     * 
     * @param response
     *            请求结果
     */
    private void integrateInitSuccessMethod(IntegrateInitRespBean response) {
        // Copies the reply into STORE_BEAN first, so the flags and balances that
        // integrateInitJudgeGotoPage reads already come from this reply.
        IPOSApplication.integrateInitSuccessVaribleAssignmentsMethod(response);
        // phoneNumIsOnly becomes false only when both numbers are present and differ (caller "A",
        // reply "B"); if either is null or they match, it is true.
        if (IPOSApplication.STORE_BEAN.payCall.getMobileNo() != null && response.getMoblNo() != null) {
            if (!IPOSApplication.STORE_BEAN.payCall.getMobileNo().equals(response.getMoblNo())) {
                // 使用另外的手机号进行登录
                IPOSApplication.STORE_BEAN.phoneNumIsOnly = false;
            }
            else {
                // 使用自身手机号登录
                IPOSApplication.STORE_BEAN.phoneNumIsOnly = true;
            }
        }
        else {
            // 状态未知
            IPOSApplication.STORE_BEAN.phoneNumIsOnly = true;
        }
        Global.debug("phoneNumIsOnly:" + IPOSApplication.STORE_BEAN.phoneNumIsOnly);
        // An unregistered user goes to registration before any payment routing; registered users
        // continue to the destination choice.
        if (response.isReg()) {
            integrateInitJudgeGotoPage();
        }
        else {
            // 需要注册
            runCallFunctionInHandler(FLASH_GOTO_REGISTER, null);
        }
    }
    
    /**
     * 判断签名是否正确的方法
     */
    private void judgeSign() {
        // Compares Global.getSignInfo(this) with a fixed string; calling equals on the literal
        // means a null result simply fails the match and leads to the dialog.
        if("7691b90748baec68a194e8bfeafc9c9369565b6e".equals(Global.getSignInfo(this)))
    	{
        	// A number is accepted only if it is non-null and passes
        	// ValidateUtil.checkMobilePhone; it is then stored as both ICCIDMobilePhone and
        	// MobilePhone before the request goes out.
        	if (IPOSApplication.STORE_BEAN.payCall.getMobileNo() != null && ValidateUtil.checkMobilePhone(IPOSApplication.STORE_BEAN.payCall.getMobileNo()) ) 
            {
				IPOSApplication.STORE_BEAN.ICCIDMobilePhone = IPOSApplication.STORE_BEAN.payCall.getMobileNo();
				IPOSApplication.STORE_BEAN.MobilePhone = IPOSApplication.STORE_BEAN.payCall.getMobileNo();
				// 综合初始化
				sendIntegrateInitRequest();
            }
            else
            {
            	gotoLoginActivity();
            }
           
    	}
    	else
    	{
    		// Shown when the signature does not match; confirming reports "0001" and exits without
    		// any request being sent.
    		MessageDialog dialog = new MessageDialog(this, getResources().getString(Resource
                    .getResourceByName(mStringClass, "authenticationactivity_prompt")),
                    getResources().getString(Resource.getResourceByName(mStringClass,
                    "common_dialog_content")), new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View view) {
                          // With a payResultCall present, the code wraps the result in a new
                          // ResultManager and hands it to the callback; without one, it stores the
                          // result in the shared ResultManager instance. The other dialogs follow
                          // the same pattern.
                          if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                                ResultManager resultManager = new ResultManager();
                                resultManager.setResult(new ResultBean("0001"));
                                IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager
                                    .getResult());
                            }
                            else {
                                ResultManager.getInstance().setResult(
                                    new ResultBean("0001"));
                            }
                            Global.exit();
                        }
                    }, null);
            dialog.show();
    	}
        
    }
    
    /**
     * 判断网关是否可用
     * 
     * @param integrateInitRespBean
     *            综合初始化响应结果
     */
    @SuppressWarnings("unused")
    private boolean judgeWGPayment(IntegrateInitRespBean integrateInitRespBean) {
        boolean result = false;
        if (integrateInitRespBean.getPayWayGW() != null
            && integrateInitRespBean.getPayWayGW().length() >= 7) {
            String s5 = integrateInitRespBean.getPayWayGW().substring(5, 6);
            String s6 = integrateInitRespBean.getPayWayGW().substring(6, 7);
            if (s5.equals("0") && s6.equals("0")) {
                // 都不可用 无法网关支付
                IPOSApplication.STORE_BEAN.isCanGateWayPay = false;
                result = false;
            }
            else {
                // 有一个可用 能网关支付
                IPOSApplication.STORE_BEAN.isCanGateWayPay = true;
                result = true;
            }
        }
        else {
            // 数值未知
            IPOSApplication.STORE_BEAN.isCanGateWayPay = false;
            result = false;
        }
        return result;
    }
    
    /**
     * 向服务器发起网络请求 综合初始化请求.
     */
    private void sendIntegrateInitRequest() {
        // Each order type sends its order id. Only the MERC, SWT and XYKHK types also send the
        // order session id. The request is handed to addProcess, and onDone handles the reply
        // under key "810000".
        IntegrateInitReqBean req = new IntegrateInitReqBean();
        req.setOrderType(IPOSApplication.STORE_BEAN.orderBean.getOrderType());
        if (Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean
            .getOrderType())
            || Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean
                .getOrderType())
            || Global.CONSTANTS_ORDERTYPE_XYKHK.equals(IPOSApplication.STORE_BEAN.orderBean
                .getOrderType())) {
            // 快捷类型但是可先单后款，需要填单号,必须填session
            req.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
            req.setOrderSession(IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId());
        }
        else {
            // 虚拟回购，已下单，填单号,不必填session
            req.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
        }
        addProcess(req);
    }
    
    /**
     * 显示取消认证和注册的dialog
     */
    private void showGiveupDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(Resource
            .getResourceByName(mStringClass, "authenticationactivity_prompt")),
            getResources().getString(Resource.getResourceByName(mStringClass,
                "authenticationactivity_giveup")), new View.OnClickListener() {
                
                @Override
                public void onClick(View view) {
                    if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                        ResultManager resultManager = new ResultManager();
                        resultManager.setResult(new ResultBean("2001"));
                        IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                    }
                    else {
                        ResultManager.getInstance().setResult(
                            new ResultBean("2001"));
                    }
                    FlashActivity.this.finish();
                    Global.exit();
                }
            }, null);
        dialog.show();
    }
    
    /**
     * 显示登录失败的对话框
     * 
     * @param msg
     *            提示信息
     */
    private void showLoginErrorDialog(String msg, String errorcode) {
        // A null message is replaced with the generic unknown-error string, so the dialog always
        // has text.
        if (msg == null) {
            msg = getResources().getString(
                Resource.getResourceByName(mStringClass, "common_request_error_unknow"));
        }
        MessageDialog dialog = new MessageDialog(this, getResources().getString(Resource
            .getResourceByName(mStringClass, "common_tips")), msg, new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                    ResultManager resultManager = new ResultManager();
                    resultManager.setResult(new ResultBean("0001"));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                }
                else {
                    ResultManager.getInstance().setResult(
                        new ResultBean("0001"));
                }
                FlashActivity.this.finish();
                Global.exit();
            }
        }, null);
        // Marked not cancelable, so the dialog is meant to close through its button, which reports
        // "0001" before exiting.
        dialog.setCancelable(false);
        dialog.show();
    }
    
    /**
     * 显示远程手机登录失败的dialog
     */
    private void showRemoteMerloginErrorDialog() {
        // The first listener clears MobilePhone and isAuthentication and continues to payment
        // choice without the remote login. The second reports "2001", finishes and exits.
        ConfirmDialog dialog = new ConfirmDialog(FlashActivity.this, getResources().getString(
            Resource.getResourceByName(mStringClass, "common_tips")), getResources().getString(
            Resource.getResourceByName(mStringClass, "authenticationactivity_unallowed")),
            new View.OnClickListener() {
                
                @Override
                public void onClick(View view) {
                    IPOSApplication.STORE_BEAN.MobilePhone = null;
                    IPOSApplication.STORE_BEAN.isAuthentication = false;
                    gotoPaymentChooseActivity();
                }
            }, new View.OnClickListener() {
                
                @Override
                public void onClick(View view) {
                    if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                        ResultManager resultManager = new ResultManager();
                        resultManager.setResult(new ResultBean("2001"));
                        IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                    }
                    else {
                        ResultManager.getInstance().setResult(
                            new ResultBean("2001"));
                    }
                    FlashActivity.this.finish();
                    Global.exit();
                }
            });
        dialog.show();
    }
    
    @Override
    protected void addAction() {
        
    }
    
    /**
     * Ids come from FIRST_VALUE++ in declaration order, so each is distinct. FLASH_LOGIN_FAILD
     * expects params[0] as the message and an optional params[1] code. FLASH_GOTO_ADDBANK reposts
     * FLASH_GOTO_BANDBANKLIST when versionType is "1" and getBnknm is non-null; otherwise it calls
     * gotoKJAddCard(0, 0, "0", order amount).
     */
    @Override
    public void call(int callId, Object[] params) {
        if (callId == FLASH_LOGIN_ERROR_REMOTE) {
            showRemoteMerloginErrorDialog();
        }
        else if (callId == FLASH_LOGIN_FAILD) {
            String msg = null;
            msg = (String) params[0];
            String errorcode = null;
            if (params.length > 1) {
                errorcode = (String) params[1];
            }
            showLoginErrorDialog(msg, errorcode);
        }
        else if (callId == FLASH_GOTO_PAYMENTPAGE) {
            gotoPaymentPage();
        }
        else if (callId == FLASH_GOTO_PAYMENTCHOOSE) {
            gotoPaymentChooseActivity();
        }
        else if (callId == FLASH_GOTO_AUTH) {
            gotoAuthActivity();
        }
        else if (callId == FLASH_GOTO_BANDBANKLIST) {
            // Integer.valueOf throws on a non-integer amount string, including amounts beyond the
            // int range, which gotoKJBankListActivity needs for needPay.
            gotoKJBankListActivity(0, 0, "0",
                Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
        }
        else if (callId == FLASH_GOTO_REGISTER) {
            gotoRegisterActivity();
        }
        else if (callId == FLASH_GOTO_ADDBANK) {
            // 代付判断是否银行列表
            if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
                && "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())
                && IPOSApplication.STORE_BEAN.orderBean.getBnknm() != null) {
                // 从商户app跳回
                runCallFunctionInHandler(FLASH_GOTO_BANDBANKLIST, null);
            }
            else {
                //让用户选择银行卡
                gotoKJAddCard(0, 0, "0",
                    Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
            }
        }
    }
    
    @Override
    protected void findViews() {
        // instance is set here, so getInstance returns null until this method runs; the layout is
        // looked up by name through Resource.
        instance = this;
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_flash"));
    }
    
    @Override
    protected void initData() {
        // Fills user info from payCall and orderBean, which onCreate stored, then records the
        // version name. judgeSign runs last, so it reads the mobile number only after those steps.
        UserInfoFromMobileWallet.setUserInfor(IPOSApplication.STORE_BEAN.payCall,
            IPOSApplication.STORE_BEAN.orderBean);
        try {
            // On NameNotFoundException the error is only printed and iposVersion keeps its earlier
            // value.
            IPOSApplication.STORE_BEAN.iposVersion = this.getPackageManager().getPackageInfo(
                this.getPackageName(), 0).versionName;
            Global.debug("verion  " + IPOSApplication.STORE_BEAN.iposVersion);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 判断app端签名
        Global.debug("bpascal signature is:" + Global.getSignInfo(this));
        judgeSign();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All STORE_BEAN setup happens before super.onCreate. BASE_URL falls back to
        // Address.getBaseURL only when it is still null, so a value that is already set is kept.
        IPOSApplication.getMoblWallet(FlashActivity.this);
        Global.debug("url" + IPOSApplication.STORE_BEAN.BASE_URL);
        if (null == IPOSApplication.STORE_BEAN.BASE_URL) {
            IPOSApplication.STORE_BEAN.BASE_URL = Address.getBaseURL();
        }
        
        PackageManager packageManager = this.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(this.getPackageName(),
                PackageManager.GET_CONFIGURATIONS);
            // VERSION is read here with GET_CONFIGURATIONS, separately from the iposVersion read
            // in initData.
            IPOSApplication.STORE_BEAN.VERSION = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Global.debug("即将获取回调对象");
        Bundle bd = new Bundle();
        bd = this.getIntent().getExtras();
        if (bd != null) {
            // A missing order type defaults to "0". Callbacks missing from the extras come back as
            // null from getSerializable and are stored as null, so the dialogs fall back to the
            // shared ResultManager. Without any extras, STORE_BEAN keeps its previous order and
            // callbacks.
            IPOSApplication.STORE_BEAN.orderBean = (OrderBean) getIntent().getExtras()
                .getSerializable("OrderBean");
            if (null == IPOSApplication.STORE_BEAN.orderBean.getOrderType()) {
                IPOSApplication.STORE_BEAN.orderBean.setOrderType("0");
            }
            PayResultCallback paycall = (PayResultCallback) getIntent().getExtras().getSerializable(
                "PayResultCallback");
            PayCallback payCallback = (PayCallback) getIntent().getExtras().getSerializable(
                "PayCallback");
            IPOSApplication.STORE_BEAN.payResultCall = paycall;
            IPOSApplication.STORE_BEAN.payCall = payCallback;
            
        }
        else {
            Global.debug("bundle: null");
        }
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Network, parser and timeout errors are checked before the request key and return false; only
     * "810000" replies return true, both on success and on failure. A network error shows the
     * failure dialog through the handler, a parser error shows a message directly, and a timeout
     * sends CALL_ID_TIME_OUT. Any other key returns false.
     */
    @Override
    public boolean onDone(ResponseBean response) {
        boolean flag = false;
        if (response.isNetError()) {
            // 网络异常 显示对话框
            runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { getResources()
                .getString(Resource.getResourceByName(mStringClass, "flashactivity_checknet")) });
            flag = false;
        }
        else if (response.isParserError()) {
            // 报文解析错误，显示对话框
            showMessageDialog(getResources().getString(
                Resource.getResourceByName(mStringClass, "flashactivity_unresolved")));
            flag = false;
        }
        else if (response.isTimeOut()) {
            // 请求超时 显示对话框
            sendMessageToHanler(CALL_ID_TIME_OUT);
            flag = false;
        }
        else if (response.getRequestKey().equals("810000")) {
            // 综合初始化请求
            if (response.isOk()) {
                // 判断还有没有手机钱包的手机号和实名认证的身份证号
                integrateInitSuccessMethod((IntegrateInitRespBean) response);
                Global.debug("ordeben " + IPOSApplication.STORE_BEAN.orderBean);
                flag = true;
            }
            else {
                // 失败
                runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] {
                        response.getResponseMsg(), response.getResponseCode() });
                flag = true;
            }
        }
        return flag;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot back out of this screen; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
}
