/*
 * Runs the card market screen, which has two modes: tab 0 is a pull-to-refresh card list, and tab
 * 1 is the search panel with plugin install status and progress. showTab switches between them by
 * swapping which view is visible and by registering or unregistering cardListener with the
 * PluginInstaller. onCreate wires the views and posts a CardMarketInitTask to run 10 ms later.
 * cardAdapter stays null until something calls setCardAdapter, so code paths that touch the list
 * check for it first. Every resume after the first calls pauseApp for all local apps with
 * cardChangeListener, and every stop calls resumeApp with it. Province results from
 * SelectCityActivity arrive through onActivityResult and can clear and reload the list.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.PullToRefreshListView;

import java.util.List;

import unnamed.ActivityResultTask;
import unnamed.AppCategory;
import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.AreaSelector;
import unnamed.CardClassifyItemListener;
import unnamed.CardListController;
import unnamed.CardMarketInitTask;
import unnamed.CardSelectAdapter;
import unnamed.CityCodeLoader;
import unnamed.CommonUtil2;
import unnamed.DownloadCallback2;
import unnamed.Logger2;
import unnamed.MarketCallback;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.PluginInstaller;
import unnamed.TaskHandler;
import unnamed.ThemeBackgroundHelper;
import unnamed.UnionPayCheckTask;
import unnamed.UnionPayStartCallback;
import unnamed.CalnenixTracker;

public class CardMarketActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Lets the first onResume skip the adapter resume, the pauseApp loop and the requery; every
	 * later resume does all three.
	 */
	private boolean firstResume = true;
	private Button unionButton;
	private Button allButton;
	private PullToRefreshListView cardList;
	private CardListController cardAdapter;
	private RelativeLayout rootView;
	private LinearLayout searchPanel;
	private PluginInstaller cardManager;
	private TextView progressText;
	private TextView statusText;
	private ProgressBar progressBar;
	private Context context;
	private CityCodeLoader marketHelper;
	private TextView cityText;
	private CardSelectAdapter cityList;
	private String selectedArea;
	private AreaSelector areaSelector;
	private LinearLayout listPanel;
	private LinearLayout emptyPanel;
	private TextView titleText;
	private TextView cancelText;
	private TextView hintText;
	/**
	 * Registered with the PluginInstaller only while tab 1 is shown, or when focus returns during
	 * an install. It is unregistered on the switch back to tab 0 and in onDestroy.
	 */
	private TaskHandler cardListener = new DownloadCallback2(this, this);
	public TaskHandler cardChangeListener = new MarketCallback(this, this);
	private AdapterView.OnItemClickListener itemClickListener = new CardClassifyItemListener(
			this);

	/**
	 * onCreate reads the area extra. A value of 1, combined with the market-guide setting, calls
	 * ensureLoggedIn at once; any other value, including a missing extra (default 0), opens on the
	 * list.
	 */
	public static Intent createIntent(Context context, int area) {
		Intent ret = new Intent(context, CardMarketActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("area", area);
		ret.putExtras(bundle);
		return ret;
	}

	/**
	 * The values of appInfos are copied into a new ArrayList first, so the loop walks a snapshot
	 * rather than the live map. It then calls pauseApp with each app's AID and cardChangeListener.
	 */
	private void registerCardListeners() {
		List<AppInfo> cards = new java.util.ArrayList<AppInfo>(getMocamApp().getLocalAppMgr()
				.appInfos.values());
		int i = 0;
		while (i < cards.size()) {
			getMocamApp().getLocalAppMgr()
					.pauseApp((cards.get(i)).getAppAid(), this.cardChangeListener);
			i++;
		}
	}

	/**
	 * Each branch returns early if the search panel is already in the requested state (hidden
	 * means tab 0 is showing). This stops repeated calls from registering cardListener twice or
	 * resetting the status text. Indexes other than 0 and 1 do nothing.
	 */
	private void showTab(int labelIndex) {
		// 0－－全部，1＝＝＝联盟专区
		LinearLayout layout = this.searchPanel;
		PullToRefreshListView listView = this.cardList;
		PluginInstaller installer = this.cardManager;
		if (labelIndex == 0) {
			if (this.isSearchPanelHidden())
				return;
			// While the panel is hidden, cardListener no longer receives installer callbacks.
			installer.unregisterCallback(this.cardListener);
			this.unionButton.setVisibility(View.VISIBLE);
			this.allButton.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			this.titleText.setText(R.string.msg_title_card_market);
		} else if (labelIndex == 1) {
			if (!this.isSearchPanelHidden())
				return;
			installer.registerCallback(this.cardListener);
			this.allButton.setVisibility(View.VISIBLE);
			this.unionButton.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			this.titleText.setText(R.string.msg_title_city_union);
			// The cancel button starts hidden each time the panel opens; showCancelButtonOf makes
			// it visible again.
			hideCancelButton();
			this.statusText.setText(getString(R.string.msg_login_install));
		}
	}

	public static void startLoadPage(CardMarketActivity activity,
			String userName) {
		// UnionPayCheckTask runs on a new plain thread, not on the UI thread.
		new Thread(new UnionPayCheckTask(activity, userName)).start();
	}

	/**
	 * When reset is true the list is always rebuilt: clearArea4Apps is called, the cursor is
	 * requeried, any footer is hidden and the adapter is reset. When reset is false, the adapter
	 * is reset only when the saved market_update_time is stale.
	 */
	private void refreshCards(boolean reset) {
		if (reset) {
			Logger2.error("CardMarketActivity", "刷新");
			this.cardList.setVisibility(View.VISIBLE);
			this.listPanel.setVisibility(View.GONE);
			this.emptyPanel.setVisibility(View.GONE);
			MocamDao.clearArea4Apps(this.context);
			requeryCursor();
			if (this.cardList.getFooterViewsCount() > 0)
				this.cardList.setFooterVisible(false);
			this.cardAdapter.resetList();
			return;
		} else {
			// Example: a saved time of 1,000,000 and a current time of 1,700,000 give a period of
			// 700,000 ms, which is over 600,000 (10 minutes), so the list resets. A saved time of
			// 0, or a clock set back so the period is negative, also resets it.
			long time = MocamSettings.getInstance(this.context)
					.getLongSetting("market_update_time");
			long period = System.currentTimeMillis()
					- time;
			// 距上次更新超过10分钟或时间异常时重新加载
			if (period > 600000 || (period < 0) || (time == 0)) {
				this.cardAdapter.resetList();
				return;
			}
		}
	}

	private void requeryCursor() {
		// Does nothing while cardAdapter is still null.
		if (cardAdapter != null) {
			cardAdapter.getAdapter().getCursor()
					.requery();
		}
	}

	private boolean isSearchPanelHidden() {
		// 8 is View.GONE. This visibility test is how showTab and onWindowFocusChanged tell which
		// tab is showing.
		return searchPanel.getVisibility() == 8;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If cardAdapter has not been set yet, the result is handed to an ActivityResultTask
		// posted 100 ms later instead of being handled now. The request code is not checked here.
		if (cardAdapter == null) {
			new Handler().postDelayed(new ActivityResultTask(this, requestCode,
					resultCode, data), 100);
		} else {
			onProvinceSelected(resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {
		// The union button calls ensureLoggedIn only when showRealNameAlert returns false. The all
		// button returns to tab 0. The cancel button restarts the install and resets progress to
		// 0%. The city text opens the city picker.
		if (view.getId() == R.id.card_market_union) {
			if (!CommonUtil2.showRealNameAlert(this)) {
				this.ensureLoggedIn();
			}
			CalnenixTracker.trackEvent("market_union",
					"card",
					"market_union","银联专区");
		} else if (view.getId() == R.id.card_market_all) {
			showTab(0);
			CalnenixTracker.trackEvent("market_all",
					"card",
					"market_all","全部");
		} else if (view.getId() == R.id.card_market_cancel_btn) {
			this.cardManager.startInstall(this.cardListener);
			this.statusText.setText(getString(R.string.msg_login_install));
			this.progressBar.setProgress(0);
			// %1$d%% formats 0 as "0%".
			this.progressText.setText(String.format("%1$d%%", new Object[] { Integer.valueOf(0) }));
			this.hideCancelButton();
		} else if (view.getId() == R.id.card_market_city) {
			Intent intent = new Intent();
			intent.putExtra("type", 102);
			intent.setClass(this.context, SelectCityActivity.class);
			startActivityForResult(intent, 101);
			return;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		firstResume = true;
		this.rootView = ((RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.market, null));
		this.setContentView(this.rootView);
		Logger2.debug("CardMarketActivity", AppUtils2.getMemoryInfo());
		this.context = this;
		this.marketHelper = new CityCodeLoader(this.context);
		this.cityText = ((TextView)this.findViewById(R.id.card_market_city));
		this.cityText.setOnClickListener(this);
		this.allButton = ((Button)this.findViewById(R.id.card_market_all));
		this.unionButton = ((Button)this.findViewById(R.id.card_market_union));
		// The category list is loaded before computeLongestName, which reads its items.
		this.cityList = new CardSelectAdapter(this.context);
		this.cityList.loadCards();
		this.hintText = ((TextView)this.findViewById(R.id.select_area_title));
		// With the light theme, the selector gets the mask view and a highlighted list; otherwise
		// it gets the longest category name from computeLongestName.
		if (this.getResources().getBoolean(R.bool.light_theme)) {
			View maskView = this.findViewById(R.id.layer_all);
			this.cityList.enableHighlight();
			this.areaSelector = new AreaSelector(this, this.hintText,
					this.cityList, maskView);
			this.areaSelector.setOnItemClickListener(this.itemClickListener);
		} else {
			this.areaSelector = new AreaSelector(this, this.hintText,
					this.cityList, this.computeLongestName());
			this.areaSelector.setOnItemClickListener(this.itemClickListener);
		}
		this.cardList = ((PullToRefreshListView)this
				.findViewById(R.id.card_market_list));
		this.cardList.setUpdateTimeKey("market_update_time");
		this.cardList.init(this.context);
		this.listPanel = ((LinearLayout)this
				.findViewById(R.id.card_market_list_panel));
		this.emptyPanel = ((LinearLayout)this.findViewById(R.id.card_market_empty));
		this.searchPanel = ((LinearLayout)this
				.findViewById(R.id.card_market_search_panel));
		this.statusText = ((TextView)this.findViewById(R.id.card_market_status_text));
		this.progressBar = ((ProgressBar)this
				.findViewById(R.id.card_market_progress));
		this.statusText.setText(this.getString(R.string.msg_login_install));
		this.progressText = ((TextView)this
				.findViewById(R.id.card_market_progress_text));
		this.cardList.setAdapter(null);
		this.cardList.setSelection(0);
		// 设置 点击事件
		this.unionButton.setOnClickListener(this);
		this.allButton.setOnClickListener(this);
		// The posted task cannot run until onCreate returns on this thread, so the titleText and
		// cardManager assignments below happen before it runs.
		new Handler().postDelayed(new CardMarketInitTask(this), 10);
		this.titleText = ((TextView)this.findViewById(R.id.market_title));
		this.titleText.getPaint().setFakeBoldText(true);
		this.setSkin();
		this.getIntent().getIntExtra("area", 0);
		// cardManager must be assigned before the ensureLoggedIn call below, which uses it.
		cardManager = getMocamApp().getPluginInstaller();
		// 是否需要引导登陆
		Intent intent = getIntent();
		if (intent != null) {
			// 进入的是全部 还是联盟专区
			int loc = intent.getIntExtra("area", 0);
			boolean isMarketGuide = MocamSettings.getInstance(context)
					.isMarketGuide();
			// Only area 1 with the market-guide flag set goes straight to the plugin check.
			if (loc == 1 && isMarketGuide) {
				ensureLoggedIn();
			}
		}
	}

	// 插件已安装则显示联盟专区，否则先安装插件
	private void ensureLoggedIn() {
		// Tab 1 opens directly only while isInstalling returns true; otherwise installPlugin is
		// called with a UnionPayStartCallback holding this activity and its context.
		if (cardManager.isInstalling()) {
			showTab(1);
		} else {
			cardManager
					.installPlugin(new UnionPayStartCallback(this, context));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cardAdapter is still null if setCardAdapter was never called, hence the check.
		if (this.cardAdapter != null)
			this.cardAdapter.releaseCursor();
		if (cardManager != null)
			this.cardManager.unregisterCallback(this.cardListener);
	}

	@Override
	protected void onResume() {
		if (!this.firstResume) {
			if (this.cardAdapter != null)
				this.cardAdapter.resumeAfterRefresh();
			this.registerCardListeners();
			this.requeryCursor();
		} else
			this.firstResume = false;
		super.onResume();
		// Runs on every resume, the first one included.
		MocamApp.getInstance()
				.setCurrentPage(0);
	}

	@Override
	protected void onStop() {
		// Calls resumeApp with the same cardChangeListener for a fresh snapshot of all local apps,
		// then releases the pull-to-refresh list.
		List<AppInfo> cards = new java.util.ArrayList<AppInfo>(getMocamApp().getLocalAppMgr()
				.appInfos.values());
		for (int i = 0; i < cards.size(); i++) {
			getMocamApp().getLocalAppMgr()
					.resumeApp((cards.get(i)).getAppAid(), this.cardChangeListener);
		}
		if (this.cardList != null)
			this.cardList.release();
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// When focus returns while tab 1 is up and an install is running, cardListener is
			// registered and the cancel button is hidden.
			if (!this.isSearchPanelHidden() && cardManager.isInstalling()) {
				this.cardManager.registerCallback(this.cardListener);
				this.hideCancelButton();
				return;
			}
		}
	}

	private void onProvinceSelected(int resultCode, Intent data) {
		// Acts only when resultCode is RESULT_CANCELED and data is non-null. The city text always
		// shows the returned province, but the saved province changes only when the id differs.
		// Example: saved 10, returned 12 stores 12 and calls refreshCards(true). Returned 10 calls
		// refreshCards(false), which reloads only if the last update is over 10 minutes old.
		// Either way an event keyed province_<id> is tracked.
		if (resultCode == RESULT_CANCELED && data != null) {
			String province = data.getExtras().getString(
					"province");
			int provinceId = data.getExtras().getInt(
					"provinceId");
			int mProvinceId = MocamSettings.getInstance(context).getProvince();
			cityText.setText(province);
			boolean change = false;
			if (provinceId != mProvinceId) {
				change = true;
			}
			if (change) {
				MocamSettings.getInstance(context).setProvince(provinceId);
			}
			refreshCards(change);
			String id = "province_" + provinceId;
			CalnenixTracker.trackEvent(id, "card",
					id, province);
		}
	}

	private void hideCancelButton() {
		// The cancel button is looked up and given its click listener on first use. INVISIBLE
		// keeps its layout space.
		if (this.cancelText == null) {
			this.cancelText = ((TextView)this.findViewById(R.id.card_market_cancel_btn));
			this.cancelText.setOnClickListener(this);
		}
		this.cancelText.setVisibility(View.INVISIBLE);
	}

	private String computeLongestName() {
		// Scans every item except the last for the longest non-null name. Example: names of length
		// 2, 4 and 3 scan indexes 0 and 1 and pick index 1. The msg_town string is returned
		// instead when it is longer, when the chosen item is null, or on any exception. One such
		// case: every scanned name is null, so index 0 is used and calling length() on its null
		// name throws.
		int count = this.cityList.getCount();
		int longestLength = 0;
		int longestIndex = 0;

		// 获取字符最长的名称
		for (int i = 0; i < count - 1; i++) {
			String name = ((AppCategory) this.cityList.getItem(i)).getName();
			if (name != null && name.length() > longestLength) {
				longestLength = name.length();
				longestIndex = i;
			}
		}

		String longestName = null;

		try {
			if (this.cityList.getItem(longestIndex) != null) {
				String name = ((AppCategory) this.cityList
						.getItem(longestIndex)).getName();
				if (name.length() < this.getString(R.string.msg_town).length()) {

					name = this.getString(R.string.msg_town);

				}
				longestName = name;
			} else {

				longestName = this.getString(R.string.msg_town);
			}
		} catch (Exception e) {

			longestName = this.getString(R.string.msg_town);
			e.printStackTrace();
		}
		return longestName;
	}

	@Override
	public void setSkin() {
		// The theme background is applied to market_root before the base class runs its own skin
		// step.
		ThemeBackgroundHelper.setThemeBackground(context,
				findViewById(R.id.market_root));
		super.setSkin();
	}

	/**
	 * The static accessors below expose private fields and methods to other classes; each setter
	 * returns the value it stored.
	 */
	public static Context getContextOf(CardMarketActivity activity) {
		return activity.context;
	}

	public static PullToRefreshListView getCardList(CardMarketActivity activity) {
		return activity.cardList;
	}

	public static CardListController setCardAdapter(CardMarketActivity activity,
			CardListController adapter) {
		// The only assignment of cardAdapter in this class. Until it runs, requeryCursor,
		// onActivityResult and onDestroy treat the list as not ready.
		activity.cardAdapter = adapter;
		return adapter;
	}

	public static ProgressBar getProgressBar(CardMarketActivity activity) {
		return activity.progressBar;
	}

	public static TextView getProgressText(CardMarketActivity activity) {
		return activity.progressText;
	}

	public static TextView getStatusText(CardMarketActivity activity) {
		return activity.statusText;
	}

	public static TaskHandler getCardListener(CardMarketActivity activity) {
		return activity.cardListener;
	}

	public static String setSelectedArea(CardMarketActivity activity,
			String area) {
		activity.selectedArea = area;
		return area;
	}

	public static LinearLayout getEmptyPanel(CardMarketActivity activity) {
		return activity.emptyPanel;
	}

	public static LinearLayout getListPanel(CardMarketActivity activity) {
		return activity.listPanel;
	}

	public static TextView getCityText(CardMarketActivity activity) {
		return activity.cityText;
	}

	public static CityCodeLoader getMarketHelper(CardMarketActivity activity) {
		return activity.marketHelper;
	}

	public static AreaSelector getAreaSelector(CardMarketActivity activity) {
		return activity.areaSelector;
	}

	public static void invokeProvinceSelected(CardMarketActivity activity,
			int resultCode, Intent data) {
		activity.onProvinceSelected(resultCode, data);
	}

	public static String getSelectedArea(CardMarketActivity activity) {
		return activity.selectedArea;
	}

	public static void invokeRegisterCardListeners(CardMarketActivity activity) {
		activity.registerCardListeners();
	}

	public static void showCancelButtonOf(CardMarketActivity activity) {
		// Uses the same lazy lookup as hideCancelButton, so whichever of the two runs first
		// attaches the click listener.
		if (activity.cancelText == null) {
			activity.cancelText = ((TextView) activity.findViewById(R.id.card_market_cancel_btn));
			activity.cancelText.setOnClickListener(activity);
		}
		activity.cancelText.setVisibility(View.VISIBLE);
	}

	public static void invokeRequery(CardMarketActivity activity) {
		activity.requeryCursor();
	}

	public static TextView getHintText(CardMarketActivity activity) {
		return activity.hintText;
	}

	public static CardSelectAdapter getCityList(CardMarketActivity activity) {
		return activity.cityList;
	}

	public static void invokeShowTab(CardMarketActivity activity,
			int labelIndex) {
		activity.showTab(labelIndex);
	}

	public static void invokeRefresh(CardMarketActivity activity, boolean reset) {
		activity.refreshCards(reset);
	}
}
