/*
 * Shows a list of the user's bound bank cards so one can be chosen as the signing bank. onCreate
 * reads the card type from the "i1" extra and the card list from the "bindBankList" serializable
 * extra, then hands both to BankCardAdapter, which fills the ListView. Static accessors let other
 * code read the list or change the card type of a given instance.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvotix.credit_card.util.MResource;

import java.util.ArrayList;

import unnamed.BankCardAdapter;

public class Reserve_Bank_card_listActivity extends MobilePayBaseActivity {
	private Bundle extras;
	private ListView listView; 
	private ArrayList bindBankList = new ArrayList();
	private int cardType;
	/**
	 * @return 用户绑定的银行列表
	 */
	public static ArrayList getBindBankList(Reserve_Bank_card_listActivity reserve_Bank_card_listActivity){
		return reserve_Bank_card_listActivity.bindBankList;
	}
	
	/**
	 * 设置界面的卡片类型
	 * @param cardType 银行卡的类型
	 */
	public static void setCardType(Reserve_Bank_card_listActivity reserve_Bank_card_listActivity,int cardType){
		reserve_Bank_card_listActivity.cardType = cardType;
	}
	
	/**
	 * instance:本activity的实例
	 */
	public static Reserve_Bank_card_listActivity instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Stored before the resource lookups below, which all pass this instance.
		instance=this;
		
		int layoutId = MResource.getIdByName(instance,
				"layout", "bank_card_list_layout");
		this.setContentView(layoutId);
		Intent i = getIntent();
		extras = i.getExtras();
		// getExtras returns null when the intent carries no extras; with an empty Bundle,
		// getInt("i1") yields 0.
		if(extras == null){
			extras = new Bundle();
		}
		cardType = extras.getInt("i1");
		
		TextView tv = (TextView) findViewById(MResource.getIdByName(instance, "id", "tv_title"));
		tv.setText("选择签约银行");
		
		listView = (ListView) findViewById(MResource.getIdByName(instance, "id", "bank_list"));
		// Replaces the empty list created with the field, so getBindBankList returns what the
		// caller passed.
		bindBankList = (ArrayList)i.getSerializableExtra("bindBankList");
		BankCardAdapter list = new BankCardAdapter(this,instance,
				bindBankList,cardType);
		listView.setAdapter(list);
	}

}
