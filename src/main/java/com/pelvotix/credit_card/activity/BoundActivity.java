/*
 * Lists the user's bound credit cards and sends requests to bind a card. onCreate reads the
 * "creditList" extra, shows it through CreditCardAdapter, attaches listeners for the add button
 * and for item clicks and long clicks, and opens NuboundActivity at once when the list is empty.
 * Every onRestart re-queries the list with transaction 2201391 under action0CreditCard, and
 * sendBindRequest sends 2201393 under action1CreditCard. refreshUI routes each reply by that name
 * to CreditListCallback or RefreshCallback2. showConfirmDialog opens a prompt whose confirm
 * listener carries an id given by the caller.
 */
package com.pelvotix.credit_card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.AddCardClickListener;
import unnamed.BackKeyListener;
import unnamed.BankCardItemClickListener;
import unnamed.BankCardItemLongClickListener;
import unnamed.CardSelectListener;
import unnamed.ConfirmDialog2;
import unnamed.CreditCardAdapter;
import unnamed.CreditListCallback;
import unnamed.DismissListener;
import unnamed.RefreshCallback2;

public class BoundActivity extends MobilePayBaseActivity {
	private ImageView addCardButton;
	private ListView listView;
	/**
	 * Only onCreate assigns it, and getCreditList returns this same reference.
	 */
	private ArrayList creditList;
	/**
	 * Set by showConfirmDialog and read through getDialog.
	 */
	private ConfirmDialog2 dialog;
	public static BoundActivity instance;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(MResource.getIdByName(instance, "layout", "cyber_interface_bound_activity"));
		ApplicationConfig.activityList.add(this);
		
		Intent it=getIntent();
		// The caller must send this extra; size() below dereferences the list without a null
		// check.
		creditList=(ArrayList)it.getSerializableExtra("creditList");
		
		listView = (ListView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_bankCardList"));
		addCardButton = (ImageView)findViewById(MResource.getIdByName(instance, "id", "cyber_interface_addBankCard"));
		addCardButton.setOnClickListener(new AddCardClickListener(this));

		listView.setAdapter(new CreditCardAdapter(instance, creditList));
		listView.setOnItemClickListener(new BankCardItemClickListener(this));
		listView.setOnItemLongClickListener(new BankCardItemLongClickListener(this));
		System.out.println("====="+creditList.size()+"====");
		// With no bound cards, the add-card screen is started on top while this one stays in the
		// back stack, so returning to it triggers onRestart and a fresh query.
		if(creditList.size()==0){
			Intent intent = new Intent(instance, NuboundActivity.class);
			startActivity(intent);
		}

	}

	@Override
	protected void initComplete() {
		super.initComplete();
	}

	/**
	 * Transaction 2201391 carries no BODY fields, only the code and URL.
	 */
	private void queryCreditList() {
		Hashtable content = new Hashtable();
		content.put("HEAD/TXNCD", "2201391");
		content.put("url", "/CCLIMCA4/2201391.dor");
		mobilePaySendAction(content, "action0CreditCard", BoundActivity.instance, getResources().getString(MResource.getIdByName(BoundActivity.instance, "string", "cyber_transfer_loding_string")));
	}

	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		if (cyberActionResponse.getActionName().equals("action0CreditCard")) {
			Hashtable content = (Hashtable) cyberActionResponse.getResponseData();
			generalIntefaceMethod(new CreditListCallback(this, content), content, this, false);
		} else if (cyberActionResponse.getActionName().equals("action1CreditCard")) {
			Hashtable content = (Hashtable) cyberActionResponse.getResponseData();
			// RefreshCallback2 receives only the activity, while the reply content still goes to
			// generalIntefaceMethod.
			generalIntefaceMethod(new RefreshCallback2(this), content, this, false);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		queryCreditList();
	}

	public static ArrayList getCreditList(BoundActivity boundActivity) {
		return boundActivity.creditList;

	}

	/**
	 * Sent through the given activity but with the static instance as the reply target; all three
	 * values must be non-null because Hashtable rejects null values.
	 */
	public static void sendBindRequest(BoundActivity boundActivity, String capcorg, String capcrdnoenc, String descapcrdno) {
		Hashtable content = new Hashtable();
		content.put("HEAD/TXNCD", "2201393");
		content.put("BODY/CAPCORG", capcorg);
		content.put("BODY/CAPCRDNOENC", capcrdnoenc);
		content.put("BODY/DESCAPCRDNO", descapcrdno);
		content.put("url", "/CCLIMCA4/2201393.dor");
		boundActivity.mobilePaySendAction(content, "action1CreditCard", BoundActivity.instance, boundActivity.getResources().getString(MResource.getIdByName(BoundActivity.instance, "string", "cyber_transfer_loding_string")));
	}


	public static ListView getListView(BoundActivity boundActivity) {
		return boundActivity.listView;
	}

	public static void refreshCreditList(BoundActivity boundActivity) {
		boundActivity.queryCreditList();
	}

	/**
	 * context must be an Activity, because it is cast for the isFinishing check; the id is handed
	 * to CardSelectListener for the confirm action.
	 */
	public final void showConfirmDialog(Context context, String option, int id) {
		dialog = new ConfirmDialog2(instance, MResource.getIdByName(instance, "style", "CyberDialog"), new CardSelectListener(this, id), new DismissListener(this));

		dialog.setTitleText("提示");
		dialog.setMessageText(option);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new BackKeyListener(this));
		// Showing a dialog on an activity that is finishing can fail with a bad window token, so
		// the dialog is skipped in that case.
		if(!((Activity)context).isFinishing()){ 
		    dialog.show();   
		  }
	}

	public static ConfirmDialog2 getDialog(BoundActivity boundActivity) {
		return boundActivity.dialog;
	}

}
