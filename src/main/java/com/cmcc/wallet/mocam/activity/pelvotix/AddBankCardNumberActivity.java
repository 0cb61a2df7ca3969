/*
 * Takes a bank card number, looks up its card BIN through the Mocam service, and lists which banks
 * are supported for debit and credit cards. onCreate attaches a text watcher, a next-button
 * listener and an editor-action listener that lead to queryCardBin, and builds the two bank lists
 * from stored cards. queryCardBin logs in first when needed and shows a cancellable progress
 * dialog tied to the request id. isCardAdded tells callers whether a bank and card type pair
 * already exists in the card list. The purpose value from the Intent picks the query type and
 * whether the credit list is shown.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import com.cmcc.wallet.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.BaseActivity;

import java.util.Iterator;
import java.util.List;

import unnamed.BankCard;
import unnamed.BankCardDao;
import unnamed.BankCardNumberCallback;
import unnamed.BankCardNumberEditorListener;
import unnamed.BankCardNumberNextClickListener;
import unnamed.BankCardNumberTextWatcher;
import unnamed.CardBinQueryCancelListener;
import unnamed.CardBinQueryHandler;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.LoadingDialog2;

public class AddBankCardNumberActivity extends BaseActivity {

	private static final String TAG = AddBankCardNumberActivity.class
			.getSimpleName();
	public EditText cardNumberEdit;
	/**
	 * Read from the "addBankfor" extra in onCreate; it is 0 when the extra is absent.
	 */
	public int addBankFor = 0;
	/**
	 * Created at most once per query by queryCardBin and dismissed in onDestroy.
	 */
	public LoadingDialog2 loadingDialog;

	public static Context getActivityContext(AddBankCardNumberActivity activity) {
		return activity.mContext;
	}

	public static Intent newIntent(Context context, int addBankFor) {
		Intent intent = new Intent(context,
				AddBankCardNumberActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("addBankfor", addBankFor);
		intent.putExtras(bundle);
		return intent;
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * The query type is "2" only for purpose 2 and "0" for every other purpose. Without a login,
	 * the lookup is not sent; the number is passed to the login callback instead.
	 */
	public static void queryCardBin(
			AddBankCardNumberActivity activity, String cardNumber) {
		String queryType = "0";
		if (activity.addBankFor == 2)
			queryType = "2";
		if (activity.getMocamService().isLoggedIn()) {
			Logger2.debug(TAG, "doQueryCardBin:");
			int requestId = activity.getMocamService()
					.queryCardBin(
							new CardBinQueryHandler(activity,
									activity.mContext,
									cardNumber),
							cardNumber, queryType);
			// A request id of -1 gets no dialog. Otherwise a dialog is shown only if none exists,
			// and its cancel listener gets the request id so it can cancel that request.
			if ((requestId != -1) && (activity.loadingDialog == null))
				activity.loadingDialog = DialogFactory
						.showProgressDialog(activity.mContext,
								activity
										.getString(R.string.auto_pay_phone_set_bank_card_loading_dialog),
								new CardBinQueryCancelListener(
										activity, requestId));
		} else {
			activity
					.getMocamService()
					.login( new BankCardNumberCallback(activity, cardNumber));
		}
	}

	/**
	 * Uses the same match rule as the detail screen's onCreate: bank number, channel status "2"
	 * and a parsed card type equal to cardType. It returns true at the first match and false once
	 * the list is exhausted.
	 */
	public static boolean isCardAdded(AddBankCardNumberActivity activity, String bankNo, int cardType) {
		boolean added = false;
		List<BankCard> cards = activity
				.getMocamApp().getCardList();
		if (cards == null)
			cards = BankCardDao.getAll(activity.mContext);
		Iterator iterator = cards.iterator();
		while (true) {
			if (iterator.hasNext()) {
				BankCard card = (BankCard) iterator.next();
				if ((!card.getBankNo().equals(bankNo))
						|| (!card.getChannelStatus().equals("2"))
						|| (cardType != Integer.parseInt(card.getCardType())))
					continue;
				added = true;
			}

			return added;
		}
	}

	public static Context getCallbackContext(
			AddBankCardNumberActivity activity) {
		return activity.mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_bank_card_number);
		this.addBankFor = getIntent().getIntExtra("addBankfor", 0);
		this.cardNumberEdit = ((EditText) findViewById(R.id.add_bank_card_number_card_number_edit));
		this.cardNumberEdit.addTextChangedListener(new BankCardNumberTextWatcher(this));
		findViewById(R.id.add_bank_card_number_part_1).setOnClickListener(
				  new BankCardNumberNextClickListener(this));
		this.cardNumberEdit.setOnEditorActionListener(new BankCardNumberEditorListener(this));
		// Reads the DAO list directly, unlike isCardAdded, which prefers the in-memory list.
		List<BankCard> cards = BankCardDao.getAll(this.mContext);
		String debitBanks = "";
		Iterator iterator = cards.iterator();
		String creditBanks = "";
		while (iterator.hasNext()) {
			BankCard card = (BankCard) iterator.next();
			String supportType = card.getSupportCardType();
			if (supportType == null)
				supportType = "";
			Logger2.debug(TAG, "bankname:" + card.getBankName());
			Logger2.debug(TAG, "CardType:" + card.getCardType());
			// Branch order decides placement. A card with support type "3" but card type "0"
			// matches the first branch, so it goes to the debit list only. Names in the lists are
			// joined with "、".
			if ((supportType.equals("1")) || (card.getCardType().equals("0"))) {
				String bankName = card.getBankName();
				if (!debitBanks.contains(bankName))
					if (debitBanks.length() != 0)
						debitBanks = debitBanks + "、" + bankName;
					else
						debitBanks = bankName;
			} else if ((supportType.equals("2")) || (card.getCardType().equals("1"))) {
				String bankName = card.getBankName();
				if (!creditBanks.contains(bankName))
					if (creditBanks.length() != 0)
						creditBanks = creditBanks + "、" + bankName;
					else
						creditBanks = bankName;
			} else if (supportType.equals("3")) {
				String bankName = card.getBankName();
				if (!debitBanks.contains(bankName)) {
					if (debitBanks.length() != 0)
						debitBanks = debitBanks + "、" + bankName;
					else
						debitBanks = bankName;
				}

				if (!creditBanks.contains(bankName))
					if (creditBanks.length() != 0)
						creditBanks = creditBanks + "、" + bankName;
					else
						creditBanks = bankName;
			}
		}

		// An empty list is replaced by a string resource rather than shown blank.
		if (debitBanks.length() == 0)
			debitBanks = getString(R.string.add_bank_card_number_str1);
		if (creditBanks.length() == 0)
			creditBanks = getString(R.string.add_bank_card_number_str2);
		((TextView) findViewById(R.id.add_bank_card_number_part_2)).setText(debitBanks);
		((TextView) findViewById(R.id.add_bank_card_number_part_3)).setText(creditBanks);
		// For purposes 3 and 2 the second list and its label are hidden, and the
		// heading text is replaced.
		if (this.addBankFor == 3) {
			findViewById(R.id.add_bank_card_number_part_3).setVisibility(View.GONE);
			findViewById(R.id.add_bank_card_number_part_5).setVisibility(View.GONE);
			((TextView) findViewById(R.id.add_bank_card_number_part_6))
					.setText(R.string.add_bank_card_number_string);
		} else if (this.addBankFor == 2) {
			findViewById(R.id.add_bank_card_number_part_3).setVisibility(View.GONE);
			findViewById(R.id.add_bank_card_number_part_5).setVisibility(View.GONE);
			((TextView) findViewById(R.id.add_bank_card_number_part_6))
					.setText(R.string.add_bank_card_number_string_2);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses any progress dialog that is still showing when the activity is destroyed.
		onDismissDialog(this.loadingDialog);
		super.onDestroy();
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
