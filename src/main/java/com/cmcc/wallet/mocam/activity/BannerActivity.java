/*
 * Shows banners in a pull-to-refresh list backed by BannerDao. onCreate fills the adapter from
 * stored banners and starts a refresh. refreshBanners requests module 99 from the service,
 * connecting first if needed. If the request cannot be sent, it ends the refresh and shows the
 * error view when the list has no data rows. updateBannerList and the TokenHolder event handler
 * reload stored banners into the adapter; updateBannerList also switches between the empty view
 * and the list.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.ExternalAppListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.MocamSettings;
import unnamed.BannerDao;
import unnamed.TokenHolder;
import unnamed.Logger2;
import unnamed.BannerShowClickListener;
import unnamed.BannerRefreshCallback;
import unnamed.BannerLoadHandler;
import unnamed.BannerAdapter;

public class BannerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ExternalAppListView.OnRefreshListener {

	private BannerLoadHandler serviceCallback;
	BannerAdapter adapter;
	private TextView helpLinkText;
	private View errorView , emptyView;
	public ExternalAppListView listView;
	List bannerList;
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, BannerActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	public static View getErrorView(BannerActivity activity) {
		return activity.errorView;
	}

	public static View getEmptyView(BannerActivity activity) {
		return activity.emptyView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner_list);
		EventBus.getDefault().register(this );
		// Created before the list is set up, so the refresh started at the end of onCreate can
		// pass it to the service.
		serviceCallback = new BannerLoadHandler(this, mContext);
		listView = (ExternalAppListView) findViewById(R.id.listView);
		listView.setPageTag("Banner");
		listView.init(mContext);
        listView.setVerticalScrollBarEnabled(true);
		listView.setup();

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		errorView = findViewById(R.id.networkErrorLayout);
		emptyView = findViewById(R.id.emptyView);
		errorView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		helpLinkText = (TextView) findViewById(R.id.helpLinkText);
		helpLinkText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		helpLinkText.setOnClickListener(new BannerShowClickListener(this ));

		// Stored banners are shown right away and the refresh below replaces them later.
		bannerList = BannerDao.getAll(mContext);
		Logger2.error("BannerActivity", "bannerList size "+bannerList.size());
		if (bannerList == null) {
			bannerList = new ArrayList();
		}
		adapter = new BannerAdapter(mContext,bannerList);
		listView.setListAdapter(adapter);
		// Key under which the list view keeps its last-update time.
		listView.setLastUpdateKey("banner_last_update_time");
		if (listView.getCount() > 0) {
			listView.setSelection(0);
		}
		Logger2.error("BannerActivity", "mListView.doRefresh();");
		listView.doRefresh();
		Logger2.error("BannerActivity", "mListView.doRefresh() end;");
	
	}



	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public void onEventMainThread(TokenHolder response) {
		// A TokenHolder event reloads the stored banners into the adapter without changing which
		// view is visible.
		bannerList = BannerDao.getAll(mContext);
		adapter.ads = bannerList;
		adapter.notifyDataSetChanged();
	}

	public final void refreshBanners() {
		if (getMocamService().isConnected()) {
			// 请求失败时结束刷新，列表为空则显示网络错误视图
			if (getMocamService().requestModule(serviceCallback, 99) == -1) {
				listView.onRefreshComplete();
				// Data rows are the count minus header and footer views, e.g. a count of 2 with
				// one header and one footer gives 0, and the error view replaces the list.
				if (listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount() == 0 && errorView != null) {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					errorView.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// When the service is disconnected, the code connects first and passes a callback that
			// receives this activity.
			getMocamService().connect(new BannerRefreshCallback(this));
		}
	}

	

	@Override
	public final void onRefresh() {
		refreshBanners();
	}

	

	public final void updateBannerList() {
		bannerList = BannerDao.getAll(mContext);
		// An empty store shows only the empty view. Otherwise the list is shown, scrolled to the
		// top, and given the reloaded banners.
		if (bannerList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		} else {

			bannerList = BannerDao.getAll(mContext);
			listView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			if (listView.getCount() > 0) {
				listView.setSelection(0);
			}
			adapter.ads = bannerList;
			adapter.notifyDataSetChanged();
		}
		// Runs after both branches, so every update clears the center-activity setting.
		MocamSettings.getInstance(mContext).setCenterActivity(false);

	}

}
