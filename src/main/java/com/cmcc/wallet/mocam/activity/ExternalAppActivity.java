/*
 * Shows a list of external apps and opens one when it is tapped. The list first comes from the
 * local ExternalAppDao store. It is then refreshed through the mocam service, with
 * ExternalAppCallback2 as the callback. A tapped row either opens its download URL or starts a
 * named activity in an installed package, and falls back to the URL when that package is missing.
 * The static accessors expose the empty and loading views to code outside the class.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.ExternalAppListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo2;
import unnamed.DialogFactory;
import unnamed.ExternalAppCallback2;
import unnamed.ExternalAppClickListener;
import unnamed.ExternalAppDao;
import unnamed.ExternalAppRetryListener;
import unnamed.ImageTextAdapter;
import unnamed.Logger2;

public class ExternalAppActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,
		ExternalAppListView.OnRefreshListener {
	public ExternalAppListView mListView;
	public ImageTextAdapter adapter;

	public List items;
	private View emptyView;
	private View loadingView;
	private ExternalAppCallback2 updateHelper;
	private TextView linkTextView;

	/**
	 * The extras bundle is empty, so the screen takes no start parameters.
	 */
	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, ExternalAppActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	public static View getEmptyView(ExternalAppActivity activity) {
		return activity.emptyView;
	}

	public static View getLoadingView(ExternalAppActivity activity) {
		return activity.loadingView;
	}

	/**
	 * If the service is ready, this asks it for the app list through updateHelper. A return of -1
	 * ends the pull-to-refresh at once and, when the list has no rows, replaces the list with the
	 * empty hint. If the service is not ready, it connects first and passes this activity to a
	 * retry listener.
	 */
	public final void refreshData() {
		if (getMocamService().isServiceReady()) {
			if (getMocamService().requestExternalApps(updateHelper) == -1) {
				mListView.onRefreshComplete();
				if (mListView.getCount() == 0) {
					if (emptyView != null) {
						mListView.setVisibility(View.GONE);
						loadingView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			getMocamService().connect(new ExternalAppRetryListener(this));
		}
	}

	@Override
	public final void onRefresh() {
		refreshData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.external_app_list);

		// This must be built before doRefresh below, because refreshData passes updateHelper to
		// the service.
		updateHelper = new ExternalAppCallback2(this, this.mContext);

		// 加载ListView
		mListView = ((ExternalAppListView) findViewById(R.id.list));
		mListView.init(this.mContext);
		mListView.setVerticalScrollBarEnabled(true);
		mListView.prepare();
		mListView.setOnRefreshListener(this);

		mListView.setOnItemClickListener(this);
		emptyView = findViewById(R.id.fragment_empty);// 网络异常提示布局
		loadingView = findViewById(R.id.fragment_loading);// 提示加载布局
		// Both hint views start hidden, and only refreshData's -1 path shows the empty one.
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);

		// 更多链接
		linkTextView = (TextView) findViewById(R.id.talkbackLinkTextView);
		linkTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		linkTextView.setOnClickListener(new ExternalAppClickListener(
				ExternalAppActivity.this));

		// A null result from the store becomes an empty list, so the loop, the adapter and
		// getCount all have a list to work with.
		this.items = ExternalAppDao.getAll(mContext);
		if (this.items == null) {
			this.items = new ArrayList();
		}

		// Writes each cached entry's name and logo URL to the log at error level.
		for (int i = 0; i < this.items.size(); i++) {
			AppInfo2 appInfo = (AppInfo2) this.items.get(i);

			Logger2.error(ExternalAppActivity.class.getSimpleName(), "Title "
					+ appInfo.getAppName());

			Logger2.error(ExternalAppActivity.class.getSimpleName(), "LogoUrl "
					+ appInfo.getLogoUrl());
		}

		adapter = new ImageTextAdapter(this.mContext, this.items);
		mListView.setAdapter(this.adapter);

		mListView.setUpdateTimeKey("external_app_update_time");

		// Selection is only set when there is at least one row.
		if (mListView.getCount() > 0) {
			mListView.setSelection(0);
		}
		Logger2.error(ExternalAppActivity.class.getSimpleName(),
				"mListView.doRefresh();");
		// Refreshes as soon as the screen opens. onRefresh, registered above, forwards to
		// refreshData.
		mListView.doRefresh();
		Logger2.error(ExternalAppActivity.class.getSimpleName(),
				"mListView.doRefresh() end;");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Logger2.debug(ExternalAppActivity.class.getSimpleName(), "onItemClick:"
				+ position);
		// Header rows are counted in position, so one is subtracted to get the adapter index. For
		// example, with one header the first app arrives as 1 and becomes 0, and a tap on the
		// header itself becomes -1, which is skipped below.
		if (mListView.getHeaderViewsCount() > 0) // 如果头有View的数目大于零
		{
			position--;
		}
		if (adapter.getCount() != 0) {
			int i = position;
			if (i != -1) {
				AppInfo2 appInfo = (AppInfo2) adapter.items.get(i);

				String downloadUrl = appInfo.getDownloadUrl();
				String url = null;
				if (downloadUrl != null) {
					if (!downloadUrl.startsWith("http")) {
						url = "http://" + downloadUrl;
					} else {
						url = downloadUrl;// 原本是http
					}
				}

				String packageName = appInfo.getPackageName();
				String activityName = appInfo.getActivity();
				// Type 2 always opens the URL with a VIEW intent, whether or not the app is
				// installed.
				if (appInfo.getDownloadUrlType() == 2) {
					Uri uri = Uri.parse(url);
					startActivity(new Intent("android.intent.action.VIEW", uri));
					return;
				}

				// Type 1 launches only when both a package and an activity name are set. Other
				// types, or missing names, do nothing.
				if (appInfo.getDownloadUrlType() == 1 && packageName != null
						&& activityName != null) {
					PackageManager packageManager = mContext
							.getPackageManager();
					try {
						PackageInfo packageInfo = packageManager
								.getPackageInfo(packageName, 0);
						if ((packageInfo != null)
								&& (packageInfo.versionCode >= -1)) {
							Intent intent = new Intent(
									"android.intent.action.VIEW");
							// Uses an explicit component, so the named activity in that package is
							// started directly.
							intent.setComponent(new ComponentName(packageName, activityName));
							mContext.startActivity(intent);
						} else {
							Uri uri = Uri.parse(url);
							startActivity(new Intent(
									"android.intent.action.VIEW", uri));
						}
					} catch (PackageManager.NameNotFoundException e) {
						Uri uri = Uri.parse(url);
						startActivity(new Intent("android.intent.action.VIEW",
								uri));
					} catch (Exception e) {
						e.printStackTrace();
						Logger2.error(
								ExternalAppActivity.class.getSimpleName(),
								e.toString());
						DialogFactory.showTitledDialog(this.mContext,
								R.string.common_util2_message2_2,
								this.mContext.getString(R.string.more_app_not),
								this.mContext
										.getString(R.string.label_dialog_ok),
								null);
					}
				}
			}
		}
		return;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
