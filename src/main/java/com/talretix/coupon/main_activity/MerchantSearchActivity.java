/*
 * Lets the user search for merchants by name and browse two fixed lists. The search button sends a
 * request under the action name "initMobilePay", and refreshUI passes the matching reply, wrapped
 * in a MerchantSearchCallback, to generalIntefaceMethod. Two tab buttons switch the list between a
 * hard-coded set of network merchants and ApplicationConfig.localMerchantList. They do this by
 * refilling displayedMerchants, the same list object the MerchantSearchAdapter was given.
 * togglePopup opens or closes a drop-down under the search bar, and the popupShowing flag, which
 * onDismiss clears, records its state. Static accessors expose the bundle, dataList and adapter
 * fields to code outside the class.
 */
package com.talretix.coupon.main_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.MerchantSearchAdapter;
import unnamed.MerchantSearchCallback;
import unnamed.MerchantSearchItemClickListener;
import unnamed.OrderInfo2;
import unnamed.ResourceUtil2;

/*
 * 搜索商家
 */
public class MerchantSearchActivity extends MobilePayBaseActivity implements OnClickListener, OnDismissListener{
	
	/**
	 * Set in onCreate and used as the Context for every name-based resource lookup, including the
	 * one inside the static togglePopup.
	 */
	public static MerchantSearchActivity activityInstance;
	
	private EditText searchEditText;
	private Button allNetworkButton;
    private Button allLocalButton;
    private Button searchButton;
    private RelativeLayout searchLayout;
    
    /**
     * Each element is a row, an ArrayList of up to three OrderInfo2 entries, so the adapter gets
     * rows rather than single merchants.
     */
    private ArrayList networkMerchants = new ArrayList();
    /**
     * This initial empty list is replaced in onCreate by a reference to
     * ApplicationConfig.localMerchantList.
     */
    private ArrayList localMerchants = new ArrayList();
    /**
     * The adapter keeps this exact object, so tab switches clear and refill it in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private ArrayList displayedMerchants = new ArrayList();
    
    private MerchantSearchAdapter merchantAdapter;
    private ListView merchantListView;
    private String networkFlag;
	private Bundle bundle;
	private ArrayList dataList;
	private ArrayAdapter adapter;
	
	public static Bundle getBundle(MerchantSearchActivity activity){
		return activity.bundle;
	}
	
	public static void setAdapter(MerchantSearchActivity activity,ArrayAdapter arrayAdapter){
		activity.adapter = arrayAdapter;
	}
	
	public static void setDataList(MerchantSearchActivity activity,ArrayList array){
		activity.dataList = array;
	}
	
	public static ArrayList getDataList(MerchantSearchActivity activity){
		return activity.dataList;
	}
	
	public static ArrayAdapter getAdapter(MerchantSearchActivity activity){
		return activity.adapter;
	}
	
	// 显示或者隐藏下拉列表
	public static void togglePopup(MerchantSearchActivity activity){

		// Read before the dismiss check so a newly built popup matches the search bar's current
		// width.
		int popuwid = activity.searchLayout.getWidth();
		// When the popup is open this only dismisses it; onDismiss then clears popupShowing, so
		// the next call builds a fresh window.
		if (activity.popupShowing && activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			return;
		}
		
		// A new window is built on each opening; the true argument makes it focusable, so it takes
		// touch and key input while open.
		activity.popupWindow = new PopupWindow(activity.popupListView, popuwid, LayoutParams.WRAP_CONTENT, true);
		// Outside touches dismiss the popup, which also needs the background drawable set next.
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable",
				"cyber_electronic_text_item222")));
		activity.popupWindow.setOnDismissListener(activity);
		// INPUT_METHOD_NEEDED lets the soft keyboard stay usable while the drop-down is open.
		activity.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		if (activity.popupWindow != null) {
			if (!activity.popupShowing) {
			   // 显示在搜索栏的下方
			   activity.popupWindow.showAsDropDown(activity.searchLayout, 0, -1);
			   activity.popupShowing = true;
			} else {
				activity.popupWindow.dismiss();
			}
		}
	}
    @Override
	protected void initComplete() {
		super.initComplete();
	}
	
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// Stored before the action check, so responseData holds the latest reply of any action.
		responseData = (Hashtable) response.getResponseData();
		// "initMobilePay" is the action name the search request in onClick is sent under.
		if(response.getActionName().equals("initMobilePay")){
			generalIntefaceMethod(new MerchantSearchCallback(MerchantSearchActivity.this), responseData, activityInstance, false);
		}
	}
    
	@Override
	public void onClick(View v) {
		// Ids are resolved by resource name at each click and compared with the clicked view's id.
		if(v.getId() == ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_merchantSearchButton")){
			// Only the check trims, so a name of only spaces is rejected, but a valid name is sent
			// with its surrounding spaces intact.
			if(searchEditText.getText().toString().trim().length() > 0){
				String merchantName = searchEditText.getText().toString();
				Hashtable jsonParam = new Hashtable();
				jsonParam.put("HEAD/TXNCD", "2202510");
				jsonParam.put("url", "/CCLIMCA4/2202510.dor");
				jsonParam.put("BODY/PAGNO", "1");
				jsonParam.put("BODY/PAGNUM", "1000");
				jsonParam.put("BODY/MERCNM",merchantName);
				// The reply comes back through refreshUI, which routes this action name to
				// MerchantSearchCallback.
				mobilePaySendAction(jsonParam, "initMobilePay", activityInstance,"正在搜索商家，请稍候...");
			}else{
				Toast.makeText(activityInstance, "请输入要搜索的商家名称！", Toast.LENGTH_LONG).show();
			}
		}else if(v.getId() == ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_allNetworkMerchantButton")){
			// The selected tab gets the "sel" background and white text, and the other tab gets
			// the "item" background and black text.
			allNetworkButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable","cyber_electronic_sjtab_bg_sel")));
			allLocalButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable","cyber_electronic_sjtab_bg_item")));
			
			allLocalButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(activityInstance,"color", "cyber_electronic_black")));
			allNetworkButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(activityInstance,"color", "white_cyber_electronic")));

			// Clear and addAll keep the adapter's list object; notifyDataSetChanged then redraws
			// the rows.
			displayedMerchants.clear();
			displayedMerchants.addAll(networkMerchants);
			merchantAdapter.notifyDataSetChanged();
		}else if(v.getId() == ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_allLocalMerchantButton")){
			allNetworkButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable","cyber_electronic_sjtab_bg_item")));
			allLocalButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable","cyber_electronic_sjtab_bg_sel")));
			
			allLocalButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(activityInstance,"color", "white_cyber_electronic")));
			allNetworkButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(activityInstance,"color", "cyber_electronic_black")));
			
			displayedMerchants.clear();
			displayedMerchants.addAll(localMerchants);
			merchantAdapter.notifyDataSetChanged();
		}
	}
	
	public Hashtable responseData;
	public PopupWindow popupWindow = null;
    public ListView popupListView;
    private boolean popupShowing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityInstance = this;
		this.setContentView(ResourceUtil2.getResourceId(activityInstance,"layout", "cyber_electronic_merchant_search_activity"));
		TextView titleTextView = (TextView)findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_titlename"));
		titleTextView.setText("商家搜索");
		ApplicationConfig.activityList.add(MerchantSearchActivity.this);
		allLocalButton = (Button) findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_allLocalMerchantButton"));
	    allNetworkButton = (Button) findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_allNetworkMerchantButton"));
	    searchButton = (Button)findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_merchantSearchButton"));
	    
	    // Starts empty; it is only reachable through getBundle.
	    bundle = new Bundle();
	    
	    Intent intent = getIntent();
	    // Only the value "Y" hides the local tab below; null or any other value keeps it visible.
	    networkFlag = intent.getStringExtra("userNetworkFlag");
	    
	    // Seven rows are built, six with three merchants and the last with two, which gives 20
	    // network merchants.
	    networkMerchants.clear();
	    ArrayList row1 = new ArrayList();
	    row1.add(new OrderInfo2("京东商城", "888009953110155"));
	    row1.add(new OrderInfo2("快乐购", "888073174200001"));
	    row1.add(new OrderInfo2("优购网", "888009953110501"));
	    networkMerchants.add(row1);
	    
	    ArrayList row2 = new ArrayList();
	    row2.add(new OrderInfo2("西源商城", "888009953110676"));
	    row2.add(new OrderInfo2("乐蜂网", "888009915000009"));
	    row2.add(new OrderInfo2("中粮我买网", "888009953110080"));
	    networkMerchants.add(row2);
	    
	    ArrayList row3 = new ArrayList();
	    row3.add(new OrderInfo2("国航官网", "888009947220037"));
	    row3.add(new OrderInfo2("爱尚通程", "888009953110788"));
	    row3.add(new OrderInfo2("500彩票网", "888009979950038"));
	    networkMerchants.add(row3);
	    
	    ArrayList row4 = new ArrayList();
	    row4.add(new OrderInfo2("紫藤商城", "888009953110504"));
	    row4.add(new OrderInfo2("买卖宝", "888009953110711"));
	    row4.add(new OrderInfo2("盛大在线", "888009979930005"));
	    networkMerchants.add(row4);
	    
	    ArrayList row5 = new ArrayList();
	    row5.add(new OrderInfo2("凡客诚品", "888009953110002"));
	    row5.add(new OrderInfo2("银泰网", "888009953110105"));
	    row5.add(new OrderInfo2("新蛋商城", "888009974080019"));
	    networkMerchants.add(row5);
	    
	    ArrayList row6 = new ArrayList();
	    row6.add(new OrderInfo2("当当网", "888009953110387"));
	    row6.add(new OrderInfo2("惠付商城", "888009915050017"));
	    row6.add(new OrderInfo2("巨人网络", "888009979930234"));
	    networkMerchants.add(row6);
	    
	    ArrayList row7 = new ArrayList();
	    row7.add(new OrderInfo2("百洋健康网", "888009959120006"));
	    row7.add(new OrderInfo2("微博会员", "888009974200039"));
	    networkMerchants.add(row7);
	    
	    // Shares the application-wide list rather than copying it, so the local tab shows whatever
	    // that list holds when it is clicked.
	    localMerchants = ApplicationConfig.localMerchantList;
	    
	    searchLayout = (RelativeLayout)findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_merchantSearchLayout"));
	    
	    searchEditText =(EditText)findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_merchantSearchEditText"));
	    
	    merchantListView = (ListView)findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_allMerchantList"));
	    
	    // Only the local button is hidden; the network list is shown either way.
	    if("Y".equals(networkFlag)){
        	allLocalButton.setVisibility(View.GONE);
        }
        
        // The screen opens on the network merchants whatever the flag is, matching the network
        // tab's default look.
        displayedMerchants.addAll(networkMerchants);
        merchantAdapter = new MerchantSearchAdapter(this,activityInstance,displayedMerchants);
        merchantListView.setAdapter(merchantAdapter);
	    
	    allNetworkButton.setOnClickListener(this);
	    allLocalButton.setOnClickListener(this);
	    searchButton.setOnClickListener(this);
	    // This list is the popup content togglePopup wraps; its item clicks go to
	    // MerchantSearchItemClickListener.
	    popupListView = new ListView(this);
		// A transparent cache color hint keeps the list background from flashing while it scrolls.
		popupListView.setCacheColorHint(Color.TRANSPARENT);
		popupListView.setDivider(getResources().getDrawable(ResourceUtil2.getResourceId(activityInstance,"drawable","cyber_electronic_top_dropline1")));
		popupListView.setOnItemClickListener(new MerchantSearchItemClickListener(MerchantSearchActivity.this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than Back return false without calling super, so they are reported as
		// unhandled.
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			activityInstance.finish();
			ret = true;
		}
		return ret;
	}
	
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity's onTouchEvent runs for touches no child view consumed, so tapping empty
		// space hides the keyboard.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = getCurrentFocus();
		if (focusView != null) {
			imm.hideSoftInputFromWindow(focusView.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Runs after super.onDestroy and asks for the keyboard to stay hidden on this window.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

	@Override
	public void onDismiss() {
		// Resetting the flag here covers every way the popup can close: outside touches,
		// togglePopup, and item clicks that dismiss it.
		popupShowing = false;
	}
}
