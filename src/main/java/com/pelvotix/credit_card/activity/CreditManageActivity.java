/*
 * Shows one saved credit card (bank icon, bank name, card-number tail and remark) and edits its
 * remark and monthly repayment reminder. onCreate takes the card from
 * ApplicationConfig.staticCredit, or from the "Credit" intent extra, which it then stores there,
 * and fills the views from it. The static helpers build delete, remark and reminder requests and
 * send them through mobilePaySendAction, each tagged with an action name. refreshUI matches that
 * name on the reply to choose the callback. The static accessors let code outside the class read
 * and write this screen's private fields, and the static instance field points to the newest
 * screen.
 */
package com.pelvotix.credit_card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.CreditSaveClickListener;
import unnamed.CreditUpdateCallback;
import unnamed.CreditSaveConfirmCallback;
import unnamed.CreditDialogCancelCallback;
import unnamed.DialogBackKeyListener;
import unnamed.RepayRecordClickListener;
import unnamed.CreditDeleteClickListener;
import unnamed.RemarkInputClickListener;
import unnamed.CheckedVisibilityListener;
import unnamed.CreditDeleteDialogClickListener;
import unnamed.RepayDayPickCallback;
import unnamed.FinishActivityCallback;
import unnamed.CreditSaveCallback;
import unnamed.CreditCardInfo;
import unnamed.ConfirmDialog2;
import unnamed.DayPickDialog;

public class CreditManageActivity extends MobilePayBaseActivity {

	private Button saveButton, deleteButton;

	private ImageView bankIcon;	
	private TextView bankName;

	private TextView cardNoText;

	private CheckBox remindCheckBox;
	private RelativeLayout repayDateLayout;
	private RelativeLayout repayLayout;

	private RelativeLayout repayRecordLayout;
	
	/**
	 * The card being managed, which is the same object as ApplicationConfig.staticCredit, so a
	 * change made through getCredit is also seen through the static field.
	 */
	private CreditCardInfo credit;

	/**
	 * Dialog from the latest showAlertDialog call; each call replaces it.
	 */
	private ConfirmDialog2 alertDialog;

	private LinearLayout remarksFrame;
	private TextView remarksText;
	/**
	 * Remark text, held apart from remarksText so setRemarks can change it; it starts as the
	 * card's own remark.
	 */
	private String remarks;
	
	private TextView dateReminderText;
	/**
	 * Zero-based position in the 28-day list; 999 means no day has been chosen yet, and
	 * showDayPicker treats that as position 0, the 1st.
	 */
	private int reminderIndex = 999;
	
	/**
	 * Reminder day as a string; it stays "01" until the card's saved reminder day or a pick
	 * replaces it.
	 */
	private String reminderDate = "01";

	/**
	 * Set in onCreate to the newest screen, and cleared in onDestroy only by that same screen.
	 */
	public static CreditManageActivity instance = null;

	public static CreditCardInfo getCredit(CreditManageActivity instance) {
		return instance.credit;
	}

	public static void setReminderIndex(CreditManageActivity instance, int reminderIndex) {
		instance.reminderIndex = reminderIndex;
	}

	public static void setRemarks(CreditManageActivity instance, String remarks) {
		instance.remarks = remarks;
	}

	public static TextView getRemarksText(CreditManageActivity instance) {
		return instance.remarksText;
	}

	public static void setReminderDate(CreditManageActivity instance, String reminderDate) {
		instance.reminderDate = reminderDate;
	}

	public static String getRemarks(CreditManageActivity instance) {
		return instance.remarks;
	}

	public static Button getSaveButton(CreditManageActivity instance) {
		return instance.saveButton;
	}

	public static RelativeLayout getRepayDateLayout(CreditManageActivity instance) {
		return instance.repayDateLayout;
	}

	public static String getReminderDate(CreditManageActivity instance) {
		return instance.reminderDate;
	}

	public static TextView getDateReminderText(CreditManageActivity instance) {
		return instance.dateReminderText;
	}

	public static CheckBox getRemindCheckBox(CreditManageActivity instance) {
		return instance.remindCheckBox;
	}

	public static ConfirmDialog2 getAlertDialog(CreditManageActivity instance) {
		return instance.alertDialog;
	}

	// Shows a picker for days 1..28 of the month; preselects the current reminder day if one is set
	public static void showDayPicker(CreditManageActivity instance) {
		// Builds 28 labels, "每月1日" to "每月28日" (day N of each month); position i holds day i+1,
		// which is why reminderIndex is the day minus one.
		ArrayList<String> days = new ArrayList<String>();
		for (int i = 0; i < 28; i++) {
			days.add("每月" + (i + 1) + "日");
		}
		// Example: a reminderIndex of 11 opens the dialog on "每月12日", and the 999 sentinel opens
		// it on the first entry.
		int selected = instance.reminderIndex != 999 ? instance.reminderIndex : 0;
		new DayPickDialog(selected, instance,
				MResource.getIdByName(instance, "style", "NewCustomProgressDialog"),
				"选择提醒日期", days, new RepayDayPickCallback(instance)).show();
	}

	/**
	 * context must be an Activity because of the cast below. The dialog itself is built on this
	 * screen, not on context.
	 */
	public final void showAlertDialog(Context context, String message) {
		// Built on this screen, not on context, with confirm and cancel callbacks that both
		// receive this screen; touching outside does not close it, and key presses go to
		// DialogBackKeyListener.
		alertDialog = new ConfirmDialog2(this,
				MResource.getIdByName(this, "style", "CyberDialog"),
				new CreditSaveConfirmCallback(this), new CreditDialogCancelCallback(this));
		alertDialog.setTitle("提示");
		alertDialog.setMessage(message);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setOnKeyListener(new DialogBackKeyListener(this));
		// When the given activity is already finishing, the dialog is still created and stored in
		// alertDialog but is not shown.
		if (!((Activity) context).isFinishing()) {
			alertDialog.show();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView and throws otherwise, so
		// this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// instance is assigned before the lookups below because each MResource.getIdByName call
		// takes it as its Context.
		instance = this;
		setContentView(MResource.getIdByName(instance, "layout", "cyber_interface_creditmanage_activity"));
		
		// Registered here so that finishOtherActivity and finishAppActivity in the base class can
		// close this screen.
		ApplicationConfig.activityList.add(this);

		saveButton = (Button) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_saveButton"));	
		deleteButton = (Button) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_deleteButton"));
		
		bankIcon = (ImageView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_img_bankIcon2"));
		bankName = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_txt_bankName2"));
		remarksText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_theRemarks"));
		cardNoText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_txt_cardNo2"));
		dateReminderText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_dateReminder1"));
		
		repayDateLayout = (RelativeLayout) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_repayDate1"));
		repayLayout = (RelativeLayout) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_repay1"));	
		remarksFrame = (LinearLayout) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_theRemarksFrame"));
		remindCheckBox = (CheckBox) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_remindRepay1"));

		repayRecordLayout = (RelativeLayout) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_repayRecord"));
		
		saveButton.setOnClickListener(new CreditSaveClickListener(this));
		repayRecordLayout.setOnClickListener(new RepayRecordClickListener(this));
		repayDateLayout.setOnClickListener(new CreditDeleteClickListener(this));

		Intent intent = getIntent();
		// A card already held in ApplicationConfig.staticCredit wins over the intent extra, which
		// is read and copied there only when the static field is null; one of the two must hold a
		// card, since credit is used below without a null check.
		credit = ApplicationConfig.staticCredit;
		if (credit == null) {
			credit = (CreditCardInfo) intent.getSerializableExtra("Credit");
			ApplicationConfig.staticCredit = credit;
		}

		// A non-empty reminder day turns the reminder on. The day must be a decimal number because
		// it goes through Integer.parseInt. Example: "05" shows "每月5日" and sets reminderIndex to
		// 4.
		if (credit.getReminderDay() != null && !credit.getReminderDay().equals("")) {
			remindCheckBox.setChecked(true);
			remarksFrame.setVisibility(View.VISIBLE);
			
			reminderDate = credit.getReminderDay();//如果已经设置还款提醒，则默认还款日为提醒日
			dateReminderText.setText("每月" + Integer.parseInt(reminderDate) + "日");
			reminderIndex = Integer.parseInt(credit.getReminderDay()) - 1;
		} else {
			remindCheckBox.setChecked(false);
			// With no reminder, the day row is hidden, and the remark frame keeps whatever
			// visibility the layout gives it.
			repayDateLayout.setVisibility(View.GONE);
		}

		bankIcon.setImageResource(credit.getBankIconRes());	
		bankName.setText(credit.getBankName());

		// Only the tail of the card number is shown, in parentheses after "尾号" (ending in).
		cardNoText.setText("(尾号" + credit.getCardNoEnd() + ")");
		remarks = credit.getRemark();
		// A null remark leaves the text view empty, because TextView.setText treats null as empty
		// text.
		remarksText.setText(remarks);
		
       remarksFrame.setOnClickListener(new RemarkInputClickListener(this));			
		
		remindCheckBox.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
		
		deleteButton.setOnClickListener(new CreditDeleteDialogClickListener(this));
		
	}

	/**
	 * Sends the delete request, and its reply comes back to refreshUI as "action0CreditCard". No
	 * argument may be null, because Hashtable rejects null values with a NullPointerException.
	 */
	public static void deleteCreditCard(CreditManageActivity instance,String capcorg,String capcrdnoenc,String descapcrdno){
		Hashtable<String, String> param = new Hashtable();
		param.put("HEAD/TXNCD", "2201393");
		param.put("BODY/CAPCORG", capcorg);
		param.put("BODY/CAPCRDNOENC", capcrdnoenc);
		param.put("BODY/DESCAPCRDNO", descapcrdno);
		param.put("url", "/CCLIMCA4/2201393.dor");
		// Passing a loading text makes submitNetwork show the loading dialog, which stays until
		// the base refreshUI hides it.
		instance.mobilePaySendAction(param, "action0CreditCard", instance, instance.getResources().getString(MResource.getIdByName(instance, "string", "cyber_transfer_loding_string")));
	}
	
	/**
	 * Sends the remark update, and its reply comes back as "action1CreditCard".
	 */
	public static void updateCardRemark(CreditManageActivity instance,String capcorg,String capcrdnoenc,String descapcrdno,String rmk){
		Hashtable<String, String> param = new Hashtable();
		param.put("HEAD/TXNCD", "2201394");
		param.put("BODY/CAPCORG", capcorg);
		param.put("BODY/CAPCRDNOENC", capcrdnoenc);
		param.put("BODY/DESCAPCRDNO", descapcrdno);
		// A null remark is sent as an empty string, since Hashtable.put would throw on a null
		// value.
		if(rmk==null){
			param.put("BODY/RMK", "");			
		}else{
			param.put("BODY/RMK", rmk);
		}
		param.put("url", "/CCLIMCA4/2201394.dor");
		instance.mobilePaySendAction(param, "action1CreditCard",instance, instance.getResources().getString(MResource.getIdByName(instance, "string", "cyber_transfer_loding_string")));
	}
	
	/**
	 * Turns the repayment reminder on or off, and the reply comes back as "action2CreditCard";
	 * unlike the other two requests, this one carries no BODY/CAPCORG.
	 */
	public static void setRepayReminder(CreditManageActivity instance, String encardnum,String descapcrdno,boolean reminder,String reminderDate){
		
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("HEAD/TXNCD", "2201395");
		param.put("BODY/CAPCRDNOENC", encardnum);
		param.put("BODY/DESCAPCRDNO", descapcrdno);
	
		// When reminder is true, the request sends flag "0" with the chosen day. When it is false,
		// it sends flag "1" with an empty day, so reminderDate may be null only in that case.
		if (reminder) {
			param.put("BODY/REMFLG", "0");
			param.put("BODY/REMDT", reminderDate);
		} else {
			param.put("BODY/REMFLG", "1");
			param.put("BODY/REMDT", "");
		}
		param.put("url", "/CCLIMCA4/2201395.dor");
		instance.mobilePaySendAction(param, "action2CreditCard", instance, instance.getResources().getString(MResource.getIdByName(instance, "string", "cyber_transfer_loding_string")));	
	}
	
	
	@Override
	public void refreshUI(CyberActionResponse acresp) {
		super.refreshUI(acresp);
		// The base refreshUI has already hidden the loading dialog. The action name given when
		// sending selects the callback, and replies with any other name get no further handling
		// here.
		if (acresp.getActionName().equals("action0CreditCard")) {
			Hashtable param = (Hashtable) acresp.getResponseData();
			generalIntefaceMethod(new FinishActivityCallback(this), param, this, false);
		}else if(acresp.getActionName().equals("action1CreditCard")){
			Hashtable param = (Hashtable) acresp.getResponseData();
			generalIntefaceMethod(new CreditSaveCallback(this), param, this, false);
		}else if(acresp.getActionName().equals("action2CreditCard")){
			Hashtable param = (Hashtable) acresp.getResponseData();
			generalIntefaceMethod(new CreditUpdateCallback(this), param, this, false);
		}
	}

	@Override
	protected void onDestroy() {
		// A screen created later has already replaced instance, so the field is cleared only if it
		// still points to this screen.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
