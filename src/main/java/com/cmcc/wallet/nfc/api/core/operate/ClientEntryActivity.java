/*
 * Activity that reads a JSON "response" extra from its launching intent, provided WalletSession
 * holds state, and always ends by finishing itself. It also serves as a ResultCallback4, whose
 * onResult simply finishes the activity.
 */
package com.cmcc.wallet.nfc.api.core.operate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClientInfo2;
import unnamed.RefHolder;
import unnamed.ResultCallback4;
import unnamed.WalletSession;

public class ClientEntryActivity extends Activity implements ResultCallback4 {

	@Override
	final public void onResult() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without session state, an intent or a "response" extra, onCreate finishes the activity
		// and returns.
		RefHolder refHolder = WalletSession.getInstance().getState();
		if (refHolder == null) {
			this.finish();
			return;
		}

		Intent intent = getIntent();
		if (intent == null) {
			this.finish();
			return;
		}
		if (!intent.hasExtra("response")) {
			this.finish();
			return;
		}
		String response = intent.getStringExtra("response");
		// finish only asks for the activity to end and does not stop onCreate, so the JSON parsing
		// below still runs afterwards.
		this.onResult();

		// The parsed values are read but not used
		try {
			JSONObject result = new JSONObject(response);
			if (result.has("code")) {
				result.getInt("code");
			}
			if (result.has("msg")) {
				result.getString("msg");
			}
			if (result.has("command")) {
				result.getInt("command");
			}
			if (result.has("data")) {
				result.getString("data");
			}
		} catch (JSONException e) {
			// Non-JSON text, or a field of the wrong type such as a non-numeric "code", ends here
			// as a logged stack trace instead of an exception.
			e.printStackTrace();
		}
		if (refHolder.ref != null) {
			ClientInfo2 clientInfo = refHolder.ref;
		}
	}

}
