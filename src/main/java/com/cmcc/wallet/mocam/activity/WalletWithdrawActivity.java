/*
 * Withdrawal form. onCreate reads the BankCardInfo passed as "WithdrawInfo", shows the bank and
 * card tail, wires the listeners and then queries the balance through getMocamService(). The
 * balance query, the withdraw-status query and the submission share one pattern: if the service is
 * connected, send the request and show a progress dialog only when a valid request id returns and
 * no dialog is already showing; otherwise connect with a callback object. Listener and handler
 * classes reach the private state through the static getters and setters, and submit sends
 * whatever those setters last stored.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.widget.PasswordEditText;
import com.windo.common.widget.MoneyInputEditText;

import unnamed.CommonUtil2;
import unnamed.CheckServiceStatusCallback;
import unnamed.BaseHandler;
import unnamed.CryptoUtil;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.WithdrawStatusCallback;
import unnamed.SubmitWithdrawCallback;
import unnamed.WithdrawAmountWatcher;
import unnamed.WithdrawBalanceHandler;
import unnamed.WithdrawFocusListener;
import unnamed.BankCardInfo;
import unnamed.WithdrawOrderCancelListener;
import unnamed.WithdrawQueryHandler;
import unnamed.WithdrawRequestCancelListener;
import unnamed.WithdrawResponseHandler;
import unnamed.WithdrawSubmitClickListener;

/**
 * 钱包提现界面
 */
public class WalletWithdrawActivity extends BaseActivity implements
		View.OnClickListener {


	String statusText = null;

	public String withdrawId;

	public String title;

	/******************************************************************************************
	 ************************************ 全局变量声明 ******************************************
	 ******************************************************************************************/

	private Context appContext; // 公共做缓存

	/**
	 * One dialog is shared by all three requests. While it is showing, no new one is created, so
	 * overlapping requests share it.
	 */
	private LoadingDialog2 loadingDialog; // 进度

	private TextView headerView; // 标题

	private TextView forgetPwdView,resultView, noteView;

	private TextView amountHintView; // 请输入提现金额文本

	private MoneyInputEditText amountInput; // 提现金额输入框

	private PasswordEditText passwordInput; // 提现密码输入框

	private Button submitButton; //提现提交按钮

	private String cardNumber;
		
	private RelativeLayout containerLayout;
	private LinearLayout noteLayout;

	private String bankName, cardTail,accountId, feeValue, bankCode, amountValue, tipText,
			hintFormat;

	private CryptoUtil dataModel;

	private BankCardInfo withdrawInfo;

	private ImageView clearIcon; // 金额清空图标

	/**
	 * These listeners and handlers are built during field initialisation, before onCreate. The
	 * views they later reach through the getters are null until onCreate has run.
	 */
	private View.OnClickListener submitListener = new WithdrawSubmitClickListener(
			this); // 提交按钮监听



	/******************************************************************************************
	 ********************************* 输入框区域焦点监听 ****************************************
	 ******************************************************************************************/

	private View.OnFocusChangeListener focusListener = new WithdrawFocusListener(
			this);

	/******************************************************************************************
	 ********************************* 金额输入文本监听 *****************************************
	 ******************************************************************************************/

	private TextWatcher amountTextWatcher = new WithdrawAmountWatcher(this);

	/******************************************************************************************
	 ********************************* 余额查询服务回调 ******************************************
	 ******************************************************************************************/

	private BaseHandler serviceCallback = new WithdrawBalanceHandler(this, this);

	
	/**
	 * Like the other setters here, it returns the stored value so a caller can assign and use it
	 * in one expression.
	 */
	public static String setAmountValue(WalletWithdrawActivity owner, String value) {
		owner.amountValue = value;
		return value;
	}

	/**
	 * Drops only the reference without dismissing the dialog. With the field null, the next
	 * request shows a new dialog.
	 */
	public static LoadingDialog2 clearLoadingDialog(WalletWithdrawActivity owner) {
		owner.loadingDialog = null;
		return null;
	}

	/**
	 * 检查服务连接，已连接则查询余额，否则先连接服务
	 */
	private void checkServiceStatus() {
		// 服务连接情况
		if (getMocamService().isConnected()) {

			// 发出请求
			int requestId = getMocamService().queryBalance(serviceCallback);
			// -1 means no request went out, so no progress dialog is shown.
			if (requestId != -1) {

				// 初始化进度
				if (loadingDialog == null
						|| !loadingDialog.isShowing()) {
					
					// The cancel listener receives the activity and the id of this balance
					// request.
					loadingDialog = DialogFactory
							.showProgressDialog(this.appContext,
									getString(R.string.msg_data_loading),
									new WithdrawOrderCancelListener(this,
											requestId));
					
				}
			}

		} else {
				// 服务未连接，连接服务
				getMocamService().connect(new CheckServiceStatusCallback(this));
			}


		
	}

	/**
	 * 判断文本输入是否为空
	 * 
	 * @param value
	 *            文本内容
	 * @return
	 */
	private static boolean isEmptyText(String value) {
		// Only null and "" count as empty; a string of spaces passes.
		return value == null || value.equals("");
	}

	public static String setBankCode(WalletWithdrawActivity owner, String value) {
		owner.bankCode = value;
		return value;
	}

	public static void requestBalance(WalletWithdrawActivity owner) {
		owner.checkServiceStatus();
	}

	/**
	 * 检查输入信息是否有效
	 * 
	 * @return true ：输入信息有效，否则无效
	 */
	private boolean validateInput() {

		String amount = amountInput.getText().toString(); // 提现金额
		String password = passwordInput.getPassword().toString(); // 密码
		double amountNumber;

		try {
			// Unparseable text such as "abc" or "." becomes 0.0, so the zero-amount check below
			// rejects it instead of an exception escaping.
			amountNumber = Double.parseDouble(amount);
		} catch (Exception e) {
			e.printStackTrace();
			amountNumber = 0.0;
		}

		// 如果金额为空,或密码为空
		if (isEmptyText(amount)) {
			// Checks run in order and stop at the first failure: empty amount, empty password,
			// zero amount, then password length. Each failure shows a toast and moves focus to the
			// failing field.
			Toast.makeText(appContext, getString(R.string.msg_check_withdraw_amount), Toast.LENGTH_SHORT).show();
			
			amountInput.requestFocus();
			
			return false;
		} else if (isEmptyText(password)) {

			Toast.makeText(appContext, getString(R.string.msg_check_withdraw_amount), Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
			
			return false;
			// 如果金额为０
		} else if (amountNumber == 0) {
			
			// Duration 0 equals Toast.LENGTH_SHORT. An amount of "0.00" parses to 0, lands here
			// and has its field cleared.
			Toast.makeText(appContext, getString(R.string.msg_check_amount_1),0).show();
			amountInput.setText(null);
			amountInput.requestFocus();
			
			return false;

			// 如果密码长度不为6
		} else if (!isEmptyText(password) && password.length() != 6) {
			
			// Exactly 6 characters are required. For example, "12345" fails here and the password
			// field is cleared.
			Toast.makeText(appContext, getString(R.string.msg_check_password),0).show();
			passwordInput.setText(null);
			passwordInput.requestFocus();
			
			return false;
		}

		return true;
	}

	public static String setFeeValue(WalletWithdrawActivity owner, String value) {
		owner.feeValue = value;
		return value;
	}

	/**
	 * 请求提现状态
	 */
	public static void requestWithdrawStatus(WalletWithdrawActivity owner) {
		
		// 服务是否已连接
		if (owner.getMocamService().isConnected()) {
			// 发出获取提现状态请求
			int requestId = owner.getMocamService().queryWithdrawStatus(
										new WithdrawQueryHandler(owner,owner.appContext));
			
			// 获取请求id
			if (requestId != -1) {
				// 初始化加载提示框
				if (owner.loadingDialog == null
						|| !owner.loadingDialog.isShowing()) {
					
					// Uses the same pattern as checkServiceStatus. The response goes to
					// WithdrawQueryHandler, and the cancel listener is
					// WithdrawRequestCancelListener bound to this request id.
					owner.loadingDialog = DialogFactory.showProgressDialog(
											owner.appContext, owner.getString(R.string.msg_data_loading),
											new WithdrawRequestCancelListener(
													owner, requestId));
				}
			}

		} else {
			// 服务未连接，连接服务
			owner.getMocamService().connect(new WithdrawStatusCallback(owner));
		}
	}

	public static PasswordEditText getPasswordInput(WalletWithdrawActivity owner) {
		return owner.passwordInput;
	}

	public static MoneyInputEditText getAmountInput(WalletWithdrawActivity owner) {
		return owner.amountInput;
	}

	public static String getBankCode(WalletWithdrawActivity owner) {
		return owner.bankCode;
	}

	public static String getFeeValue(WalletWithdrawActivity owner) {
		return owner.feeValue;
	}

	public static String getAmountValue(WalletWithdrawActivity owner) {
		return owner.amountValue;
	}

	public static CryptoUtil getDataModel(WalletWithdrawActivity owner) {
		return owner.dataModel;
	}

	public static boolean isInputValid(WalletWithdrawActivity owner) {
		return owner.validateInput();
	}

	/**
	 * 提交提现信息到后台
	 */
	public static void submitWithdraw(WalletWithdrawActivity owner) {
		
		if (owner.getMocamService().isConnected()) {

			WithdrawResponseHandler resp = new WithdrawResponseHandler(owner,owner.appContext);
			
			// accountId comes from the card number in WithdrawInfo. bankCode, amountValue and
			// feeValue stay null until setBankCode, setAmountValue and setFeeValue have been
			// called.
			int requestId = owner.getMocamService().withdraw(
										resp,owner.accountId,owner.bankCode, owner.amountValue, owner.feeValue);
			
			//获取请求id
			if (requestId != -1) {

				

				// 初始化加载提示框
				if (owner.loadingDialog == null || !owner.loadingDialog.isShowing()) {
					
					// Has no cancel listener and is made non-cancelable, so only code such as
					// dismissLoading closes it. If the cancelable balance dialog is still showing,
					// no new dialog is created and that one stays up.
					owner.loadingDialog = DialogFactory.showProgressDialog(owner.appContext, owner.getString(R.string.msg_withdraw_submitting),(DialogInterface.OnCancelListener) null);

					owner.loadingDialog.setCancelable(false);

				}
			} 
			

		} else {

			// 服务未连接，连接服务
			owner.getMocamService().connect(new SubmitWithdrawCallback(owner));
		}

	}

	/**
	 * 关闭对话框
	 */
	public static void dismissLoading(WalletWithdrawActivity owner) {
		// Does nothing when there is no dialog or it is already closed. The reference is kept, and
		// the next request checks isShowing before reusing it.
		if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
		}
	}

	/**
	 * Same as requestBalance; both just run checkServiceStatus.
	 */
	public static void runCheckServiceStatus(WalletWithdrawActivity owner) {
		owner.checkServiceStatus();
	}

	public static BankCardInfo getWithdrawInfo(WalletWithdrawActivity owner) {
		return owner.withdrawInfo;
	}

	public static String getBankName(WalletWithdrawActivity owner) {
		return owner.bankName;
	}

	public static String getCardTail(WalletWithdrawActivity owner) {
		return owner.cardTail;
	}

	public static String getCardNumber(WalletWithdrawActivity owner) {
		return owner.cardNumber;
	}

	public static ImageView getClearIcon(WalletWithdrawActivity owner) {
		return owner.clearIcon;
	}

	public static TextView getResultView(WalletWithdrawActivity owner) {
		return owner.resultView;
	}

	public static RelativeLayout getContainerLayout(WalletWithdrawActivity owner) {
		return owner.containerLayout;
	}

	public static TextView getNoteView(WalletWithdrawActivity owner) {
		return owner.noteView;
	}

	public static LinearLayout getNoteLayout(WalletWithdrawActivity owner) {
		return owner.noteLayout;
	}

	/**
	 * OnClick 事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear:
			// 清空金额
			amountInput.setText(null);
			break;
		case R.id.forgetSecretView:
			
			// The forgot-password link only shows CommonUtil2's default waiting dialog; nothing
			// else happens here.
			CommonUtil2.showDefaultWaitingDialog(appContext);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wallet_withdraw);

		// 上下文
		appContext = this;

		// Created once per activity and handed out through getDataModel.
		dataModel = new CryptoUtil();

		// 初始化View
		headerView = (TextView) findViewById(R.id.header_text);
		headerView.getPaint().setFakeBoldText(true);

		forgetPwdView = (TextView) findViewById(R.id.forgetSecretView);
		forgetPwdView.getPaint().setUnderlineText(true);

		amountHintView = (TextView) findViewById(R.id.tv_tip);

		amountInput = (MoneyInputEditText) findViewById(R.id.withdradDetailsAmount);
		amountInput.moveCursorToEnd();//设置输入框中光标位准最后
		amountInput.enableDecimal(); //显示两位小数部分
		amountInput.setMaxValue(Float.MAX_VALUE); //设置允许输入的最大值

		passwordInput = (PasswordEditText) findViewById(R.id.et_pass);

		submitButton = (Button) findViewById(R.id.withdrawSubmit);
		submitButton.setOnClickListener(submitListener);

		// 获取从银行界面传来的数据
		Intent intent = getIntent();

		/**银行名称和银行卡尾号*/
		withdrawInfo = (BankCardInfo) intent.getSerializableExtra("WithdrawInfo");

		// The "WithdrawInfo" extra must be present; without it withdrawInfo is null and these
		// calls throw.
		bankName 	 = withdrawInfo.getBankName();
		
		accountId 	 = withdrawInfo.getCardNo();
		
		cardTail 	 = withdrawInfo.getLastCardDigits();
		
		cardNumber   = withdrawInfo.getPayType();
				
		tipText 	 = getString(R.string.lbl_withdraw);
		
		hintFormat 	 = getString(R.string.text_withdraw_hint);
	
		// hintFormat receives the bank name, the withdraw label and the card tail, in that order.
		amountHintView.setText(String.format(hintFormat, bankName,tipText,cardTail));
		
		// 金额清空图标
		clearIcon = (ImageView) findViewById(R.id.iv_clear);
		clearIcon.setOnClickListener(this);

		// 忘记密码监听
		forgetPwdView.setOnClickListener(this);

		// 设置输入框区域焦点监听
		amountInput.setOnFocusChangeListener(focusListener);
		
		// 设置文本输入监听
		amountInput.addTextChangedListener(amountTextWatcher);
			
		// These four views are not used directly in this class; outside code reaches them through
		// the static getters.
		containerLayout = (RelativeLayout) findViewById(R.id.tv_withdraw_container);
		resultView 		= (TextView) findViewById(R.id.tv_withdraw_result);
		noteView 		= (TextView) findViewById(R.id.tv_withdraw_notes);
		noteLayout		= (LinearLayout) findViewById(R.id.lly_note);

		//检查服务状态
		checkServiceStatus();
	}

	/**
	 * 回收
	 */
	@Override
	protected void onDestroy() {
		
		// Passes both the activity's own loading dialog and the shared CommonUtil2.progressDialog
		// to onDismissDialog before destruction.
		onDismissDialog(loadingDialog);
		onDismissDialog(CommonUtil2.progressDialog);
		super.onDestroy();
	}

	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
	}

}
