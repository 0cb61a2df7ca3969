/*
 * Lets the user set terms for transferring one electronic coupon: onCreate reads the coupon passed
 * as the "myElectronicInfo" extra, shows its name and original price, and prefills a price of 95%
 * of that original. The static helpers give the listener and callback classes access to this
 * activity's private fields. sendAccountRequest and sendInitPayment each post a request under an
 * action name, and refreshUI uses that same name to pick AutoSetCallback or ResponseCallback2 for
 * the response. Both senders pass getInstance() as the response target, so they depend on onCreate
 * having already stored the instance.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.text.DecimalFormat;
import java.util.Hashtable;

import unnamed.AutoSetCallback;
import unnamed.CloseOnClickListener;
import unnamed.ConfirmDialog3;
import unnamed.ConfirmTransferClickListener;
import unnamed.DiscountCheckedChangeListener;
import unnamed.ResponseCallback2;
import unnamed.ResourceUtil2;
import unnamed.TransferOnClickListener;
import unnamed.UserProfile;

/**
 * 
 * 我的电子券页面 选择其中一张电子券页面转让方式页面
 */
public class MyElectronicTransferActivity extends MobilePayBaseActivity{

	/**
	 * Holds the most recently created activity; onCreate sets it before any resource lookup, and
	 * both request builders use it as the response target.
	 */
	private static MyElectronicTransferActivity instance;
	private UserProfile electronicInfo;
	private Bundle extras;
	private ImageView autoTransImage;//自动转让图标
	private TextView priceText;//价格文本
	public Hashtable responseData;
	private ConfirmDialog3 payCallback;
	/**
	 * Stays at the default until setDiscountRate changes it; onCreate does not read this field and
	 * computes the first shown price with a fixed 0.95 factor.
	 */
	private String discountRate = "9.5";//当前折扣率
	
/** 
 * 方法名:   getInstance<br>
 * 功能:  	获取当前实例<br>
 * 参数: @return<br>
 * 返回类型:    MyElectronicTransferActivity<br>
 */
	public static MyElectronicTransferActivity getInstance(){
		return instance;
	}
	
	/**
	 * Sends transaction 2202560 with an empty page number, a page size of 999 and status "U";
	 * refreshUI receives the reply under "requestInteface1" and passes it to AutoSetCallback.
	 */
	public static void sendAccountRequest(MyElectronicTransferActivity context){
		Hashtable request = new Hashtable();
		request.put("HEAD/TXNCD", "2202560");
		request.put("url", "/CCLIMCA4/2202560.dor");
		request.put("BODY/PAGNO", "");
		request.put("BODY/PAGNUM", "999");
		request.put("BODY/BONSTS", "U");
		// The progress message comes from the "cyber_electronic_process_acc_network" string
		// resource, looked up through the static instance rather than the context argument.
		context.mobilePaySendAction(request, "requestInteface1", 
				MyElectronicTransferActivity.getInstance(),
				context.getResources().getString(ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(),"string", "cyber_electronic_process_acc_network")));
	}
	
	public static void setPayCallback(MyElectronicTransferActivity context,ConfirmDialog3 payCallback){
		context.payCallback = payCallback;
	}
	
	/**
	 * Sends transaction 2202580 as a transfer (TRANSTYP "1"), using the coupon token as its ID and
	 * the coupon title as its amount; electronicInfo must already be loaded by onCreate, or these
	 * getters throw.
	 */
	public static void sendInitPayment(MyElectronicTransferActivity context,String discountRate){
		Hashtable request = new Hashtable();
		request.put("HEAD/TXNCD", "2202580");
		request.put("url", "/CCLIMCA4/2202580.dor");
		request.put("BODY/TRANSTYP", "1");//转让
		// The StringBuilder only converts the argument to a String, so a null rate is sent as the
		// text "null".
		request.put("BODY/TRANSBONRAT", new StringBuilder(String.valueOf(discountRate)).toString());
		request.put("BODY/TRANSBONID", context.electronicInfo.getToken());//电子卷ID
		request.put("BODY/TRANSBONAMT", context.electronicInfo.getTitle());//电子卷金额
		request.put("BODY/OPTSTS", "D");
		// The "initMobilePay" tag makes refreshUI hand the reply to ResponseCallback2.
		context.mobilePaySendAction(request, "initMobilePay",
				MyElectronicTransferActivity.getInstance(),
				context.getResources().getString(ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(),"string", "cyber_electronic_process_acc_network")));
	}
	
	
	public static UserProfile getElectronicInfo(MyElectronicTransferActivity activity){
		return activity.electronicInfo;
	}
	
	public static void setDiscountRate(MyElectronicTransferActivity activity,String discount){
		activity.discountRate = discount;
	}
	public static String getDiscountRate(MyElectronicTransferActivity activity){
		return activity.discountRate;
	}
	
	public static TextView getPriceText(MyElectronicTransferActivity activity){
		return activity.priceText;
	}
	
	public static ConfirmDialog3 getPayCallback(MyElectronicTransferActivity activity){
		return activity.payCallback;
	}
	
	public static Bundle getExtras(MyElectronicTransferActivity activity){
		return activity.extras;
	}
	
	@Override
	protected void initComplete() {
		// 初始化 成功后 执行
		super.initComplete();
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before setContentView because every later resource and view lookup passes the
		// static instance as its context.
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout",
				"cyber_electronic_electronic_trans"));
		ApplicationConfig.activityList.add(this);

		ApplicationConfig.issubmited = false;
		extras = getIntent().getExtras();
		// The caller must put a UserProfile under "myElectronicInfo"; without it this is null and
		// the getId call below throws.
		electronicInfo = (UserProfile)getIntent().getSerializableExtra("myElectronicInfo");
		TextView elenameText = (TextView)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_elename"));
		elenameText.setText(electronicInfo.getId());//电子卷名称
		TextView chargesText = (TextView)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_elecharges"));
		chargesText.setText(electronicInfo.getSubtitle()+"元");//电子卷原始价格
		Button transSubmitButton = (Button)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_transSubmitButton"));
		Button transCancelButton = (Button)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_transCancelButton"));
		transCancelButton.setOnClickListener(new CloseOnClickListener(this));
		transSubmitButton.setOnClickListener(new ConfirmTransferClickListener(this));
		RadioGroup discountGroup = (RadioGroup)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_trans_discount_group"));
		discountGroup.setOnCheckedChangeListener(new DiscountCheckedChangeListener(this));
	 	TextView titleText = (TextView)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_titlename"));
	 	titleText.setText("转让电子券");
	 	autoTransImage = (ImageView)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_autoTransEleButton"));
	 	autoTransImage.setOnClickListener(new TransferOnClickListener(this));
	 	priceText = (TextView)findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_transPriceText"));
	 	// Parses the original price and multiplies it by 0.95, for example "50" gives 47.5, which
	 	// "##0.00" prints as "47.50"; a non-numeric subtitle throws NumberFormatException.
	 	priceText.setText(new DecimalFormat("##0.00").format(Double.parseDouble(electronicInfo.getSubtitle())*(0.95)));
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
			// Only the first back event (repeat count 0) closes the screen and consumes the key;
			// every other key returns false without calling super.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				finish();
				return true;
			}
			return false;

	}
	
	@Override
	public void refreshUI(CyberActionResponse actionResp){
		// The base handling runs first, and the response map is then stored in the public
		// responseData field before it is dispatched.
		super.refreshUI(actionResp);
		//根据业务接口，刷新界面
		responseData = (Hashtable) actionResp.getResponseData();
		// Dispatch depends on the action name given to mobilePaySendAction, so any new request
		// needs a matching branch here.
		if (actionResp.getActionName().equals("initMobilePay")) {
			//处理响应
			generalIntefaceMethod(new ResponseCallback2(this), responseData, instance,false);
			
	      	
		} else if (actionResp.getActionName().equals("requestInteface1")) {
			generalIntefaceMethod(new AutoSetCallback(this), responseData, instance,false);

		}
		
	}
	

	
	
	
}
