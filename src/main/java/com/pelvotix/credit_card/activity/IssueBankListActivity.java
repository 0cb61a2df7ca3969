/*
 * Lists the issuing banks passed in the "iBankList" intent extra through IssueBankAdapter, and
 * keeps the integer "i" extra so that getIndex can return it.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.pelvotix.credit_card.R;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;

import java.util.ArrayList;

import unnamed.IssueBankAdapter;

public class IssueBankListActivity extends MobilePayBaseActivity {

	private ListView bankListView;

	private int index = 0;
	private ArrayList bankList = new ArrayList();
	private Bundle extras;

	public static IssueBankListActivity instance = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		ApplicationConfig.activityList.add(this);
		setContentView(MResource.getIdByName(instance, "layout",
				"issue_banklist_layout"));

		bankListView = (ListView) findViewById(R.id.issuebank_list);
		Intent intent = getIntent();
		extras = intent.getExtras();
		// When there are no extras, an empty Bundle takes their place, so getInt("i") returns 0.
		if (extras == null) {
			extras = new Bundle();
		}
		index = extras.getInt("i");
		// The list from the extra replaces the initial empty list as it is.
		bankList = (ArrayList) intent.getSerializableExtra("iBankList");
		bankListView.setAdapter(new IssueBankAdapter(this, instance, bankList));
	}

	/**
	 * Position taken from the "i" extra, or 0 when it was absent.
	 */
	public static int getIndex(IssueBankListActivity instance) {
		return instance.index;
	}

}
