/*
 * Screen for turning on, changing or closing automatic phone-bill top-up. onCreate reads the
 * current sign-up state from Intent extras. Based on the user type and the open/agree flags, it
 * then hides sections or locks the amount and day fields. Taps open option dialogs, relaunch this
 * screen in modify mode, or start the pay-password screen with a state code. The verification
 * comes back as a PayPasswordEvent over EventBus; its handler copies the shown amount and day into
 * fields and calls submitRequest with a type that picks the callback. Static accessors and
 * navigation helpers give the listener and callback classes access to the private views, options
 * and dialog.
 */
package com.cmcc.wallet.mocam.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

import de.greenrobot.event.EventBus;

import unnamed.DialogFactory;
import unnamed.TaskHandler;
import unnamed.PayPasswordEvent;
import unnamed.ToastUtils;
import unnamed.AmountOptionClickListener;
import unnamed.PickerDialogClickListener;
import unnamed.PayCancelListener;
import unnamed.ModifySuccessCallback;
import unnamed.ModifyFinishCallback;
import unnamed.ResultFinishCallback;
import unnamed.ProtocolLinkClickListener;

@SuppressWarnings("deprecation")
public class AutoPhonePayActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout amountLayout, dayLayout, bankLayout ,accountLayout,extraLayout;
	private CheckBox agreeCheckBox ; 
	private TextView agreementText, agreementLinkText, cancelButtonText, cycleText, tipText,phoneHintText,amountText , bankHintText, dayText;
	private Button amount50Button, amount100Button, amount200Button,
			submitButton;
	 
	
	/**
	 * Request type handed to submitRequest: "1" modify, "2" open, "3" close, chosen from the event
	 * type in onEventMainThread.
	 */
	private String resultType;
	String signCode;
	String signMessage;
	/**
	 * Result of the last requestAutoPay call; -1 keeps submitRequest from showing the progress
	 * dialog.
	 */
	public int requestResult;

	/**
	 * Sign-up state copied from the launch Intent in onCreate; the empty defaults are overwritten
	 * by whatever the extras hold, including null for an absent extra.
	 */
	String userType = "" , payDay = "",  payMode = "" , cardFlag = "";
	public String openFlag = "" , agreeFlag = "";
	String cardType = "" , cardLastNo  = "", bankName = "" ,bankAgreementCode = "" , bankNo = "" ;
	/**
	 * Overwritten from the text of amountText when an open or modify event arrives, then sent with
	 * that request.
	 */
	int lowAmount = 0;
	/**
	 * Starts from the "singleamt" extra (default 50); updateAmountButtons forces it to 50, 100 or
	 * 200.
	 */
	public int singleAmount=0 ;
	
    public boolean isModify = false;
	// 请求进度对话框
	private Dialog dialog = null;
	/**
	 * Loaded from resources in onCreate and used both to fill the picker dialogs and through the
	 * static getters.
	 */
	private String[] dayOptions = null, amountOptions = null;
	/**
	 * Set to true only when an open event (type 2) arrives; while the open flag is "1" it unlocks
	 * the amount and day pickers in onClick.
	 */
	public boolean hasSigned = false;
   /**
    * 创建自动充话费设置界面的 Intent
    */
	public static Intent createIntent(Context context, String userType ,String autoPayStatus , String payDay , String payMode , String agreeFlag , String cardFlag ,String cardType ,
			String cardNoLast , String bankName , String bankAgreeCode, String bankNo , int lowAmount ,  int highAmount) {
		// The extra keys here must match the ones onCreate reads; note that highAmount is stored
		// under "singleamt".
		Intent intent = new Intent(context, AutoPhonePayActivity.class);
		intent.putExtra("usrtype", userType);
		intent.putExtra("openflg",autoPayStatus);
		intent.putExtra("payday", payDay);
		intent.putExtra("paymod", payMode);
		intent.putExtra("agreeflg", agreeFlag);
		intent.putExtra("crdflg", cardFlag);
		intent.putExtra("crdtype", cardType);
		intent.putExtra("crdnolast", cardNoLast);
		intent.putExtra("bnknm", bankName);
		intent.putExtra("bnkagrcd", bankAgreeCode);
		intent.putExtra("bnkno", bankNo);
		intent.putExtra("lowamt",lowAmount);
		intent.putExtra("singleamt", highAmount);
		return intent;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modifysign);
		// Read first because the block at the end of onCreate uses it to override the locked
		// layout with an editable one.
		isModify = this.getIntent().getBooleanExtra("isModify", false);
		Resources res = getResources();
		dayOptions = res.getStringArray(R.array.dayOptions);
		amountOptions = res.getStringArray(R.array.amount);
		
		agreeCheckBox = (CheckBox) findViewById(R.id.cbAgree) ;
		tipText = (TextView) findViewById(R.id.tipText);
		 bankHintText = (TextView) findViewById(R.id.bankHintText);
		 phoneHintText =(TextView) findViewById(R.id.phoneHintText);
		amountText = (TextView) findViewById(R.id.amountText);
		 dayText = (TextView) findViewById(R.id.dayText);
		agreementText = (TextView) findViewById(R.id.agreementText);
		amount50Button = (Button) findViewById(R.id.amount50Button);
		amount100Button = (Button) findViewById(R.id.amount100Button);
		amount200Button = (Button) findViewById(R.id.amount200Button);
		submitButton = (Button) findViewById(R.id.submitButton);
		agreementLinkText = (TextView) findViewById(R.id.linkText);
		cancelButtonText = (TextView) findViewById(R.id.cancelButton);
		cycleText = (TextView) findViewById(R.id.cycleText);
		amountLayout = (RelativeLayout) findViewById(R.id.amountLayout);
		dayLayout = (RelativeLayout) findViewById(R.id.dayLayout);
		bankLayout = (RelativeLayout) findViewById(R.id.bankLayout);
		accountLayout = (RelativeLayout) findViewById(R.id.accountLayout);
		extraLayout = (RelativeLayout) findViewById(R.id.extraLayout);
		amountLayout.setOnClickListener(this);
		dayLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		amount200Button.setOnClickListener(amountClickListener);
		amount50Button.setOnClickListener(amountClickListener);
		amount100Button.setOnClickListener(amountClickListener);
		agreementLinkText.setOnClickListener(this);
		cancelButtonText.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
         agreementText.setOnClickListener(new ProtocolLinkClickListener(this));
		
		// Registration lets onEventMainThread receive PayPasswordEvent; onDestroy unregisters to
		// balance it.
		EventBus.getDefault().register(this );

		userType = getIntent().getStringExtra("usrtype");
		openFlag = getIntent().getStringExtra("openflg");
		payDay =  getIntent().getStringExtra("payday");//交费日
		payMode = getIntent().getStringExtra("paymod");
	    agreeFlag = getIntent().getStringExtra("agreeflg");
	    cardFlag = getIntent().getStringExtra("crdflg");
	    cardType = getIntent().getStringExtra("crdtype");
	    cardLastNo = getIntent().getStringExtra("crdnolast");
	    bankName = getIntent().getStringExtra("bnknm");
	    bankAgreementCode = getIntent().getStringExtra("bnkagrcd");
	    bankNo = getIntent().getStringExtra("bnkno");
		// Missing extras fall back to 0 for lowAmount and 50 for singleAmount, and
		// updateAmountButtons then highlights the matching button.
		lowAmount = getIntent().getIntExtra("lowamt",0);
		singleAmount = getIntent().getIntExtra("singleamt",50);
	    updateAmountButtons();
	    
        // 以 "xxx xxxx xxxx" 格式显示手机号
        if(getMocamService().getPhoneNumber() != null && !"".equals(getMocamService().getPhoneNumber())){
            // Splits the number into 3-4-4 groups taken from its first eleven characters and shows
            // the result as the hint.
            String phone = getMocamService().getPhoneNumber().substring(0, 3) + " " + 
    		getMocamService().getPhoneNumber().substring(3, 7) + " " + 
    		getMocamService().getPhoneNumber().substring(7, 11);
            phoneHintText.setHint(phone);
            }
	    
	 String  reopen_usrtype  = getIntent().getStringExtra("reopen_usrtype");
	 // A non-empty "reopen_usrtype" extra forces the open flag to "0", so none of the locked
	 // branches below apply and the pickers stay usable.
	 if(reopen_usrtype != null && !"".equals(reopen_usrtype)){
		 openFlag ="0";
	 }
		
		// The service is open but agreeFlag is "0", so the submit button is shown instead of the
		// link row.
		if ("1".equals(openFlag) && "0".equals(agreeFlag)) {
			submitButton.setVisibility(View.VISIBLE);
			findViewById(R.id.linkLayout).setVisibility(View.GONE);
		}
		// Per user type, the sign-up is treated as locked when it is open with agreeFlag "" or
		// "1". hasSigned is still false at this point, so only the two flags decide. Locking
		// removes the amount button listeners, swaps submit for the link row, pre-checks the
		// agreement and hides it.
		if( "11".equals(userType ) ){
			if ("1".equals(openFlag ) && !hasSigned  &&
					("".equals(agreeFlag) || "1".equals(agreeFlag) ) ) {
				// A lowAmount of 0 leaves amountText at its layout value.
				if(lowAmount !=0){
					amountText.setText(""+lowAmount);
				}
				disableAmountButtons();
				submitButton.setVisibility(View.GONE);
				findViewById(R.id.linkLayout).setVisibility(View.VISIBLE);
				agreeCheckBox.setChecked(true);
				findViewById(R.id.agreeLayout).setVisibility(View.GONE);
			} 
		}else if( "01".equals(userType ) ){
			// For "01" only the day picker is offered; the amount row and cycle text are hidden.
			cycleText.setVisibility(View.GONE );
			amountLayout.setVisibility(View.GONE);
			dayLayout.setVisibility(View.VISIBLE);
			if ("1".equals(openFlag ) && !hasSigned  &&
					("".equals(agreeFlag) || "1".equals(agreeFlag) ) ) {
				disableAmountButtons();
				submitButton.setVisibility(View.GONE);
				if(!"".equals(payDay)){
					dayText.setText(payDay);
				}
				findViewById(R.id.linkLayout).setVisibility(View.VISIBLE);
				agreeCheckBox.setChecked(true);
				findViewById(R.id.agreeLayout).setVisibility(View.GONE);
			} 
		}else if("10".equals(userType)){
			// For "10", the licence, account and bank sections are hidden; the tip, day picker and
			// extra row are shown.
			findViewById(R.id.licLayout).setVisibility(View.GONE);
			findViewById(R.id.picTipText).setVisibility(View.GONE);
			findViewById(R.id.accountText).setVisibility(View.GONE);
			findViewById(R.id.bankLine).setVisibility(View.GONE);
			accountLayout.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			amountLayout.setVisibility(View.GONE);
			bankLayout.setVisibility(View.GONE);
			amountLayout.setVisibility(View.GONE);
			dayLayout.setVisibility(View.VISIBLE);
			extraLayout.setVisibility(View.VISIBLE);
			if ("1".equals(openFlag ) && !hasSigned  &&
					("".equals(agreeFlag) || "1".equals(agreeFlag) ) ) {
				submitButton.setVisibility(View.GONE);
				findViewById(R.id.linkLayout).setVisibility(View.VISIBLE);
				agreeCheckBox.setChecked(true);
				findViewById(R.id.agreeLayout).setVisibility(View.GONE);
			} 
		}else if( "00".equals(userType) ){
			// For "00", the account and bank rows are replaced by hint texts, and only the day
			// picker is offered.
			findViewById(R.id.serviceCodeText).setVisibility(View.GONE);
	    	 findViewById(R.id.accountLayout).setVisibility(View.GONE);
	    	 findViewById(R.id.accountHintText).setVisibility(View.VISIBLE);
	    	 findViewById(R.id.accountText).setVisibility(View.GONE);
			 bankLayout.setVisibility(View.GONE);
	    	 cycleText.setVisibility(View.GONE);
			 amountLayout.setVisibility(View.GONE);
			 dayLayout.setVisibility(View.VISIBLE);
			 bankHintText.setVisibility(View.VISIBLE);
			 if ("1".equals(openFlag ) && !hasSigned  &&
					("".equals(agreeFlag) || "1".equals(agreeFlag) )) {
				 submitButton.setVisibility(View.GONE);
				if(!"".equals(payDay)){
					dayText.setText(payDay);
				}
				findViewById(R.id.linkLayout).setVisibility(View.VISIBLE);
				agreeCheckBox.setChecked(true);
				findViewById(R.id.agreeLayout).setVisibility(View.GONE);
			} 
		}
		
		// Modify mode overrides any locking above. It shows submit, hides the link and agreement
		// rows, and reattaches the amount listeners that disableAmountButtons may have removed.
		if(isModify){
			submitButton.setVisibility(View.VISIBLE);
			findViewById(R.id.linkLayout).setVisibility(View.GONE);
			amount200Button.setOnClickListener(amountClickListener);
			amount50Button.setOnClickListener(amountClickListener);
			amount100Button.setOnClickListener(amountClickListener);
			findViewById(R.id.agreeLayout).setVisibility(View.GONE);
			((TextView)findViewById(R.id.tvTitle)).setText(getString(R.string.sign_modify_title));
		}
	}
	
	
    /**
     * 更新选择的额度按钮
     */
	private void updateAmountButtons() {
		// Only the matching button gets the selected style; other buttons are not reset here. Any
		// other value, e.g. 0 or 30, falls to the last branch and becomes 50.
		if (singleAmount == 200) {
			amount200Button.setBackgroundResource(R.drawable.shape_amount_btn_sel);
			amount200Button.setTextColor(mContext.getResources().getColor(
					R.color.white));
		} else if (singleAmount == 50) {
			amount50Button.setBackgroundResource(R.drawable.shape_amount_btn_sel);
			amount50Button.setTextColor(mContext.getResources().getColor(
					R.color.white));
		} else if (singleAmount == 100) {
			amount100Button.setBackgroundResource(R.drawable.shape_amount_btn_sel);
			amount100Button.setTextColor(mContext.getResources().getColor(
					R.color.white));
		}else {
			singleAmount = 50;
			amount50Button.setBackgroundResource(R.drawable.shape_amount_btn_sel);
			amount50Button.setTextColor(mContext.getResources().getColor(
					R.color.white));
		}
	}
	
    /**
     * 将额度按钮恢复为未选中状态
     */
	public static void resetAmountButtons(AutoPhonePayActivity activity){
		// Gives all three amount buttons the normal background and black text, so callers can
		// clear the old highlight before marking a new choice.
		activity.amount50Button.setBackgroundResource(R.drawable.shape_amount_btn_nor);
		activity.amount50Button.setTextColor(activity.mContext.getResources().getColor(
				R.color.black));
		activity.amount100Button.setBackgroundResource(R.drawable.shape_amount_btn_nor);
		activity.amount100Button.setTextColor(activity.mContext.getResources().getColor(
				R.color.black));
		activity.amount200Button.setBackgroundResource(R.drawable.shape_amount_btn_nor);
		activity.amount200Button.setTextColor(activity.mContext.getResources().getColor(
				R.color.black));
	}
	
	
	/**
	 * A field initializer, so the listener exists before onCreate attaches it to the amount
	 * buttons.
	 */
	View.OnClickListener amountClickListener = new AmountOptionClickListener(this);
	


	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.amountLayout:
			// The picker opens only when the value is editable: signed in this session, not open,
			// open with agreeFlag "0", or modify mode. For example, open with agreeFlag "1" and no
			// signing yet shows nothing.
			if (("1".equals(openFlag) && hasSigned) ||
					(!"1".equals(openFlag)) || (("1".equals(openFlag)) && ("0".equals(agreeFlag))) || ( isModify ) ){
				showOptionDialog("请选择交费额度", amountOptions);
			}
			break;
		case R.id.dayLayout :
			if (("1".equals(openFlag) && hasSigned) ||
					(!"1".equals(openFlag)) || (("1".equals(openFlag)) && ("0".equals(agreeFlag))) || ( isModify )){
				showOptionDialog("请选择每月充值日期", dayOptions);
			}
			break ;
		case R.id.cbAgree:
			// A tap of the agreement box leaves submit enabled only while the box is checked.
			submitButton.setEnabled(agreeCheckBox.isChecked());
			break;
		case R.id.submitButton:
			// Checks run in order: agreement first, then a zero amount for types "11" and "01".
			// Modify mode sends state 12 to the password screen, a new sign-up sends 11.
			if (!agreeCheckBox.isChecked()) {
				ToastUtils.showToast(this, "请同意和包自动充话费协议");
			} else if (singleAmount ==0 && ( "11".equals(userType) || "01".equals(userType))) {
				ToastUtils.showToast(this, "请选择充值金额");
			}else {
				if (isModify) {
					startActivity(VerifyPayPasswordActivity.createIntentWithState(this, 12));
				}else {
					startActivity(VerifyPayPasswordActivity.createIntentWithState(this, 11));
				}
			}
			break;
		case R.id.linkText:
			if (!agreeCheckBox.isChecked()) {
				ToastUtils.showToast(this, "请同意和包自动充话费协议");
			} else if (singleAmount ==0 && ( "11".equals(userType) || "01".equals(userType) ) ){
				ToastUtils.showToast(this, "请选择充值金额");
			}else {
				// Relaunches this screen with the current values and isModify set. finish() then
				// closes this instance, so only the editable copy remains.
				Intent intent = AutoPhonePayActivity.createIntent(this, userType, openFlag, payDay, payMode, agreeFlag, cardFlag, cardType, cardLastNo, bankName, bankAgreementCode, bankNo, lowAmount, singleAmount);
				intent.putExtra("isModify", true);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.cancelButton:
			if (!agreeCheckBox.isChecked()) {
				ToastUtils.showToast(this, "请同意和包自动充话费协议");
			} else if (singleAmount ==0 && ( "11".equals(userType) || "01".equals(userType) ) ){
				ToastUtils.showToast(this, "请选择充值金额");
			}else {
				// The cancel action runs the same checks as submit and then opens the password
				// screen with state 10.
				startActivity(VerifyPayPasswordActivity.createIntentWithState(this, 10));
			}
			break;
		default:
			break;
		} 
	}
	
	
	private void showOptionDialog(String title, final String[] options) {
		// The listener gets the same array that fills the list, along with this activity.
		new AlertDialog.Builder(this).setTitle(title).setItems(options, new PickerDialogClickListener(this , options)).show();
	}
	

	/**
	 * This and the following static getters expose private views, option arrays and the dialog to
	 * other classes that receive this activity.
	 */
	public static Button getAmount200Button(AutoPhonePayActivity activity) {
		return activity.amount200Button;
	}

	/**
	 * 显示当前额度并禁用额度按钮
	 */
	private void disableAmountButtons() {
		updateAmountButtons();
		amount200Button.setOnClickListener(null);
		amount50Button.setOnClickListener(null);
		amount100Button.setOnClickListener(null);
	}

	public static Button getAmount50Button(AutoPhonePayActivity activity) {
		return activity.amount50Button;
	}

	public static Button getAmount100Button(AutoPhonePayActivity activity) {
		return activity.amount100Button;
	}

	public static String[] getAmountOptions(AutoPhonePayActivity activity) {
		return activity.amountOptions;
	}

	public static TextView getAmountText(AutoPhonePayActivity activity) {
		return activity.amountText;
	}

	public static String[] getDayOptions(AutoPhonePayActivity activity) {
		return activity.dayOptions;
	}

	public static TextView getDayText(AutoPhonePayActivity activity) {
		return activity.dayText;
	}

	public static Dialog clearDialog(AutoPhonePayActivity activity) {
		// Drops the reference to the progress dialog without dismissing it, so the next
		// submitRequest creates a new one; it always returns null.
		activity.dialog = null;
		return null;
	}

	public static Dialog getDialog(AutoPhonePayActivity activity) {
		return activity.dialog;
	}

	/**
	 * 跳转到自动充话费开通页，已绑卡时带上卡信息
	 */
	public static void startAutoPayPhoneOn(AutoPhonePayActivity activity) {
		// A card flag of "1" passes the bound card's type, last digits, bank name, agreement code
		// and number as well as the basic sign-up values.
		if ("1".equals(activity.cardFlag)) {
			activity.startActivity(AutoPayPhoneOnActivity.createIntentWithCard(activity, activity.userType, activity.payDay,
					activity.lowAmount, activity.singleAmount, activity.hasSigned, activity.cardFlag, activity.cardType,
					activity.cardLastNo, activity.bankName, activity.bankAgreementCode, activity.bankNo));
		} else {
			activity.startActivity(AutoPayPhoneOnActivity.createIntent(activity, activity.userType, activity.payDay,
					activity.lowAmount, activity.singleAmount, activity.hasSigned));
		}
	}

	/**
	 * 跳转到自动充话费关闭页
	 */
	public static void startAutoPayPhoneOff(AutoPhonePayActivity activity) {
		activity.startActivity(AutoPayPhoneOffActivity.createIntent(activity, activity.userType));
	}
	
	/**
	 * 开通自动充话费的回调
	 */
	private TaskHandler openCallback = new ModifySuccessCallback(this, this);
	/**
	 * 变更自动充话费的回调
	 */
	private TaskHandler modifyCallback = new ModifyFinishCallback( this , this );

	/**
	 * Callback for close requests (type "3").
	 */
	private TaskHandler closeCallback = new ResultFinishCallback(this, this);

	
	@Override
	protected void onDestroy() {
		// Dismisses any progress dialog still showing, then stops event delivery before the
		// activity goes away.
		onDismissDialog(dialog);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void submitRequest(String type) {
		// Does nothing when the service is not connected; no request is sent and no dialog
		// appears.
		if (getMocamService().isConnected()) 
		{
			// resultType is always "1", "2" or "3" when this is called from onEventMainThread, so
			// parseInt reaches one of the three cases.
			switch (Integer.parseInt(type)) {
			case 1:
				requestResult = getMocamService().requestAutoPay(modifyCallback, type, userType, lowAmount, singleAmount, payDay, signCode, signMessage);
				break;
			case 2:
				requestResult = getMocamService().requestAutoPay(openCallback, type, userType, lowAmount, singleAmount, payDay, signCode, signMessage);
				break;
			case 3:
				// A close request sends an empty user type, zero amounts and an empty day, plus
				// the sign code and message.
				requestResult = getMocamService().requestAutoPay(closeCallback, type, "", 0, 0, "", signCode, signMessage);
				break;
			default:
				break;
			}
			
			if (requestResult != -1) 
			{
				// The dialog is only created when none is held, so repeated requests reuse the one
				// already showing.
				if (dialog == null) {
					dialog = DialogFactory.showProgressDialog(mContext,
							getString(R.string.push_account_process),
							new PayCancelListener(this));
				}
			}
		}
	}


	/**
	 * 支付密码校验后的通知，按类型发起关闭、修改或开通请求
	 * @param event
	 */
    
	public void onEventMainThread(PayPasswordEvent event) {
		// Event type 0 closes, 1 modifies and 2 opens. Type 1 submits inside its case and returns.
		// Types 0 and 2 fall to the shared submit after the switch, and any other type returns
		// without a request.
		switch (event.type) {
		case 0:// 关闭
			resultType = "3";
			break;
			// 修改
		case 1:
			resultType = "1";
			
				// Strips the trailing currency character by length, e.g. "50元" (length 3) becomes
				// "50" and "100元" (length 4) becomes "100", before parsing into lowAmount.
				String signLowAmount = amountText.getText().toString();
				if (signLowAmount.endsWith("元")) {
					if (signLowAmount.trim().length() == 3) {
						signLowAmount = signLowAmount.substring(0, 2);
					} else if (signLowAmount.trim().length() == 4) {
						signLowAmount = signLowAmount.substring(0, 3);
					}
					lowAmount = Integer.parseInt(signLowAmount);
				} else {
					lowAmount = Integer.parseInt(signLowAmount);
				}
				
			
			// Strips the trailing day character by length, e.g. "15日" (length 3) becomes "15" and
			// "5日" (length 2) becomes "5".
			payDay = dayText.getText().toString();
			if( payDay.endsWith("日") ){
				if (payDay.trim().length() == 3) {
					payDay = payDay.substring(0, 2);
				} else if (payDay.trim().length() == 2) {
					payDay = payDay.substring(0, 1);
				}
			}
			signCode = event.signCode;
			signMessage = event.signMessage;
			submitRequest(resultType);
			// Returning here keeps the shared code below from sending the request a second time.
			return;
			// 开户
		case 2:
			resultType = "2";
			// Marks the session as signed, which makes the amount and day pickers editable again
			// in onClick.
			hasSigned = true;
			String modifyLowAmount = amountText.getText().toString();
			if (modifyLowAmount.endsWith("元")) {
				if (modifyLowAmount.trim().length() == 3) {
					modifyLowAmount = modifyLowAmount.substring(0, 2);
				} else if (modifyLowAmount.trim().length() == 4) {
					modifyLowAmount = modifyLowAmount.substring(0, 3);
				}
				lowAmount = Integer.parseInt(modifyLowAmount);
			} else {
				lowAmount =Integer.parseInt(modifyLowAmount);
			}
			
			payDay = dayText.getText().toString();
			if( payDay.endsWith("日") ){
				if (payDay.trim().length() == 3) {
					payDay = payDay.substring(0, 2);
				} else if (payDay.trim().length() == 2) {
					payDay = payDay.substring(0, 1);
				}
			}
			break;

		default:
			// Unknown event types end here, so signCode and signMessage keep their previous values
			// and nothing is sent.
			return;
		}
		// Shared path for close and open: stores the sign data from the event, then sends the
		// request.
		signCode = event.signCode;
		signMessage = event.signMessage;
		submitRequest(resultType);
	}
	
	
}
