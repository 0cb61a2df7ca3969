/*
 * Collects a recharge amount, a card PIN and, for some cards, an SMS code. It then submits a
 * recharge through the Mocam service for the bank card record passed in the "RECInfo" extra.
 * onCreate copies that record's fields into strings that later service calls send. It also decides
 * whether the SMS code row and the reserved-phone notice are shown. The SMS code request, recharge
 * submit and card query each call the service only when it is connected; otherwise they call
 * connect with a callback built from this activity. Tokens and ids are stored through static
 * setters and read back by submitRecharge. A NameHolder received on the EventBus fills the SMS
 * field only while isActive is true.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.MoneyInputEditText;

import de.greenrobot.event.EventBus;

import unnamed.BankCard;
import unnamed.CardCrypto;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.NameHolder;
import unnamed.RechargeAmountWatcher;
import unnamed.RechargeCountdownTimer;
import unnamed.RechargeFocusListener;
import unnamed.RechargeInitHandler;
import unnamed.QueryCardInfoCallback;
import unnamed.RechargeResponseHandler;
import unnamed.SubmitRechargeCallback;
import unnamed.RechargeSubmitHandler;
import unnamed.SmsCodeFetcher;
import unnamed.SmsVerifyCodeCallback;
import unnamed.SmsObserver;
import unnamed.WalletRechargeClickListener;
import unnamed.WalletRechargeSubmitListener;

public class WalletRechargeActivity extends BaseActivity implements View.OnClickListener {
    
	/**
	 * Read by onEventMainThread and set to false in onDestroy.
	 */
	public static boolean isActive = false;
	
	private String merchantName;
	private String recordId;
	private String bankId;
	private String cardType;
	private String channelId;
	private String feeCode;
	private String rechargeMode;
	private String userName;
	private String reservedPhone;
	private String rechargeTypeLabel;
	private String amountText;
	/**
	 * Starts at 0.0 and takes the parsed amount limit when onCreate can parse it.
	 */
	private Double amountValue = 0.0;
	private String summaryFormat;
	/**
	 * Sent as the security code argument of recharge.
	 */
	public String securityCode = null;
	private String requestToken;
	private String smsToken;
	private String bankToken;
	private String transactionId;

	private SmsObserver smsObserver;
	public static boolean smsReceiving;
	private CardCrypto payHelper;
	
	private LoadingDialog2 loadingDialog;
	private RechargeSubmitHandler queryTask;
	private RechargeCountdownTimer countdownTimer;
	private Context context;
	private TextView titleView;
	private EditText pinInput, smsCodeInput;
	private Button submitButton, sendCodeButton;
	private TextView summaryView;
	private TextView linkView;
	private ImageView closeImage;
	private MoneyInputEditText amountInput;
	
	private RelativeLayout clearLayout, localNumberLayout;
	private TextView tipView, maskedPhoneView;
	private LinearLayout verifyCodeLayout;
	
	private BankCard recordInfo;

	private View.OnClickListener submitListener = new WalletRechargeClickListener(this);
 	private View.OnFocusChangeListener focusListener = new RechargeFocusListener(this);
    private TextWatcher amountWatcher = new RechargeAmountWatcher(this);
    
    Boolean busyFlag = false;
    Boolean doneFlag = false;

    public static String setRequestToken(WalletRechargeActivity activity, String token){
    	activity.requestToken = token;
		return token;
    }
    
    /**
     * Checks run in a fixed order: empty amount, empty PIN, zero amount, then a PIN length other
     * than 6. Each failure shows a toast and focuses the field. An unparseable amount leaves the
     * local value at 0, so "abc" with a 6-digit PIN fails as zero and the amount is cleared.
     * "0.00" fails the same way. The local amountValue hides the field of the same name.
     */
    private boolean validateInput() {
		String amount = amountInput.getText().toString();
		String pin = pinInput.getText().toString();
		double amountValue = 0;
		try {
			amountValue = Double.parseDouble(amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isEmpty(amount)) {
			Toast.makeText(context, getString(R.string.promptNull), Toast.LENGTH_SHORT).show();
			amountInput.requestFocus();
			return false;
		} else if (isEmpty(pin)) {
			Toast.makeText(context, getString(R.string.promptNull), Toast.LENGTH_SHORT).show();
			pinInput.requestFocus();
			return false;
		} else if (amountValue == 0) {
			Toast.makeText(context, getString(R.string.promptAccount), Toast.LENGTH_SHORT).show();
			amountInput.setText(null);
			amountInput.requestFocus();
			return false;			
		} else if (!isEmpty(pin) && pin.length() != 6) {
			Toast.makeText(context, getString(R.string.promptPin), Toast.LENGTH_SHORT).show();
			pinInput.setText(null);
            pinInput.requestFocus();
            return false;
		} else {
			return true;
		}
	}
    
    public static boolean isInputValid(WalletRechargeActivity activity) {
    	return activity.validateInput();
    }
    
    /**
     * Only null and "" count as empty. Whitespace is not trimmed.
     */
    private static boolean isEmpty(String s) {
		return (s == null || s.equals(""));
	}
    
    
    public static MoneyInputEditText getAmountInput(WalletRechargeActivity activity) {
    	return activity.amountInput;
    }
    
    public static String setBankToken(WalletRechargeActivity activity, String token){
    	activity.bankToken = token;
		return token;
    }
    
    public static String setTransactionId(WalletRechargeActivity activity, String id){
    	activity.transactionId = id;
		return id;
    }
    
    public static String setSmsToken(WalletRechargeActivity activity, String smsToken){
    	activity.smsToken = smsToken;
		return smsToken;
    }
    
    public static EditText getSmsCodeInput(WalletRechargeActivity activity) {
    	return activity.smsCodeInput;
    }
	
    public static EditText getPinInput(WalletRechargeActivity activity) {
    	return activity.pinInput;
    }
    
    public static String getRequestToken(WalletRechargeActivity activity) {
		return activity.requestToken;
	}
    
    public static String getSmsToken(WalletRechargeActivity activity) {
    	return activity.smsToken;
	}
    
    public static String getBankToken(WalletRechargeActivity activity) {
		return activity.bankToken;
	}
    
    public static CardCrypto getPayHelper(WalletRechargeActivity activity) {
    	return activity.payHelper;
	}
    
    /**
     * Runs validateInput first. When the SMS code row is visible, it also requires a 6-character
     * code; otherwise it toasts the hint, clears the field and focuses it. It returns false on any
     * failure.
     */
    public static boolean validateForm(WalletRechargeActivity activity){
    	boolean isValid = false;
		if (activity.validateInput()) {
			if (activity.verifyCodeLayout.getVisibility() == View.VISIBLE) {
				String smsCode = activity.smsCodeInput.getText().toString();
				if (!isEmpty(smsCode) && smsCode.length() == 6) {
					isValid = true;
				} else {
					Toast.makeText(activity.context, activity.getString(R.string.sms_verify_code_hint), Toast.LENGTH_SHORT).show();
					activity.smsCodeInput.setText(null);
                    activity.smsCodeInput.requestFocus();				
				}
			} else {
				isValid = true;
			}			
		} 
		return isValid;
    }
    
    /**
     * Setting the field to null makes later calls no-ops, so both stopSmsListening and onDestroy
     * can call it.
     */
    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
    }   
    
    public static void stopSmsListening(WalletRechargeActivity activity) {
    	activity.unregisterSmsObserver();
	}
    
    public static void registerSmsObserver(WalletRechargeActivity activity){
        Uri smsUri = Uri.parse("content://sms");
        String taskId = String.valueOf(System.currentTimeMillis());
        if (activity.smsObserver == null) {
        	activity.smsObserver = new SmsObserver(activity.context, taskId);
            activity.getContentResolver().registerContentObserver(smsUri, true, activity.smsObserver);
        }
    }
    
    /**
     * The countdown starts before the connection check. If not connected it is reset at once and a
     * connect is started with SmsVerifyCodeCallback.
     */
    public static void requestSmsVerifyCode(WalletRechargeActivity activity) {
        activity.countdownTimer.start();
		if (activity.getMocamService().isConnected()) {
			Logger2.debug("WalletRechargeActivity", "doGetSMSVerifyCode:");
			// Passes a fixed "2" after channelId and null in five slots. The positional order has
			// to match getSmsVerifyCode's parameter list.
			activity.getMocamService().getSmsVerifyCode(new RechargeResponseHandler(activity, activity.context), activity.requestToken, activity.recordId, activity.bankId, activity.channelId, "2", activity.cardType, null, null, null, activity.rechargeMode, activity.reservedPhone, null, null);
		} else {
			activity.countdownTimer.resetButton();
			activity.getMocamService().connect(new SmsVerifyCodeCallback(activity));
		}
	}
    
    /**
     * When not connected, only a connect with SubmitRechargeCallback happens; no recharge is sent.
     */
    public static void submitRecharge(WalletRechargeActivity activity){
		if (activity.getMocamService().isConnected()) {

			// The queryTask built in onCreate receives the response.
			int result = activity.getMocamService().recharge(activity.queryTask, activity.requestToken, activity.bankToken, activity.smsToken, activity.bankId,
					activity.channelId, activity.feeCode, activity.rechargeMode, activity.recordId, activity.cardType, activity.transactionId,
					activity.securityCode, activity.reservedPhone);

			// A result of -1 shows no progress dialog. Any other result shows one that cannot be
			// cancelled.
			if (result != -1) {
				// Checking for a dialog already on screen keeps repeated submits from stacking
				// dialogs.
				if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
					activity.loadingDialog = DialogFactory.showProgressDialog(activity.context, activity.getString(R.string.profressDialog), (DialogInterface.OnCancelListener) null);
					activity.loadingDialog.setCancelable(false);
				}
			}
		} else {
			activity.getMocamService().connect(new SubmitRechargeCallback(activity));
		}
	}

    public static void dismissLoading(WalletRechargeActivity activity){
    	if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
    }
    
    /**
     * Same connect-or-query pattern, with QueryCardInfoCallback when not connected.
     */
    public static void queryCardInfo(WalletRechargeActivity activity){
    	if (activity.getMocamService().isConnected()) {
			activity.getMocamService().queryCardInfo(new RechargeInitHandler(activity, activity.context));
		} else {
			activity.getMocamService().connect(new QueryCardInfoCallback(activity));
		}
    }

    public static BankCard getRecordInfo(WalletRechargeActivity activity){
    	return activity.recordInfo;
    }
    
    public static Context getPageContext(WalletRechargeActivity activity){
    	return activity.context;
    }
    
    public static RelativeLayout getClearLayout(WalletRechargeActivity activity){
    	return activity.clearLayout;
    }
    
    public static String getBankId(WalletRechargeActivity activity){
    	return activity.bankId;
    }
    
    public static Button getSendCodeButton(WalletRechargeActivity activity){
    	return activity.sendCodeButton;
    }
    
    public static RechargeCountdownTimer getCountdownTimer(WalletRechargeActivity activity){
    	return activity.countdownTimer;
    }
    
    public static ImageView getCloseImage(WalletRechargeActivity activity){
    	return activity.closeImage;
    }
    
    public static Button getSubmitButton(WalletRechargeActivity activity){
    	return activity.submitButton;
    }
    
    public static Double getAmountValue(WalletRechargeActivity activity){
    	return activity.amountValue;
    }
    
    @Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// The clear icon empties the amount, re-enables submit and hides its own clear_layout.
		case R.id.close_image:
			amountInput.setText(null);
		    submitButton.setEnabled(true);
		    clearLayout.setVisibility(View.GONE);
			break;
		case R.id.text_link:
			CommonUtil2.showDefaultWaitingDialog(context);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_recharge);
		context = this;
		payHelper = new CardCrypto();
		countdownTimer = new RechargeCountdownTimer(this);
		
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.getPaint().setFakeBoldText(true);
		linkView = (TextView) findViewById(R.id.text_link);
		linkView.getPaint().setUnderlineText(true);
		summaryView = (TextView) findViewById(R.id.text_summary);
		
		// Sets up the input filter and type, with a max of Float.MAX_VALUE. Focus and text-change
		// listeners are attached here.
		amountInput = (MoneyInputEditText) findViewById(R.id.edit_amount);
		amountInput.setupInputFilter();
		amountInput.setupInputType();
		amountInput.setMaxAmount(Float.MAX_VALUE);
		amountInput.setOnFocusChangeListener(focusListener);
		amountInput.addTextChangedListener(amountWatcher);
		
		pinInput = (EditText) findViewById(R.id.edit_card_password);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitListener);
        tipView = (TextView) findViewById(R.id.text_verify_code_hint);

        verifyCodeLayout = (LinearLayout) findViewById(R.id.layout_security_code);
        smsCodeInput = (EditText) findViewById(R.id.edit_security_code);

        sendCodeButton = (Button) findViewById(R.id.send_button);
        sendCodeButton.setOnClickListener(new WalletRechargeSubmitListener(this));
        
        clearLayout = (RelativeLayout) findViewById(R.id.clear_layout);
        localNumberLayout = (RelativeLayout) findViewById(R.id.layout_sms_local_number);
        maskedPhoneView = (TextView) findViewById(R.id.text_masked_phone);

        // The RECInfo extra is a required precondition: every following line reads from recordInfo
        // without a null check.
        recordInfo = (BankCard) getIntent().getSerializableExtra("RECInfo");		
		merchantName = recordInfo.getBankName();
		recordId = recordInfo.getRecordId();
		bankId = recordInfo.getBankId();
		channelId = recordInfo.getChannelId();
		feeCode = recordInfo.getFeeCode();
		rechargeMode = recordInfo.getRechargeMode();
		userName = recordInfo.getCardNo();
		reservedPhone = recordInfo.getBankMobileNo();
		amountText = recordInfo.getAmountLimit();
		
		// A null or non-numeric limit throws inside the try and leaves amountValue at 0.0.
		try {
			amountValue = Double.valueOf(amountText);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The hint shows the limit text as received, even when it could not be parsed.
		amountInput.setHint(String.format(getString(R.string.RAmount), amountText));
		// "1" picks the first label; any other value picks the mode-0 label.
		if (rechargeMode.equals("1")) {
			rechargeTypeLabel = getString(R.string.rechargeMode1);
		} else {
			rechargeTypeLabel = getString(R.string.rechargeMode0);
		}
		summaryFormat = getString(R.string.rechargeSummery);
		// Fills the summary format with merchant name, type label and card number, in that order.
		summaryView.setText(String.format(summaryFormat, merchantName, rechargeTypeLabel, userName));		

		cardType = recordInfo.getCardType();
		String selfPhone = MocamSettings.getInstance(context).getMobileNo();

		// The SMS code row appears for card type "2" or "3", or when a reserved phone exists and
		// differs from the device's number. For example, card type "1" with a matching or null
		// reserved phone keeps the row hidden, so validateForm skips the code check.
		if (cardType.equals("2") || cardType.equals("3") || (reservedPhone != null && !selfPhone.equals(reservedPhone))) {
			tipView.setVisibility(View.VISIBLE);
			verifyCodeLayout.setVisibility(View.VISIBLE);
			Logger2.error("WalletRechargeActivity", "预留手机："+reservedPhone + "本机号码："+selfPhone);
			// Positions 3 to 7 are masked; a number shorter than 7 characters is shown as it is.
			// For example, 13800001111 becomes 138****1111.
			if (reservedPhone != null && !selfPhone.equals(reservedPhone)) {
				// hide the middle four digits of the reserved phone number
				String maskedPhone = reservedPhone.length() >= 7 ? reservedPhone.substring(0, 3) + "****" + reservedPhone.substring(7) : reservedPhone;
				maskedPhoneView.setText(String.format(getString(R.string.rechargeSMSPhone), maskedPhone));
				localNumberLayout.setVisibility(View.VISIBLE);
			}
		}

		// Built once here and reused as the response handler of every recharge call.
		queryTask = new RechargeSubmitHandler(this, context);
		closeImage = (ImageView) findViewById(R.id.close_image);
		closeImage.setOnClickListener(this);
		linkView.setOnClickListener(this);
		// Registration lets EventBus call onEventMainThread. It is undone in onDestroy.
		EventBus.getDefault().register(this);	
		
		// The shared static code is cleared each time this screen is created.
		SmsCodeFetcher.verifyCode = null;
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		clipboard.getPrimaryClip();
	}

	@Override
	protected void onDestroy() {
		// Dialogs are dismissed and the countdown is cancelled before super.onDestroy. Afterwards
		// the bus and SMS observer are unregistered and isActive is reset.
		onDismissDialog(loadingDialog);
		onDismissDialog(CommonUtil2.progressDialog);
		countdownTimer.cancel();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
        unregisterSmsObserver();
        isActive = false;
	}
	
	/**
	 * EventBus runs onEventMain* methods on the main thread, so the view can be set directly.
	 * Nothing is set unless isActive is true.
	 */
	public void onEventMainThread(NameHolder name) {
		if(isActive){
			smsCodeInput.setText(name.name);
		}
	}
 
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
