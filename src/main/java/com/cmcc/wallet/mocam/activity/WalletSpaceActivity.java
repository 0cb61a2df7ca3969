/*
 * Shows a list of apps for the storage type passed in through start() as the "sd_type" extra. The
 * adapter is built on the first onResume, and later resumes ask it to reload, so coming back to
 * the screen refreshes the list. onDestroy asks the adapter to cancel its pending work.
 * SpaceCountHandler receives this activity, and the static accessors let code outside the class
 * read the title string and title view.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AppListAdapter;
import unnamed.SpaceCountHandler;

/**
 * 应用分配的存储空间界面
 */
public class WalletSpaceActivity extends BaseActivity
{
    private TextView titleView;
    private Handler handler = new SpaceCountHandler(this);
    private ListView listView;

	public static String getActivityTitle(WalletSpaceActivity walletSpaceActivity) {
		String title = walletSpaceActivity.getString(R.string.lbl_wallet_sd_card_apps);
		
		return title;
	}

	/**
	 * Callers use this instead of building the intent themselves. The type is stored under
	 * "sd_type", which loadSpaceInfo2ListView reads back.
	 */
	public static void start(Context from, int type) {
		Intent intent = new Intent(from, WalletSpaceActivity.class);
		intent.putExtra("sd_type", type);
		from.startActivity(intent);

	}

	public static TextView getTitleView(WalletSpaceActivity walletSpaceActivity) {		
		return walletSpaceActivity.titleView;
	}

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.wallet_activity_space);
        listView = (ListView) findViewById(R.id.lv_app);
        listView.setClickable(true);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onDestroy() {
		// The adapter is still null if the activity is destroyed before its first onResume, so the
		// cast is skipped then.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			((AppListAdapter) listAdapter).cancelPending();
		}
		super.onDestroy();

	}

    /**
     * 绑定Adapter
     */
    private void loadSpaceInfo2ListView() {
        // Falls back to -1 when the activity was started without the "sd_type" extra, for example
        // by a plain intent rather than start().
        int type = getIntent().getIntExtra("sd_type", -1);
        AppListAdapter adapter = new AppListAdapter(WalletSpaceActivity.this, type, handler);
		adapter.reloadApps();
        listView.setAdapter(adapter);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if(null == listView.getAdapter()){
        	loadSpaceInfo2ListView();
        }
        else{
        	AppListAdapter adapter = (AppListAdapter)listView.getAdapter();
			adapter.reloadApps();
        }
    }

}
