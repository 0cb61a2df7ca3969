/*
 * Lets the user pick a trade date range of one month, three months or half a year, highlights the
 * current one and returns the pick under "dateScope" as 0, 1 or 2.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

public class SelectTradeDateScopeActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_month, tv_3month, tv_half_year;
	private ImageView iv_symbol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_trade_date_scope);
		Intent intent = getIntent();
		// When show_one_month is false, the half-year option and iv_symbol are hidden; a missing
		// extra keeps them shown.
		boolean isShowHalfYear = intent.getBooleanExtra("show_one_month",
				true);
		// A missing dateScope defaults to 1, the three-month option.
		int dateScope = intent.getIntExtra("dateScope", 1);

		tv_month = (TextView) findViewById(R.id.tv_month);
		tv_3month = (TextView) findViewById(R.id.tv_3month);
		tv_half_year = (TextView) findViewById(R.id.tv_half_year);
		iv_symbol = (ImageView) findViewById(R.id.iv_symbol);
		if (!isShowHalfYear) {
			tv_half_year.setVisibility(View.GONE);
			iv_symbol.setVisibility(View.GONE);
		}
		tv_month.setOnClickListener(this);
		tv_3month.setOnClickListener(this);
		tv_half_year.setOnClickListener(this);

		int selectColor = getResources().getColor(R.color.status_title_blue);
		int normalColor = getResources().getColor(R.color.simple_gray_six);
		// The chosen option gets selectColor and the others normalColor; values outside 0 to 2
		// highlight three months, as 1 does.
		switch (dateScope) {
		case 0:
			tv_month.setTextColor(selectColor);
			tv_3month.setTextColor(normalColor);
			tv_half_year.setTextColor(normalColor);
			break;
		case 1:
			tv_month.setTextColor(normalColor);
			tv_3month.setTextColor(selectColor);
			tv_half_year.setTextColor(normalColor);
			break;
		case 2:
			tv_month.setTextColor(normalColor);
			tv_3month.setTextColor(normalColor);
			tv_half_year.setTextColor(selectColor);
			break;
		default:// default select 3 months
			tv_month.setTextColor(normalColor);
			tv_3month.setTextColor(selectColor);
			tv_half_year.setTextColor(normalColor);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Reuses the launching intent, so its other extras go back with the result. The pick
		// overwrites dateScope, and a click on any other view leaves the incoming value.
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		if (view.getId() == R.id.tv_month) {
			bundle.putInt("dateScope", 0);
		} else if (view.getId() == R.id.tv_3month) {
			bundle.putInt("dateScope", 1);
		} else if (view.getId() == R.id.tv_half_year) {
			bundle.putInt("dateScope", 2);
		}
		intent.putExtras(bundle);
		// The pick is returned with RESULT_CANCELED, so the caller must read it without requiring
		// RESULT_OK.
		setResult(RESULT_CANCELED, intent);
		finish();
	}

}
