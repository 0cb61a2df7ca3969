/*
 * Runs a device check inside a payment flow. It first fetches per-operator SMS numbers; a tap on
 * the auth button then texts the stored version, MAC, IMEI and IMSI to one of them and starts a
 * worker thread that polls the shared IPOSApplication.STORE_BEAN for up to five minutes. When the
 * polling checks pass, the thread either reports a finished result or sends an init request.
 * onDone passes that request's response through integrateInitSuccessMethod and
 * integrateInitJudgeGotoPage, which choose the next screen and hand it to call by an AUTH_* id.
 * Cancel, give-up and error paths give a ResultBean to the registered payResultCall, or else to
 * the ResultManager singleton, before exiting.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetAuthenticaTelReq;
import com.brinofen.ipos2.beans.req.IntegrateInitReqBean;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetAuthenticaTelResp;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.CalneNixUtil;

import java.util.List;

/**
 * 安全认证页面：通过短信上报设备信息完成认证
 */
public class AuthenticationActivity extends BaseActivity{

	/**
	 * These four strings come from the launching intent in initData. They are only passed on, into
	 * the result-screen intent and into each ResultBean built on the cancel, give-up and finished
	 * paths, and are null when the extra is absent.
	 */
	String payDate;  //交易日期
	String payTime;  //交易时间
	String orderAmt; //交易金额
	String callBackUrl; //支付结果请求URL
	private TextView textUseOtherAccount;// 使用其他账户，找回密码
	private TextView textRegister;// 注册
	private Button buttonAuth;// 安全认证按钮
	private Button back;// 返回按钮
	private Button buttonCanel;// 取消
	/**
	 * Each id takes the current FIRST_VALUE and then increments it, so the five ids are distinct;
	 * call uses them to pick a branch.
	 */
	private static final int AUTH_GOTO_PAYMENTPAGE = FIRST_VALUE++;
	private static final int AUTH_GOTO_BANDBANKLIST = FIRST_VALUE++;
	private static final int AUTH_LOGIN_FAILD = FIRST_VALUE++;
	private static final int AUTH_GOTO_PAYMENTCHOOSE = FIRST_VALUE++;
	private static final int AUTH_GOTO_RESULT = FIRST_VALUE++;
	SmsManager sms;
	TelephonyManager telephonyManager;
	/**
	 * The SMS parts are kept in a field so the operator-choice dialog, whose click comes later,
	 * can send the same parts as the direct path.
	 */
	List messages ;
	/**
	 * Each new send interrupts the previous thread before starting another, and onDestroy
	 * interrupts it too; an interrupt during sleep ends the loop.
	 */
	Thread waitAuthThread; //等待认证的线程，同一时间只有一个
	
	 /**
	  * Polls once per second on a background thread and stops after one success, an interrupt or
	  * the time limit.
	  */
	 Runnable waitAuthRunnable = new Runnable(){
		@Override
		public void run() {
			// Counts the milliseconds slept: the limit is 5*60*1000 = 300000, so there are at most
			// 300 one-second checks, about five minutes.
			int intervalTime = 0;
			//循环、定时检测用户的IMSI和MAC
			while(true){
				if(intervalTime<5*60*1000){
					try {
						Thread.sleep(1000);
						intervalTime = intervalTime + 1000;
						// telephonyManager is only set by the auth button, so checks are skipped
						// until then.
						if( telephonyManager != null ){
							// First gate: the MAC and IMSI stored in STORE_BEAN must equal the
							// device's current ones.
							if( StreamsUtils.isStrEquals(IPOSApplication.STORE_BEAN.MAC,Global.getMac())
									&& StreamsUtils.isStrEquals(IPOSApplication.STORE_BEAN.IMSI, telephonyManager.getSubscriberId()) ){
								Global.debug("安全认证中。。。。。。。。。。。。。。。。。。");
								// Second gate, which needs any one of these: no ICCID phone, no
								// ICCID version, a VERSION newer than ICCIDVERSION as floats (for
								// example 2.1 > 2.0), or an ICCID IMSI or MAC that differs from
								// the current one. If none hold, polling continues.
								if( StreamsUtils.isStrBlank(IPOSApplication.STORE_BEAN.ICCIDMobilePhone) 
										|| StreamsUtils.isStrBlank(IPOSApplication.STORE_BEAN.ICCIDVERSION)
										|| Float.parseFloat(IPOSApplication.STORE_BEAN.VERSION) > Float.parseFloat(IPOSApplication.STORE_BEAN.ICCIDVERSION)
										|| !StreamsUtils.isStrEquals(IPOSApplication.STORE_BEAN.ICCIDIMSI, telephonyManager.getSubscriberId())
										|| !StreamsUtils.isStrEquals(IPOSApplication.STORE_BEAN.ICCIDMAC, Global.getMac()) ){
									Global.debug("安全认证成功。。。。。。。。。。。。。。。。。。55");
									//认证成功
									IPOSApplication.STORE_BEAN.ICCIDMAC = Global.getMac();
									// Copying the current MAC, IMSI and version into the ICCID
									// fields means the version and mismatch tests above stop
									// holding for this device until one of these values changes.
									IPOSApplication.STORE_BEAN.ICCIDIMSI = telephonyManager.getSubscriberId();
									IPOSApplication.STORE_BEAN.ICCIDVERSION = IPOSApplication.STORE_BEAN.VERSION;
									Global.debug("IPOSApplication.STORE_BEAN.loginRespBean.getKtIsAuthenticated()="+IPOSApplication.STORE_BEAN.loginRespBean.getKtIsAuthenticated());
									//判断是否登录成功
									if( StreamsUtils.isStrEquals(IPOSApplication.STORE_BEAN.loginRespBean.getKtIsAuthenticated(), Global.CONSTANTS_KTISAUTHENTICATED_TRUE) ){
										Global.debug("  此时是登陆成功状态0    进入此条件");
										runCallFunctionInHandler(AUTH_GOTO_RESULT, null);
									}else{
										Global.debug(" 此时是未登陆成功状态   进入此条件");
										sendIntegrateInitRequest();//发起一键支付初始化
									}
									// Ends the thread after the first success, so each send gets
									// at most one outcome.
									break;
								}else{
									Global.debug("安全认证没成功。。。。。。。。。。。。。。。。。。66");
								}
							}
						}
					} catch (InterruptedException e) {
						// An interrupt from a newer send or from onDestroy stops this thread
						// quietly.
						e.printStackTrace();
						break;
					}
				}else{
					// On timeout the failure message is posted to the UI thread because it shows a
					// dialog.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							gotoPaymentChooseActivity();
						}
					});
					break;
				}
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and shows the give-up dialog instead of closing the screen.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showGiveupDialog();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 返回支付结果页面
	 * @param authFlag
	 */
	final void gotoAuthenticationResultActivity(boolean authFlag){
		// Forwards the stored order values plus the flag, under the key auFlag, and finishes this
		// screen.
		Intent intent = new Intent(this, AuthenticationResultActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callBackUrl);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", orderAmt);
		intent.putExtra("auFlag", authFlag);
		startActivity(intent);
		finish();
	}

	//去快捷支付添加银行卡界面
	private void gotoKJBankListActivity(int useA, int useT, String useB, int needToAdd){
		// Builds the order bean with the account and ticket amounts, both as ints and as money
		// strings. The amount still to add is placed in STORE_BEAN rather than in the intent.
		Intent intent = new Intent(this, KJAddBankCardActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(useA);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(useA));
		payOrderReqBean.setMoneyUseTickets(useT);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(useB));
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = needToAdd;
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
		startActivity(intent);
		finish();
	}
	
	//提示短信认证失败
	final void gotoPaymentChooseActivity(){
		// Only shows the failure message: no activity is started and this screen stays open, so
		// the user can try again.
		new MessageDialog(this, "提示", "短信认证失败，请重新认证。").show();
	}
	
	//去支付界面
	private void gotoPaymentPage(){
		Intent intent;
		intent = new Intent(this, MinimumPaymentActivity.class);
		startActivity(intent);
		finish();
	}
	
	//一键登陆、直接支付可用权限判定，决定跳转的界面
	private void integrateInitJudgeGotoPage(){
		// The order amount is parsed once and compared with each balance below.
		long orderAmtLong = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		//判断如果三种支付方式都为false，则提示“无可用支付方式”
		if( !IPOSApplication.STORE_BEAN.canUseTicketPayFlag
				&& !IPOSApplication.STORE_BEAN.canUseAccountPayFlag
				&& !IPOSApplication.STORE_BEAN.canUsebankPayFlag){
			// With all three pay flags false, the flow ends in the error dialog, which reports a
			// failure result and exits.
			runCallFunctionInHandler(AUTH_LOGIN_FAILD, new Object[]{"无可用付款方式"});
		}else{
			//比较充值券可用余额+账户余额与支付金额关系
			if(IPOSApplication.STORE_BEAN.ticketCanUse >= orderAmtLong
					|| IPOSApplication.STORE_BEAN.moneyInAccount >= orderAmtLong
					|| IPOSApplication.STORE_BEAN.moneyInHeJuBao >= orderAmtLong
					|| (IPOSApplication.STORE_BEAN.ticketCanUse + IPOSApplication.STORE_BEAN.moneyInAccount) >= orderAmtLong){
				// Reached when any single balance, or tickets plus account together, covers the
				// amount. For example, an amount of 1000 with tickets 400 and account 700 passes
				// on 1100 >= 1000 even though neither covers it alone; moneyInHeJuBao is tested
				// only on its own.
				runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
			}else{
				//判断是否进入一键支付
				if(IPOSApplication.STORE_BEAN.canUsebankPayFlag){
					// With bank payment allowed, saved rec items, the HEJUBAO order type, or the
					// final else all lead to the payment page. The bank-card page is reached only
					// by a password-free user whose amount is within usernpBal and whose order
					// type is none of TICKETS, PAY or PAYBANK.
					if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null
							&& IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() > 0){
						runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
					}else if( Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
						runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
					}else if( Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())
							&& Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())<=Long.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal())){
						//判断是否是开通无密客户
						if( Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
							runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
						} else if( Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
							runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
						} else if( Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
							runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
						} else{
							//无密充值、无密支付界面
							runCallFunctionInHandler(AUTH_GOTO_BANDBANKLIST, null);
						}
					}else{
						runCallFunctionInHandler(AUTH_GOTO_PAYMENTPAGE, null);
					}
				}else{
					// Bank payment is off and no balance covers the amount, so the flow ends in
					// the error dialog.
					runCallFunctionInHandler(AUTH_LOGIN_FAILD, new Object[]{"您的帐户余额不足，点击确认按钮前往和包客户端完成充值后再进行操作"});
				}
			}
		}
	}
	
	//根据一键支付初始化返回内容判断是否已经安全认证
	private void integrateInitSuccessMethod(IntegrateInitRespBean body) {
		// The response fields are stored in the application before the null test below.
		IPOSApplication.integrateInitSuccessVaribleAssignmentsMethod(body);
		// A null body or a blank phone number is treated as unbound: the phone is cleared, the
		// flag is reset and the failure message is shown.
		if(body==null ||StreamsUtils.isStrBlank(body.getMoblNo())){
		//返回对象为空或手机号为空时，视为用户未绑定。
			IPOSApplication.STORE_BEAN.ICCIDMobilePhone = "";
			IPOSApplication.STORE_BEAN.isAuthentication = false;//首先设置标记位
			runCallFunctionInHandler(AUTH_GOTO_PAYMENTCHOOSE, null);
		}else{//已经安全认证，需要继续检查支付密码详情
			// The phone is also kept in mblNoStr so onActivityResult can restore ICCIDMobilePhone
			// after passwords are set.
			mblNoStr = body.getMoblNo();
			IPOSApplication.STORE_BEAN.ICCIDMobilePhone = mblNoStr;
			IPOSApplication.STORE_BEAN.MobilePhone = mblNoStr;
			// With the pay password status INITED, the forget-password screen is opened only if
			// payCall is registered; otherwise this branch goes no further.
			if(Global.CONSTANTS_PAYPASSWORDSSTS_INITED.equals(body.getPayPwdSts())){//初始化，仅设置过支付密码
				//跳转忘记支付密码界面
				if(IPOSApplication.STORE_BEAN.payCall !=null){
					IPOSApplication.STORE_BEAN.payCall.callForgetPayPswActivity(this);
				}
			}else{//完成安全认证	已设置过支付、登陆密码
				integrateInitJudgeGotoPage();
			}
		}
	}
	
	/**
	 * 发起一键支付初始化请求
	 */
	private void sendIntegrateInitRequest(){
		// Every order type sends the order number; MERC and SWT orders also send the order session
		// id. onDone casts the response keyed 810000 to IntegrateInitRespBean.
		IntegrateInitReqBean integrateInitReqBean = new IntegrateInitReqBean();
		integrateInitReqBean.setOrderType(IPOSApplication.STORE_BEAN.orderBean.getOrderType());//交易类型

		//MERC、SWT订单需额外传订单会话号
		if( Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
			integrateInitReqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
			integrateInitReqBean.setOrderSession(IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId());
		}else{
			integrateInitReqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		}
		addProcess(integrateInitReqBean);
	}

	//用户手机号
	private String mblNoStr;
	
	
	//提醒放弃安全认证
	final void showGiveupDialog(){
		// On confirm this sends the same 0000 result as the finished path, carrying the callback
		// URL, amount, date and time. A login whose real-name flag is not 1 first triggers
		// payCall's refresh. Passing null as the last argument gives the cancel choice no action.
		new ConfirmDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_prompt")), "确认放弃安全认证？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!"1".equals(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag())){
					if( IPOSApplication.STORE_BEAN.payCall != null){
						IPOSApplication.STORE_BEAN.payCall.callMocamRefreshState();
					}
				}
				if( IPOSApplication.STORE_BEAN.payResultCall != null){
					ResultManager manager = new ResultManager();
					manager.setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
					IPOSApplication.STORE_BEAN.payResultCall.payResult(manager.getResult());
				}else{
					ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
				}
				Global.debug("支付结果返回成功");
				finish();
				Global.exit();
			}
		}, null).show();
	};
	
	//显示错误提示，确认后返回失败结果并退出
	private void showLoginErrorDialog(String msg){
		// On confirm the result is 2001 with no order fields, then the screen finishes and the app
		// exits.
		new MessageDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")), msg, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if( IPOSApplication.STORE_BEAN.payResultCall != null){
					ResultManager manager = new ResultManager();
					manager.setResult(new ResultBean("2001"));
					IPOSApplication.STORE_BEAN.payResultCall.payResult(manager.getResult());
				}else{
					ResultManager.getInstance().setResult(new ResultBean("2001"));
				}
				finish();
				Global.exit();
			}
		}, null).show();
	}

	@Override
	protected void initData() {
		// Resets isAuthentication and starts the auth-number fetch before the user can send
		// anything.
		payDate = getIntent().getStringExtra("payDate");
		payTime = getIntent().getStringExtra("payTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
		IPOSApplication.STORE_BEAN.isAuthentication = false;
		showProgressDialog("加载中，请稍候...");
		// In onDone a successful response stores the three operator numbers in Global; a failed
		// one only writes a debug log.
		addProcess(new GetAuthenticaTelReq());//获取联通等运营商电话号码
	}

	@Override
	protected void findViews() {
		// Views are looked up by name through Resource rather than by generated ids.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_authentication"));
		textUseOtherAccount = (TextView) findViewById(Resource.getResourceByName(mIdClass, "authentication_use_other_btn"));
		textRegister = (TextView) findViewById(Resource.getResourceByName(mIdClass, "authentication_register_btn"));
		buttonAuth = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_btn"));
		back = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_return"));
		buttonCanel = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_canel_btn"));
	}

	@Override
	protected void addAction() {
		//回源处理
		buttonCanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Reports the same 0000 result as the give-up dialog, but with no confirmation
					// and no finish() before Global.exit.
					if(!"1".equals(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag())){
						if( IPOSApplication.STORE_BEAN.payCall != null){
							IPOSApplication.STORE_BEAN.payCall.callMocamRefreshState();
						}
					}
					if( IPOSApplication.STORE_BEAN.payResultCall != null){
						ResultManager manager = new ResultManager();
						manager.setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
						IPOSApplication.STORE_BEAN.payResultCall.payResult(manager.getResult());
					}else{
						ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
					}
					Global.debug("支付结果返回成功");
					Global.exit();
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records a tracking event before choosing where to go.
				CalneNixUtil.dcTrack("ipos_p2_SC_cancle", "200042", "以后再说");
				// The length of at least 7 keeps both one-character substrings in range. For
				// example, "1111100" gives "0" at index 5 and "0" at index 6, which leads to the
				// give-up dialog.
				if(IPOSApplication.STORE_BEAN.initRespBean.getPayWayGW()!=null && IPOSApplication.STORE_BEAN.initRespBean.getPayWayGW().length()>=7){
					String binttUseFlag = IPOSApplication.STORE_BEAN.initRespBean.getPayWayGW().substring(5, 6);
					String hebaoFlag = IPOSApplication.STORE_BEAN.initRespBean.getPayWayGW().substring(6, 7);
					if(binttUseFlag.equals("0")&&hebaoFlag.equals("0")){//判断是否是绑定银行卡
						showGiveupDialog();
					}else{
						// When either flag is not "0", MERC and SWT orders go to PaymentChoose;
						// other order types get the give-up dialog.
						if( Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
							|| Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
							Intent acIntent = new Intent(AuthenticationActivity.this, PaymentChoose.class);
							startActivity(acIntent);
							finish();
						}else{
							showGiveupDialog();
						}
					}
				}else{
					showGiveupDialog();
				}
			}
		});
		
		textRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves this flow for registration and finishes this screen.
				Intent registerActivityIntent = new Intent(AuthenticationActivity.this, RegisterActivity.class);
				startActivity(registerActivityIntent);
				finish();
			}
		});
		
		textUseOtherAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves this flow for another login and finishes this screen.
				Intent loginActivityIntent = new Intent(AuthenticationActivity.this, LoginActivity.class);
				startActivity(loginActivityIntent);
				finish();
			}
		});

		buttonAuth.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Records a tracking event, then prepares the SMS and telephony services that
					// the polling thread reads.
					CalneNixUtil.dcTrack("ipos_p2_SC_confirm", "200041", "安全认证");
					sms = SmsManager.getDefault();
					telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
					// A blank stored MAC skips sending and shows the failure message.
					if( StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.MAC)) {
						try {
							// The payload is "VERSION,MAC,IMEI,IMSI," and is split by
							// divideMessage into parts that fit the SMS length limit.
							messages = sms.divideMessage(IPOSApplication.STORE_BEAN.VERSION+","+IPOSApplication.STORE_BEAN.MAC+","+IPOSApplication.STORE_BEAN.IMEI+","+IPOSApplication.STORE_BEAN.IMSI+",");
							// The number is looked up from the SIM operator; null means the user
							// must pick an operator in the dialog.
							String sendSmsNumber = Global.getAuthNumber(telephonyManager.getSimOperator());
							if ( sendSmsNumber != null) {
								for (String message : (List<String>) messages) {
									sms.sendTextMessage(sendSmsNumber, null, message, null, null);
								}
								// Replaces any earlier polling thread so only one waits at a time.
								if (waitAuthThread != null) waitAuthThread.interrupt();
								waitAuthThread = new Thread(waitAuthRunnable);
								waitAuthThread.start();
							}else {
								AlertDialog.Builder builder = new AlertDialog.Builder(AuthenticationActivity.this);
								builder.setTitle(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_chooseoperator")));//请选择运营商
								builder.setItems(new String[] { getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_cmcc")),
										getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_unicom")),
										getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_telecom")) }, new DialogInterface.OnClickListener() {
									// Each list position from 0 to 2 maps to one fixed operator
									// code; a number that stays null sends nothing.
									String sendSmsNumber = null;
									@Override
									public void onClick(DialogInterface dialog, int position) {
										if ( position == 0) {
											sendSmsNumber = Global.getAuthNumber("46000");
										} else if ( position == 1 ) {
											sendSmsNumber = Global.getAuthNumber("46001");
										}else if ( position == 2 ) {
											sendSmsNumber = Global.getAuthNumber("46003");
										}
										if(sendSmsNumber != null){
												for (String message : (List<String>) messages) {
													sms.sendTextMessage(sendSmsNumber, null, message, null, null);
												}
												if (waitAuthThread != null) waitAuthThread.interrupt();
												waitAuthThread = new Thread(waitAuthRunnable);
												waitAuthThread.start();
										 }
									}
								});
								builder.show();
							}
						}catch (Exception e) {
							e.printStackTrace();
							// Any exception while dividing or sending shows the send-failure
							// message.
							showMessageDialog(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_sendsmsfail")));
						}
					}else{
						IPOSApplication.STORE_BEAN.isAuthentication = false;
						gotoPaymentChooseActivity();
					}
				}
			});
	}

	
	@Override
	public void call(int method, Object[] objects) {
		// Runs the branch matching the id that the other methods pass to runCallFunctionInHandler.
		if (method == AUTH_GOTO_PAYMENTCHOOSE) {//用户未绑定手机号
			gotoPaymentChooseActivity();
		} else if (method == AUTH_LOGIN_FAILD) {
			// Only objects[0] is read, as the message; a null message falls back to the
			// unknown-error text.
			String msg = (String) objects[0];
			showLoginErrorDialog(msg == null ? getResources().getString(Resource.getResourceByName(mStringClass, "common_request_error_unknow")) : msg);
		} else if (method == AUTH_GOTO_PAYMENTPAGE) {
			gotoPaymentPage();
		} else if (method == AUTH_GOTO_BANDBANKLIST) {
			// Opens the bank-card page with zero account and tickets, so the whole order amount is
			// the amount to add.
			gotoKJBankListActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
		} else if (method == AUTH_GOTO_RESULT) {
			// Same result reporting as the cancel button, then Global.exit without finish().
			if(!"1".equals(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag())){
				if( IPOSApplication.STORE_BEAN.payCall != null){
					IPOSApplication.STORE_BEAN.payCall.callMocamRefreshState();
				}
			}
			if( IPOSApplication.STORE_BEAN.payResultCall != null){
				ResultManager manager = new ResultManager();
				manager.setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
				IPOSApplication.STORE_BEAN.payResultCall.payResult(manager.getResult());
			}else{
				ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
			}
			Global.debug("支付结果返回成功");
			Global.exit();
		}
	}
	
	@Override
	public void onDestroy() {
		// Stops the polling thread when the screen goes away.
		if (waitAuthThread != null) waitAuthThread.interrupt();
		super.onDestroy();
	}
	
	@Override
	public boolean onDone(ResponseBean response) {
		// The progress dialog is closed for every response, even ones the base class handles.
		cancelProgressDialog();
		// If the base class handled the response, false is returned and the branches below are
		// skipped.
		if(super.onDone(response)){
			return false;
		}
		if( response.getRequestKey().equals("701001")){
			if( response.isOk() ) {
				GetAuthenticaTelResp getAuthenticaTelResp = (GetAuthenticaTelResp)response;
				// Keeps the whole response text and the three operator numbers in Global.
				Global.getAuthenticaTel = getAuthenticaTelResp.toString();
				Global.TELECOM = getAuthenticaTelResp.getTELECOM();//中国电信的认证号码
				Global.UNICOM = getAuthenticaTelResp.getUNICOM();//中国联通的认证号码
				Global.CMCC = getAuthenticaTelResp.getCMCC();//中国移动的认证号码
			}else{
				Global.debug(getResources().getString(Resource.getResourceByName(mStringClass, "flashactivity_smsnumfail")));
			}
		}else if( response.getRequestKey().equals("810000")  ){
			//初始化
			if( response.isOk() ) {
				IntegrateInitRespBean body = (IntegrateInitRespBean) response;
				integrateInitSuccessMethod(body);
			}else{
				// Sends the error message to the error dialog; the response code is passed too.
				runCallFunctionInHandler(AUTH_LOGIN_FAILD, new Object[]{response.getResponseMsg(), response.getResponseCode()});
			}
		}else{
			// Unknown request keys return false.
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After passwords are set, the screen marks the user authenticated, restores the saved
		// phone and repeats the init request to choose the next screen.
		if( requestCode == Global.CONSTANTS_REQUESTCODE_GOTOSETPASSWORDS && resultCode == SetPasswordsActivity.RESULT_SETPASSWORDS_SUCCESS){
			IPOSApplication.STORE_BEAN.isAuthentication = true;
			IPOSApplication.STORE_BEAN.ICCIDMobilePhone = mblNoStr;
			sendIntegrateInitRequest();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
