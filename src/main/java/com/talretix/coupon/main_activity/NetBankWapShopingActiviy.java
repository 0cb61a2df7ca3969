/*
 * Shows a WebViewEx page from the "wap_url" extra, with a title from the "titlename" extra. It
 * exposes this activity to page scripts as "js2java", so a page can read the cityName extra or
 * send a chosen city back. starthisunpay wraps sessionIdText in an OrderBean and gives it,
 * together with a PayResultHandler4, to ApplicationConfig.electronicCallback. The back key steps
 * through web history before it closes the screen.
 */
package com.talretix.coupon.main_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;
import com.windo.common.widget.WebViewEx;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.NetBankCloseListener;
import unnamed.NetBankWapChromeClient;
import unnamed.NetBankWapWebViewClient;
import unnamed.PayResultHandler4;
import unnamed.ResourceUtil2;

@SuppressLint({ "SetJavaScriptEnabled", "DefaultLocale" })
public class NetBankWapShopingActiviy extends MobilePayBaseActivity {

	public WebViewEx mWebView;
	private String wap_url;
	private String cityName = "";
	private Button backIndex;
	public ProgressBar pro_bar2;
	public NetBankWapShopingActiviy context;
	// starthisunpay uses this as the order session ID; it must be set before that call.
	public String sessionIdText;
	public boolean istwo = false;
	
	private PayResultHandler4 hebaoPayResultCallback;
	
	
	public final void starthisunpay() {
		// Any exception thrown while building or starting the payment is printed and swallowed, so
		// the caller gets no failure signal.
		try {
			
			String strParams4 = "<ORDERSESSION>" + sessionIdText
					+ "</ORDERSESSION>";						
			this.build(sessionIdText);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@JavascriptInterface
	public String androidForJsOnload() {
		return cityName;
	}
	
	// Fills an OrderBean with order type "0", version type "0", the session ID and the device's
	// current date as an eight-digit yyyyMMdd string, then starts payment through the app-wide
	// electronicCallback.
	protected void build(String sessionId) {
		OrderBean orderBean = new OrderBean();
		orderBean.setOrderType("0");
		orderBean.setOrderSessionId(sessionId);
		orderBean.setVersionType("0");
		String date = new SimpleDateFormat("yyyyMMdd")
				.format(new Date());
		orderBean.setOrderDate(date);

		// call pay
		hebaoPayResultCallback = new PayResultHandler4(NetBankWapShopingActiviy.this, (byte) 0);
		ApplicationConfig.electronicCallback.callPaymentActivity(context, hebaoPayResultCallback,
				orderBean);
	}
	
	
	// Page scripts call this to return a city: it sets result code 1 with a "cityName" extra and
	// closes the screen.
	@JavascriptInterface
	public void changeCityId(String name) {
		Intent data = new Intent();
		data.putExtra("cityName", name);		
		this.setResult(1, data);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);// 进度条控制加在setContentView之前
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before any resource lookup, since those lookups use context.
		this.context = this;
		setContentView(ResourceUtil2.getResourceId(context, "layout",
				"cyber_electronic_syf_wap_url"));
		ApplicationConfig.activityList.add(this);
		this.wap_url = getIntent().getStringExtra("wap_url");
		cityName = getIntent().getStringExtra("cityName");
		TextView titlename = (TextView) findViewById(ResourceUtil2.getResourceId(context,
				"id", "cyber_electronic_titlename"));
		titlename.setText(getIntent().getStringExtra("titlename"));
		pro_bar2 = (ProgressBar) findViewById(ResourceUtil2.getResourceId(context, "id",
				"cyber_electronic_pro_bar2"));
		mWebView = (WebViewEx) findViewById(ResourceUtil2.getResourceId(context, "id",
				"cyber_electronic_webView"));
		WebSettings mWebSetting = mWebView.getSettings();
		mWebSetting.setJavaScriptEnabled(true);
		mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSetting.setSupportMultipleWindows(true);
		mWebSetting.setUseWideViewPort(true);
		mWebSetting.setLoadWithOverviewMode(true);
		mWebSetting.setSupportZoom(true);
		mWebSetting.setBuiltInZoomControls(true);
		mWebSetting.setDisplayZoomControls(false);
		// Every public @JavascriptInterface method of this activity becomes callable from the page
		// as js2java.
		mWebView.addJavascriptInterface(this, "js2java");
		mWebView.clearCache(true);
		// If there is no "wap_url" extra, nothing is loaded.
		if (this.wap_url != null) {
			mWebView.loadUrl(this.wap_url);

		}
		backIndex = (Button) findViewById(ResourceUtil2.getResourceId(context, "id",
				"cyber_electronic_backApp"));
		backIndex.setOnClickListener(new NetBankCloseListener(this));

		mWebView.setWebViewClient(new NetBankWapWebViewClient(this));
		mWebView.setWebChromeClient(new NetBankWapChromeClient(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the web view has history, the first back press goes back one page; otherwise it
		// closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView != null)
				&& mWebView.canGoBack() && (event.getRepeatCount() == 0)) {
			mWebView.goBack();
		} else {
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {

				finish();

			}
		}
		// Every back event is consumed, including repeats, which do nothing; other keys go to
		// super.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}



}
