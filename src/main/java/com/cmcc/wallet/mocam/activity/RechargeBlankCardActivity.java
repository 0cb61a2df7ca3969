/*
 * Lets the user pick a stored bank card for a recharge, showing eligible cards in two lists split
 * by risk mark, or an empty layout when none qualify. Cards are read from BankCardDao and filtered
 * in loadCards; a CardEvent on the default EventBus triggers checkStatus, which queries all bank
 * cards through the service connection under a cancelable progress dialog. If the screen is in the
 * background when the event arrives, the refresh waits until onResume. Helper listeners and
 * handlers reach private state (selected card, adapters, dialogs) through the static methods at
 * the end, and submitRecharge sends a risk-limit selection for the selected card.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cmcc.wallet.mocam.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AddBankCardClickListener;
import unnamed.AppDialog;
import unnamed.BankCard;
import unnamed.BankCardAdapter4;
import unnamed.BankCardDao;
import unnamed.BankItemClickListener;
import unnamed.BankItemDeleteClickListener;
import unnamed.CardEvent;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.RechargeBlankCardRefreshTask;
import unnamed.RechargeCancelListener;
import unnamed.RechargeMocamHandler;
import unnamed.RechargeRefreshCallback;
import unnamed.RechargeSuccessHandler;

public class RechargeBlankCardActivity extends BaseActivity {

	/**
	 * Same object as this, set in onCreate; it is used for DAO access and strings.
	 */
	private Context context;

	private BankCardAdapter4 firstAdapter;

	private BankCardAdapter4 secondAdapter;

	/**
	 * Result handler passed to queryBankCardsAll in checkStatus.
	 */
	private RechargeMocamHandler blankCardTask;

	/**
	 * Result handler passed to riskLimitSelect in submitRecharge.
	 */
	private RechargeSuccessHandler rechargeRequest;
	
	private LoadingDialog2 loadingDialog;

	/**
	 * Set by the list listeners through setSelectedCard; submitRecharge reads its fields, so it
	 * must be set before that call.
	 */
	private BankCard selectedCard;
	
	private AppDialog cardHolder;
	
	private View.OnClickListener confirmClickListener = new AddBankCardClickListener(this);
	private AdapterView.OnItemClickListener firstItemClickListener = new BankItemClickListener(
			this);

	private AdapterView.OnItemClickListener secondItemClickListener = new BankItemDeleteClickListener(
			this);

	/**
	 * All cards from the last loadCards call, before filtering.
	 */
	private List cards;

	private LinearLayout firstListContainer ;

	private LinearLayout secondListContainer;

	private ScrollView contentScroll;

	private LinearLayout emptyHintLayout;

	private RelativeLayout emptyLayout;

	private ListView firstCardList;

	private ListView secondCardList;

	private Button confirmButton;

	/**
	 * Set when a CardEvent arrives while the screen is not in the foreground; onResume runs the
	 * deferred checkStatus and clears it.
	 */
	public boolean pendingRefresh = false;
	
	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, RechargeBlankCardActivity.class);

		return intent;
	}

	/**
	 * Rebuilds both lists from the DAO. Only cards with a card number and card type "0" are kept.
	 * An empty or "00" risk mark goes to the first list and "01" to the second, while any other
	 * mark (for example "02") is dropped.
	 */
	private void loadCards() {
		cards = BankCardDao.getAll(context);
		List fixedRiskCards = new ArrayList();
		List stableRiskcards = new ArrayList();
		Iterator iterator = cards.iterator();

		while (iterator.hasNext()) {
			BankCard bankCard = (BankCard) iterator.next();
			if (!TextUtils.isEmpty(bankCard.getCardNo()) && bankCard.getCardType().equals("0")) {
				if (!TextUtils.isEmpty(bankCard.getRiskMark())
						&& !bankCard.getRiskMark().equals("00")) {
					if (bankCard.getRiskMark().equals("01")) {
						stableRiskcards.add(bankCard);
					}
				} else {
					fixedRiskCards.add(bankCard);
				}
			}
		
		}
		// When neither list has a card, the scroll content is hidden and the empty layouts are
		// shown instead.
		if (fixedRiskCards.isEmpty() && stableRiskcards.isEmpty()) {
			contentScroll.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyHintLayout.setVisibility(View.VISIBLE);
		} else {
			contentScroll.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			emptyHintLayout.setVisibility(View.GONE);
			if (fixedRiskCards.isEmpty()) {
				firstListContainer.setVisibility(View.GONE);
			} else {
				// Items are set before measuring so the height sum uses the new row count.
				firstAdapter.setItems(fixedRiskCards);
				measureListHeight(firstCardList);
				firstListContainer.setVisibility(View.VISIBLE);
			}
			if (stableRiskcards.isEmpty()) {
				secondListContainer.setVisibility(View.GONE);
			} else {
				secondAdapter.setItems(stableRiskcards);
				measureListHeight(secondCardList);
				secondListContainer.setVisibility(View.VISIBLE);
			}
			firstCardList.setFocusable(false);
			secondCardList.setFocusable(false);
		}
	}

	/**
	 * Gives the list a fixed height equal to all rows plus dividers, so it shows every row without
	 * scrolling. For example, 3 rows of 80px with a 2px divider give 240 + 4 = 244px. Callers pass
	 * only lists with at least one row, since the divider term counts count - 1 gaps.
	 */
	private static void measureListHeight(ListView listView) {
		BankCardAdapter4 adapter = (BankCardAdapter4) listView.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (adapter.getCount() - 1));
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}

	public static void refreshStatus(RechargeBlankCardActivity activity) {
		activity.checkStatus();
	}

	private void showProgressDialog(String progressMsg, int requestId) {
		// Only one progress dialog at a time; its cancel listener gets the request id of the query
		// it covers.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = DialogFactory.showCancelableProgressDialog(this, progressMsg, true, new RechargeCancelListener(this, requestId));
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.recharge_blank_card_activity);
		context = this;

		firstCardList = ((ListView) findViewById(R.id.recharge_card_list1));
		secondCardList = ((ListView) findViewById(R.id.recharge_card_list2));
		
		firstListContainer = ((LinearLayout) findViewById(R.id.recharge_list_layout1));
		secondListContainer = ((LinearLayout) findViewById(R.id.recharge_list_layout2));
		
		contentScroll = ((ScrollView) findViewById(R.id.recharge_blank_layout));
		emptyHintLayout = ((LinearLayout) findViewById(R.id.empty_hint_layout));
		emptyLayout = ((RelativeLayout) findViewById(R.id.refresh_layout));
		confirmButton = ((Button) findViewById(R.id.submit_btn));
	
		confirmButton.setOnClickListener(confirmClickListener);

		blankCardTask = new RechargeMocamHandler(this, context);
		rechargeRequest = new RechargeSuccessHandler(this, context);
		
		firstAdapter = new BankCardAdapter4(context);
		secondAdapter = new BankCardAdapter4(context);
		
		firstCardList.setOnItemClickListener(firstItemClickListener);
		firstCardList.setAdapter(firstAdapter);
	
		secondCardList.setOnItemClickListener(secondItemClickListener);
		secondCardList.setAdapter(secondAdapter);
		// Runs before EventBus registration, so the first display comes from the local DAO and not
		// from a service query.
		loadCards();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		onDismissDialog(loadingDialog);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The deferred refresh runs before super.onResume, and the flag is cleared whether or not
		// it ran.
		if (pendingRefresh) {
			checkStatus();
		}
		pendingRefresh = false;
		super.onResume();
	}

	/**
	 * Called by EventBus for each posted CardEvent. It refreshes at once when in the foreground
	 * and otherwise defers the refresh to onResume.
	 */
	public void onEvent(CardEvent event) {
		if (isForeground) {
			checkStatus();
		} else {
			pendingRefresh = true;
		}
	}

	private void checkStatus() {
		if (getMocamService().isConnected()) {
			// A request id of -1 means no query was issued, so no progress dialog is shown.
			int requestId = getMocamService().queryBankCardsAll(blankCardTask);
			if (requestId != -1) {
				showProgressDialog(this.context.getString(R.string.requesting_ctr_task), requestId);
			}
		} else {
			// Without a connection, it is set up with a refresh task bound to this activity.
			getMocamService().setupSeService(new RechargeBlankCardRefreshTask(this));
		}
	}
	
	
	public static Context getContext(RechargeBlankCardActivity activity){
		return activity.context;
	}
	public static BankCard getSelectedCard(RechargeBlankCardActivity activity){
		return activity.selectedCard;
	}
	
	public static BankCard setSelectedCard(RechargeBlankCardActivity activity, BankCard selectedCard){
		activity.selectedCard = selectedCard;
		return activity.selectedCard;
	}

	public static BankCardAdapter4 getFirstAdapter(RechargeBlankCardActivity activity){
		return activity.firstAdapter;
	}

	public static BankCardAdapter4 getSecondAdapter(RechargeBlankCardActivity activity){
		return activity.secondAdapter;
	}

	public static AppDialog getCardHolder(RechargeBlankCardActivity activity){
		return activity.cardHolder;
	}

	public static AppDialog setCardHolder(RechargeBlankCardActivity activity, AppDialog holder){
		activity.cardHolder = holder;
		return activity.cardHolder;
	}
	
	public static void dismissProgressDialog(RechargeBlankCardActivity activity){
		if (activity.loadingDialog != null
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	/**
	 * Requires selectedCard to be set; the card's risk, type, bank and agreement fields go into
	 * riskLimitSelect, and a dialog appears only when a request id other than -1 comes back.
	 */
	public static void submitRecharge(RechargeBlankCardActivity activity){
		if (activity.getMocamService().isConnected()) {
			int requestId = activity.getMocamService().riskLimitSelect(activity.rechargeRequest, activity.selectedCard.getRiskRtCons(), "2", activity.selectedCard.getCardType(), activity.selectedCard.getBankNo(), activity.selectedCard.getBankAgreementCode());
			if (requestId != -1) {
				activity.showProgressDialog(activity.context.getString(R.string.requesting_ctr_task), requestId);
			}
		} else {
			activity.getMocamService().setupSeService(new RechargeRefreshCallback(activity));	
		}
	}

	/**
	 * Re-reads cards from the DAO and redraws both lists.
	 */
	public static void reloadCards(RechargeBlankCardActivity activity){
		activity.loadCards();
	}
	
}
