/*
 * Shows the wallet's cards from LocalAppMgr in one list with two modes, chosen by which header
 * button is visible. While unionPayButton shows, normal and pinned apps are listed; otherwise only
 * pinned ones are. refreshCardList reloads the list, toggles the empty state, gives the cards to
 * the adapter and then passes running apps to registerCardCallbacks, which calls pauseApp with
 * handlers for cards in certain states. onDestroy calls resumeApp for the recorded pairs. Header
 * clicks switch modes or add cards, the context menu offers default-card and uninstall actions,
 * and onResume refreshes and may launch a pending card package after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardMarketActivity;
import com.cmcc.wallet.mocam.activity.CardShowActivity;
import com.cmcc.wallet.mocam.activity.DefaultCardActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.database.MocamProvider;
import com.windo.common.widget.slideview.CardListView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class WalletCardFragment extends BaseFragment2 implements
		View.OnClickListener, ResultCallback4 {
	/**
	 * Customized body adaptor be used.
	 */
	CardListAdapter3 cardAdapter = null;
	UninstallClickListener contextMenuHandler;

	private boolean isCollected;
	protected LocalAppMgr cardRepository;
	private CardListView cardListView;
	private LinearLayout emptyLayout;
	private LinearLayout addCardButton;
	private RelativeLayout headerLayout;
	private TextView emptyText;
	private TextView titleText;
	private Button unionPayButton;
	private Button backToAllButton;

	private View rootView;

	AppDialog dialog;

	/**
	 * Set in onCreateView, reassigned by each refreshCardList, and read by hasMoreDefCard and
	 * onDestroy.
	 */
	protected List cards;
	private LinearLayout tipLayout;
	/**
	 * Handler and aid of the status 1 card registered by registerCardCallbacks; the previous pair
	 * is resumed before a new one replaces it.
	 */
	private CardOperationHandler cardCallback;
	private String pendingAid;
	/**
	 * Wait handler per aid for status 4 cards with write flag 0; keying by aid leaves at most one
	 * handler for each aid.
	 */
	private final Map waitHandlers = new HashMap();
	/**
	 * Aids paused with the adapter's handler, each stored once, so onDestroy can resume them.
	 */
	private final Set adapterAids = new HashSet();

	@Override
	public final void onResult() {
		refreshCardList();
	}

	private String getStringById(int id) {
		Activity activity = getActivity();
		return activity.getString(id);
	}

	private int pendingIndex = -1;

	public final void highlightPendingCard() {
		if (pendingIndex != -1)
			getSession().cancelTask(pendingIndex);
	}

	/**
	 * Hides the tip when the setting is disabled and getSeId is non-empty, otherwise shows it at
	 * alpha 196 of 255. tipLayout is bound only when onCreateView found the showing state, so if
	 * it is null nothing changes.
	 */
	public final void updateTipLayout() {
		if (getSession().isSettingDisabled()
				&& !TextUtils.isEmpty(getSession().getSeId())) {
			if (tipLayout != null) {
				tipLayout.setVisibility(View.GONE);
			}
		} else if ((!getSession().isSettingDisabled() || TextUtils
				.isEmpty(getSession().getSeId())) && tipLayout != null) {
			tipLayout.setVisibility(View.VISIBLE);
			tipLayout.getBackground().setAlpha(196);
		}
	}

	void showToast(String message) {
		Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Walks the running apps and skips those with a null aid. Status low byte 4 or 1 pauses the
	 * aid with the adapter's handler and records it in adapterAids. Status 4 with write flag 0
	 * gets a fresh CardOperationHandler, after any earlier one for the same aid is resumed. The
	 * first status 1 card becomes pendingAid with its own handler and ends the loop, so later apps
	 * are not visited.
	 */
	private void registerCardCallbacks(List apps) {
		for (Iterator iter = apps.iterator(); iter.hasNext();) {
			AppInfo appInfo = (AppInfo) iter.next();
			if (appInfo.getAppAid() == null) {
				continue;
			}
			String aid = appInfo.getAppAid();
			if (aid != null
					&& (appInfo.getStatusLowByte() == 4 || appInfo
							.getStatusLowByte() == 1)) {
				cardRepository.pauseApp(aid, cardAdapter.getHandler());
				adapterAids.add(aid);
			}
			byte status = appInfo.getStatusLowByte();
			if (status == 4
					&& appInfo.getWriteSeFlag() == 0) {
				Logger2.debug("WalletCardFragment",
						"register waithandler aid: " + appInfo.getAppAid());
				CardOperationHandler waitHandler = (CardOperationHandler) waitHandlers
						.get(appInfo.getAppAid());
				if (waitHandler != null) {
					cardRepository.resumeApp(appInfo.getAppAid(), waitHandler);
				}
				waitHandler = new CardOperationHandler(this, appInfo);
				waitHandlers.put(appInfo.getAppAid(), waitHandler);
				cardRepository.pauseApp(appInfo.getAppAid(), waitHandler);
			}
			// remember the first card whose operation is still pending
			if (status == 1) {
				// Releases the previously tracked card before the new one takes its place.
				if (pendingAid != null && cardCallback != null) {
					cardRepository.resumeApp(pendingAid, cardCallback);
				}
				cardCallback = new CardOperationHandler(this, appInfo);
				pendingAid = appInfo.getAppAid();
				cardRepository.pauseApp(pendingAid, cardCallback);
				break;
			}
		}
	}

	/**
	 * True when the industry family has a stored, non-empty default group aid and this card's
	 * group aid equals it, ignoring case. A null family, a null or empty default, or a null group
	 * aid gives false.
	 */
	boolean isDefaultCard(AppInfo appInfo) {
		boolean isDefault = false;
		if (appInfo.getIndustryFamilyId() != null) {
			String aid = MocamDao.getDefaultGroupAid(activityContext,
					appInfo.getIndustryFamilyId());
			if (aid != null && aid.length() > 0) {
				if (appInfo.getGroupAid() != null
						&& appInfo.getGroupAid().equalsIgnoreCase(aid)) {
					isDefault = true;
				}
			}
		}
		return isDefault;
	}

	/**
	 * If CardOpenUtils.openCard succeeds, one fixed package starts CouponLauncher. Any other
	 * package records the app provider under both the aid and the package name, tries openApplet,
	 * and falls back to CardShowActivity. An unknown package replaces any earlier dialog with a
	 * client-missing notice.
	 */
	void startThirdPartClient(String pkgName) {
		AppInfo appInfo = cardRepository.findAppByName(pkgName);
		if (appInfo != null) {
			Logger2.debug("WalletCardFragment",
					"startThirdPartClient : info not null!");
			if (CardOpenUtils.openCard(activityContext, appInfo,
					cardRepository, cardAdapter, false)) {
				if ("com.talretix.coupon".equals(pkgName)) {
					CouponLauncher.getInstance().start(activityContext);
				} else {
					Logger2.debug("WalletCardFragment",
							"startThirdPartClient : Client started!");
					getApp().putExtra(appInfo.getAppAid(), appInfo.getAppProvider());
					getApp().putExtra(appInfo.getClientPackageName(), appInfo.getAppProvider());
					if (!CommonUtil2.openApplet(activityContext,
							appInfo)) {
						CardShowActivity.start(activityContext,
								appInfo.getAppAid());
					}
				}
			} else {
				Logger2.debug("WalletCardFragment",
						"startThirdPartClient : Client has problem!");
			}
		} else {
			Logger2.debug("WalletCardFragment",
					"startThirdPartClient : info is null!!");
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				dialog = null;
			}
			dialog = DialogFactory.showConfirmDialog(getActivity(), -1,
					getStringById(R.string.client_missing_title),
					getStringById(R.string.client_missing_message),
					getStringById(R.string.cancel_btn), null);
		}
	}

	/**
	 * Counts default cards, without a visibility check, plus wallet-visible cards that are usable
	 * or of basic or extended type, and returns true when there are at least two. Usable means
	 * status 0, or status 1, 2, 3, 4 or 6 while activation is 1 and lock flag is 0. Example: one
	 * default card plus one visible status 6 card with activation 1 and lock flag 0 give a count
	 * of 2, so the result is true.
	 */
	boolean hasMoreDefCard() {
		int count = 0;
		for (Iterator iter = cards.iterator(); iter.hasNext();) {
			AppInfo appInfo = (AppInfo) iter.next();
			if (isDefaultCard(appInfo)) {
				Logger2.debug("WalletCardFragment",
						"hasMoreDefCard:defCard!!!");
				count++;
				continue;
			}
			byte status = appInfo.getStatusLowByte();
			Logger2.debug("WalletCardFragment", "hasMoreDefCard:state ="
					+ (int) status);
			int cardType = appInfo.getCardType();
			boolean usable = status == 0
					|| ((status == 6 || status == 3 || status == 4
							|| status == 1 || status == 2)
							&& appInfo.getActivation() == 1 && appInfo
							.getLockFlag() == 0);
			if (appInfo.isShownInWallet()
					&& (usable || cardType == AppInfo.CARD_TYPE_BASIC || cardType == AppInfo.CARD_TYPE_EXTENDED)) {
				count++;
			}
		}
		Logger2.debug("WalletCardFragment", "i = " + count);
		return count > 1;
	}

	/**
	 * Refreshes view.
	 */
	public final void refreshCardList() {
		// Needs onCreateView to have run, because the mode is read from unionPayButton's
		// visibility; the old list is cleared before it is replaced.
		if (cards != null) {
			cards.clear();
		}
		// A visible button means all-cards mode: normal apps with the pinned apps appended.
		if (unionPayButton.getVisibility() == View.VISIBLE) {
			cards = this.cardRepository.getNormalAppList();
			List pinnedCards = cardRepository.getPinnedAppList();
			cards.addAll(pinnedCards);
			if (cards.size() == 0) {
				emptyText.setText(R.string.str_com_no_card);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		} else {
			cards = this.cardRepository.getPinnedAppList();
			if (cards.size() == 0) {
				emptyText.setText(R.string.str_com_no_collected_card);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		}

		Logger2.debug("WalletCardFragment", "updateView...");

		cardAdapter.setCards(cards);

		// Null entries and apps flagged by isSpecialSpNo are dropped before registration.
		List appInfos = cardRepository.getRunningApps();
		Vector filteredAppInfos = new Vector();
		for (Iterator iter = appInfos.iterator(); iter.hasNext();) {
			AppInfo appInfo = (AppInfo) iter.next();
			if (appInfo == null || appInfo.isSpecialSpNo())
				continue;
			filteredAppInfos.add(appInfo);
		}
		registerCardCallbacks(filteredAppInfos);

	}

	@Override
	public final void onClick(View view) {
		// Both header buttons swap visibilities before refreshing, because refreshCardList reads
		// the mode from unionPayButton.
		switch (view.getId()) {
		case R.id.wallet_card_unionpay_all:
			CalnenixTracker.trackEvent("all_card", "card", "all_card",
					"返回至全部");
			unionPayButton.setVisibility(View.VISIBLE);
			backToAllButton.setVisibility(View.GONE);
			titleText.setText(getActivity().getString(R.string.app_name));

			refreshCardList();
			break;
		case R.id.wallet_card_unionpay:
			CalnenixTracker.trackEvent("add_View_UnionPay_cards", "card",
					"add_View_UnionPay_cards", "查看银联卡");
			backToAllButton.setVisibility(View.VISIBLE);
			unionPayButton.setVisibility(View.GONE);
			titleText.setText(getActivity().getString(
					R.string.unionpay_payment));

			refreshCardList();
			break;
		case R.id.wallet_card_add_card:
			// In all-cards mode the card market opens; in the other mode a service request is sent
			// only when showRealNameAlert returns false.
			if (unionPayButton.getVisibility() == View.VISIBLE) {
				CalnenixTracker.trackEvent("add_card", "card", "add_card",
						"添加新卡");
				Intent intent = CardMarketActivity.createIntent(
						activityContext, 0);
				activityContext.startActivity(intent);

			} else if (unionPayButton.getVisibility() == View.GONE) {
				if (!CommonUtil2
						.showRealNameAlert(activityContext)) {
					getApp().getMocamService().request(
							new ShowToastTaskHandler(activityContext));
				}
			}
			break;
		}
	}

	 @Override
	 public final boolean onContextItemSelected(final MenuItem item) {
	 Logger2.debug("WalletCardFragment", "onContextItemSelected");
	 MocamServiceConnection bankCardManager = ((MocamApp)
	 activityContext.getApplicationContext()).getMocamService();
	
	 // Handles group 0 only. The position is reduced by one because onCreateView adds a header
	 // view ahead of the adapter's rows.
	 if (item.getGroupId() == 0) {
	 AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
	 .getMenuInfo();
	 AppInfo appInfo = (AppInfo) cardAdapter
	 .getItem(menuInfo.position - 1);
	
	 switch (item.getItemId()) {
	 // Item 0 opens the default-card screen for the card's industry family and code, then
	 // refreshes the list.
	 case 0:
	 {
	 Intent defaultIntent = DefaultCardActivity
	 .createIntent(
	 this.activityContext,
	 appInfo.getIndustryFamilyId(),
	 appInfo.getIndustryCode(), 1);
	 startActivity(defaultIntent);
	 }
	
	 // Refreshes the list
	 refreshCardList();
	 break;
	 case 1:
	 {
	 // Item 1 queries the industry table for one fixed family id, then asks the service to make
	 // this card the default, with a CardDeleteCallback.
	 ContentResolver resolver = activityContext
	 .getContentResolver();
	 Cursor c = resolver.query(MocamProvider.INDUSTRY_URI, null,
	 "FamilyID=?", new String[]{ "A0000003330101"
	 }, null);
	 while (c.moveToNext()) {
	 IndustryInfo.fromCursor(c);
	 }
	 c.close();
	 }
	 getApp().getMocamService().setDefaultCard(appInfo.getAppAid(),
	 new CardDeleteCallback(this, activityContext));
	
	 break;
	 case 3:
	 // Item 3 shows the unbind confirmation only when no auth notice is needed; its listener is
	 // kept in contextMenuHandler.
	 if (!bankCardManager.needsAuthNotice()) {
	 DialogFactory.showMessageDialog(getActivity(), -1,
	 getString(R.string.title_tip_unsetup),
	 String.format(getString(R.string.unbundle_card_tip),
	 appInfo.getAppName()),
	 getString(R.string.ok_btn),
	 getString(R.string.cancel_btn),
	 (contextMenuHandler = new UninstallClickListener(
	 activityContext, appInfo, 0, cardAdapter)), null);
	 }
	
	 break;
	 }
	 }
	 return super.onContextItemSelected(item);
	 }

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.error("WalletCardFragment", "oncreate");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		Logger2.debug("WalletCardFragment", "cardFragment oncreateView.....");
		Logger2.error("WalletCardFragment", "cardFragment oncreateView.....");
		// The activity must be a WalletHomeActivity because of the cast below.
		activityContext = this.getActivity();
		// the application context
		appContext = this.getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.activity_wallet_fragment_card,
				null);

		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.wallet_card_layout_empty);
		emptyText = (TextView) rootView
				.findViewById(R.id.wallet_card_empty_text);

		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_all);
		titleText = (TextView) rootView.findViewById(R.id.title);
		backToAllButton = (Button) rootView
				.findViewById(R.id.wallet_card_unionpay_all);
		unionPayButton = (Button) rootView.findViewById(R.id.wallet_card_unionpay);
		backToAllButton.setOnClickListener(this);
		unionPayButton.setOnClickListener(this);
		backToAllButton.setVisibility(View.GONE);
		addCardButton = (LinearLayout) rootView.findViewById(R.id.wallet_card_add_card);
		addCardButton.setOnClickListener(this);
		cardListView = (CardListView) rootView.findViewById(R.id.list);
		// A 55 dp footer spacer and an 8 dp header spacer; the header shifts adapter positions by
		// one.
		ImageView foot = new ImageView(activityContext);
		foot.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil
						.dipToPx(activityContext, 55.0F)));
		cardListView.addFooterView(foot);
		
		ImageView addView = new ImageView(activityContext);
		addView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil
						.dipToPx(activityContext, 8.0F)));
		cardListView.addHeaderView(addView);
		
		cardRepository = getApp().getLocalAppMgr();
		// Initial list, replaced by the refreshCardList that onResume runs.
		cards = cardRepository.getNormalAppList();
		cardAdapter = new CardListAdapter3(getActivity());
		/**
		 * This can be used for customized card list style
		 */
		cardListView.setAdapter(cardAdapter);
		WalletHomeActivity activity =(WalletHomeActivity) getActivity();
		isCollected = activity.isCollected;
		Logger2.debug("WalletCardFragment", "isCollected : "+isCollected);
		cardListView
				.setOnItemClickListener(new CardClickListener2(activityContext));
		cardListView
				.setOnCreateContextMenuListener(new CardContextMenuListener(this));
		Logger2.verbose("isDeviceSupport", String.valueOf(getSession()
				.isSettingDisabled()));
		Logger2.verbose("SEID isEmpty", String.valueOf(TextUtils
				.isEmpty(getSession().getSeId())));

		if (getSession().isSettingDisabled()
				&& !TextUtils.isEmpty(getSession().getSeId())) {
			// do nothing
		} else {
			// Reached when the setting is enabled or getSeId is empty; otherwise tipLayout stays
			// null.
			tipLayout = (LinearLayout) rootView
					.findViewById(R.id.wallet_pop_layout);
			tipLayout.setVisibility(View.VISIBLE);
			tipLayout.getBackground().setAlpha(196);
			TextView tipText = (TextView) rootView
					.findViewById(R.id.wallet_pop_text);
			tipText.setHighlightColor(getResources().getColor(
					android.R.color.transparent));
			SpannableString spannableString = new SpannableString(
					getString(R.string.wallet_card_pop_line));
			int normalTextColor = getResources().getColor(R.color.white);
			int clickTextColor = getResources().getColor(R.color.white);
			int normalBgColor = getResources().getColor(
					android.R.color.transparent);
			int textSize = AppUtils2.dpToPx(activityContext,
					13);
			LinkSpan s = new LinkSpan(
					this, normalTextColor,
					clickTextColor, normalBgColor, normalBgColor, textSize);
			// Characters 44 and 45 of the tip string become the clickable link span, since the end
			// index is exclusive.
			spannableString.setSpan(s, 44, 46,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tipText.setText(spannableString);
			tipText.setClickable(true);
			tipText.setMovementMethod(new CustomMovementMethod());
			tipText.setOnClickListener(new LinkClickListener(this));
		}

		return rootView;
	}

	@Override
	public final void onDestroy() {
		
		// Resumes what registerCardCallbacks paused: the tracked status 1 card, the waiting
		// handlers, and every card paused with the adapter handler. cards is set in onCreateView
		// and must not be null here.
		if (pendingAid != null && pendingAid.length() > 0 && cardCallback != null) {
			cardRepository.resumeApp(pendingAid, cardCallback);
		}

		// Status 4 cards in the current list are also resumed with the adapter's handler.
		Iterator it = cards.iterator();
		while (it.hasNext()) {
			AppInfo appinfo = (AppInfo) it.next();
			String aid = appinfo.getAppAid();
			if (aid != null && appinfo.getStatusLowByte() == 0x04){
				cardRepository.resumeApp(aid, cardAdapter.getHandler());
			}
		}

		// Each waiting aid is resumed with the handler stored for it.
		for (Iterator iter = waitHandlers.keySet().iterator(); iter.hasNext();) {
			String waitAid = (String) iter.next();
			cardRepository.resumeApp(waitAid,
					(CardOperationHandler) waitHandlers.get(waitAid));
		}

		for (Iterator iter = adapterAids.iterator(); iter.hasNext();) {
			cardRepository.resumeApp((String) iter.next(), cardAdapter.getHandler());
		}

		super.onDestroy();

	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			// On becoming visible, the tag flag in MocamSettings is set if it is not already set.
			if (!MocamSettings.getInstance(activityContext)
					.isBaiduTagSetted()) {
				MocamSettings.getInstance(activityContext)
						.setBaiduTagSetted();
			}
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public final void onPause() {

		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

		MocamApp app = MocamApp.getInstance();
		// Page index 0 is recorded on the app before the list reloads.
		app.setCurrentPage(0);

		refreshCardList();
		Logger2.debug("WalletCardFragment", "onResume");
		String pkg = app.getCardPackageName();
		if (!TextUtils.isEmpty(pkg)) {
			Logger2.debug("WalletCardFragment", "onResume : pkgName = " + pkg);
			// This Handler is created on the main thread in onResume, so PackageLaunchRunnable
			// runs there about 500 ms later with this fragment and the package name.
			final Handler handler = new Handler();
			handler.postDelayed(new PackageLaunchRunnable(this, pkg), 500L);
		}
	}

}
