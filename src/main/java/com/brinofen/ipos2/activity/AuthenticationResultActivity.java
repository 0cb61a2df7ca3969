/*
 * Shows whether a security authentication succeeded, then closes the flow after a three-second
 * countdown run on a background thread. The icon and message come from the "auFlag" extra, and the
 * pay date, time, amount and callback URL extras are carried into a ResultBean with code "0000".
 * If a result callback is registered in IPOSApplication.STORE_BEAN, the bean is handed to it;
 * otherwise it is stored in the ResultManager singleton. The back key is swallowed, so the screen
 * can only end through the countdown.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

public class AuthenticationResultActivity extends BaseActivity{
	/**
	 * Each message code takes the next value of the inherited FIRST_VALUE counter, so the three
	 * codes differ from each other.
	 */
	static final int PAYSUCCESS_COUNT_OVER = FIRST_VALUE++;
	private static final int PAYSUCCESS_AUTHENTICATION = FIRST_VALUE++;	//认证
	private static final int PAYSUCCESS_UPDATE_COUNT = FIRST_VALUE++;
	
	private ImageView paySuccess__icon;		//支付结果图标[成功,失败]
	private TextView paySuccess_message;	//支付结果提示语
	private String payDate;					//支付日期
	private String payTime;					//支付时间
	private String orderAmt;				//订单金额
	private boolean auFlag;					//是否认证
	private String callBackUrl;

	/**
	 * Seconds left before the result is sent; only the timer thread changes it.
	 */
	int count = 3;							//计时变量
	
	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_paymentsuccess"));
		paySuccess__icon = (ImageView)findViewById(Resource.getResourceByName(mIdClass, "paySuccess__icon"));
		paySuccess_message = (TextView)findViewById(Resource.getResourceByName(mIdClass, "paySuccess_message"));
	}
	@Override
	protected void addAction() {
		
	}
	@Override
	protected void initData() {
		payDate = getIntent().getStringExtra("payDate");
		payTime = getIntent().getStringExtra("payTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		// The flag defaults to true, so a missing extra shows success.
		auFlag = getIntent().getExtras().getBoolean("auFlag", true);
		callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
		
		if (auFlag){
			paySuccess__icon.setImageResource(Resource.getDrawableByName(this, "success_ico"));
			paySuccess_message.setText("安全认证成功");
		}else{
			paySuccess__icon.setImageResource(Resource.getDrawableByName(this, "fail_icon"));
			paySuccess_message.setText("安全认证失败");
		}
		
		//启动线程开始倒计时
		Thread timerThread = new Thread(runnable);
		timerThread.start();
	}
	
	private Runnable runnable = new Runnable() {
		 @Override
		public void run() {
			// Trace with count 3: it goes 3→2, sleep, 2→1, sleep, 1→0, sleep, then call. The
			// result is therefore sent about three seconds later, and from this thread, not the UI
			// thread.
			while(count>0){
				count --;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if (count == 0){
					call(PAYSUCCESS_COUNT_OVER, null);
				}
			}
		}
	};
	
	@Override
	public void call(int methodType, Object[] args) {
		if (methodType == PAYSUCCESS_COUNT_OVER){
			//如果不需要实名认证，则通知刷新状态
			if(!"1".equals(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag())){
				if(IPOSApplication.STORE_BEAN.payCall != null){
					IPOSApplication.STORE_BEAN.payCall.callMocamRefreshState();
				}
			}
			
			// Both branches build the same bean. With a callback, a fresh ResultManager wraps it
			// and passes it straight on; without one, it goes into the shared instance.
			if (IPOSApplication.STORE_BEAN.payResultCall != null) {
				ResultManager resultManager = new ResultManager();
				resultManager.setResult(new ResultBean("0000")
						.setCallbackUrl(callBackUrl)
						.setOrdAmt(orderAmt)
						.setUsrPayDt(payDate)
						.setUsrPayTm(payTime));
				IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
			}else{
				ResultManager.getInstance().setResult(new ResultBean("0000")
				.setCallbackUrl(callBackUrl)
				.setOrdAmt(orderAmt)
				.setUsrPayDt(payDate)
				.setUsrPayTm(payTime));
			}
			// Runs after the result has been delivered or stored in either branch.
			Global.exit();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes the back press, so the countdown cannot be skipped.
		case KeyEvent.KEYCODE_BACK:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	};
}
