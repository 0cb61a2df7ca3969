/*
 * Shows a remote merchant page in an embedded web view. onCreate reads the "wap_url" extra and
 * enables JavaScript, pop-up windows and a wide-viewport overview layout. It then loads the URL
 * and attaches RomentMerchantWebViewClient and RomentMerchantChromeClient, which reach the
 * progress bar through getProgressBar. The activity also adds itself to
 * ApplicationConfig.activityList and publishes itself in the static instance field.
 */
package com.talretix.coupon.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.talretix.coupon.config.ApplicationConfig;
import com.windo.common.widget.WebViewEx;

import unnamed.ResourceUtil2;
import unnamed.RomentMerchantChromeClient;
import unnamed.RomentMerchantWebViewClient;

public class RomentMerchantActiviy extends MobilePayBaseActivity {

	private final int noTitleFeature = Window.FEATURE_NO_TITLE;
	private WebViewEx webView;
	private String wapUrl = "";
	public static RomentMerchantActiviy instance;
	// 标题进度条显示(主要体现在loadingUrl)//
	private final int progressFeature = Window.FEATURE_PROGRESS;
	// 网页加载进度显示//
	private ProgressBar progressBar;

	public static ProgressBar getProgressBar(RomentMerchantActiviy activity) {
		return activity.progressBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置进度条显示//
		this.getWindow().requestFeature(progressFeature);
		requestWindowFeature(noTitleFeature);// 去掉标题栏
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout",
				"cyber_electronic_roment_merchant"));
		
		ApplicationConfig.activityList.add(instance);
		Intent intent = getIntent();
		wapUrl = intent.getStringExtra("wap_url");
		progressBar = (ProgressBar) findViewById(ResourceUtil2.getResourceId(instance,
				"id", "cyber_electronic_pro_bar2"));
		webView = (WebViewEx) findViewById(ResourceUtil2.getResourceId(instance, "id",
				"cyber_electronic_webView"));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		// Wide viewport plus overview mode lays the page out at its declared width and then zooms
		// out to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		
		// Without the extra, the web view stays empty but still gets both clients.
		if (wapUrl != null) {
			webView.loadUrl(wapUrl);
		}
		webView.setWebViewClient(new RomentMerchantWebViewClient(this));
		webView.setWebChromeClient(new RomentMerchantChromeClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back walks the web history first. With no history left, a first Back press also finishes
		// LocalAndRomentMerchantUnionZheJiangActiviy, if one exists, then this activity. Back is
		// consumed here; other keys go to the framework.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
				&& webView.canGoBack()
				&& keyEvent.getRepeatCount() == 0) {
			webView.goBack();
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& keyEvent.getRepeatCount() == 0) {
			if(LocalAndRomentMerchantUnionZheJiangActiviy.instance!=null){
				LocalAndRomentMerchantUnionZheJiangActiviy.instance.finish();
			}
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, keyEvent);
	}
}
