/*
 * Shows one public service's screen: its name and logo, an optional background image, its message
 * list and a bar of up to four menu buttons. onCreate parses the service from the XML in the
 * "info" extra and binds a database cursor of that service's messages to the list. It also asks
 * the service connection for the service's details, lays out the menu bar and registers a
 * broadcast receiver for incoming messages. Helper classes (handlers, receiver, callbacks) reach
 * the activity's private state through the static methods at the end, to requery the list, reload
 * details, redraw the menu or swap serviceInfo. onResume resets a per-service integer setting to 0
 * and replaces serviceInfo with the followed or stored copy from MocamDao when one exists.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cmcc.wallet.mocam.R;

import unnamed.AppConfig2;
import unnamed.BitmapDecodeRequest;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.PubServiceCursorAdapter2;
import unnamed.PubServiceDetailClickListener;
import unnamed.PubServiceMainImageCallback;
import unnamed.PubServiceMainMessageHandler;
import unnamed.PubServiceMainRefreshTask;
import unnamed.PubServiceMainResultCallback;
import unnamed.PubServiceMenuItemClickListener;
import unnamed.PubServiceUpdateReceiver;
import unnamed.PubServiceWeakHandler;
import unnamed.PublicService;
import unnamed.PublicServiceMenu;
import unnamed.RequestManager;
import unnamed.ServiceMessage;
import unnamed.ServiceMessageDao;
import unnamed.XmlUtils;

/**
 * Screen for one public service: its message list, up to four menu buttons, a logo and a
 * background. The service arrives as an XML string in the "info" extra built by createIntent.
 */
public class PubServiceMainActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Log tag, also exposed through getTag.
	 */
	private static final String TAG = "PubServiceMainActivity";

	private ListView listView; // 消息列表
	private LinearLayout menuLayout;
	/**
	 * Name labels of the four menu slots, in the same left-to-right order as menuViews; updateMenu
	 * writes item names into them.
	 */
	private TextView[] menuTexts;

	/**
	 * Clickable containers of the four slots; onClick finds the tapped slot by comparing the view
	 * reference against these entries.
	 */
	private View[] menuViews;
	
	/**
	 * Parsed in onCreate from the intent; onResume and setServiceInfo may replace it, and
	 * updateMenu and onClick both read its menu list, so a replacement changes what the buttons
	 * map to.
	 */
	private PublicService serviceInfo;

	/**
	 * Holds the id of the long-pressed message, not a title: onCreateContextMenu stores it and
	 * onContextItemSelected deletes by it.
	 */
	private String selectedTitle; // 选中的消息

	private PubServiceUpdateReceiver messageReceiver;

	private PubServiceCursorAdapter2 cursorAdapter;
	
	/**
	 * Weak handler bound to this activity, created in onCreate and handed to helpers through
	 * getMenuAdapter.
	 */
	private PubServiceWeakHandler menuAdapter;

	int retryCount = 0;

	/**
	 * Number of visible menu slots (1 to 4), recorded by updateMenu; onClick uses it to pick the
	 * popup style.
	 */
	private int menuCount;

	/**
	 * True between onPause and the next onResume.
	 */
	boolean paused = false;

	/**
	 * Maps the tapped slot back to a menu entry, then either opens the entry's URL or shows its
	 * submenus as a popup anchored on the slot.
	 */
	@Override
	public void onClick(View v) {
		PublicServiceMenu menu = null;

		// Capped at 4 just as in updateMenu, so the index arithmetic below matches the
		// right-aligned layout.
		int menuSize = serviceInfo.getMenuList().size();
		if (menuSize > 4) {
			menuSize = 4;
		}
		// index is the 1-based slot number; it only steers the popup style.
		int index = -1;
		// Slot k (0-based) holds menu item menuSize + k - 4. Slot 0 is visible only when menuSize
		// is 4, so its item is always index 0.
		if (v == menuViews[0]) {
			index = 1;
			menu = (PublicServiceMenu) serviceInfo.getMenuList().get(0);
		} else if (v == menuViews[1]) {
			index = 2;
			// Example with 3 menus: slot 1 gives 3 + 1 - 4 = 0, slot 2 gives 1 and slot 3 gives 2.
			menu = (PublicServiceMenu) serviceInfo.getMenuList().get(menuSize + 1 - 4);
		} else if (v == menuViews[2]) {
			index = 3;
			menu = (PublicServiceMenu) serviceInfo.getMenuList().get(menuSize + 2 - 4);
		} else if (v == menuViews[3]) {
			index = 4;
			menu = (PublicServiceMenu) serviceInfo.getMenuList().get(menuSize + 3 - 4);
		}

		if(menu == null){
			Logger2.debug(TAG, "menu==null");
		}else{
			Logger2.debug(TAG, "menu==" + menu.getName());
		}
		// Type 2 entries open their URL in WebViewActivity; any other entry with submenus opens a
		// popup, and an entry with neither does nothing.
		if (menu == null) {
			return;
		} else if (menu.getType() == 2) {
			startActivity(WebViewActivity.getIntent(this, menu.getUrl()));
		} else if (menu.getSubMenus() != null) {

			// Popup style depends on how many slots are visible and which one was tapped; with one
			// menu it is always PopupMenu1, and combinations not listed leave the current theme as
			// it was.
			if (menuCount == 1) {
				setTheme(R.style.PopupMenu1);
			} else if (menuCount == 2) {
				if (index == 3) {
					setTheme(R.style.PopupMenu2);
				} else if (index == 4) {
					setTheme(R.style.PopupMenu3);
				}
			} else if (menuCount == 3) {
				if (index == 2) {
					setTheme(R.style.PopupMenu2);
				} else if (index == 3) {
					setTheme(R.style.PopupMenu1);
				} else if (index == 4) {
					setTheme(R.style.PopupMenu3);
				}
			} else if (menuCount == 4) {
				if (index == 1) {
					setTheme(R.style.PopupMenu2);
				} else if (index == 2) {
					setTheme(R.style.PopupMenu2);
				} else if (index == 3) {
					setTheme(R.style.PopupMenu2);
				} else if (index == 4) {
					setTheme(R.style.PopupMenu3);
				}
			}

			PopupMenu popupMenu = new PopupMenu(this, v);
			Menu itemMenu = popupMenu.getMenu();
			// Converts 18dp to whole pixels with rounding, because AbsoluteSizeSpan(int) takes
			// pixels: density 2.0 gives 36, density 1.5 gives (int) 27.5 = 27.
			float scale = mContext.getResources().getDisplayMetrics().density;
			int textSize = (int) (18 * scale + 0.5f);
			for (int i = 0; i < menu.getSubMenus().size(); i++) {
				SpannableString spanItemSubject = new SpannableString(((PublicServiceMenu) menu
						.getSubMenus().get(i)).getName());
				spanItemSubject.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
						spanItemSubject.length(), 0);
				spanItemSubject.setSpan(new AbsoluteSizeSpan(textSize), 0,
						spanItemSubject.length(), 0);
				// Each item's id is the submenu's position in the list, and the click listener
				// receives the parent menu.
				itemMenu.add(0, i, 0, spanItemSubject);
			}
			popupMenu
					.setOnMenuItemClickListener(new PubServiceMenuItemClickListener(
							this, menu));
			popupMenu.show();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The only context item is delete, so the chosen item is not inspected; requery reloads
		// the list without the removed row.
		ServiceMessageDao.deleteById(mContext, selectedTitle);
		cursorAdapter.getCursor().requery();
		return true;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The extra is the XML string that createIntent stored under "info"; XmlUtils turns it
		// into a PublicService.
		String serviceInfoString = getIntent().getStringExtra("info");
		Logger2.debug(TAG, serviceInfoString);
		serviceInfo = (PublicService) XmlUtils.parseFromString(serviceInfoString,
				PublicService.class);
		setContentView(R.layout.pub_svr_main_layout);
		// Views are looked up and wired only when parsing produced a service.
		if (serviceInfo != null) {
			
			((TextView) findViewById(R.id.pub_svr_name)).setText(serviceInfo
					.getName());
			((TextView) findViewById(R.id.svr_name)).setText(serviceInfo
					.getName());
			if (!TextUtils.isEmpty(serviceInfo.getLogoUrl())) {
				NetworkImageView svr_logo = (NetworkImageView) findViewById(R.id.pub_svr_icon);
				svr_logo.setImageUrl(serviceInfo.getLogoUrl(), AppConfig2
						.getInstance().imageLoader);
			}
			if (!TextUtils.isEmpty(serviceInfo.getMessageBackgroundUrl())) {
			
				loadBackground(serviceInfo.getMessageBackgroundUrl());
			}
			findViewById(R.id.pub_svr_detail).setOnClickListener(new PubServiceDetailClickListener(this));
			listView = (ListView) findViewById(R.id.svr_msgs);
			listView.setVerticalScrollBarEnabled(false);
			listView.setOnCreateContextMenuListener(this);
			menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
			menuTexts = new TextView[4];
			menuTexts[0] = (TextView) findViewById(R.id.svr_menu1_name);
			menuTexts[1] = (TextView) findViewById(R.id.svr_menu2_name);
			menuTexts[2] = (TextView) findViewById(R.id.svr_menu3_name);
			menuTexts[3] = (TextView) findViewById(R.id.svr_menu4_name);
			menuViews = new View[4];
			menuViews[0] = findViewById(R.id.svr_menu1);
			menuViews[1] = findViewById(R.id.svr_menu2);
			menuViews[2] = findViewById(R.id.svr_menu3);
			menuViews[3] = findViewById(R.id.svr_menu4);
			
			menuViews[0].setOnClickListener(this);
			menuViews[1].setOnClickListener(this);
			menuViews[2].setOnClickListener(this);
			menuViews[3].setOnClickListener(this);
		}

		// Cursor over this service's messages; the adapter holds it, and onResume,
		// onContextItemSelected and notifyMessageUpdate requery it in place, while onDestroy
		// closes it.
		Cursor cursor = ServiceMessageDao.queryByServiceId(this,
				serviceInfo.getServiceId());
		Logger2.debug(TAG, "cursor:" + cursor.getCount());
		Logger2.debug(TAG, "menu:" + (serviceInfo.getMenuList() == null ? 0
				: serviceInfo.getMenuList().size()));
		cursorAdapter = new PubServiceCursorAdapter2(this, this, cursor);
		listView.setAdapter(cursorAdapter);
		listView.setSelection(0);
		listView.setOnItemClickListener(this);
		loadServiceDetail();
		// Built before updateMenu and the receiver so helpers that fetch it through getMenuAdapter
		// find it set.
		menuAdapter = new PubServiceWeakHandler(this, this);
		messageReceiver = new PubServiceUpdateReceiver(this);
		updateMenu();
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(messageReceiver, new IntentFilter(
				"com.cmcc.wallet.mocam.message_received"));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		Logger2.debug(TAG, "onCreateContextMenu");
		// menuInfo is an AdapterContextMenuInfo because the context menu listener is registered on
		// the ListView; its position selects the cursor row.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		ServiceMessage serviceMessage = ServiceMessageDao
				.fromCursor((Cursor) cursorAdapter.getItem(info.position));
		if (serviceMessage != null) {
			selectedTitle = serviceMessage.getId();
			menu.setHeaderTitle(getString(R.string.title_option_menu));
			// A header and a single delete item (id 1) are added only when the row converts to a
			// message.
			menu.add(0, 1, 0, R.string.delete);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		// Releases the message cursor opened in onCreate.
		cursorAdapter.getCursor().close();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		ServiceMessage serviceMessage = ServiceMessageDao
				.fromCursor((Cursor) cursorAdapter.getItem(position));
		// Only type 2 messages react to a tap, by opening their redirect URL.
		if (serviceMessage.getType()==2) {
			startActivity(WebViewActivity.getIntent(this, serviceMessage.getRedirectUrl()));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// Prefers the followed copy of the service, then the stored copy; if neither exists the
		// parsed copy is kept but marked as not concerned.
		PublicService muestService = null;
		// The service id is printed as a whole number to form the settings key; for example, 1001
		// gives "1001".
		String followedServiceId = String.format("%.0f",
				(double) serviceInfo.getServiceId()); //获取当前服务ID
		MocamSettings.getInstance(mContext).putIntSetting(followedServiceId, 0); //覆盖之前的值为0
		muestService = MocamDao.getFollowedService(mContext, serviceInfo.getServiceId()); //获取当前关注的新的service
		if (muestService == null) { //如果为null 获取当前服务的信息
			muestService = MocamDao
					.getService(mContext, serviceInfo.getServiceId());
		}
		if (muestService == null) { //如果处理后muestService依旧为null则未关注
			serviceInfo.setConcerned(0);
		} else {
			serviceInfo = muestService;
		}
		
		cursorAdapter.getCursor().requery(); //重新获取数据库查询游标的数据
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void loadBackground(String url) {
		if (!TextUtils.isEmpty(url)) {
			// Decodes the background into a 720x214 ARGB_8888 bitmap through the shared request
			// queue; both callbacks are bound to this activity.
			BitmapDecodeRequest request = new BitmapDecodeRequest(url,
					new PubServiceMainImageCallback(this), 720, 214,
					Bitmap.Config.ARGB_8888, new PubServiceMainResultCallback(
							this));
			RequestManager.getInstance().add(request);
		}
	}

	private void loadServiceDetail() {
		// With the connection up, the detail query is sent at once; otherwise the connection is
		// set up with a refresh task bound to this activity.
		if (getMocamService().isConnected()) {
			Logger2.debug(TAG, "doGetServiceDetail");
			getMocamService().queryByString(
					new PubServiceMainMessageHandler(this, mContext),
					serviceInfo.getServiceId());
		} else {
			getMocamService().setupSeService(
					new PubServiceMainRefreshTask(this));
		}
	}

	private void updateMenu() {
		if (serviceInfo == null) {
			return;
		}
		// No menus at all hides the whole menu bar.
		if ((serviceInfo.getMenuList() == null)
				|| (serviceInfo.getMenuList().size() == 0)) {
			menuLayout.setVisibility(View.GONE);
			return;
		}
		menuLayout.setVisibility(View.VISIBLE);
		int menuSize = serviceInfo.getMenuList().size();
		if (menuSize > 4) {
			menuSize = 4;
		}
		menuCount = menuSize;
		// menus fill the four slots from the right
		switch (menuSize) {
		case 1:
			menuViews[0].setVisibility(View.GONE);
			menuViews[1].setVisibility(View.GONE);
			menuViews[2].setVisibility(View.GONE);
			menuViews[3].setVisibility(View.VISIBLE);
			break;
		case 2:
			menuViews[0].setVisibility(View.GONE);
			menuViews[1].setVisibility(View.GONE);
			menuViews[2].setVisibility(View.VISIBLE);
			menuViews[3].setVisibility(View.VISIBLE);
			break;
		case 3:
			menuViews[0].setVisibility(View.GONE);
			menuViews[1].setVisibility(View.VISIBLE);
			menuViews[2].setVisibility(View.VISIBLE);
			menuViews[3].setVisibility(View.VISIBLE);
			break;
		// Reached only with exactly 4, since larger sizes are capped and an empty list returned
		// earlier.
		default:
			menuViews[0].setVisibility(View.VISIBLE);
			menuViews[1].setVisibility(View.VISIBLE);
			menuViews[2].setVisibility(View.VISIBLE);
			menuViews[3].setVisibility(View.VISIBLE);
			break;
		}
		// Item i goes to slot 4 + i - menuSize; with 2 menus, items 0 and 1 land in slots 2 and 3,
		// which match the two visible slots.
		for (int i = 0; i < menuSize; i++) {
			PublicServiceMenu menuItem = (PublicServiceMenu) serviceInfo.getMenuList().get(i);
			menuTexts[4 + i - menuSize].setText(menuItem.getName());
			// Type 2 entries open a URL directly in onClick, others open a submenu popup, and each
			// kind gets its own button background.
			if (menuItem.getType() == 2) {
				menuTexts[4 + i - menuSize]
						.setBackgroundResource(R.drawable.bg_btn_menu_press);
			} else {
				menuTexts[4 + i - menuSize]
						.setBackgroundResource(R.drawable.bg_btn_submenu_press);
			}
		}
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * Requeries the message cursor and tells the adapter so the list redraws; the activity must
	 * already have run onCreate.
	 */
	public static void notifyMessageUpdate(PubServiceMainActivity activity){
		Logger2.debug(TAG, "notifyMessageUpdate");
		activity.cursorAdapter.getCursor().requery();
		activity.cursorAdapter.notifyDataSetChanged();
	}

	public static void reloadServiceDetail(PubServiceMainActivity activity){
		activity.loadServiceDetail();
	}
	
	public static void refreshMenu(PubServiceMainActivity activity){
		activity.updateMenu();
	}
	
	public static PubServiceWeakHandler getMenuAdapter(PubServiceMainActivity activity){
		return activity.menuAdapter;
	}

	
	public static PublicService getServiceInfo(PubServiceMainActivity activity){
		return activity.serviceInfo;
	}
	
	/**
	 * Only swaps the stored service; the menu bar is not redrawn until refreshMenu is called.
	 */
	public static PublicService setServiceInfo(PubServiceMainActivity activity, PublicService serviceInfo){
		activity.serviceInfo = serviceInfo;
		return activity.serviceInfo;
	}
	/**
	 * serviceInfo must be XML that XmlUtils can parse into a PublicService, since onCreate reads
	 * it back from the "info" extra.
	 */
	public static Intent createIntent(Context context, String serviceInfo) {
		Intent intent = new Intent(context, PubServiceMainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("info", serviceInfo);
		intent.putExtras(bundle);
		Logger2.debug(TAG, serviceInfo);
		return intent;
	}

	public static void loadBackgroundFor(PubServiceMainActivity activity,
			String url) {
		activity.loadBackground(url);
	}


}
