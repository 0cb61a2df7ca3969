/*
 * Lists a set of other stores passed in by the caller and, on a tap, asks the server for one
 * store's details. onCreate reads the "otherStoreList" extra into storeList and hands it to
 * WebShopAdapter. onItemClick indexes the same list, so adapter rows and storeList positions must
 * stay aligned. The request goes out under the action name "requestInteface1", and refreshUI keeps
 * the reply in responseData and passes it to OtherStoreDetailsHandler, which can read merchant and
 * responseData through the static getters.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.R;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.OrderInfo2;
import unnamed.OtherStoreDetailsHandler;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;
import unnamed.WebShopAdapter;

public class OtherStoreActivity extends MobilePayBaseActivity implements AdapterView.OnItemClickListener{
	public Bundle extras;
	private OtherStoreActivity instance;
	private ListView storeListView;
	private WebShopAdapter adapter;
	private ArrayList storeList = new ArrayList();
	private ProductInfo merchant;
	private Hashtable responseData;
	/**
	 * Static accessors give handler classes outside this activity read access to its private
	 * state.
	 */
	public static OtherStoreActivity getInstance(OtherStoreActivity activity) {
		return activity.instance;
	}

	public static Hashtable getResponseData(OtherStoreActivity activity) {
		return activity.responseData;
	}

	public static ProductInfo getMerchant(OtherStoreActivity activity) {
		return activity.merchant;
	}
	@Override
	protected void initComplete() {
		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		// instance is set before any lookup because the ResourceUtil2 calls below take it as their
		// context.
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_other_store_activity"));
		
		TextView titleView = (TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"));
		titleView.setText("其它分店");
		storeListView = (ListView)findViewById(R.id.cyber_electronic_allOtherStoreList);
		adapter = new WebShopAdapter(this,instance);
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		storeList = (ArrayList) extras.getSerializable("otherStoreList");
		adapter.setRecords(storeList);
		storeListView.setAdapter(adapter);
		storeListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		OrderInfo2 orderInfo2 =(OrderInfo2) storeList.get(index);
		
		
				// Only a remark of exactly "1" sends a request; any other value, including "0",
				// leaves the tap without effect.
				if (!orderInfo2.getRemark().equals("0")) {
					if (orderInfo2.getRemark().equals("1")) {
						// The shop name serves both as the merchant id in BODY/MERCID and as the
						// title of the merchant kept for the details handler.
						String shopId = orderInfo2.getShopName();
						merchant = new ProductInfo();
						merchant.setTitle(shopId);
						Hashtable rx = new Hashtable();
						rx.put("HEAD/TXNCD", "2202546");
						rx.put("url", "/CCLIMCA4/2202546.dor");
						rx.put("BODY/MERCID", shopId);
						mobilePaySendAction(rx, "requestInteface1", instance,"正在获取商家的详细信息，请稍候...");
					}
				}
			}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		// Only the first Back event finishes the activity; held-key repeats and every other key
		// return false without going to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			isKeyDown = true;
		}
		return isKeyDown;
	}
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// responseData is replaced on every response, before the action name is checked.
		responseData = (Hashtable) response.getResponseData();
		if (response.getActionName().equals("requestInteface1")) {
			generalIntefaceMethod(new OtherStoreDetailsHandler(this),
					responseData, instance, false);
		}
	}
}
