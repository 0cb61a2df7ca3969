/*
 * Shows the payment success screen, waits on a background thread, then either opens
 * AuthenticationActivity or reports a "0000" result and calls Global.exit. initData reads the
 * date, time, amount and callback URL extras and starts the thread. The thread picks a code and
 * passes it through runCallFunctionInHandler, and call branches on that code. The back key is
 * swallowed while this runs.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

/**
 * 即时到帐成功-小额免密页面
 */
public class MinimumPaymentSuccessActivity extends BaseActivity {
    /**
     * Each code takes the current FIRST_VALUE and then advances it, so the three codes differ and
     * follow declaration order.
     */
    static final int PAYSUCCESS_COUNT_OVER = FIRST_VALUE++; // 倒计时结束
    static final int PAYSUCCESS_AUTHENTICATION = FIRST_VALUE++; // 安全认证
    private final static int PAYSUCCESS_UPDATE_COUNT = FIRST_VALUE++;

    private String payDate;
    private String payTime;
    private String orderAmt;
    private String callBackUrl;
    int count = 3; // 调用倒计时

    @Override
    protected void addAction() {

    }

    @Override
    public void call(int what, Object[] param) {
        if (what == PAYSUCCESS_COUNT_OVER) {
            // The wallet refresh runs when ktRealNameFlag is anything but "1", including null, and
            // only if payCall is set.
            if (!"1".equals(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag())) {
                if (IPOSApplication.STORE_BEAN.payCall != null) {
                    // 通知钱包刷新状态
                    IPOSApplication.STORE_BEAN.payCall.callMocamRefreshState();
                }
            }

            // With a payResultCall the bean goes to it at once through a fresh ResultManager;
            // otherwise it is left in the shared ResultManager instance.
            if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                ResultManager resultManager = new ResultManager();
                resultManager.setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt)
                        .setUsrPayDt(payDate).setUsrPayTm(payTime));
                IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
            } else {
                ResultManager.getInstance().setResult(
                        new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate)
                                .setUsrPayTm(payTime));
            }
            Global.exit();
        } else if (what == PAYSUCCESS_UPDATE_COUNT) {

        } else if (what == PAYSUCCESS_AUTHENTICATION) {// 安全认证
            goAuthentication();
        }
    }

    /**
     * Passes on the four values under the same keys initData reads, then finishes so this page
     * does not stay under the authentication screen.
     */
    private void goAuthentication() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callBackUrl);
        intent.putExtra("payDate", payDate);
        intent.putExtra("payTime", payTime);
        intent.putExtra("orderAmt", orderAmt);
        startActivity(intent);
        finish();
    }

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_paymentsuccess"));

    }

    @Override
    protected void initData() {
        payDate = getIntent().getStringExtra("payDate");
        payTime = getIntent().getStringExtra("payTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
        new Thread(runnable).start();

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement gives two sleeps: count goes 3 to 2 (sleep), 2 to 1 (sleep), then 1 to
            // 0 ends the loop, about two seconds in all. An interrupt only cuts one sleep short.
            for (count = 3; --count > 0;) {
                try {
                    // 休眠1秒
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Global.debug(IPOSApplication.STORE_BEAN.phoneNumIsOnly //
                            + "号码匹配" //
                            + ":安全认证" + IPOSApplication.STORE_BEAN.isAuthentication);

            // 判断手机号是否相同
            if (IPOSApplication.STORE_BEAN.phoneNumIsOnly) {
                // 如果没有进行过安全认证，那么进行安全认证

                if (!IPOSApplication.STORE_BEAN.isAuthentication) {
                    // Authentication is chosen only when phoneNumIsOnly is true and
                    // isAuthentication is false; every other combination ends with the count-over
                    // code.
                    runCallFunctionInHandler(PAYSUCCESS_AUTHENTICATION, null);
                } else {
                    runCallFunctionInHandler(PAYSUCCESS_COUNT_OVER, null);
                }
            } else {
                runCallFunctionInHandler(PAYSUCCESS_COUNT_OVER, null);
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
