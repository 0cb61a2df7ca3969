/*
 * Lets the user pick one bank card as the main card. It reuses the bank card management layout
 * with a new title, the action button relabelled as confirm, and the setting and help buttons
 * hidden. Each onResume reloads all stored cards, splits them into type "0" and type "1" lists,
 * and pre-checks every card whose default flag is "1". Tapping a row moves the single checked
 * mark. Confirming either returns at once when nothing would change or sends the checked card's
 * agreement code to the service behind a progress dialog.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BankCard;
import unnamed.BankCardDao;
import unnamed.DialogFactory;
import unnamed.MainBankCardClickListener;
import unnamed.MainBankCardSettingResponseCallback;
import unnamed.MainBankCardRefreshListener;
import unnamed.MainBankCardListAdapter;
import unnamed.LoadingDialog2;

/**
 * 用于显示主银行卡设置界面
 */
public class MainBankCardSettingActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView primaryCardList;
	private ListView secondaryCardList;
	private MainBankCardListAdapter primaryAdapter;
	private MainBankCardListAdapter secondaryAdapter;
	public LoadingDialog2 loadingDialog;
	/**
	 * Holds the same BankCard objects the adapters show; the checked flags set on them drive both
	 * the list display and confirmMainCard.
	 */
	private List cardList;

	/**
	 * Made in onCreate and only exposed through getHandler; this class posts nothing to it.
	 */
	private Handler handler;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, MainBankCardSettingActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	// 根据所有条目的高度设置列表高度
	private static void setListViewHeight(ListView listView) {
		// Same row measuring as on the manage screen: each row is measured with UNSPECIFIED size,
		// and one divider is added between each pair of rows.
		MainBankCardListAdapter listAdapter = (MainBankCardListAdapter) listView
				.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			totalHeight += (listAdapter.getCount() - 1)
					* listView.getDividerHeight();
			params.height = totalHeight;
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}

	public static void confirmMainCard(MainBankCardSettingActivity activity) {
		List list = activity.cardList;
		BankCard bankCard = null;
		Iterator iterator = list.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			BankCard bankcard = (BankCard) iterator.next();
			// The first checked card wins; after any tap onItemClick leaves exactly one card
			// checked.
			if (bankcard.checked) {
				bankCard = bankcard;
				break;
			}
		} while (true);
		// When nothing is checked or the checked card is already the main one, no request is sent.
		// The result then carries set_main_card false, so BankCardsManageActivity skips its
		// refetch.
		if (bankCard == null || "1".equals(bankCard.getDefaultCard())) {
			Toast.makeText(activity.mContext,
					R.string.tip_main_card_has_been_set, Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent();
			intent.putExtra("set_main_card", false);
			activity.setResult(RESULT_OK, intent);
			activity.finish();
		} else {
			if (activity.loadingDialog == null) {
				activity.loadingDialog = DialogFactory.showProgressDialog(
						activity.mContext,
						activity.getString(R.string.tip_pbar_transmit_data),
						(DialogInterface.OnCancelListener) null);
				// Not cancelable, so the user cannot dismiss the dialog while the change is being
				// sent.
				activity.loadingDialog.setCancelable(false);
			}
			if (activity.getMocamService().isSessionValid()) {
				// The service is given the card's agreement code, not its card number.
				activity.getMocamService().setMainBankCard(new MainBankCardSettingResponseCallback(activity, activity.mContext),
								bankCard.getBankAgreementCode());
			} else {
				activity.getMocamService().refreshSession(new MainBankCardRefreshListener(activity));
			}
		}
	}

	public static Handler getHandler(MainBankCardSettingActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankcards_manage);
		primaryCardList = (ListView) findViewById(R.id.primary_card_list);
		secondaryCardList = (ListView) findViewById(R.id.secondary_card_list);
		((TextView) findViewById(R.id.title)).setText(R.string.title_main_card);
		((TextView) findViewById(R.id.primary_card_title))
				.setText(R.string.primary_card_label);
		((Button) findViewById(R.id.add_bankcard_btn))
				.setText(R.string.confirm);
		// The settings button is hidden here; the add button, relabelled above, now confirms the
		// choice.
		findViewById(R.id.bankcard_setting_btn).setVisibility(View.GONE);
		primaryAdapter = new MainBankCardListAdapter(this, this);
		secondaryAdapter = new MainBankCardListAdapter(this, this);
		primaryCardList.setAdapter(primaryAdapter);
		secondaryCardList.setAdapter(secondaryAdapter);
		primaryCardList.setOnItemClickListener(this);
		secondaryCardList.setOnItemClickListener(this);
		handler = new Handler();
		((Button) findViewById(R.id.add_bankcard_btn)).setOnClickListener(new MainBankCardClickListener(this));
		findViewById(R.id.help_btn).setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		onDismissDialog(loadingDialog);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		List list = cardList;
		BankCard card;
		// The for loop's update step runs after each next(), so every card in cardList is
		// unchecked before the tapped one is checked, keeping one selection across both lists.
		for (Iterator iterator = list.iterator(); iterator.hasNext(); card.checked = false)
			card = (BankCard) iterator.next();

		// confirmMainCard reads this flag back from cardList, so this relies on the adapter
		// returning the same BankCard objects it was given.
		BankCard bankcard = (BankCard) parent.getAdapter().getItem(position);
		bankcard.checked = true;
		primaryAdapter.notifyDataSetChanged();
		secondaryAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so unconfirmed taps are replaced by the stored default.
		cardList = BankCardDao.getAll(mContext);
		getMocamApp().setCardList(cardList);
		List<BankCard> primaryList = new ArrayList<BankCard>();
		List<BankCard> secondaryList = new ArrayList<BankCard>();
		Iterator i = cardList.iterator();
		do {
			if (!i.hasNext())
				break;
			BankCard model = (BankCard) i.next();
			// Unlike the manage screen, cards are not filtered by activation flag here, only by
			// having a type and a number.
			if (TextUtils.isEmpty(model.getCardType())
					|| TextUtils.isEmpty(model.getCardNo())) {
				continue;
			}
			if (model.getCardType().equals("0")) {
				primaryList.add(model);
			} else if (model.getCardType().equals("1")) {
				secondaryList.add(model);
			}
				
		} while (true);

		Iterator iterator = cardList.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			BankCard model = (BankCard) iterator.next();
			// Only a default flag of exactly "1" checks a card; null, empty or other values leave
			// it unchecked. For example, flags "1", "0" and "" give true, false, false.
			if (TextUtils.isEmpty(model.getDefaultCard())
					|| !model.getDefaultCard().equals("1")) {
				model.checked = false;
			} else {
				model.checked = true;
			}
		} while (true);

		primaryAdapter.setCardList(primaryList);
		secondaryAdapter.setCardList(secondaryList);
		primaryAdapter.notifyDataSetChanged();
		secondaryAdapter.notifyDataSetChanged();
		// There is no all-empty case here; with no cards the primary label is hidden and the
		// secondary section stays visible.
		if (primaryList.size() == 0) {
			findViewById(R.id.error_primary_label).setVisibility(View.GONE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.VISIBLE);
		} else if (secondaryList.size() == 0) {
			findViewById(R.id.error_primary_label).setVisibility(View.VISIBLE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.error_primary_label).setVisibility(View.VISIBLE);
			findViewById(R.id.secondary_card_layout).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Heights are set only on focus change, not in onResume after the lists are filled.
		setListViewHeight(secondaryCardList);
		setListViewHeight(primaryCardList);
	}


}
