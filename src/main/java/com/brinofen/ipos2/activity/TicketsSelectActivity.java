/*
 * Shows the tickets from the login response next to the allowed maximum amount and count and the
 * currently selected amount and count, all read from shared IPOSApplication state. onCreate builds
 * the views and fills them through updateUI, which reuses its adapter on later calls. Both the
 * confirm button and the back key finish with SEL_OK.
 */
package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.TicketListAdapter;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

import java.util.List;

public class TicketsSelectActivity extends Activity {
	private TicketListAdapter adapter;
	public static final int SEL_OK = 1;
	public static final int SEL_CANCEL = 2;
	private TextView textViewMaxMoney;
	private TextView textViewMaxCount;
	private TextView textViewSelMoney;
	private TextView textViewSelCount;
	private ListView listViewTickets;
	private List radioButtons;
	private Button okButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getResourceByName(
				BaseActivity.mLayoutClass, "activity_kj_tickets"));
		findView();
		updateUI();
		okButton = (Button) findViewById(Resource.getIdByName(this,
				"tickets_confrim_btn"));
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				setResult(SEL_OK);
				finish();
			}
		});
	}

	/**
	 * Back is consumed and reports SEL_OK, the same result as the confirm button, so the caller
	 * sees the same result either way.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(SEL_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void findView() {
		textViewMaxMoney = (TextView) findViewById(Resource.getIdByName(this,
				"TextViewMaxUse"));
		textViewMaxCount = (TextView) findViewById(Resource.getIdByName(this,
				"TextViewMaxCount"));
		textViewSelMoney = (TextView) findViewById(Resource.getIdByName(this,
				"TextViewSel"));
		textViewSelCount = (TextView) findViewById(Resource.getIdByName(this,
				"TextViewSelCount"));
		listViewTickets = (ListView) findViewById(Resource.getIdByName(this,
				"listViewTickets"));
	}

	public void updateUI() {
		// -1 means no limit on the number of tickets
		if (IPOSApplication.STORE_BEAN.ticketCanUseCount == -1) {
			textViewMaxCount.setText("无限制");
		} else
			textViewMaxCount.setText(IPOSApplication.STORE_BEAN.ticketCanUseCount
					+ "个");
		textViewMaxMoney.setText(TextUtils
				.getMoneyAsStr(IPOSApplication.STORE_BEAN.ticketCanUse)
				+ "元");
		textViewSelMoney
				.setText(TextUtils.getMoneyAsStr(IPOSApplication
						.getSelctedTicketsMoney()) + "元");
		// A null selected list shows "0个" rather than failing on size().
		if (IPOSApplication.getTicketListSelected() == null) {
			textViewSelCount.setText("0个");
		} else
			textViewSelCount.setText(IPOSApplication.getTicketListSelected()
					.size() + "个");

		// The first call creates the adapter and binds it to the list; later calls only replace
		// its data and notify it, so the list keeps the same adapter.
		if (adapter == null) {
			adapter = new TicketListAdapter(this);
			adapter.setTicketsList(IPOSApplication.STORE_BEAN.loginRespBean
					.getTicketList());
			listViewTickets.setAdapter(adapter);
		} else {
			adapter.setTicketsList(IPOSApplication.STORE_BEAN.loginRespBean
					.getTicketList());
			adapter.notifyDataSetChanged();
		}

	}

}
