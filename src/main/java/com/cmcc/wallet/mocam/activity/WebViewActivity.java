/*
 * Full-screen browser with close, reload, back and forward buttons. The static getIntent
 * normalises the URL, and onCreate loads it with JavaScript enabled, two JavaScript bridges that
 * open a native share popup, and one progress bar shared by the chrome and page clients.
 * refreshState matches the back and forward buttons to the WebView history. Back from a page
 * opened from a banner returns to BannerActivity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.windo.common.widget.WebViewEx;

import unnamed.BackClickListener;
import unnamed.CloseClickListener;
import unnamed.ForwardClickListener;
import unnamed.Logger2;
import unnamed.ProgressWebChromeClient;
import unnamed.ReloadClickListener;
import unnamed.ShareHelper;
import unnamed.WebPageClient;

public class WebViewActivity extends BaseActivity {
	private static final String TAG = WebViewActivity.class.getSimpleName();
	Handler mHandler;
	public static Intent getIntent(Context context, String url) {
		Intent it = new Intent(context, WebViewActivity.class);
		Bundle b = new Bundle();
		it.putExtras(b);
		if(null != url) {
			if(url.startsWith("http")) {
				mUrl = url;
			}
			else {
				mUrl = "http://" + url;
			}
		}
		it.putExtra("url", null != url ? mUrl : null);
		return it;
	}
	
	private static String mUrl = null;
	public WebViewEx mWebView;
	/**
	 * Each button's enabled state mirrors canGoBack and canGoForward at the moment of the call, so
	 * it has to run again after navigation to stay in step.
	 */
	public final void refreshState() {
		Logger2.debug(TAG, "refreshState");
		if(mWebView.canGoBack()) {
			Logger2.debug(TAG, "canGoBack");
			findViewById(R.id.appmanager_back).setEnabled(true);
		}
		else {
			findViewById(R.id.appmanager_back).setEnabled(false);
		}
		if(mWebView.canGoForward()) {
			Logger2.debug(TAG, "canGoForward");
			findViewById(R.id.appmanager_forward).setEnabled(true);
		}
		else {
			findViewById(R.id.appmanager_forward).setEnabled(false);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_activity_web_view);
		mWebView = ((WebViewEx)findViewById(R.id.appmanager_web));
		ProgressBar bar = ((ProgressBar) findViewById(R.id.appmanager_loading));
		// The bar starts hidden, and the same instance is given to both the chrome client and the
		// page client.
		bar.setVisibility(View.GONE);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptEnabled(true);
		// Page scripts reach these objects as goShare and MobileWalletShare and call their
		// @JavascriptInterface methods.
		mWebView.addJavascriptInterface(new goShareActivity(this), "goShare");
		mWebView.addJavascriptInterface(new goMobileWalletShare(this), "MobileWalletShare");
		mWebView.setWebChromeClient(
				new ProgressWebChromeClient(this, bar));
		mWebView.setWebViewClient(new WebPageClient(this, bar));
		// Reads back the normalised URL; without a "url" extra nothing is loaded.
		mUrl = getIntent().getStringExtra("url");
		if(null != mUrl) {
			mWebView.loadUrl(mUrl);
		}
		findViewById(R.id.appmanager_close).setOnClickListener(
				new CloseClickListener(this));
		findViewById(R.id.appmanager_reload).setOnClickListener(
				new ReloadClickListener(this));
		findViewById(R.id.appmanager_back).setOnClickListener(
				new BackClickListener(this));
		findViewById(R.id.appmanager_forward).setOnClickListener(
				new ForwardClickListener(this));
		
		
		// Runs before the page has loaded, so the buttons reflect the history at creation time.
		refreshState();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 监听Back键按下事件，从Banner进入时返回Banner界面；
	 * super.onKeyDown(keyCode, event)方法是继续分发该Key's Event消息
	 */
	@Override		 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger2.error(TAG, "onKeyDown " + keyCode);
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			Logger2.debug(TAG, "keyCode_back");
			// A "From" extra ending in "Banner" starts the banner screen, finishes this one and
			// consumes the key. Otherwise Back gets the default handling.
			String from = getIntent().getStringExtra("From");
			if(!TextUtils.isEmpty(from) && from.endsWith("Banner")) {
				startActivity(BannerActivity.createIntent(mContext));
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**JS 跳转返回到native分享界面*/
	static class goMobileWalletShare {
		goMobileWalletShare(WebViewActivity activity) {
			this.activity = activity;
		}
		
		final WebViewActivity activity;
		
		@JavascriptInterface
		public void startShare(String Title,String url,String Text){
			
			// Writes the values into the activity's own intent under "Title", "Text" and
			// "shareurl" before opening the popup.
			Intent intent = activity.getIntent();
			intent.putExtra("Title", Title);
			intent.putExtra("Text", Text);
			intent.putExtra("shareurl", url);
			
			ShareHelper shareHelper = new ShareHelper(activity);
			shareHelper.loadShareTargets();
			shareHelper.showPopup(activity.mWebView, 2);
		}
	}

	static class goShareActivity {
		goShareActivity(WebViewActivity activity) {
			this.activity = activity;
		}
		
		final WebViewActivity activity;
		
		@JavascriptInterface
		public void go(){
			// Opens the same popup as startShare but writes no share values.
			ShareHelper shareHelper = new ShareHelper(activity);
			shareHelper.loadShareTargets();
			shareHelper.showPopup(activity.mWebView, 2);
		}
	}

}
