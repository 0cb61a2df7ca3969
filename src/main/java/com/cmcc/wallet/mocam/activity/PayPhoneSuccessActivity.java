/*
 * Shows the result of a phone top-up from the values passed in intent extras, then asks the
 * service for the payment outcome by order number and creation date. When the service is
 * connected, queryPayResult starts the query and shows a progress dialog. When it is not
 * connected, it registers PayPhoneSuccessCallback instead. Static accessors let the response
 * handler and the listeners reach the views and the dialog, clear the dialog and start the query
 * again. A new dialog is shown only while the field is null, so clearDialog must run before
 * another can appear.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.PayPhoneSuccessCancelListener;
import unnamed.PayPhoneSuccessCallback;
import unnamed.PayPhoneSuccessClickListener;
import unnamed.PayPhoneSuccessResponseHandler;
import unnamed.TaskHandler;

/**
 * 充值成功页面
 */
public class PayPhoneSuccessActivity extends BaseActivity {

    private static final String TAG = PayPhoneSuccessActivity.class.getSimpleName();
    private Context context;
    /** 充值金额 */
    private String realMoney;
    private TextView realMoneyView;

    /** 手机号码 */
    private String phoneNum;
    private TextView phoneNumView;

    /** 缴费金额 */
    private String money;
    private TextView moneyView;

    /** 缴费时间 */
    private String payTime;
    private TextView payTimeView;

    /** 显示订单号 */
    private TextView showOrderView;
    private String showOrderText;

    /** 订单号 */
    private String payOrder;
    private TextView orderView;

    private String createDate;
    private LinearLayout contentLayout;

    /** 确定按钮 */
    private Button confirmButton;

    /**
     * Receives the query response; it is given this activity both as a context and as the activity
     * whose views it updates.
     */
    private TaskHandler serviceCallback = new PayPhoneSuccessResponseHandler (this, this);
    /**
     * Null when no progress dialog is showing; queryPayResult reads it to avoid showing a second
     * one.
     */
    private LoadingDialog2 dialog;
    private View.OnClickListener clickListener = new PayPhoneSuccessClickListener (this);

    /**
     * 主动生成的intent
     */
    public static Intent newIntent(Context context, String phoneNum,
                                   String money, String realMoney, String payTime,
                                   String payOrder, String createDate, String showOrder) {
        Intent intent = new Intent();
        intent.setClass(context, PayPhoneSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pay_phone_num", phoneNum);
        bundle.putString("pay_phone_money", money);
        bundle.putString("real_pay_phone_money", realMoney);
        bundle.putString("pay_phone_time", payTime);
        bundle.putString("pay_phone_order", payOrder);
        bundle.putString("pay_credate", createDate);
        bundle.putString("show_order", showOrder);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Returns null so the caller can reset its own reference in the same expression.
     */
    public static LoadingDialog2 clearDialog(PayPhoneSuccessActivity activity) {
        activity.dialog = null;
        return null;
    }

    /**
     * Lets the registered callback or a listener run the query again after the service connects.
     */
    public static void startQuery(PayPhoneSuccessActivity activity) {
        activity.queryPayResult();
    }

    public static LoadingDialog2 getDialog(PayPhoneSuccessActivity activity) {
        return activity.dialog;
    }

    public static TextView getOrderView(PayPhoneSuccessActivity activity) {
        return activity.orderView;
    }

    public static LinearLayout getContentLayout(PayPhoneSuccessActivity activity) {
        return activity.contentLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_mobile_pay_success);
        context = this;

        realMoneyView = (TextView) findViewById(R.id.pay_tab_mopay_realmoney);
        phoneNumView = (TextView) findViewById(R.id.pay_tab_mopay_phone);
        moneyView = (TextView) findViewById(R.id.pay_tab_mopay_money);
        payTimeView = (TextView) findViewById(R.id.pay_tab_mopay_time);
        showOrderView = (TextView) findViewById(R.id.pay_tab_mopay_show_order);
        orderView = (TextView) findViewById(R.id.pay_tab_mopay_order);
        contentLayout = (LinearLayout) findViewById(R.id.pay_tab_mopay_ll);
        confirmButton = (Button) findViewById(R.id.pay_tab_mopay_confirm);
        confirmButton.setOnClickListener(clickListener);

        // Keys match those newIntent writes; a missing key gives null, which shows as empty text.
        Bundle bundle = getIntent().getExtras();
        realMoney = bundle.getString("real_pay_phone_money");
        phoneNum = bundle.getString("pay_phone_num");
        money = bundle.getString("pay_phone_money");
        payTime = bundle.getString("pay_phone_time");
        payOrder = bundle.getString("pay_phone_order");
        createDate = bundle.getString("pay_credate");
        showOrderText = bundle.getString("show_order");

        // 设置到界面上
        realMoneyView.setText(realMoney);
        phoneNumView.setText(phoneNum);
        moneyView.setText(money);
        payTimeView.setText(payTime);
        showOrderView.setText(showOrderText);

        // The query starts as soon as the screen is filled in, using payOrder and createDate from
        // the extras.
        queryPayResult();
    }

    /**
     * 向服务端发送请求，查询支付结果
     */
    private void queryPayResult() {
        if (getMocamService().isConnected()) {
            int reqId = getMocamService().startPayQuery(serviceCallback, payOrder,
                    createDate);
            // A request id of -1 means no query was started, so no dialog is shown; a non-null
            // dialog means one is already up.
            if (reqId != -1 && dialog == null) {
                // The cancel listener keeps reqId so it can refer to this exact request.
                dialog = DialogFactory.showProgressDialog(context,
                        getString(R.string.mocha_progress_msg),
                        new PayPhoneSuccessCancelListener (
                                PayPhoneSuccessActivity.this, reqId));
            }
        } else {
            // 服务未连接时注册回调
            getMocamService().registerCallback(new PayPhoneSuccessCallback (this));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog before the activity is torn down.
        onDismissDialog(dialog);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
