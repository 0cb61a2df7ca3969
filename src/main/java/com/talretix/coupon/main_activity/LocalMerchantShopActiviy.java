/*
 * Shows a merchant web page in a WebViewEx whose address comes from the launching intent's
 * "wap_url" extra, with JavaScript, script-opened windows and wide-viewport overview layout turned
 * on. onCreate stores the activity in the static activityInstance and hands it to
 * ShopWebViewClient, ShopWebChromeClient and ShopMessageHandler. The static getters let code
 * outside the class reach the progress bar and the loading dialog. The Back key walks back through
 * the page history first and only closes the screen, along with
 * LocalAndRomentMerchantUnionZheJiangActiviy when it is open, once there is no history left.
 */
package com.talretix.coupon.main_activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.talretix.coupon.config.ApplicationConfig;
import com.windo.common.widget.WebViewEx;

import unnamed.ShopMessageHandler;
import unnamed.ShopWebChromeClient;
import unnamed.ShopWebViewClient;
import unnamed.ResourceUtil2;

@SuppressLint("SetJavaScriptEnabled")
public class LocalMerchantShopActiviy extends MobilePayBaseActivity {
	
	/**
	 * Assigned in onCreate before the layout and the web clients are built, because each of them
	 * is created from it.
	 */
	public static LocalMerchantShopActiviy activityInstance;
	private ProgressBar progressBar;
	private WebViewEx webView;
	private String url = "http://merchant.example/";
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private ProgressDialog progressDialog;
	
	private Handler handler;
	
	public static ProgressBar getProgressBar(LocalMerchantShopActiviy activity){
		return activity.progressBar;
	}
	
	public static ProgressDialog getProgressDialog(LocalMerchantShopActiviy activity){
		return activity.progressDialog;
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if content is
		// already set.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityInstance = this;
		setContentView(ResourceUtil2.getResourceId(activityInstance,"layout", "cyber_electronic_local_wap_merchant"));
		ApplicationConfig.activityList.add(activityInstance);
		Intent intent = getIntent();
		// Replaces the default address; a missing extra leaves url null, and the check below then
		// skips loading.
		url = intent.getStringExtra("wap_url");
		progressBar = (ProgressBar) findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_pro_bar2"));
		webView = (WebViewEx) findViewById(ResourceUtil2.getResourceId(activityInstance,"id", "cyber_electronic_webView"));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		if(url!=null){
			webView.loadUrl(url);
		}
		
		// Created and configured here but not shown; getProgressDialog is the way other code
		// reaches it.
		progressDialog = new ProgressDialog(LocalMerchantShopActiviy.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载，请稍候...");
		
		webView.setWebViewClient(new ShopWebViewClient(LocalMerchantShopActiviy.activityInstance));
		webView.setWebChromeClient(new ShopWebChromeClient(LocalMerchantShopActiviy.activityInstance));
		handler = new ShopMessageHandler(LocalMerchantShopActiviy.activityInstance);
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first Back event, so holding the key does not
		// skip through several pages at once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack() && event.getRepeatCount() == 0) {
			webView.goBack();
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// Closes the other merchant screen too, so Back does not land on it after this page is
			// left.
			if(LocalAndRomentMerchantUnionZheJiangActiviy.instance != null){
				LocalAndRomentMerchantUnionZheJiangActiviy.instance.finish();
			}
			this.finish();
		}
			// Back is reported as consumed; other keys go to the framework.
			return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
