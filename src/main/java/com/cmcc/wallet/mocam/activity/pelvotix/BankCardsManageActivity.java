/*
 * Shows the user's bank cards in two lists: cards of type "0" on top and type "1" below, all read
 * from the store behind BankCardDao. refreshCardLists rebuilds both lists from that local store.
 * fetchBankCards asks the service for a fresh list, or renews the session first, behind a progress
 * dialog that refreshCardLists later dismisses. A CardEvent on the EventBus starts a fetch at once
 * while the screen is in front; otherwise it sets pendingReload, so onResume does the fetch. Each
 * list view is sized to the sum of its rows, so both show in full.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BankCard;
import unnamed.BankCardDao;
import unnamed.CardEvent;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.BankCardSettingClickListener;
import unnamed.AddBankCardClickListener3;
import unnamed.BankCardHelpClickListener;
import unnamed.BankCardsManageCancelListener;
import unnamed.BankCardsManageResponseCallback;
import unnamed.BankCardsManageRefreshListener;
import unnamed.BankCardListAdapter2;
import unnamed.LoadingDialog2;

/**
 * 银行卡管理页面
 */
public class BankCardsManageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private final static String TAG = BankCardsManageActivity.class.getSimpleName();
	private ListView primaryCardList;
	private ListView secondaryCardList;
	private BankCardListAdapter2 primaryAdapter;
	private BankCardListAdapter2 secondaryAdapter;
	public LoadingDialog2 loadingDialog;
	/**
	 * Raw list of every stored card, also handed to the app through setCardList; the two adapters
	 * get filtered lists built from it.
	 */
	private List cardList;
	/**
	 * Set by onEvent while the screen is not in front; onResume uses it and then always resets it
	 * to false.
	 */
	boolean pendingReload = false;
	
	/**
	 * Static accessors like this one expose private state and methods to code outside the class,
	 * such as the listener and callback objects built with this activity.
	 */
	public static Context getActivityContext(BankCardsManageActivity activity) {
		return activity.mContext;
	}
	
	public static Intent createIntent(Context context, int type) {
		Intent intent = new Intent(context, BankCardsManageActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if an instance is already in the task, the activities
		// above it are closed instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		// onCreate reads this "type" extra; only the value 1 makes it fetch from the service on
		// start, and any other value shows just the stored cards.
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		return intent;
	}

	public static String getTag() {
		return TAG;
	}

	// 根据所有条目的高度设置列表高度
	private static void setListViewHeight(ListView listView) {
		// Each row is built with a null convertView and measured; measure(0, 0) passes MeasureSpec
		// UNSPECIFIED with size 0, so each row reports its natural height.
		BankCardListAdapter2 listAdapter = (BankCardListAdapter2) listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows, hence count - 1: three rows of 100 px with a 2 px
			// divider give 300 + 2 * 2 = 304 px.
			totalHeight += (listAdapter.getCount() - 1) * listView.getDividerHeight();
			params.height = totalHeight;
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}

	public static Context getHostContext(BankCardsManageActivity activity) {
		return activity.mContext;
	}

	private void refreshCardLists() {
		// Any open progress dialog from fetchBankCards is closed and nulled here, so the next
		// fetch can show a new one.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		cardList = BankCardDao.getAll(mContext);
		getMocamApp().setCardList(cardList);
		List<BankCard> primaryList = new ArrayList<BankCard>();
		List<BankCard> secondaryList = new ArrayList<BankCard>();
		
		Iterator i = cardList.iterator();
		do {
			if (!i.hasNext())
				break;
			BankCard model = (BankCard) i.next();
			// A card is shown only if it has both a type and a number and its activation flag is
			// "1"; for example, a type "0" card with flag "0" is skipped. Types other than "0" and
			// "1" fall into neither list.
			if (TextUtils.isEmpty(model.getCardType())
					|| TextUtils.isEmpty(model.getCardNo())
					|| !"1".equals(model.getMcAktFlag())) {
				continue;
			}
			if (model.getCardType().equals("0")) {
				primaryList.add(model);
			} else if (model.getCardType().equals("1")) {
				secondaryList.add(model);
			}
		} while (true);
		
		primaryAdapter.setCardList(primaryList);
		secondaryAdapter.setCardList(secondaryList);
		primaryAdapter.notifyDataSetChanged();
		secondaryAdapter.notifyDataSetChanged();
		
		// Starts from the normal layout and lets the checks below switch parts off, so a screen
		// that was empty earlier is restored once cards exist.
		findViewById(R.id.error_layout).setVisibility(View.GONE);
		findViewById(R.id.linear_manage).setVisibility(View.VISIBLE);
		findViewById(R.id.bankcard_setting_btn).setVisibility(View.VISIBLE);
		
		if (primaryList.size() == 0 && secondaryList.size() == 0) {
			findViewById(R.id.linear_manage).setVisibility(View.GONE);
			findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.bankcard_setting_btn).setVisibility(View.GONE);
		}
		else if (primaryList.size() == 0) {
			findViewById(R.id.error_primary_label).setVisibility(View.GONE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.VISIBLE);
		}
		else if (secondaryList.size() == 0) {
			findViewById(R.id.error_primary_label).setVisibility(View.VISIBLE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.error_primary_label).setVisibility(View.VISIBLE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.VISIBLE);
		}
		// The rows have changed, so both heights are recomputed after the adapters were updated.
		setListViewHeight(secondaryCardList);
		setListViewHeight(primaryCardList);
	}

	private void fetchBankCards() {
		if (getMocamService().isSessionValid()) {
			Logger2.debug(TAG, "getBankCardList:");
			// 开启 刷新列表动画
			if (loadingDialog == null) {
				loadingDialog = DialogFactory.showProgressDialog(mContext, getString(R.string.tip_pbar_bankcard_list), new BankCardsManageCancelListener(this));
			}
			getMocamService().queryBankCardList(new BankCardsManageResponseCallback(this, mContext));
		} else {
			// Without a valid session no query is sent; the refresh listener gets this activity to
			// carry on once the session is renewed.
			getMocamService().refreshSession(new BankCardsManageRefreshListener(this));
		}
 	}

	public static void refreshCardListsFor(BankCardsManageActivity activity) {
		activity.refreshCardLists();
	}
	public static void fetchBankCardsFor(BankCardsManageActivity activity) {
		activity.fetchBankCards();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a result from request 1 with set_main_card true causes a refetch;
		// MainBankCardSettingActivity returns false when the chosen card was already the main one.
		if (requestCode == 1 && resultCode == RESULT_OK && intent.getBooleanExtra("set_main_card", false)) {
			fetchBankCards();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankcards_manage);
		primaryCardList = (ListView) findViewById(R.id.primary_card_list);
		secondaryCardList = (ListView) findViewById(R.id.secondary_card_list);
		primaryCardList.setOnItemClickListener(this);
		secondaryCardList.setOnItemClickListener(this);
		primaryAdapter = new BankCardListAdapter2(this, this);
		secondaryAdapter = new BankCardListAdapter2(this, this);
		primaryCardList.setAdapter(primaryAdapter);
		secondaryCardList.setAdapter(secondaryAdapter);
		// Fills the screen from the locally stored cards before any network fetch.
		refreshCardLists();
		findViewById(R.id.bankcard_setting_btn).setOnClickListener(new BankCardSettingClickListener(this));
		findViewById(R.id.add_bankcard_btn).setOnClickListener(new AddBankCardClickListener3(this));
		findViewById(R.id.help_btn).setOnClickListener(new BankCardHelpClickListener(this));
		if (getIntent().getIntExtra("type", 0) == 1) {
			fetchBankCards();
		}
		// Registered last and unregistered in onDestroy, so onEvent only runs for a fully set-up,
		// live activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		onDismissDialog(loadingDialog);
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(CardEvent card_event) {
		  // isForeground comes from BaseActivity; any number of events while in the background
		  // collapse into one pending reload.
		  if(isForeground) {
			  fetchBankCards();
		  }
		  else
		    pendingReload = true;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Both lists share this listener, so the item is taken from whichever list's adapter was
		// tapped.
		BankCard bankCard = (BankCard) parent.getAdapter().getItem(position);
		startActivity(BankCardDetailActivity.newIntent(mContext, bankCard));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingReload) {
			fetchBankCards();
		}
		pendingReload = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Recomputed on every focus change as well as after each refresh.
		setListViewHeight(secondaryCardList);
		setListViewHeight(primaryCardList);
	}


}
