/*
 * Lists wallet apps in a ListView whose contents follow an int mode, with a count line and an
 * empty-state panel that both follow the adapter's row count. onCreate builds the tab selector and
 * picks the starting mode: 2, or 0 when show_page is "install_page_show". It then refreshes the
 * adapter and updates the count and empty views. onResume refreshes again and calls pauseApp for
 * running apps whose status low byte is 1 or 4; onStop calls resumeApp for the same filter. Static
 * accessors expose mode, tab selector, adapter, tab names and title view to other classes, such as
 * the listeners that are given this activity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import java.util.List;

import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.AreaSelector;
import unnamed.CardManageCallback;
import unnamed.CardManageListAdapter;
import unnamed.LocalAppMgr;
import unnamed.Logger2;
import unnamed.TextListAdapter2;
import unnamed.ThemeBackgroundHelper;
import unnamed.WalletManageRefreshListener;
import unnamed.WalletManageTabListener;

/**
 * Lists wallet apps per tab. mode picks the list: 0 being downloaded or installed, 1 updatable, 3 favourites, 2 storage and ready cards.
 */
public class WalletManageActivity extends BaseActivity {

	protected static final String TAG = "WalletManageActivity";
	/**
	 * Static, so it is shared by all instances. onCreate sets it to 0, or to 1 for the install
	 * page.
	 */
	public static int pageIndex = 0;
	String showPage;
	private int mode;
	public static Intent newIntent(final Context context) {
		final Intent intent = new Intent(context, WalletManageActivity.class);
		final Bundle extras = new Bundle();
		intent.putExtras(extras);
		return intent;
	}

	private AreaSelector tabController;
	private String[] tabNames = null;
	private Context context;
	private ListView listView;
	private CardManageListAdapter adapter;
	private TextView countView;
	private LocalAppMgr appService;
	private TextView tabTitleView;
	private LinearLayout emptyLayout;
	private ImageView emptyImage;
	private TextView emptyText;
	/**
	 * Field initialisers run before onCreate, so these objects receive the activity before any
	 * view, adapter or service field is set.
	 */
	private CardManageCallback dataListener = new WalletManageRefreshListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new WalletManageTabListener(this);
	
	/**
	 * Changes only the field. The adapter's mode, its rows and the count text are not touched
	 * here; refreshCountText is the entry point for the count.
	 */
	public static int setMode(WalletManageActivity activity, int mode){
		activity.mode = mode;
		return mode;
	}
	
	public static void refreshCountText(WalletManageActivity activity){
		activity.updateCountText();
	}
	
	public static int getMode(WalletManageActivity activity){
		return activity.mode;
	}
	
	public static AreaSelector getTabController(WalletManageActivity activity){
		return activity.tabController;
	}
	
	public static CardManageListAdapter getAdapter(WalletManageActivity activity){
		return activity.adapter;
	}
	
	public static String[] getTabNames(WalletManageActivity activity){
		return activity.tabNames;
	}
	
	public static TextView getTitleView(WalletManageActivity activity){
		return activity.tabTitleView;
	}
	
	/**
	 * Picks the format string by mode and fills in the adapter's row count. In mode 2, two rows
	 * are subtracted: 5 rows show 3. This matches updateEmptyView, which treats exactly 2 rows in
	 * mode 2 as empty. Any mode other than 0 to 3 leaves the text unchanged.
	 */
	private void updateCountText() {
		int count = adapter.getCount();
		if (mode == 0) {
			countView.setText(String.format(getString(R.string.WalletManageDefault), count));
		} else if (mode == 1) {
			countView.setText(String.format(getString(R.string.WalletManageService), count));
	    } else if (mode == 3) {
	    	countView.setText(String.format(getString(R.string.WalletManageFinance), count));
	    } else if (mode == 2) {
	    	countView.setText(String.format(getString(R.string.WalletManageAll), count - 2));
	    }
	}
	
	/**
	 * The parameter, not the field, picks the empty panel. Zero rows in mode 0, 1 or 3 set the
	 * image, the message and a count of 0. Zero rows in mode 2 show the panel without changing its
	 * image or text. Exactly 2 rows in mode 2 show the "all" panel with count 0. Every other case
	 * hides the panel.
	 */
	public final void updateEmptyView(int mode) {
		int count = adapter.getCount();
		Logger2.debug(TAG, "---count:" + count);
		if(count == 0) {
		    emptyLayout.setVisibility(View.VISIBLE);
		    if (mode == 0) {
		    	emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wallet_empty_banking));
		    	emptyText.setText(R.string.promptEmptyNSA);
		    	countView.setText(String.format(getString(R.string.WalletManageDefault), 0));
		    } else if (mode == 1) {
		    	emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wallet_empty_tsm_service));
				emptyText.setText(R.string.promptEmptyPersonal);
				countView.setText(String.format(getString(R.string.WalletManageService), 0));
		    } else if (mode == 3) {
		    	emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wallet_empty_finance));
				emptyText.setText(R.string.promptEmptyFinance);
				countView.setText(String.format(getString(R.string.WalletManageFinance), 0));
		    }
		} else if (count == 2 && mode == 2) {
		    emptyLayout.setVisibility(View.VISIBLE);
		    emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wallet_empty_all));
			emptyText.setText(R.string.promptEmptyAll);
			countView.setText(String.format(getString(R.string.WalletManageAll), 0));
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_manage);
		context = this;
		
		Intent intent = getIntent();
		showPage = intent.getStringExtra("show_page");
		Logger2.debug(TAG, "show_page = " + showPage);
		
		// Default: mode 2 on the first tab.
		mode = 2;
		TextView titleView = (TextView) findViewById(R.id.header_title);
		titleView.getPaint().setFakeBoldText(true);
		setSkin();
		
		tabNames = getResources().getStringArray(R.array.array_wallet_manage_tab);
	
		listView = (ListView) findViewById(R.id.listView_wallet_manage);
		pageIndex = 0;
		TextListAdapter2 adapter2 = new TextListAdapter2(WalletManageActivity.this, tabNames);
		tabTitleView = (TextView) findViewById(R.id.text_manage_title);

		// A resource flag picks the selector. The full-screen variant is anchored to
		// layout_tab_selector with the secondary style; the other is sized from the longest tab
		// name. Both use the same item listener.
		if (getResources().getBoolean(R.bool.full_screen_selector)) {
			adapter2.enableSecondaryStyle();
			View parent = findViewById(R.id.layout_tab_selector);
			tabController = new AreaSelector(this, tabTitleView, adapter2, parent);
			tabController.setOnItemClickListener(itemClickListener);
		} else {
			tabController = new AreaSelector(this, tabTitleView, adapter2, AppUtils2.longestString(tabNames));
			tabController.setOnItemClickListener(itemClickListener);
		}
		
		// The install page opens tab 1 in mode 0. This needs the tab array to hold at least two
		// names.
		if (showPage != null && showPage.equals("install_page_show")) {
			pageIndex = 1;
			mode = 0;
			tabTitleView.setText(tabNames[pageIndex]);
		} else {
			tabTitleView.setText(tabNames[0]);			
		}
		
		countView = (TextView) findViewById(R.id.text_card_count);
		appService = ((MocamApp) context.getApplicationContext()).getLocalAppMgr();
		adapter = new CardManageListAdapter(context, listView);
		adapter.setCallback(dataListener);
		listView.setAdapter(adapter);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyImage = (ImageView) findViewById(R.id.image_empty);
		emptyText = (TextView) findViewById(R.id.text_empty);
		
		// The mode must be set before refresh, and the count and empty views are updated after it,
		// because both read adapter.getCount().
		adapter.setMode(mode);
		adapter.refresh();
	    updateCountText();
	    updateEmptyView(mode);				
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter's pending work is cancelled and the field is set to null. The null check
		// keeps a second call from dereferencing it.
		if (adapter != null) {
			adapter.cancelPendingAction();
			adapter = null;
		}
	}
	
	@Override
	protected void onResume() {
		Logger2.debug(TAG, "onResume");
		// Refreshes on every return to the foreground, then re-derives the count line and empty
		// panel from the new row count.
		adapter.refresh();
		updateCountText();
    	updateEmptyView(mode);
    	// Only running apps whose status low byte is 4 or 1 are passed to pauseApp, together with
    	// the adapter's message listener. onStop passes the same set to resumeApp.
    	List<AppInfo> list = appService.getRunningApps();
    	for (AppInfo appInfo : list) {
			if(appInfo.getStatusLowByte() != 4 && appInfo.getStatusLowByte() != 1){
				continue;
			}
			Logger2.debug(TAG, "registerHandler aid:" + appInfo.getAppAid());
			appService.pauseApp(appInfo.getAppAid(), adapter.getMessageListener());
		}     	
    	
		Logger2.debug(TAG, "onResume---"); 
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(Logger2.enabled) Logger2.debug(TAG, "onStop");
		List<AppInfo> list = appService.getRunningApps();
		for (AppInfo appInfo : list) {
			if(appInfo.getStatusLowByte() != 4 && appInfo.getStatusLowByte() != 1){
				continue;
			}
			Logger2.debug(TAG, "unRegisterHandler aid:" + appInfo.getAppAid());
			// Mirrors onResume with the same status filter. The adapter is still set here because
			// onDestroy clears it only later.
			appService.resumeApp(appInfo.getAppAid(), adapter.getMessageListener());
		}
	}

	@Override 
	public void setSkin() {
		// Called from onCreate after setContentView and after context is assigned, which
		// ThemeBackgroundHelper receives. super.setSkin is not called.
		View background = findViewById(R.id.layout_wallet_manage);
		ThemeBackgroundHelper.setThemeBackground(context, background);
		View tsmLogo = findViewById(R.id.image_tsm_logo);
		tsmLogo.setVisibility(View.VISIBLE);
	}
}
