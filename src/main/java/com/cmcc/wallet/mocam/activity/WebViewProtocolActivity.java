/*
 * Displays an agreement page. Its title and URL come from the "protocolTitle" and "url" extras,
 * and the URL loads into a WebViewEx with a transparent background.
 */
package com.cmcc.wallet.mocam.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.windo.common.widget.WebViewEx;

public class WebViewProtocolActivity extends BaseActivity 
{
	private TextView		titleView;
	private WebViewEx		webView;

	private String			protocolTitle;
	
	private String			url;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wallet_web_view_protocol);
		
		webView = (WebViewEx) findViewById(R.id.protocol_web);
		// 0 is a fully transparent colour, so the layout behind the page shows through.
		webView.setBackgroundColor(0);
		//获取协议标题
		protocolTitle = getIntent().getStringExtra("protocolTitle");
		
		titleView = (TextView) findViewById(R.id.tv_protocol_title);
		titleView.setText(protocolTitle);
		
		//获取协议url
		url = getIntent().getStringExtra("url");
		
		try {
			// Any exception from loadUrl is printed and otherwise ignored.
			webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
