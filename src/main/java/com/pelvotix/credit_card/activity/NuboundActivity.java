/*
 * Runs a credit card entry form where the user types a card number and holder name, picks a bank
 * from a list loaded from the server, and can switch on a monthly repayment reminder day. Once
 * initialization completes, one request loads the bank list. refreshUI hands that response to
 * BankListLoadCallback2 and the action0CreditCard response to NuboundSubmitCallback, both through
 * generalIntefaceMethod. The static accessors at the end expose private fields and helpers to
 * other objects, such as the listeners and callbacks built here with this. The confirm button is
 * enabled only when updateConfirmEnabled finds all three fields filled enough, and that check runs
 * again on resume, after the bank list request and after a bank is picked.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.NuboundFocusListener;
import unnamed.NuboundClickListener;
import unnamed.NuboundCheckedListener;
import unnamed.NuboundDayPickCallback;
import unnamed.NuboundSubmitCallback;
import unnamed.BankListLoadCallback2;
import unnamed.NuboundExpiryFocusListener;
import unnamed.NuboundFocusListener2;
import unnamed.NuboundTextWatcher;
import unnamed.NuboundSubmitListener;
import unnamed.CardInputWatcher;
import unnamed.ClearCardNoListener;
import unnamed.ClearNameListener;
import unnamed.BankListClickListener;
import unnamed.CardNumberFormatWatcher;
import unnamed.CreditCardInfo;
import unnamed.DayPickDialog;

public class NuboundActivity extends MobilePayBaseActivity {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
	 * newer instance created before the old one is destroyed keeps its reference. It is also used
	 * as the Context for resource lookups and for the day picker.
	 */
	public static NuboundActivity activeInstance;
	/**
	 * 信用卡信息
	 */
	private CreditCardInfo credit;
	
	/**
	 * 信用卡卡号
	 */
	private EditText cardNoEdit;
	/**
	 * 银行行名
	 */
	private EditText bankNameEdit;
	/**
	 * 持卡人姓名
	 */ 
	private EditText holderNameEdit;
	/** 银行名称整行 **/
	private RelativeLayout bankNameLayout;
	
	/** 清除卡号 **/
	private ImageView cardNoClearIcon;
	/** 清除姓名 **/
	private ImageView holderNameClearIcon;
	/**   确认按钮 */
	private Button confirmButton;

	
	/**
	 * 其他传递的参数
	 */
	private Bundle extras;
	/**
	 * 信用卡卡片
	 */
	private String bankIconName;

	/** 日期布局 **/
	private RelativeLayout repayDateLayout;
	/** 还款布局 **/
	private RelativeLayout repayLayout;
	/** 显示哪一日 **/
	private TextView dateReminderText;
	
	/** 银行列表 内容标签 用于列表**/
	private String[] bankNames;
	/** 银行列表  标示 用于列表**/
	private String[] bankIconNames;
	
	/**
	 * Passed as the first argument of DayPickDialog in showDayPicker and changed only through
	 * setPendingCode.
	 */
	private int pendingCode = 0;
	
	private int flag = 0;
	
	/**   选择还款日  */
	private CheckBox remindCheckBox;
	/** 还款日期  */
	private String remindDate="01";
	/**  选择结果的来源类型，如 banklist  */
	private String pickerType="";
	/** 选择的银行index 标示参数 */
	private int selectedBankIndex = 999;
	/**
	 * Created empty and exposed only through getDayList; nothing in this class adds to it.
	 */
	private ArrayList dayList=new ArrayList();
	
    /**
     * 效验名字函数
     * @param name
     * @return 全部为汉字或为“·”时返回 false，否则返回 true
     */
    public  static boolean isValidName(String name){
    	// Returns false when the first run of characters in the U+4E00 to U+9FA5 range covers the
    	// whole name: "张三" gives false. "Tom" gives true because find fails, and "张·三" gives true
    	// because the first match is only "张". A null name throws NullPointerException in matcher.
    	boolean judgeBool = false;
    	String  judgeStr = "[\\u4e00-\\u9fa5]+";
    	Pattern pat = Pattern.compile(judgeStr);
		Matcher mat = pat.matcher(name);
		if ((mat.find() && mat.group(0).equals(name)) || name.equals("·")) {
			System.out.println("=======false=======");
		} else {
			System.out.println("=======true=======");
			judgeBool = true;
		}
		return judgeBool;
    }
    
    
	private void refreshCardClearIcon() {
		// Shows the clear icon only while the card number field holds at least one character; it
		// is called at the end of onCreate and from outside through refreshCardClearIconFor.
		if (cardNoEdit.getText().length() == 0) {
			cardNoClearIcon.setVisibility(View.GONE);
		} else {
			cardNoClearIcon.setVisibility(View.VISIBLE);
		}
	}
	
	  /**
	     * 初始还款日期的视图
	     */
		private void refreshRepayDateVisibility() {
			// The repay date row follows the reminder checkbox, so it is shown only while
			// reminders are on.
			if(remindCheckBox.isChecked()){
				repayDateLayout.setVisibility(View.VISIBLE);
			}else{
				repayDateLayout.setVisibility(View.GONE);
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws when the feature
		// is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activeInstance = this;
		ApplicationConfig.activityList.add(this);
		setContentView(MResource.getIdByName(activeInstance, "layout",
				"cyber_interface_nubound_activity"));

		// A missing extras bundle is replaced with an empty one, so getExtras2 never returns null.
		extras = getIntent().getExtras();
		
		if (extras == null) {
			extras = new Bundle();
		}
		
		cardNoEdit = (EditText) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_edit_cardNo"));

		bankNameEdit = (EditText) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_edit_bankName"));

		holderNameEdit  = (EditText) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_holder_name"));
		
		bankNameLayout  = (RelativeLayout) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_bankName"));
		
		 cardNoClearIcon = (ImageView)findViewById(MResource.getIdByName(
					activeInstance, "id", "cyber_interface_dle_bank_card_number"));
		 holderNameClearIcon = (ImageView)findViewById(MResource.getIdByName(
					activeInstance, "id", "cyber_interface_dle_bank_holder_name"));
		
		remindCheckBox = (CheckBox) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_remindRepay"));
		/** 还款日期  */
		repayDateLayout = (RelativeLayout) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_repayDate"));
		/** 还款布局  */
		repayLayout  = (RelativeLayout) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_repay"));
		/** 日期显示布局  */
		dateReminderText = (TextView) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_dateReminder"));
		confirmButton = (Button) findViewById(MResource.getIdByName(
				activeInstance, "id", "cyber_interface_determineRepay"));

		// The box is unchecked before NuboundCheckedListener is attached at the end of onCreate,
		// so this initial state never reaches that listener.
		remindCheckBox.setChecked(false);

		/**
		 * 三个焦点 监听
		 */
		cardNoEdit.setOnFocusChangeListener(new NuboundFocusListener(this));
		holderNameEdit.setOnFocusChangeListener(new NuboundExpiryFocusListener(this));
		bankNameLayout.setOnFocusChangeListener(new NuboundFocusListener2(this));
		
		
		
		/**
		 * 三个控件输入文本的变化监听 提交事件主要监听内容
		 */
		bankNameEdit.addTextChangedListener(new NuboundTextWatcher(this));
		confirmButton.setOnClickListener(new NuboundSubmitListener(this));
		
		/** 输入控件的内容变化监听 */
		
		holderNameEdit.addTextChangedListener(new CardInputWatcher(this));

		/** 清除控件 点击监听   */
		cardNoClearIcon.setOnClickListener(new ClearCardNoListener(this));
		holderNameClearIcon.setOnClickListener(new ClearNameListener(this));

		/** 选择银行的点击监听 */
		bankNameEdit.setOnClickListener(new BankListClickListener(this));
		// The bank name field and the whole row around it both open the bank list, each with its
		// own BankListClickListener.
		bankNameLayout.setOnClickListener(new BankListClickListener(this));
		
		repayDateLayout.setOnClickListener(new NuboundClickListener(this));
		
		/** 卡号自定义编辑格式 **/
		cardNoEdit.addTextChangedListener(new CardNumberFormatWatcher(this));
		
		/*** 还款提醒勾选监听*/
	    remindCheckBox.setOnCheckedChangeListener(new NuboundCheckedListener(this));
	    
		// Runs after every listener is attached, so the date row and clear icon match the field
		// state when the screen first appears.
		refreshRepayDateVisibility();
		refreshCardClearIcon();
	}
	
	@Override
	protected  void initComplete(){
		super.initComplete();
		/** 判断网络 */
		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
			Hashtable<String, String> hashData = new Hashtable<String, String>();
			hashData.put("HEAD/TXNCD", "2201398");
			hashData.put("url", "/CCLIMCA4/2201398.dor");
			mobilePaySendAction(hashData, "action1CreditCard", activeInstance, getResources()
					.getString(MResource.getIdByName(activeInstance, "string","cyber_transfer_loding_string")));
			/** 控制 控件触点 enable  **/
			updateConfirmEnabled();
		} else if (Pair.getAPNType(activeInstance, ApplicationConfig.cmwapFlag) == -1){
			showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
		}else {/** 其他原因引起的网络交易失败   */
			showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
		}
		
		if(bankIconName!=null&&!bankIconName.equals("")){
			
		}else{
			
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(CyberActionResponse actionResponse) {
		super.refreshUI(actionResponse);
		// Both replies are cast to Hashtable<String, String> and passed to generalIntefaceMethod
		// with a callback that receives this activity. The boolean is false for the submit reply
		// and true for the bank list reply.
		if (actionResponse.getActionName().equals("action0CreditCard")) {
			Hashtable<String, String> out = (Hashtable<String, String>) actionResponse.getResponseData();
			boolean cc = false;
			generalIntefaceMethod(new NuboundSubmitCallback(this,out), out, this,cc);
		}else if(actionResponse.getActionName().equals("action1CreditCard")){
			Hashtable<String, String> out = (Hashtable<String, String>) actionResponse.getResponseData();
			boolean k = true;
			generalIntefaceMethod(new BankListLoadCallback2(this,out), out, this,k);
			
		}
	}
	
	/**
	 * 保存银行卡片标示和提醒日期
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys "bankNameICON" and "remindDate" must match the ones onRestoreInstanceState
		// reads back.
		outState.putString("bankNameICON", bankIconName);
		outState.putString("remindDate", remindDate);
		super.onSaveInstanceState(outState);
	}
	
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		bankIconName = savedInstanceState.getString("bankNameICON");
		remindDate =  savedInstanceState.getString("remindDate");
	}
	

	@Override
	protected void onPause() {
		// When the activity is finishing and ApplicationConfig.staticCreditList is empty,
		// finishAppActivity runs before the superclass pause. onStop repeats the same check.
		if (activeInstance.isFinishing()) {
			if (ApplicationConfig.staticCreditList.size()==0) {
				this.finishAppActivity();
			}
		}
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		if (activeInstance.isFinishing()) {
			if (ApplicationConfig.staticCreditList.size()==0) {
				this.finishAppActivity();
			}
		}
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/** 控制 控件触点 enable  **/
		updateConfirmEnabled();
	}
	
	@Override
	protected void onDestroy() {
		 
		// Unlike onPause and onStop, this runs finishAppActivity whenever staticCreditList is
		// empty, without checking isFinishing.
		if(ApplicationConfig.staticCreditList.size()==0){
			this.finishAppActivity();
		}
		super.onDestroy();
		if (activeInstance == this) {
			activeInstance = null;
		}
	}

	
	/**
	 * 根据卡号、银行名称和持卡人姓名控制确认按钮是否可用
	 */
	private void updateConfirmEnabled() {
		Boolean flagResult = false;
		
		// The lengths are counted after trim, which strips only leading and trailing whitespace.
		// An 18-character card number passes but 17 does not, the bank name needs one character
		// and the holder name needs at least two.
		flagResult = cardNoEdit.getText().toString().trim().length() > 17
				&& bankNameEdit.getText().toString().trim().length() > 0
				&& holderNameEdit.getText().toString().trim().length() > 1;
		confirmButton.setEnabled(flagResult);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A bank pick is read only from a RESULT_CANCELED result while pickerType is "banklist"
		// and data is non-null. The extra "i" then indexes both bankNames and bankIconNames, so
		// both arrays must already be set and the index must lie within their length.
		if(resultCode == RESULT_CANCELED){
			/** 根据 选中的 银行列表 返回的结果 */
			if("banklist".equals(pickerType)){
				/** 获取 其 所具体 选中的银行的位置 **/
				if( data != null){
					selectedBankIndex = data.getExtras().getInt("i");
					bankNameEdit.setText(bankNames[selectedBankIndex]);
					System.out.println("num===="+selectedBankIndex);
					/**  银行 卡片name标示的获取   **/
					bankIconName	 = bankIconNames[selectedBankIndex] ;
					
					/** 控制 控件触点 enable  **/
					updateConfirmEnabled();
				}
			}
		}
	}
	
	
	
	/**
	 * The accessors from here to the end take the activity as a parameter; the views, arrays and
	 * lists they return are the live fields themselves, not copies.
	 */
	public static EditText getCardNoEdit(NuboundActivity act) {
		return act.cardNoEdit;
	}

	public static EditText getHolderNameEdit(NuboundActivity act) {
		return act.holderNameEdit;
	}

	public static void refreshCardClearIconFor(NuboundActivity act) {
		act.refreshCardClearIcon();
	}
	
	public static ImageView getCardNoClearIcon(NuboundActivity act) {
		return act.cardNoClearIcon;
	}
	public static ImageView getHolderNameClearIcon(NuboundActivity act) {
		return act.holderNameClearIcon;
	}
	/**
	 * 持卡人姓名不为空时展示 "清除按钮"
	 */
	public static void refreshHolderNameClearIcon(NuboundActivity act){
		// Works the same way as refreshCardClearIcon, but for the holder name field and its clear
		// icon.
		if (act.holderNameEdit.getText().length() == 0) {
			act.holderNameClearIcon.setVisibility(View.GONE);
		} else {
			act.holderNameClearIcon.setVisibility(View.VISIBLE);
		}
	}

	public static void refreshConfirmEnabledFor(NuboundActivity act) {
		act.updateConfirmEnabled();
	}
	public static String getBankIconName(NuboundActivity act){
		return act.bankIconName;
	}
	
	public static CheckBox getRemindCheckBox(NuboundActivity act){
		return act.remindCheckBox;
		
	}

	public static String getRemindDate(NuboundActivity act) {
		return act.remindDate;
	}
	
	public static Bundle getExtras2(NuboundActivity act) {
		return act.extras;
	}

	public static int getSelectedBankIndex(NuboundActivity act) {
		return act.selectedBankIndex;
	}
	
	public static String[] getBankNames(NuboundActivity act) {
		return act.bankNames;
	}

	public static String[] getBankIconNames(NuboundActivity act) {
		return act.bankIconNames;
	}
	 public static TextView getDateReminderText(NuboundActivity act) {
		return act.dateReminderText;
	}
	 public static CreditCardInfo getCredit(NuboundActivity act) {
		return act.credit;
	}
	 public static void showDayPicker(NuboundActivity act){
		
			/*** 每月1日至28日*/
			ArrayList<String> datePicker = new ArrayList<String>();
			// Builds 28 labels, 每月1日 through 每月28日, so list positions run from 0 to 27. The dialog
			// takes the static activeInstance rather than act as its Context, and
			// NuboundDayPickCallback receives the choice.
			for(int i=0; i< 28; i++){
				datePicker.add("每月"+(i+1)+"日");
			}
			DayPickDialog picker = new DayPickDialog(act.pendingCode, activeInstance, MResource.getIdByName(activeInstance, "style", "NewCustomProgressDialog"),
					"选择提醒日期",datePicker, new NuboundDayPickCallback(act));
			picker.show();
	 }

	public static ArrayList getDayList(NuboundActivity act) {
		return act.dayList;
	}

	public static void refreshRepayDateVisibilityFor(NuboundActivity act){
		act.refreshRepayDateVisibility();
	}

	public static void setCredit(NuboundActivity nuboundActivity,
			CreditCardInfo credit) {
		nuboundActivity.credit = credit;
	}

	public static void setBankNames(NuboundActivity nuboundActivity,
			String[] bankNames) {
		nuboundActivity.bankNames = bankNames;
	}

	public static void setBankIconNames(NuboundActivity nuboundActivity,
			String[] bankIconNames) {
		nuboundActivity.bankIconNames = bankIconNames;
	}

	public static void setPickerType(NuboundActivity nuboundActivity,
			String claim) {
		// onActivityResult acts on a returned bank index only when this value is "banklist".
		nuboundActivity.pickerType = claim;
	}

	public static void setRemindDate(NuboundActivity nuboundActivity,
			String date) {
		// Replaces the default "01"; this value is saved and restored with the instance state.
		nuboundActivity.remindDate = date;
	}
	public static void setPendingCode(NuboundActivity nuboundActivity,
			int date) {
		nuboundActivity.pendingCode = date;
	}
}
