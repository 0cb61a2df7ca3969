/*
 * Handles a request from another app. onCreate reads the intent's target package and, when one is
 * set, onRequest parses the JSON "request" extra, checks the command and session, and shows either
 * LoginFragment or the fragment for the command. Each error path here calls onResponse, which
 * sends a JSON "response" extra to a fixed activity in that package and finishes.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.SDKEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CardInstallFragment;
import unnamed.BaseCommandFragment;
import unnamed.IdentityFragment;
import unnamed.JsonBeanUtils;
import unnamed.LoginFragment;
import unnamed.MocamServiceConnection;
import unnamed.PaymentFragment;
import unnamed.ProvisionFragment;
import unnamed.UninstallFragment;

public class SDKEntryActivity extends BaseActivity implements SDKEventHandler {
	/**
	 * Set when a fragment is created here or attached, and used to pass back presses on.
	 */
	private BaseCommandFragment fragment;
	private Map requestParams;
	private int command;
	private String requestData;
	private long sessionId = 0;
	private String packageName;
	private Intent intent;

	// 错误回调方法
	private void sendResponse(int resultCode, String msg, int command, String data) {
		// For example an unknown command 300 yields a JSON object with code 10004, the error
		// message, command 300 and empty data.
		Map responseParams = new HashMap();
		responseParams.put("code", resultCode);
		responseParams.put("msg", msg);
		responseParams.put("command", command);
		responseParams.put("data", data);
		onResponse(new JSONObject(responseParams).toString());
	}
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		this.fragment = (BaseCommandFragment) fragment;
		super.onAttachFragment(fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		intent = getIntent();
		packageName = intent.getPackage();
		// Without a target package, no request is handled; onResponse needs that package to
		// address its reply.
		if (!TextUtils.isEmpty(packageName)) {
			onRequest();
		}
	}

	
	public final void showCommandFragment() {
		// Reads the command from the map again, so onRequest must have filled requestParams first.
		command = Integer.parseInt((String) requestParams.get("command"));
		switch (command) {
		case 100:
			// 安装卡片
			fragment = new CardInstallFragment();
			break;
		case 110:
			fragment = new UninstallFragment();
			break;
		case 120:
			fragment = new PaymentFragment();
			break;
		case 141:
			// 读取实名信息
			fragment = new IdentityFragment();
			break;
		case 200:
			// 预置卡片
			fragment = new ProvisionFragment();
			break;
		// Unknown commands get a 10004 reply and no fragment.
		default:
			sendResponse(10004, "请求参数格式错误", command, "");
			return;
		}

		fragment.setArguments(this.getIntent().getExtras());

		FragmentManager fm = this.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.fragment_container, fragment);
		ft.commit();
	}

	
	@Override
	public void onRequest() {
		
		requestData = intent.getStringExtra("request");
		// A missing request replies with the command as it stands, 0 on first use.
		if (TextUtils.isEmpty(requestData)) {
			sendResponse(10004, "请求参数格式错误",
					command, "");
			return;
		}
		try {
			requestParams = JsonBeanUtils.parseJsonToMap(requestData);
			// Bad JSON, a missing key, a value that is not a string or a number that does not
			// parse all end in the same 10004 reply.
			command = Integer.parseInt((String) requestParams.get("command"));
			sessionId = Long.parseLong((String) requestParams.get("session"));
		} catch (Exception e) {
			sendResponse(10004, "请求参数格式错误",
					command, "");
			return;
		}

		// Command 141 needs no session; every other command needs a session of 1 or more, else
		// code 10000.
		if (command != 141 && sessionId < 1) {
			sendResponse(10000, "身份认证失败", command, "");
			return;
		}

		// 安装、卸载及预置卡片
		if (command == 100 || command == 110 || command == 200) {
			MocamServiceConnection serviceConnection = getMocamApp().getMocamService();
			// For install, uninstall and provision, LoginFragment comes first when the SE is ready
			// or the card state is none; otherwise the command fragment opens directly.
			if (serviceConnection.isSeReady() || serviceConnection.isCardStateNone()) {
				
				fragment = new LoginFragment();
				fragment.setArguments(this.getIntent().getExtras());

				FragmentManager fm = this.getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.fragment_container, fragment);
				ft.commit();
			}else{
				showCommandFragment();
			}
		} else {
			showCommandFragment();
		}
	}

	
	@Override
	public void onResponse(String response) {
		Intent intent = new Intent();
		intent.putExtra("response", response);
		// The reply always goes to this fixed class inside the caller's package.
		intent.setComponent(new ComponentName(packageName, "com.cmcc.wallet.nfc.api.core.operate.ClientEntryActivity"));
		this.startActivity(intent);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the current fragment when there is one.
		if (fragment != null) {
			fragment.onBackPressed();
		} else {
			super.onBackPressed();
		}

	}

}
