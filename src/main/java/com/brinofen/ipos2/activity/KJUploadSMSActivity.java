/*
 * Drives an SMS-answer check for a large quick-pay card payment and then submits the payment.
 * initData reads the card, order and SMS details from the launching Intent, shows the challenge
 * image with a 90-second countdown, and picks one of two modes by comparing the card's reserved
 * mobile with the logged-in phone. On confirm, the typed answer is texted from this device in
 * same-phone mode; in the other mode nothing is sent from here. In both modes a 30-second timer
 * then polls for the result every 5 seconds. Result flags and server replies meet in onDone and
 * call: success sends the pay request, errors show dialogs that refresh the challenge, and a paid
 * order opens the success screen. The isUploadSuccess flag is shared by the polling timer, the
 * result handling and both user actions.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.UploadSmsVerifyCodeResultReq;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.GetSMSVerifyCodeResultKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.BaseProgressDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.CalneNixUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class KJUploadSMSActivity extends BaseActivity {

	/**
	 * Default SmsManager, set in initData; used only to text the typed answer to
	 * mSMSDestinationAddress.
	 */
	private SmsManager sms;

	// 银行卡信息实体bean
	KJRecItem bankInfor;
	// 图片验证码地址
	private String mImageVerifyCodeUrl;
	// 短信流水号
	private String mSMSSerlno;
	// 短信验证，用户发送的码
	private String mSMSCode;

	/**
	 * Number the answer must be texted to; it comes from the "smsPort" extra and is replaced by
	 * each refreshed challenge reply.
	 */
	private String mSMSDestinationAddress;

	/** 等待上传成功总时长 */
	private final int maxTimeMillisToCheck = 30000;

	/** 查询间隔时长 */
	private final int delayMillisCheckUploadSuccess = 5000;

	ImageView mVerifyCodeImage;

	Button mConformBtn;

	private Button mRefreshBtn;

	private Button mTitleReturnBtn;

	EditText mVerifyCodeEdittext;

	/**
	 * True when the card's reserved mobile equals the logged-in phone. The answer is then typed
	 * here and sent by this device; otherwise the input is hidden and the user texts from the
	 * reserved phone.
	 */
	boolean isMoblieNumEqual = false;

	private PayOrderReqBean payOrderReqBean;

	/**
	 * Each constant takes the current FIRST_VALUE and advances it, so the three message codes
	 * handled in call differ.
	 */
	public static final int RESULT_SMS = FIRST_VALUE++;

	public static final int RESULT_SMS_ERROR = FIRST_VALUE++;

	public static final int SHOW_SMS_INTERCEPT = FIRST_VALUE++;

	BaseProgressDialog mProgressDialog;

	private TextView toSmsPort;

	private TextView mtxtShowPopupMsg;

	private LinearLayout LL_toSmsPort;

	@Override
	protected void addAction() {
		mTitleReturnBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mRefreshBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CalneNixUtil.dcTrack("ipos_p3_verifyMAC_refresh", "300007",
						"刷新");
				refreshVerifyCode();
			}
		});

		mConformBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 插码
				CalneNixUtil.dcTrack("ipos_p3_verifyMAC_confirm", "300009",
						"确定付款");
				judgedEditToSubmit();
			}
		});

		mtxtShowPopupMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ExplainInformationDialog(
						KJUploadSMSActivity.this,
						getString(Resource.getResourceByName(mStringClass,
								"uploadsms_popup_title")),
						getString(Resource.getResourceByName(mStringClass,
								"uploadsms_popup_content"))).show();
			}
		});

		// 效验编辑框的值
		mVerifyCodeEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Confirm is disabled only while the box is blank in same-phone mode; in the other
				// mode the box is hidden and the button stays enabled.
				String editString = mVerifyCodeEdittext.getText().toString();
				if (!StreamsUtils.isStrNotBlank(editString) && isMoblieNumEqual) {
					mConformBtn.setEnabled(false);
				} else {
					mConformBtn.setEnabled(true);
				}
			}
		});

	}

	/**
	 * Loads the challenge image off the UI thread from mImageVerifyCodeUrl; once a bitmap arrives
	 * it is shown and the 90-second countdown restarts.
	 */
	private void getImageVerifyCode() {
		// This check only logs, and the task runs anyway; a null or empty URL makes new URL throw
		// MalformedURLException, which is caught, so no image or countdown appears.
		if (mImageVerifyCodeUrl != null && mImageVerifyCodeUrl.length() > 0) {
			Global.debug("添加到线程下载图片");
		}
		// 执行AsyncTask
		new AsyncTask<String, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(String... params) {
				Global.debug("进行下载");
				Global.debug("params   " + Arrays.toString(params));
				Bitmap bitmap = null;

				InputStream inputStream = null;
				HttpURLConnection conn = null;
				// Any failure leaves bitmap null; the finally block closes the stream and
				// disconnects whether or not decoding succeeded.
				try {
					// 打开连接
					URL url = new URL(params[0]);

					Global.debug("url2   " + url);
					conn = (HttpURLConnection) url
							.openConnection();
					Global.debug("conn   " + conn);
					conn.setDoInput(true);
					conn.connect();

					// 获取输入流
					inputStream = conn.getInputStream();
					Global.debug("inputStream   " + inputStream);
					// 对流进行解码
					bitmap = BitmapFactory.decodeStream(inputStream);
					Global.debug("Bitmap   " + bitmap);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}

				return bitmap;
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				cancel(true);
			}

			@Override
			protected void onPostExecute(Bitmap result) {

				Global.debug("Bitmap   " + result);

				// A null result, from a network error or undecodable data, leaves the old image
				// and does not start the countdown.
				if (result != null) {
					mVerifyCodeImage.setImageBitmap(result);
					timer_text.start();
				}

				super.onPostExecute(result);
			}

		}.executeOnExecutor(Executors.newCachedThreadPool(), mImageVerifyCodeUrl);
	}

	/**
	 * 获取短信验证问题请求
	 */
	private void getLargeMsgCodeRequest() {
		// Builds the challenge request from card, login and order data; onDone's
		// GetMsgCodeForKJResp branch takes the serial number, SMS port and image from such a
		// reply.
		showProgressDialog("正在获取短信验证问题...");

		String mAgent_code = "";
		String mAgent_apt = "";

		String workMode;
		// Province and city codes are sent only when the card's type flag for each is not "0";
		// otherwise they stay empty strings.
		if (!"0".equals(bankInfor
				.getCRDPROVTYP())) {
			mAgent_code = payOrderReqBean.getCrdProv();
		}

		if (!"0"
				.equals(bankInfor.getCRDCITYTYP())) {
			mAgent_apt = payOrderReqBean.getCrdCity();

		}

		// Work mode is "2" only when DKEFFFLG equals the upgrade constant. Only the BINDFLAG "0"
		// branch uses this value; the other branch always sends "0".
		if (!Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE
				.equals(bankInfor.getDKEFFFLG())) {
			workMode = "0";
		} else {
			workMode = "2";
		}

		// BINDFLAG "0" sends the bank agreement code and the computed work mode. Any other flag
		// sends a null agreement code and work mode "0", with all other fields the same.
		if ("0".equals(bankInfor
				.getBINDFLAG())) {

			GetLargeAmtMsgCodeForKJReq messagesRequestBean = new GetLargeAmtMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(), workMode,
					bankInfor.getCRDNO(),
					bankInfor.getSIGNCVV(),
					bankInfor.getSIGNEXPDT(),
					bankInfor.getCRDTYPE(),
					IPOSApplication.STORE_BEAN.loginRespBean
							.getUsrCnm(),
					IPOSApplication.STORE_BEAN.loginRespBean.getIdNo(),
					bankInfor.getSMSTYP(),
					bankInfor.getBNKAGRCD(),
					bankInfor.getBNKMBLNO(), mAgent_code,
					mAgent_apt, "1");

			addProcess(messagesRequestBean);

		} else {
			GetLargeAmtMsgCodeForKJReq messagesRequestBean = new GetLargeAmtMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(), "0",
					bankInfor.getCRDNO(),
					bankInfor.getSIGNCVV(),
					bankInfor.getSIGNEXPDT(),
					bankInfor.getCRDTYPE(),
					IPOSApplication.STORE_BEAN.loginRespBean
							.getUsrCnm(),
					IPOSApplication.STORE_BEAN.loginRespBean.getIdNo(),
					bankInfor.getSMSTYP(), null,
					bankInfor.getBNKMBLNO(), mAgent_code,
					mAgent_apt, "1");
			addProcess(messagesRequestBean);
		}

	}

	/**
	 * Dispatches codes posted through runCallFunctionInHandler. For RESULT_SMS the single argument
	 * is the verify flag. "1" (wrong answer) and "4" (expired answer) offer a refresh, "2" (too
	 * many attempts) only informs, and "3" submits the payment with mSMSCode. Any other flag does
	 * nothing beyond stopping the poll.
	 */
	@Override
	public void call(final int type, final Object[] args) {

		if (type == RESULT_SMS) {

			// 收到结果，停止查询
			shutdownSMSUploadRequest();

			String smsFlag = (String) args[0];
			if ("1".equals(smsFlag)) {

				showDialogAndRefresh(getResources().getString(
						Resource.getResourceByName(mStringClass,
								"uploadsms_popup_error_code")));

			} else if ("2".equals(smsFlag)) {
				showMessageDialog(getString(Resource.getResourceByName(
						mStringClass, "uploadsms_popup_error_over_times")));

			} else if ("3".equals(smsFlag)) {
				// 发送KJPAY
				sendKJPayRequest(mSMSCode);
			} else if ("4".equals(smsFlag)) {

				showDialogAndRefresh(getResources().getString(
						Resource.getResourceByName(mStringClass,
								"uploadsms_popup_error_code_expired")));

			}

		} else if (type == RESULT_SMS_ERROR) {
			// A failed query only ends polling here; onDone shows the error text itself.
			shutdownSMSUploadRequest();
		} else if (type == SHOW_SMS_INTERCEPT) {
			showErrorDialog("未收到你的答案，需在点击确认签约后再点击发送来完成答案验证");

		}

	}

	/**
	 * 取消等待提交短信状态
	 */
	private void shutdownSMSUploadRequest() {
		// The flag is set first so that the direct onFinish call dismisses the progress dialog
		// without showing the "not received" prompt.
		isUploadSuccess = true;
		timer_getSMSResult.cancel();
		timer_getSMSResult.onFinish();
	}

	public void dismissSMSDialog() {
		mProgressDialog.dismiss();
	}

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_uploadsms"));
		mVerifyCodeImage = (ImageView) findViewById(Resource.getResourceByName(
				mIdClass, "verify_img"));
		mConformBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"conform_btn"));
		mVerifyCodeEdittext = (EditText) findViewById(Resource
				.getResourceByName(mIdClass, "input_verify_code_edit"));
		mTitleReturnBtn = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "uploadsms_return"));

		mRefreshBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"refresh_btn"));

		mtxtShowPopupMsg = (TextView) findViewById(
				Resource.getResourceByName(mIdClass,
						"upload_sms_dropdown_text"));

		mtxtDownCountTips = (TextView) findViewById(Resource
				.getResourceByName(mIdClass, "down_count_tips"));

		toSmsPort = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"toSmsPort"));

		LL_toSmsPort = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "LL_toSmsPort"));
	}

	@Override
	protected void initData() {
		sms = SmsManager.getDefault();

		// Extras are cast without checks, and bankInfor and its BNKMBLNO must be non-null because
		// both are dereferenced below.
		bankInfor = (KJRecItem) getIntent().getSerializableExtra("recItem");

		payOrderReqBean = (PayOrderReqBean) getIntent()
				.getSerializableExtra("payOrderReqBean");

		mSMSDestinationAddress = (String) getIntent().getSerializableExtra(
				"smsPort");

		mImageVerifyCodeUrl = (String) getIntent()
				.getSerializableExtra("imageUrl");

		mSMSSerlno = (String) getIntent().getSerializableExtra("smsSerlno");

		mProgressDialog = new BaseProgressDialog(this, "");

		toSmsPort.setText(mSMSDestinationAddress);

		// Same-phone mode shows the answer box, disables confirm until text is typed and hides the
		// target number. The other mode hides the box, enables confirm and shows the number the
		// user must text.
		if (bankInfor.BNKMBLNO.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
			isMoblieNumEqual = true;
			mVerifyCodeEdittext.setVisibility(View.VISIBLE);
			mConformBtn.setText(getResources().getString(
					Resource.getResourceByName(mStringClass,
							"uploadsms_btn_conform1")));
			mConformBtn.setEnabled(false);
			mVerifyCodeEdittext.setVisibility(View.VISIBLE);
			LL_toSmsPort.setVisibility(View.GONE);
		} else {
			isMoblieNumEqual = false;
			mVerifyCodeEdittext.setVisibility(View.GONE);
			mConformBtn.setText(getResources().getString(
					Resource.getResourceByName(mStringClass,
							"uploadsms_btn_conform2")));
			mConformBtn.setEnabled(true);
			mVerifyCodeEdittext.setVisibility(View.GONE);
			LL_toSmsPort.setVisibility(View.VISIBLE);
		}

		// Hint shown until the image loads; for "12345678901" it shows "123****8901".
		mtxtDownCountTips
				.setText(Html
						.fromHtml(String.format(
								"请在 <font color= \"orange\">90秒</font>内使用银行预留手机号 %1$s 发送答案至指定号码",
								encryptMoblieNum(bankInfor.BNKMBLNO))));
		getImageVerifyCode();
	}

	@Override
	public boolean onDone(final ResponseBean responseBean) {

		cancelProgressDialog();

		if (super.onDone(responseBean))
			return false;

		// Only non-timeout replies are handled. An ok reply whose flag is neither null nor "0"
		// stops the poll and posts the flag; a "0" flag causes no action, so polling continues
		// until the timer ends.
		if (responseBean.getRequestKey().equals("801583")) {
			if (!responseBean.isTimeOut()) {

				Global.debug("largeresponse  " + responseBean.isOk());

				if (responseBean.isOk()) {

					GetSMSVerifyCodeResultKJResp result = (GetSMSVerifyCodeResultKJResp) responseBean;
					if (result.getmVerifyFlag() != null
							&& !"0".equals(result.getmVerifyFlag())) {
						shutdownSMSUploadRequest();
						runCallFunctionInHandler(RESULT_SMS,
								new Object[] { result.getmVerifyFlag() });
					}

				} else {

					// On failure, polling stops through RESULT_SMS_ERROR and the server message is
					// shown, or a generic error text when that message is null or empty.
					if (responseBean.getResponseMsg() != null
							&& !"".equals(responseBean.getResponseMsg())) {
						runCallFunctionInHandler(RESULT_SMS_ERROR, null);
						showErrorDialog(responseBean.getResponseMsg());
					} else {
						runCallFunctionInHandler(RESULT_SMS_ERROR, null);
						showMessageDialog(getResources().getString(
								Resource.getResourceByName(mStringClass,
										"common_request_error_unknow")));
					}

				}
			}
		} else if (responseBean.getRequestKey().equals("801582")) {

			// 短信验证
			GetMsgCodeForKJResp result = (GetMsgCodeForKJResp) responseBean;
			String smsJrnNo = result.getSmsJrnNo();
			// Without a serial number the old challenge stays in place and only the message is
			// shown.
			if (smsJrnNo == null) {
				showMessageDialog(result.getResponseMsg());
				return false;
			}
			mSMSSerlno = smsJrnNo;

			// The new port and image URL replace the old ones, and the image reloads, which
			// restarts the countdown. The new agreement code is stored for the later pay request.
			mSMSDestinationAddress = result.getSmsPort();
			mImageVerifyCodeUrl = result.getImgeUrl();
			getImageVerifyCode();
			bankInfor.setBNKAGRCD(result.getBankAgrCd());
		} else if ("801500".equals(responseBean.getRequestKey())
				|| "801508".equals(responseBean.getRequestKey())
				|| "801506".equals(responseBean.getRequestKey())
				|| "801504".equals(responseBean.getRequestKey())
				|| "801514".equals(responseBean.getRequestKey())) {

			// All five payment request keys share this handling.
			PayOrderRespbean respbean = (PayOrderRespbean) responseBean;
			if (!respbean.isOk()) {

				// Wrong-code and expired-code responses show short toasts; other failures show the
				// server message in a dialog.
				if ("PWM23227".equals(responseBean.getResponseCode())) {
					showToastText("验证码输入错误");
				} else if ("PWM23224".equals(responseBean.getResponseCode())) {
					showToastText("验证码失效");
				} else {
					showErrorDialog(respbean.getResponseMsg());
				}
				return false;
			}

			// On success, the callback URL, payment date, time and amount are passed to
			// MinimumPaymentSuccessActivity.
			gotoPaymentSuccessActivity(respbean.getCallbackUrl(),
					respbean.getUsrPayDt(), respbean.getUsrPayTm(),
					respbean.getOrdAmt());
		}
		return true;
	}

	final void showDialogAndRefresh(String content) {

		// One-button dialog whose confirm logs a tracking event and requests a new challenge.
		new MessageDialog(KJUploadSMSActivity.this, "提示", content,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						CalneNixUtil.dcTrack(
								"ipos_p3_againVerify_confirm", "300010", "确定");
						refreshVerifyCode();

					}
				}, "确定").show();

	}

	/**
	 * 刷新验证码
	 */
	final void refreshVerifyCode() {
		// 重置上传成功标记
		isUploadSuccess = false;

		// In same-phone mode, clearing the box also disables confirm through the TextWatcher.
		if (isMoblieNumEqual) {
			mConformBtn.setText(getResources().getString(
					Resource.getResourceByName(mStringClass,
							"uploadsms_btn_conform1")));
			mVerifyCodeEdittext.setText("");
		}

		getLargeMsgCodeRequest();
	}

	/**
	 * 判断编辑框中的值
	 */
	final void judgedEditToSubmit() {
		// 重置上传成功标记
		isUploadSuccess = false;

		// In same-phone mode a blank box does nothing. Otherwise the answer is kept in mSMSCode
		// for the later pay request, texted, and polling starts. In the other mode polling starts
		// at once, with no SMS sent from here.
		if (isMoblieNumEqual) {
			mSMSCode = mVerifyCodeEdittext.getText().toString();
			if (StreamsUtils.isStrNotBlank(mSMSCode)) {
				sendUploadSMSRequest(mSMSCode);

				mConformBtn.setText(getResources().getString(
						Resource.getResourceByName(mStringClass,
								"uploadsms_btn_conform2")));
				timer_getSMSResult.start();
			}
		} else {
			timer_getSMSResult.start();
		}
	}

	/**
	 * 发起快捷支付请求
	 * 
	 * @param smsVerifyCode
	 */
	private void sendKJPayRequest(String smsVerifyCode) {

		// With no payOrderReqBean nothing is sent and no progress dialog appears.
		if (payOrderReqBean != null) {
			// For HEJUBAO orders the sign flag follows the challenge's work-mode rule: "2" only
			// for BINDFLAG "0" with DKEFFFLG equal to the upgrade constant, else "0". Other orders
			// copy SIGNFLG from the card.
			if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
					.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {

				// 标记已经上送短信
				payOrderReqBean
						.setSmsUpFlg(Global.CONSTANTS_HEJUBAOPAY_UP);

				if ("0".equals(bankInfor
						.getBINDFLAG())) {

					if (!Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE
							.equals(bankInfor.getDKEFFFLG())) {
						payOrderReqBean.KJSignFlag = "0";
					} else {
						payOrderReqBean.KJSignFlag = "2";
					}

				} else {
					payOrderReqBean.KJSignFlag = "0";
				}
			} else {
				payOrderReqBean.KJSignFlag = bankInfor
						.getSIGNFLG();
			}

			// Marks the order as large-amount and copies the card fields, the SMS serial number
			// and the agreement code, so the payment carries the serial number of the challenge
			// just answered.
			payOrderReqBean.setLrgPayFlg("1");
			payOrderReqBean.KJBankCardNo = bankInfor.getCRDNO();
			payOrderReqBean
					.setBankNo(bankInfor.getBNKNO());
			payOrderReqBean.KJCardExpDate = bankInfor
					.getSIGNEXPDT();
			payOrderReqBean.KJBindType = bankInfor.getBINDTYPE();
			payOrderReqBean.KJCardType = bankInfor.getCRDTYPE();
			payOrderReqBean.KJSMSType = bankInfor.getSMSTYP();
			payOrderReqBean.KJSMSJrnNo = mSMSSerlno;
			payOrderReqBean.KJBankArgCode = bankInfor
					.getBNKAGRCD();
			payOrderReqBean.setSupType("KT");
			payOrderReqBean.setPAYCAPMOD("8");

			// The split amount is the pending amount formatted by TextUtils.getMoneyAsStr.
			payOrderReqBean
					.setSPLAMT(TextUtils
							.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));
			payOrderReqBean.username = IPOSApplication.STORE_BEAN.loginRespBean
					.getUsrCnm();
			payOrderReqBean.idNo = IPOSApplication.STORE_BEAN.loginRespBean
					.getIdNo();
			payOrderReqBean.KJCVV2 = bankInfor
					.getSIGNCVV();
			payOrderReqBean.bnkMblNo = bankInfor
					.getBNKMBLNO();

			showProgressDialog("正在提交支付请求...");
			addProcess(payOrderReqBean);
		}
	}

	// 手机号中间四位用*号遮挡
	final String encryptMoblieNum(String moblieNum) {
		// Masks positions 3 to 6, so "12345678901" becomes "123****8901". Input shorter than 7
		// characters makes the loop throw ArrayIndexOutOfBoundsException, and null input throws
		// NullPointerException.
		char[] finalResults = moblieNum.toCharArray();
		for (int i = 3; i < 7; i++) {
			finalResults[i] = '*';
		}
		return new String(finalResults);
	}

	/**
	 * 90-second countdown with one-second ticks, started on each successful image load; onFinish
	 * replaces the hint with the "uploadsms_send_mesg2" text.
	 */
	CountDownTimer timer_text = new CountDownTimer(90000, 1000) {
		@Override
		public void onFinish() {
			mtxtDownCountTips.setText(getString(Resource.getResourceByName(
					mStringClass, "uploadsms_send_mesg2")));
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Shows the whole seconds left, truncated: 45600 ms remaining displays 45.
			mtxtDownCountTips
					.setText(Html
							.fromHtml(String
									.format("请在  <font color= \"red\">%1$s</font> 秒内使用银行预留手机号 %2$s 发送答案至指定号码",
											millisUntilFinished / 1000,
											encryptMoblieNum(bankInfor
													.getBNKMBLNO()))));
		}

	};

	TextView mtxtDownCountTips;

	/**
	 * Polls for the SMS result. CountDownTimer fires onTick at start and then about every 5
	 * seconds over 30 seconds, so there are roughly six queries before onFinish.
	 */
	CountDownTimer timer_getSMSResult = new CountDownTimer(
			maxTimeMillisToCheck, delayMillisCheckUploadSuccess) {

		@Override
		public void onFinish() {
			// Runs whether or not a result arrived: the progress dialog is dismissed, and the "not
			// received" refresh prompt appears only when no result set the flag.
			dismissSMSDialog();
			if (!getUploadSuccess()) {

				showDialogAndRefresh(getResources().getString(
						Resource.getResourceByName(mStringClass,
								"uploadsms_popup_error_no_received")));

			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Once a result has set the flag, the next tick stops the timer and finishes without
			// another query.
			if (getUploadSuccess()) {
				cancel();
				onFinish();
			} else {
				// 查询短信上传结果
				showSMSDialog();
				getUploadSMSResultRequest();
			}

		}
	};

	/**
	 * Shared completion flag. shutdownSMSUploadRequest sets it, refreshVerifyCode and
	 * judgedEditToSubmit clear it, and the polling timer reads it.
	 */
	private boolean isUploadSuccess = false;

	public void showSMSDialog() {
		// Non-cancelable, so the user cannot dismiss the dialog while queries run.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	private void setUploadSuccess(boolean is) {
		isUploadSuccess = is;
	}

	final boolean getUploadSuccess() {
		return isUploadSuccess;
	}

	/**
	 * 获取短信验证码结果，
	 */
	final void getUploadSMSResultRequest() {
		// The query is keyed by the card's reserved mobile and the current SMS serial number, so
		// after a refresh it asks about the new challenge.
		UploadSmsVerifyCodeResultReq msgResultRequest = new UploadSmsVerifyCodeResultReq();
		msgResultRequest.setmBnkMblNo(bankInfor
				.getBNKMBLNO());
		msgResultRequest.setmBnkJrnNo(mSMSSerlno);
		addProcess(msgResultRequest);

	}

	/**
	 * 发送短信答案到指定号码
	 * @param smsCode
	 */
	private void sendUploadSMSRequest(String smsCode) {
		// Any exception from sending posts SHOW_SMS_INTERCEPT, which tells the user the answer was
		// not received.
		try {
			sms.sendTextMessage(mSMSDestinationAddress, null, smsCode, null,
					null);
		} catch (Exception e) {
			e.printStackTrace();
			runCallFunctionInHandler(SHOW_SMS_INTERCEPT, null);
		}
	}

	private void gotoPaymentSuccessActivity(String urlPay, String payDate,
			String payTime, String orderAmt) {
		final Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, urlPay);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", orderAmt);
		startActivity(intent);
	}
}
