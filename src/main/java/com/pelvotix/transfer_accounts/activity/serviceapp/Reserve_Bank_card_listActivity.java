/*
 * Screen listing bound bank cards to choose from. It reads the card list and the current selection
 * index from the intent and passes both to a BankCardListAdapter. The static getters and setter
 * let other classes read the list and the activity and change the stored index.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BankCardListAdapter;
import unnamed.ResourceUtil;

/**
 * 绑定银行卡界面
 */
public class Reserve_Bank_card_listActivity extends MobilePayBaseActivity {

	/** 当前activity对象 */
	private Reserve_Bank_card_listActivity selfActivity;
	/** 绑定银行列表 */
	private ArrayList bankList = new ArrayList();
	/** 绑定银行列表 */
	private ListView bankListView;
	/** 上个页面传入的位置 */
	private int selectedIndex;
	/** 上个页面的bundle存放 */
	private Bundle intentExtras;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		selfActivity = this;
		setContentView(ResourceUtil.getResourceId(selfActivity, "layout", "cyber_transfer_bank_card_list_layout"));
		Intent intent = getIntent();
		intentExtras = intent.getExtras();
		// Missing extras become an empty Bundle, so the index defaults to 0.
		if(intentExtras == null){
			intentExtras = new Bundle();
		}
		selectedIndex =  intentExtras.getInt("i1");
		TextView title = (TextView)findViewById(ResourceUtil.getResourceId(selfActivity, "id", "cyber_transfer_tv_title"));
		title.setText("选择签约银行");
		bankListView = (ListView)findViewById(ResourceUtil.getResourceId(selfActivity, "id", "cyber_transfer_bank_list"));
		// The list from the intent replaces the empty initial list. If the extra is absent, null
		// reaches the adapter.
		bankList = (ArrayList)intent.getSerializableExtra("bindBankList");
		BankCardListAdapter bankCardListAdapter = new BankCardListAdapter(this, selfActivity, bankList,selectedIndex);
		bankListView.setAdapter(bankCardListAdapter);
	}

    public static Reserve_Bank_card_listActivity getSelfActivity(Reserve_Bank_card_listActivity reserve_Bank_card_listActivity) {
        return reserve_Bank_card_listActivity.selfActivity;
    }
    
    /**
     * Changes only the field, and nothing here refreshes the list view.
     */
    public static void setSelectedIndex(Reserve_Bank_card_listActivity activity, int index) {
        activity.selectedIndex = index;
    }

    public static ArrayList getBankList(Reserve_Bank_card_listActivity reserve_Bank_card_listActivity) {
        return reserve_Bank_card_listActivity.bankList;
    }
}
