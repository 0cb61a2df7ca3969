/*
 * Shows the outcome of a payment from intent extras and lets the user leave with a result.
 * initData fills in the icon, the amount and the button text. If a no-password request is stored
 * in STORE_BEAN, initData sends it, and the reply records the outcome in startNpFlag and asks for
 * the balance; for payMethod "999" the balance is requested directly. The balance reply closes the
 * progress dialog and, on success, goes through runCallFunctionInHandler to call, which writes the
 * no-password status line. The button reports "0000" with the payment details when payBackResult
 * is "1", and "0001" when it is "0".
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.QueryAccBalReq;
import com.brinofen.ipos2.beans.resp.QueryAccBalResp;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 支付成功跳转页-小额免密
 */
public class PaybackActivity extends BaseActivity {
    // ############ String
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * 回调连接
     */
    String callbackUrl;
    /**
     * 订单金额
     */
    String orderAmt;
    /**
     * 支付日期
     */
    String payDate;
    /**
     * 支付时间
     */
    String payTime;
    /**
     * 成功1 失败0
     */
    String payBackResult;
    /**
     * 支付成功金额
     */
    private String payAmout;

    // ############ View
    /**
     * 图标
     */
    private ImageView imgPayBack;
    /**
     * 支付金额
     */
    private TextView textViewPayAmout;
    /**
     * 账户金额
     */
    private TextView textViewAccountAmout;
    /**
     * 商户回调
     */
    private Button backPartner;
    /**
     * 支付成功
     */
    private TextView textPayBackResult;

    // ############ Number
    public static final int RESULT_GET_BALANCE_SUCCESS = FIRST_VALUE++;

    /**
     * 开通状态 1成功 2失败
     */
    private int startNpFlag;

    @Override
    protected void addAction() {
        backPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any payBackResult other than "0" or "1", including null, makes the click do
                // nothing.
                if ("0".equals(payBackResult)) {
                    // When payResultCall is set the bean is handed to it at once through a fresh
                    // ResultManager; otherwise it is stored in ResultManager.getInstance().
                    if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                        ResultManager resultManager = new ResultManager();
                        resultManager.setResult(new ResultBean("0001"));
                        // 支付失败
                        IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                    } else {
                        ResultManager.getInstance().setResult(new ResultBean("0001"));
                    }
                    finish();
                    Global.exit();
                } else if ("1".equals(payBackResult)) {
                    if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                        ResultManager resultManager = new ResultManager();
                        resultManager.setResult(new ResultBean("0000").setCallbackUrl(callbackUrl).setOrdAmt(orderAmt)
                                .setUsrPayDt(payDate).setUsrPayTm(payTime));
                        // 支付成功
                        IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                    } else {
                        ResultManager.getInstance().setResult(
                                new ResultBean("0000").setCallbackUrl(callbackUrl).setOrdAmt(orderAmt)
                                        .setUsrPayDt(payDate).setUsrPayTm(payTime));
                    }
                    finish();
                    Global.exit();
                }
            }
        });
    }

    @Override
    public void call(int what, Object[] param) {
        super.call(what, param);

        if (RESULT_GET_BALANCE_SUCCESS == what) {
            // 更新账户金额
            String accountBalance = "";
            // The text comes from startNpFlag alone: 1 or 2 adds one line after a newline, while
            // 0, the value initData sets, leaves it empty.
            if (startNpFlag == 1) {
                accountBalance += "\n" + "您已经开通小额免密功能";
            } else if (startNpFlag == 2) {
                accountBalance += "\n" + "您申请开通的小额免密功能因故失败";
            }

            textViewAccountAmout.setText(accountBalance);
        }
    }

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_pay_back"));
        imgPayBack = (ImageView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payIco"));
        textViewPayAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payAmout"));
        textViewAccountAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_accountAmout"));
        backPartner = (Button) findViewById(Resource.getResourceByName(mIdClass, "pay_back_confrim_btn"));
        textPayBackResult = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payBackResult"));
    }

    /**
     * 获取账户余额
     */
    public void getBalance() {
        // Only queues the request. The balance branch of onDone cancels the progress dialog, so
        // callers either show one first or rely on the one still open from the no-password
        // request.
        QueryAccBalReq bean = new QueryAccBalReq();
        addProcess(bean);
    }

    @Override
    protected void initData() {
        // Reset so the status line stays empty unless a no-password reply arrives.
        startNpFlag = 0;

        payMethod = getIntent().getStringExtra("payMethod");
        payBackResult = getIntent().getStringExtra("payBackResult");
        callbackUrl = getIntent().getStringExtra("callbackUrl");
        payDate = getIntent().getStringExtra("payDate");
        payTime = getIntent().getStringExtra("payTime");
        orderAmt = getIntent().getStringExtra("orderAmt");

        // payMethod and payBackResult must be in the intent: equals is called on them directly, so
        // a missing extra throws NullPointerException.
        if (payMethod.equals("888")) {
            // With "888" the account line is hidden, so the status text later set in call is not
            // seen.
            textViewAccountAmout.setVisibility(View.GONE);
        }

        // 判断来源:hejubao 返回 其他支付方式返回商户
        if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
            backPartner.setText("返回");
        } else {
            backPartner.setText("返回商户");
        }

        if (payBackResult.equals("1")) {
            textPayBackResult.setText("支付成功");
            imgPayBack.setImageDrawable(getResources().getDrawable(
                    Resource.getResourceByName(mDrawableClass, "ico_success")));
            // getTxnAmt must hold a whole-number string, or Long.parseLong throws
            // NumberFormatException before the value is formatted by getMoneyAsYuan.
            payAmout = ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
            textViewPayAmout.setText("本次支付总金额：" + payAmout + "元");
        } else if (payBackResult.equals("0")) {
            textPayBackResult.setText("支付失败");
            imgPayBack.setImageDrawable(getResources().getDrawable(
                    Resource.getResourceByName(mDrawableClass, "ico_failure")));
            payAmout = ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
            textViewPayAmout.setText("本次待付总金额：" + payAmout + "元");
        }
        // While a no-password request is pending, the balance query is not sent here; onDone sends
        // it after that request's reply, whatever payMethod is.
        if (IPOSApplication.STORE_BEAN.startNoPassrodsReqBean != null) {
            showProgressDialog("正在处理中...");
            addProcess(IPOSApplication.STORE_BEAN.startNoPassrodsReqBean);
        } else {
            if (payMethod.equals("999")) {
                showProgressDialog("正在处理中...");
                getBalance(); // 调用查询账户余额
            }
        }
    }

    @Override
    public boolean onDone(ResponseBean response) {
        // This branch handles the reply that clears startNoPassrodsReqBean; clearing it keeps a
        // later initData from sending the same request again.
        if (response.getRequestKey().equals("801240")) { // 申请小额免密
            IPOSApplication.STORE_BEAN.startNoPassrodsReqBean = null;
            if (response.isOk()) { // 申请小额免密成功
                startNpFlag = 1;
            } else { // 申请小额免密失败
                startNpFlag = 2;
            }
            // 查询余额
            getBalance();
            // Returns true without calling super.onDone; the progress dialog stays open until the
            // balance reply arrives.
            return true;
        } else if (response.getRequestKey().equals("801230")) {
            // The balance reply closes the dialog whether or not it succeeded.
            cancelProgressDialog();
            if (response.isOk()) {// 读取余额成功
                QueryAccBalResp resp = (QueryAccBalResp) response;
                // The cast relies on this reply being a QueryAccBalResp; call receives it as
                // param[0].
                runCallFunctionInHandler(RESULT_GET_BALANCE_SUCCESS, new Object[] { resp });
            } else { // 读取余额失败
                showToastText("查询账户余额失败!");
            }
        }

        return super.onDone(response);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports like the button: the result goes to payResultCall when set, otherwise into
        // the shared ResultManager. Back is consumed for every payBackResult value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("0".equals(payBackResult)) {
                if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                    ResultManager resultManager = new ResultManager();
                    resultManager.setResult(new ResultBean("0001"));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                } else {
                    ResultManager.getInstance().setResult(new ResultBean("0001"));
                }
                Global.exit();
                finish();
            } else if ("1".equals(payBackResult)) {
                if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                    ResultManager resultManager = new ResultManager();
                    resultManager.setResult(new ResultBean("0000").setCallbackUrl(callbackUrl).setOrdAmt(orderAmt)
                            .setUsrPayDt(payDate).setUsrPayTm(payTime));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                } else {
                    ResultManager.getInstance().setResult(
                            new ResultBean("0000").setCallbackUrl(callbackUrl).setOrdAmt(orderAmt)
                                    .setUsrPayDt(payDate).setUsrPayTm(payTime));
                }
                Global.exit();
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
