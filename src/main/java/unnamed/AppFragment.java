/*
 * Builds and runs a home screen of service shortcuts: a looping banner of cached messages above a
 * four-column grid of fixed entries, locally stored remote apps, an optional "more" cell and an
 * activity-center cell. buildAppGrid reads the remote-app table through the content resolver and
 * lays cells into rows held in currentRow, flushing a row whenever itemsInRow reaches a multiple
 * of four. Taps pass through checkForceUpdate first, which can block the action with a password
 * dialog, and then go to launchApp or handleAppItemClick. These reconcile each app's stored status
 * with what is really installed before choosing between the detail screen, a download prompt or a
 * direct launch. Two broadcast receivers and a periodic refresh timer live from
 * onCreate/onCreateView until onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;
import com.cmcc.wallet.mocam.database.MocamProvider;
import com.windo.common.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AppFragment extends BaseFragment2 implements View.OnClickListener
{

	static final String TAG = AppFragment.class.getSimpleName();
	public static int currentIndex = 0;
	public static boolean autoScrollEnabled = true;

	/**
	 * Static, so one dialog is shared by every instance; requestRemoteApps only creates a new one
	 * while this is null, and onDestroyView resets it.
	 */
	static LoadingDialog2 progressDialog = null;

	// 请求中标志
	boolean isRequesting = false;

	// 请求参数
	String appType;

	AutoScrollViewPager bannerPager;
	List bannerList;
	RelativeLayout bannerLayout;
	private ImageButton bannerNextButton;
	RadioGroup bannerIndicator;

	private SignatureActionReceiver signatureReceiver;
	private CancelHandler refreshTask;
	Timer refreshTimer;

	LinearLayout itemLayout;
	LinearLayout activityLayout;
	/**
	 * Row being filled by buildAppGrid and addItemView; it is replaced by a fresh inflated
	 * grid_row each time a full row of four is added to appGridLayout.
	 */
	LinearLayout currentRow;
	private LinearLayout phoneRechargeLayout, hejvbaoLayout;
	/**
	 * 手机应用表格布局
	 */
	private LinearLayout appGridLayout;

	/**
	 * Reassigned on every addItemView call, so right after that call it points at the cell just
	 * added; buildAppGrid relies on this to swap the "more" cell's click listener.
	 */
	private LinearLayout itemContainer;

	private TextView itemTitle;

	private ImageView itemIcon;

	ImageView newServiceBadge;

	private Button refreshButton;

	private RotateAnimation expandAnimation, collapseAnimation;

	private String updateTimeKey;

	private ServiceIdReceiver messageReceiver;

	WeakHandler bannerCallback;

	private int selectedItem = -1;

	/** 
	 * 切换广告位的间隔
	 */
	int scrollIntervalMs = 5 * 1000;

	/**
	 * Period handed to HandlerTimers.startTimer in onCreate; the returned Timer is cancelled in
	 * onDestroy.
	 */
	private static final long refreshIntervalMs = 30 * 1000;

	/**
	 * Context-menu item ids that onContextItemSelected handles, together with group id 1.
	 */
	private static final int menuInstallShortcut = 4;
	private static final int menuUninstall = 5;
	private boolean isHidden = false;
	private View.OnCreateContextMenuListener contextMenuListener = new LuckTicketContextMenuListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data)
	{
		// context
		activityContext = getActivity();
		// Rebuilt on every view creation, so the handler always refers to the current fragment and
		// view.
		bannerCallback = new WeakHandler(this, this);
		// Receivers from an earlier view of this fragment are unregistered before new ones replace
		// them.
		if (messageReceiver != null) {
			getActivity().unregisterReceiver(messageReceiver);
			getActivity().unregisterReceiver(signatureReceiver);
		}
		messageReceiver = new ServiceIdReceiver(this);
		signatureReceiver = new SignatureActionReceiver(this);
		IntentFilter intentFilter = new IntentFilter("com.cmcc.wallet.mocam.message_received");
		// The two receivers listen for separate custom actions; both are unregistered again in
		// onDestroy while the fragment is still attached to an activity.
		getActivity().registerReceiver(messageReceiver, intentFilter);
		IntentFilter signatureFilter = new IntentFilter("com.pelvotix.hjb.signature.action");
		getActivity().registerReceiver(signatureReceiver, signatureFilter);
		View layout = inflater.inflate(R.layout.fragment_main, null);
		// Rotates 0 to -180 degrees about the view's own center in 250 ms; fillAfter keeps the
		// final angle instead of snapping back.
		expandAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		expandAnimation.setInterpolator(new LinearInterpolator());
		expandAnimation.setDuration(250);
		expandAnimation.setFillAfter(true);

		// Mirror of expandAnimation, from -180 back to 0 in a shorter 200 ms.
		collapseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		collapseAnimation.setInterpolator(new LinearInterpolator());
		collapseAnimation.setDuration(200);
		collapseAnimation.setFillAfter(true);
		updateTimeKey = "remote_app_update_time";
		MocamSettings.getInstance(activityContext).isAppFirstRequest();
		newServiceBadge = (ImageView) layout.findViewById(R.id.new_service);
		refreshButton = (Button) layout.findViewById(R.id.service_entry);
		// banner部分
		bannerLayout = (RelativeLayout) layout.findViewById(R.id.banner_layout);
		bannerPager = (AutoScrollViewPager) layout.findViewById(R.id.banner_pager);
		// banner指标用的圆点组
		bannerIndicator = (RadioGroup) layout.findViewById(R.id.banner_indicator);
		bannerNextButton = (ImageButton) layout.findViewById(R.id.banner_next);
		bannerNextButton.setOnClickListener(new HideHintClickListener(this));
		refreshButton.setOnClickListener(new ServiceEntryClickListener(this));
		// Must come after newServiceBadge is looked up, since it sets that view's visibility.
		refreshNewServiceBadge();
		phoneRechargeLayout = (LinearLayout) layout.findViewById(R.id.item_recharge_mobile);
		phoneRechargeLayout.setOnClickListener(this);
		hejvbaoLayout = (LinearLayout) layout.findViewById(R.id.item_hejvbao);
		hejvbaoLayout.setOnClickListener(this);
		appGridLayout = (LinearLayout) layout.findViewById(R.id.remote_app_grid);
		// appGridLayout has to be bound first; buildAppGrid starts by clearing it.
		buildAppGrid();
		fetchAppConfig();
		return layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		refreshTask = new CancelHandler(this);
		// refreshTask is created before the timer starts so the timer never holds a null task.
		refreshTimer = HandlerTimers.startTimer(refreshTask, refreshIntervalMs);
		Logger2.debug(TAG, "AppFragment onCreate");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Rebuilt on every resume so install, uninstall and status changes made while away appear
		// in the grid.
		buildAppGrid();
		// The adapter is only set by refreshBanner; before that there is nothing to scroll.
		if (bannerPager.getAdapter() != null) {
			bannerPager.startAutoScroll(scrollIntervalMs);
		}
		// 清零app的new_service_ids
		PreferenceUtils.putIntPreference(activityContext, "public_service_count", 0);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (bannerPager != null) {
			bannerPager.stopAutoScroll();
		}
	}

	@Override
	public void onDestroy()
	{
		Activity act = getActivity();

		// The timer comes from onCreate and outlives view recreation, so it is only cancelled
		// here.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		// Receivers are registered against the activity, so unregistering needs it; if the
		// fragment is already detached, this step is skipped.
		if (act != null) {
			act.unregisterReceiver(messageReceiver);
			if (bannerPager != null) {
				bannerPager.stopAutoScroll();
			}
			act.unregisterReceiver(signatureReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		// Dismissed and nulled so a later requestRemoteApps creates a dialog bound to a live
		// window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		if (!hidden) {
			isHidden = true;
			if (bannerPager != null) {
				bannerPager.startAutoScroll(scrollIntervalMs);
			}
			if (!MocamSettings.getInstance(activityContext).isBaiduTagSetted()) {
			}
		} else {
			isHidden = false;
			if (bannerPager != null) {
				bannerPager.stopAutoScroll();
			}
		}
	}

	/**
	 * Maps type "1" and "2" to app ids stored in settings; any other type leaves the id null. A
	 * known id with a local record launches directly, and every other case falls back to
	 * requestRemoteApps, which sends appType to the server.
	 */
	final void openAppByType(String type)
	{
		appType = type;
		String appId = null;
		if (appType.equals("1")) {
			appId = MocamSettings.getInstance(activityContext).getEcouponId();
		} else {
			if (appType.equals("2")) {
				appId = MocamSettings.getInstance(activityContext).getHjbId();
			}
		}
		// TextUtils.isEmpty treats both null and "" as missing, so an unset id takes the request
		// path.
		if (!TextUtils.isEmpty(appId)) {
			AppInfo3 remote = AppDao.getByAppAid(activityContext, appId);
			if (remote != null) {
				launchApp(appId, remote.getClientInfo().getClientPackageName(), remote, null);
			} else {
				requestRemoteApps();
			}
		} else {
			requestRemoteApps();
		}
	}

	/**
	 * Count of cells in currentRow; buildAppGrid increments it around each cell, and addItemView
	 * leaves it alone.
	 */
	int itemsInRow = 0;

	@SuppressWarnings("ResourceType")
	private void addItemView(String serviceName, int drawableId)
	{
		Logger2.debug(TAG, "增加转账");
		itemLayout = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_item, null);
		itemContainer = (LinearLayout) itemLayout.findViewById(R.id.itemContainer);
		itemTitle = (TextView) itemLayout.findViewById(R.id.item_title);
		itemIcon = (ImageView) itemLayout.findViewById(R.id.item_img);
		itemTitle.setText(serviceName);
		// Decoded at full resource size on every grid rebuild.
		Bitmap image = BitmapFactory.decodeResource(getResources(), drawableId);
		itemIcon.setImageBitmap(image);
		itemIcon.setBackgroundDrawable(null);
		ImageView tempVerticalLine = (ImageView) createVerticalLine();
		itemContainer.setOnClickListener(new ServiceMenuClickListener(this, serviceName));
		// The container is detached from its inflated wrapper first, because a View can only have
		// one parent and addView would throw otherwise.
		itemLayout.removeView(itemContainer);
		currentRow.addView(itemContainer);
		currentRow.addView(tempVerticalLine);

	}

	/**
	 * Chooses how to open an app. Not installed: toast if there is no id, otherwise the detail
	 * screen. Installed with a stored record: statuses 1, 2, 3, 4 and 6 go to the detail screen,
	 * other statuses go through the update checks. Installed without a record: a real-name check,
	 * then a direct launch.
	 */
	final void launchApp(String appId, String packageName, AppInfo3 appInfo, String className)
	{
		// Skips everything when the fragment is detached, because getString and getSession need a
		// host.
		if (isAdded()) {
			boolean isInstalled = AppUtils.isInstalled(activityContext, packageName, -1);
			Logger2.error(TAG, "是否安装：" + isInstalled);
			if (!isInstalled) {
				if (TextUtils.isEmpty(appId)) {
					Toast.makeText(activityContext, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
				} else {
					RemoteAppDetailActivity.start(activityContext, appId);
				}
			} else {
				boolean realNameVerified = MocamSettings.getInstance(activityContext).isPelvotixUserInfo1();
				if (appInfo != null) {
					int state = appInfo.getAppStatus();
					// The status is read before syncInstallState runs, so a status that sync
					// changes (0 or 7 to 5) only affects later calls.
					if (state != 1 && state != 3 && state != 4 && state != 2 && state != 6) {
						syncInstallState(activityContext, appInfo);
						ClientInfo info = appInfo.getClientInfo();
						// Only when neither update flag is set is the force-update dialog offered;
						// a false result from it means none was shown, and the app is launched.
						if (!info.needsForcedUpdate() && !info.hasNewerVersion()) {
							if (!CommonUtil2.showForceUpdateDialog(activityContext, appInfo)) {
								CommonUtil2.launchRemoteApp(activityContext, appInfo);
							}
						} else {
							CommonUtil2.showDownloadConfirmDialog(activityContext, info, appInfo);
						}
					} else {
						RemoteAppDetailActivity.start(activityContext, appId);
					}
				} else if (!realNameVerified) {
					// Unverified users are shown a confirm/cancel dialog instead of a launch; this
					// check applies only when no AppInfo3 was passed.
					DialogFactory.showMessageDialog(activityContext, -1, getString(R.string.notice),
							getString(R.string.open_pelvotix_tips), getString(R.string.confirm),
							getString(R.string.cancel), new IdentityVerifyDialogListener2(this), null);
				} else {
					if (TextUtils.isEmpty(className)) {
						// getLaunchIntentForPackage returns null for packages without a launcher
						// activity, and in that case nothing is started.
						Intent intent = activityContext.getPackageManager().getLaunchIntentForPackage(
								packageName);
						if (intent != null) {
							Bundle extras = new Bundle();
							// The session's mobile number, SE id and stored session id travel as
							// extras to the launched app.
							extras.putString("mobile_num", getSession().getMobileNumber());
							extras.putString("se_id", getSession().getSeid());
							extras.putString("pelvotix_sessionId", MocamSettings
									.getInstance(activityContext).getPelvotixSessionId());
							intent.putExtras(extras);
							activityContext.startActivity(intent);
						}
					} else {
						// A throwaway AppInfo3 holding only package and class names, so that
						// launchRemoteApp can open an explicit component.
						AppInfo3 launchInfo = new AppInfo3();
						ClientInfo info = new ClientInfo();
						info.setClientPackageName(packageName);
						info.setClientClassName(className);
						launchInfo.setClientInfo(info);
						CommonUtil2.launchRemoteApp(activityContext, launchInfo);
					}
				}
			}
		}
	}

	/**
	 * Handles a tap on a synced-app cell. If the password dialog is not blocking, the install
	 * state is synced first so the switch sees the real status. Statuses 0 to 4 open the detail
	 * screen, 5 launches, and any other status does nothing.
	 */
	void handleAppItemClick(AppInfo3 appInfo)
	{
		if (appInfo != null && !checkForceUpdate()) {
			syncInstallState(activityContext, appInfo);
			int state = appInfo.getAppStatus();
			Logger2.error(TAG, "state:" + state);
			switch (state) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					RemoteAppDetailActivity.start(activityContext, appInfo.getAppId());
					break;
				// Launch path. With no update pending and no force-update dialog shown, it logs an
				// event, then launches only if the package signature check passes. For example,
				// app id 12 is logged as event id "app_12".
				case 5: {
					boolean realNameVerified = MocamSettings.getInstance(activityContext).isPelvotixUserInfo1();
					Logger2.error(TAG, "实名认证：" + realNameVerified + "*******" + appInfo.getAuthenticated());
					if (appInfo.getClientInfo() != null) {
						ClientInfo info = appInfo.getClientInfo();
						if (!info.needsForcedUpdate() && !info.hasNewerVersion()) {
							if (!CommonUtil2.showForceUpdateDialog(activityContext, appInfo)) {
								String appName = appInfo.getAppName();
								String eventId = "app_" + appInfo.getAppId();
								CalnenixTracker.trackEvent(eventId, "application", eventId, appName);
								ClientInfo clientInfo = appInfo.getClientInfo();
								if (CommonUtil2.verifyPackageSignature(activityContext, clientInfo)) {
									CommonUtil2.launchRemoteApp(activityContext, appInfo);
									break;
								}
								// Reached only when the signature check fails; the earlier break
								// skips it after a successful launch.
								ToastUtil.show(activityContext, activityContext.getString(R.string.app_start_failed));
							}
							break;
						}
						// A pending forced or newer version leads to a download prompt instead of
						// a launch.
						CommonUtil2.showDownloadConfirmDialog(activityContext, info, appInfo);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	void launchAppByClass(String appId, String packageName, String className)
	{
		launchApp(appId, packageName, null, className);
	}

	/**
	 * Makes the stored status match the device: an uninstalled app with status 5 drops to 0, and
	 * an installed app with status 0 or 7 rises to 5. Each change is written through
	 * AppDao.updateProgress with progress 0. Returns whether the package is installed.
	 */
	public static boolean syncInstallState(Context context, AppInfo3 appInfo)
	{
		boolean isInstalled = AppUtils.isInstalled(context, appInfo.getClientInfo().getClientPackageName(),
				-1);
		PackageManager pm = context.getPackageManager();
		// Used only to log the installed and server version codes; getPackageInfo throws for a
		// missing package, and that exception is swallowed here.
		try {
			PackageInfo packageInfo = pm.getPackageInfo(appInfo.getClientInfo().getClientPackageName(), 0);
			Logger2.error(TAG, "versioncode:" + packageInfo.versionCode + "tsmVersionCode:"
					+ appInfo.getClientInfo().getClientVersionCode());
		} catch (Exception e) {

		}
		Logger2.error(TAG, "state:" + appInfo.getAppStatus() + "是否安装：" + isInstalled);
		if (!isInstalled) {
			if (appInfo.getAppStatus() == 5) {
				appInfo.setAppStatus(0);
				AppDao.updateProgress(context, appInfo.getAppId(), 0, 0);
			}
		} else {
			if (appInfo.getAppStatus() == 0 || appInfo.getAppStatus() == 7) {
				appInfo.setAppStatus(5);
				AppDao.updateProgress(context, appInfo.getAppId(), 0, 5);
			}
		}
		return isInstalled;
	}

	@SuppressWarnings("ResourceType")
	private void buildAppGrid()
	{
		// Starts from an empty grid and a zero counter, because this runs on create, on every
		// resume and from refreshGrid.
		appGridLayout.removeAllViews();
		itemsInRow = 0;
		Context context = activityContext;
		List apps = new ArrayList<>();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursorRemote = resolver.query(MocamProvider.REMOTE_APP_URI, null, null, null, null);
		// Every remote-app row is loaded into memory before layout; the cursor is closed whether
		// or not any rows came back.
		if (cursorRemote != null && cursorRemote.getCount() > 0) {
			while (cursorRemote.moveToNext()) {
				AppInfo3 app = AppInfo3.fromCursor(cursorRemote);
				apps.add(app);
			}
		}
		if (cursorRemote != null) {
			cursorRemote.close();
		}

		ImageView horizontalLine;

		// First row: four fixed cells, then the row is flushed with a horizontal divider.
		currentRow = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_row, null);
		addItemView(activityContext.getString(R.string.service), R.drawable.icon_ptc);
		itemsInRow++;
		addItemView(activityContext.getString(R.string.app), R.drawable.icon_cash);
		itemsInRow++;
		addItemView(activityContext.getString(R.string.cash), R.drawable.icon_ecoupon);
		itemsInRow++;
		addItemView(activityContext.getString(R.string.gift), R.drawable.icon_lucktick);
		itemsInRow++;
		appGridLayout.addView(currentRow);
		horizontalLine = (ImageView) createHorizontalLine();
		appGridLayout.addView(horizontalLine);
		itemsInRow = 0;
		// Second row starts with two fixed cells; 2 % 4 is not 0, so the row stays open for synced
		// apps.
		currentRow = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_row, null);
		addItemView(activityContext.getString(R.string.card), R.drawable.icon_debitcard);
		itemsInRow++;
		addItemView(activityContext.getString(R.string.prepaid), R.drawable.icon_pre_paid_phone);
		itemsInRow++;
		if (itemsInRow % 4 == 0) {
			appGridLayout.addView(currentRow);
			horizontalLine = (ImageView) createHorizontalLine();
			appGridLayout.addView(horizontalLine);
			itemsInRow = 0;
			currentRow = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_row, null);
		}
		if (apps.size() > 0) {
			// The grid holds the first eight synced apps; RemoteAppActivity lists the rest (HomeGridAdapter).
			for (int i = 0; i < apps.size() && i < 8; i++) {
				itemsInRow++;
				AppInfo3 appInfo3 = (AppInfo3) apps.get(i);
				ClientInfo clientInfo = appInfo3.getClientInfo();
				if (clientInfo.getClientPackageName().equals("com.pelvotix.transfer_accounts")
						|| clientInfo.getClientPackageName().equals("com.pelvotix.hjb")
						|| clientInfo.getClientPackageName().equals("com.talretix.coupon")
						|| clientInfo.getClientClassName().equals("com.hisuntech.ipos.qrcode")
						|| appInfo3.getAppName().equals("扫一扫")
						|| clientInfo.getClientPackageName().equals("com.mobile.carrier.lottery")
						|| clientInfo.getClientPackageName().equals("com.pelvotix.gtf")) {
					// Apps matched by package name, class name or title are left off the grid, and
					// the earlier increment is undone so they take no cell.
					itemsInRow--;
				} else {
					itemLayout = (LinearLayout) LayoutInflater.from(activityContext).inflate(
							R.layout.grid_item, null);
					itemContainer = (LinearLayout) itemLayout.findViewById(R.id.itemContainer);
					itemTitle = (TextView) itemLayout.findViewById(R.id.item_title);
					itemIcon = (ImageView) itemLayout.findViewById(R.id.item_img);
					if (appInfo3.getClientInfo() != null) {
						itemTitle.setText(appInfo3.getAppName());
					}

					String packageName = clientInfo.getClientPackageName();
					Bitmap image = null;
					// Some package names map to bundled icons; any other app gets its icon from
					// the cache by its small-card URL.
					if (packageName.equals("com.pelvotix.life_charge")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_iplas);
					} else if (packageName.equals("com.pelvotix.charge_mobile_data")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flow);
					} else if (packageName.equals("com.mobile.carrier.lottery")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_lucktick);
					} else if (packageName.equals("com.pelvotix.gtf")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pre_paid_phone);
					} else if (packageName.equals("com.bajahey.mobile.nfc")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_gold);
					} else if (packageName.equals("com.funo.andpayment")) {
						image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_energy);
					}
					Size iconSize = DisplayUtil.getIconSize(activityContext, R.drawable.icon_default_1x);
					if (image == null) {
						ImageCache iconCache = ((MocamApp) activityContext.getApplicationContext())
								.getImageCache();
						String iconUrl = appInfo3.getSmallCardUrl();
						if (iconUrl != null && iconUrl.length() > 0) {
							// Tries the cache synchronously first; on a miss, ImageViewCallback
							// fills the view once the asynchronous load finishes.
							Bitmap icon = iconCache.loadIcon(iconUrl, iconSize);
							if (icon == null) {
								Logger2.debug(TAG, "图片不存在");
								iconCache.loadIconAsync(iconUrl, iconSize,
										new ImageViewCallback(itemIcon, iconUrl));
							} else {
								itemIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize.width, iconSize.height));
								itemIcon.setBackgroundDrawable(new BitmapDrawable(icon));
							}
						}
					} else {
						itemIcon.setBackgroundDrawable(null);
						itemIcon.setImageBitmap(image);
					}
					// The AppInfo3 rides on the view tag so the click and context-menu listeners
					// can read it back.
					itemContainer.setTag(appInfo3);
					itemContainer.setOnClickListener(new ItemTagClickListener(this));
					itemContainer.setOnCreateContextMenuListener(contextMenuListener);
					itemLayout.removeView(itemContainer);
					currentRow.addView(itemContainer);
					ImageView itemVerticalLine = (ImageView) createVerticalLine();
					currentRow.addView(itemVerticalLine);
					// Trace: two fixed cells plus two shown apps make itemsInRow 4, so the row is
					// flushed and counting restarts at 0.
					if (itemsInRow % 4 == 0) {
						Logger2.debug(TAG, "增加横线");
						appGridLayout.addView(currentRow);
						currentRow.removeView(itemLayout);
						horizontalLine = (ImageView) createHorizontalLine();
						appGridLayout.addView(horizontalLine);
						itemsInRow = 0;
						currentRow = (LinearLayout) LayoutInflater.from(activityContext).inflate(
								R.layout.grid_row, null);
					}
				}
			}
		}
		// Uses the raw list size, so "more" appears whenever more than eight apps are stored, even
		// if some were filtered out.
		if (apps.size() > 8) {
			addItemView(activityContext.getString(R.string.remote_app_more), R.drawable.app_more);
			// Replaces the ServiceMenuClickListener that addItemView just set, using the
			// itemContainer field that still points at this cell.
			itemContainer.setOnClickListener(new RemoteAppListClickListener(this));
			itemsInRow++;
			if (itemsInRow % 4 == 0) {
				appGridLayout.addView(currentRow);
				appGridLayout.addView(createHorizontalLine());
				itemsInRow = 0;
				currentRow = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_row, null);
			}
		}
		Logger2.debug(TAG, "增加活动中心");
		// The activity-center cell always ends the grid, so the last row holds at least one cell.
		activityLayout = (LinearLayout) LayoutInflater.from(activityContext).inflate(R.layout.grid_item, null);
		LinearLayout activityItemContainer = (LinearLayout) activityLayout.findViewById(R.id.itemContainer);
		TextView activityCenter = (TextView) activityLayout.findViewById(R.id.item_title);
		ImageView activityLogo = (ImageView) activityLayout.findViewById(R.id.item_img);
		activityCenter.setText(R.string.activity_center);
		activityLogo.setBackgroundDrawable(null);
		Boolean isCenterActivity = Boolean.valueOf(MocamSettings.getInstance(activityContext)
				.isCenterActivity());
		// The icon variant follows a settings flag.
		if (isCenterActivity) {
			activityLogo.setImageResource(R.drawable.activity_new);
		} else {
			activityLogo.setImageResource(R.drawable.activity_old);
		}
		ImageView activityVerticalLine = (ImageView) createVerticalLine();
		activityItemContainer.setOnClickListener(new BannerClickListener2(this));
		activityLayout.removeView(activityItemContainer);
		currentRow.addView(activityItemContainer);
		currentRow.addView(activityVerticalLine);
		itemsInRow++;
		Logger2.debug(TAG, "num== " + itemsInRow);
		// Pads the last row to four cells. With no shown apps, the second row holds card, prepaid
		// and activity center (3), so one invisible cell is added. After a flush, activity center
		// alone is 1, so three are added.
		if (itemsInRow != 4) {
			// fill the last row with invisible cells
			while (itemsInRow < 4) {
				Logger2.debug(TAG, "增加一个空格");
				itemsInRow++;
				LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(activityContext).inflate(
						R.layout.grid_item, null);
				itemContainer = (LinearLayout) emptyLayout.findViewById(R.id.itemContainer);
				itemTitle = (TextView) emptyLayout.findViewById(R.id.item_title);
				itemIcon = (ImageView) emptyLayout.findViewById(R.id.item_img);
				// INVISIBLE rather than GONE keeps each blank cell's space, so all four columns
				// stay equal width.
				itemTitle.setVisibility(View.INVISIBLE);
				itemIcon.setVisibility(View.INVISIBLE);
				emptyLayout.removeView(itemContainer);
				currentRow.addView(itemContainer);
				ImageView emptyVerticalLine = (ImageView) createVerticalLine();
				currentRow.addView(emptyVerticalLine);
			}
			appGridLayout.addView(currentRow);
			currentRow.removeView(itemLayout);
			horizontalLine = (ImageView) createHorizontalLine();
			appGridLayout.addView(horizontalLine);
		} else if (itemsInRow == 4) {
			appGridLayout.addView(currentRow);
			currentRow.removeView(itemLayout);
			horizontalLine = (ImageView) createHorizontalLine();
			appGridLayout.addView(horizontalLine);
		}
	}

	/**
	 * Full-width divider placed between rows; FIT_XY stretches the bitmap to the bounds.
	 */
	private View createHorizontalLine()
	{
		ImageView horizontalLine = new ImageView(activityContext);
		Bitmap horizontal_line = BitmapFactory.decodeResource(getResources(), R.drawable.horizontal_line);
		horizontalLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		horizontalLine.setImageBitmap(horizontal_line);
		horizontalLine.setScaleType(ImageView.ScaleType.FIT_XY);
		return horizontalLine;
	}

	/**
	 * Divider added after each cell, stretched to the row's height.
	 */
	private View createVerticalLine()
	{
		ImageView verticalLine = new ImageView(activityContext);
		Bitmap vertical_line = BitmapFactory.decodeResource(getResources(), R.drawable.vertical_line);
		verticalLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		verticalLine.setImageBitmap(vertical_line);
		verticalLine.setScaleType(ImageView.ScaleType.FIT_XY);
		return verticalLine;
	}

	final void requestRemoteApps()
	{
		// A call made while a request is pending is dropped instead of queued.
		if (!isRequesting) {
			if (getSession().isLoaded()) {
				Logger2.error(TAG, "请求中：" + isRequesting);
				// Throws NumberFormatException if appType is null or not numeric, so openAppByType
				// must set it first.
				int requestId = getSession().sendRequest(Integer.parseInt(appType), new RequestCallback(this, activityContext));
				if (requestId != -1) {
					isRequesting = true;
					if (progressDialog == null) {
						progressDialog = DialogFactory.showProgressDialog(activityContext,
								activityContext.getString(R.string.processing),
								new ProgressCancelListener2(this, requestId));
					}
				}
			} else {
				// If the session is not loaded yet, it is loaded first and no request is sent on
				// this call.
				getSession().load(new ListRefreshListener(this));
			}
		}
	}

	void refreshBanner()
	{
		// A settings flag can hide the whole banner; in that case the message table is not read.
		if (!MocamSettings.getInstance(activityContext).isShowBanner()) {
			bannerLayout.setVisibility(View.GONE);
		} else {
			Context context = activityContext;
			List list = new ArrayList<>();
			// Reads cached messages with iscache 1 and msgApp 10, oldest first by _id; the loop
			// below keeps at most four.
			Cursor cursor = context.getContentResolver().query(MocamProvider.MESSAGE_URI, null,
					"iscache=? and msgApp=? ", new String[] { "1", "10" }, "_id ASC");
			for (int i = 0; cursor.moveToNext() && i < 4; i++) {
				list.add(ActivityMessage.fromCursor(cursor));
			}
			cursor.close();
			bannerList = list;
			Logger2.error(TAG, "imageList size " + bannerList.size());
			if (bannerList != null && bannerList.size() > 0) {
				bannerLayout.setVisibility(View.VISIBLE);
				bannerIndicator.removeAllViews();
				// A single banner neither loops nor auto-cycles, and its indicator is hidden.
				if (bannerList.size() == 1) {
					bannerPager.setAdapter(new BannerPagerAdapter(activityContext, bannerList).setLoop(false));
					bannerPager.setOnPageChangeListener(new PageChangeListener(this));
					bannerIndicator.setVisibility(View.INVISIBLE);
					bannerPager.setCycle(false);
				} else {
					// One non-clickable dot of 12 by 6 dp per banner, rebuilt on every refresh
					// because the group was cleared above.
					for (int i = 0; i < bannerList.size(); i++) {
						RadioButton button = new RadioButton(activityContext);
						button.setClickable(false);
						button.setButtonDrawable(R.drawable.banner_indicator_selector);
						button.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dipToPx(activityContext,
								12.0F), DisplayUtil.dipToPx(activityContext, 6.0F)));
						bannerIndicator.addView(button);
					}
					// start far from the first page so the loop can scroll both ways
					int startPosition = bannerPager.getCurrentItem() == 0 ? bannerList.size() * 10
							: bannerPager.getCurrentItem();
					bannerPager.setAdapter(new BannerPagerAdapter(activityContext, bannerList).setLoop(true));
					bannerPager.setOnPageChangeListener(new PageChangeListener(this));
					bannerPager.setCycle(true);
					bannerIndicator.setVisibility(View.VISIBLE);
					bannerPager.setInterval((long) scrollIntervalMs);
					bannerPager.startAutoScroll(scrollIntervalMs);
					bannerPager.setCurrentItem(startPosition);
					bannerPager.startAutoScroll();
					bannerPager.updateIndicator();
					// The first dot is checked by hand so a dot is selected before any page-change
					// event fires.
					if (bannerIndicator.getChildCount() > 0) {
						((RadioButton) bannerIndicator.getChildAt(0)).setChecked(true);
					}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode) {
			case 1:
			case 2:
				// Request codes 1 and 2 with RESULT_OK clear the set-key flag to "0", which stops
				// checkForceUpdate from blocking later taps.
				if (resultCode == Activity.RESULT_OK) {
					MocamSettings.getInstance(getActivity()).setSetKey("0");
					if (!MocamApp.getInstance().isPatternPswEnabled()) {
						// Opens pattern setup with state 6 only when no pattern password is
						// enabled yet.
						startActivity(PatternSettingActivity.createStateIntent(appContext, 6));
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Returns true, and the caller aborts, only when the stored set-key parses to 1; a missing or
	 * non-numeric value leaves it 0 and nothing is shown. The pay-password flag "N" picks the
	 * first message and listener, and any other value picks the second. The dialog cannot be
	 * cancelled by back press.
	 */
	final boolean checkForceUpdate()
	{
		// 密码设置或重置
		boolean blocked = false;
		// Created on every call, but shown only in the setKey 1 case.
		AppDialog dialog = DialogFactory.newDialog(getActivity());
		int setKey = 0;
		try {
			setKey = Integer.parseInt(MocamSettings.getInstance(getActivity()).getSetKey());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String FLAG = MocamSettings.getInstance(activityContext).getPayPswdSetFlag();
		switch (setKey) {
			case 1:
				// 支付密码是否设置了
				if ("N".equals(FLAG)) {
					dialog.setTitle(R.string.reset);
					dialog.setMessage(R.string.reset_prompt1);
					dialog.setPositiveButton(R.string.confirm, new PasswordChangeDialogListener2(this));
					dialog.setNegativeButton(R.string.cancel, new DismissDialogListener3(this));
					dialog.setCancelable(false);
					dialog.show();
					blocked = true;
				} else {
					dialog.setTitle(R.string.reset);
					dialog.setMessage(R.string.reset_prompt);
					dialog.setPositiveButton(R.string.confirm, new PasswordSetResetDialogListener(this));
					dialog.setNegativeButton(R.string.cancel, new DismissDialogListener3(this));
					dialog.setCancelable(false);
					dialog.show();
					blocked = true;
				}
				break;
			default:
				break;
		}
		return blocked;
	}

	final void fetchAppConfig()
	{
		if (getSession().isLoaded()) {
			// A loaded session uses loadWithTimeout with 10 as its second argument; otherwise a
			// plain load is started.
			getSession().loadWithTimeout(new RequestStateListener(this), 10);
		} else {
			getSession().load(new ServiceRefreshListener(this));
		}
	}

	public final void refreshNewServiceBadge()
	{
		// Only the service flag controls the badge; the bill flag is read and logged only.
		boolean hasNewService = MocamSettings.getInstance(activityContext).isServiceRedIcon();
		boolean hasNewBill = MocamSettings.getInstance(activityContext).hasNewBill();
		Logger2.debug(TAG, "hasNewService" + hasNewService);
		Logger2.debug(TAG, "hasNewBill" + hasNewBill);
		if (hasNewService) {
			newServiceBadge.setVisibility(View.VISIBLE);
		} else {
			newServiceBadge.setVisibility(View.GONE);
		}
	}

	public final void refreshGrid()
	{
		buildAppGrid();
	}

	@Override
	public void onClick(View v)
	{
		// Every click passes through the same password gate as app taps.
		if (!checkForceUpdate()) {
			switch (v.getId()) {
				case R.id.item_recharge_mobile:
					CalnenixTracker.trackEvent("ptc", "application", "app_ptc", "充话费");
					activityContext.startActivity(PayPhonemoneyActivity.createIntent(activityContext));
					break;
				case R.id.item_hejvbao:
					CalnenixTracker.trackEvent("hejvbao", "application", "app_hejvbao", "和聚宝");
					// Type "2" selects the second settings id in openAppByType.
					openAppByType("2");
					break;
				default:
					break;
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Only group 1 is handled; all other items still return true, which marks them as
		// consumed.
		if (item.getGroupId() == 1) {
			int id = item.getItemId();
			AppInfo3 app;
			Logger2.debug(TAG, "item.getItemId()=" + item.getItemId());
			switch (id) {
				case menuInstallShortcut:
				case menuUninstall:
					// The menu item's intent carries the serialized AppInfo3; without it nothing
					// is done and false is returned.
					app = (AppInfo3) item.getIntent().getSerializableExtra("RemoteInfo");
					if (app == null)
						return false;
					if (id == menuInstallShortcut) {
						// The launcher install-shortcut broadcast gets the app name, an explicit
						// MAIN/LAUNCHER intent for the stored component, and this app's own icon
						// resource; duplicate=false asks the launcher not to add a second copy.
						Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
						shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", app.getAppName());
						shortcutIntent.putExtra("duplicate", false);
						ComponentName cn = new ComponentName(app.getClientInfo().getClientPackageName(), app
								.getClientInfo().getClientClassName());
						Intent launchIntent = new Intent("android.intent.action.MAIN");
						launchIntent.addCategory("android.intent.category.LAUNCHER");
						shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent
								.setComponent(cn));
						shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
								Intent.ShortcutIconResource.fromContext(activityContext, R.drawable.app_icon));
						activityContext.sendBroadcast(shortcutIntent);
					} else if (id == menuUninstall) {
						// ACTION_DELETE with a "package:" URI opens the system uninstall prompt
						// for that package.
						Uri packageUri = Uri.parse("package:" + app.getClientInfo().getClientPackageName());
						Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
						startActivity(uninstallIntent);
					}
					break;
				default:
					break;
			}
		}
		return true;
	}
}
