package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * First step of adding a bank card: enter the number and query its card BIN. It also lists which
 * banks support each card type.
 */
public class AddBankCardNumberActivity extends BaseActivity {

	private static final String TAG = AddBankCardNumberActivity.class
			.getSimpleName();
	public EditText cardNumberEdit;
	public int addBankFor = 0;
	public LoadingDialog2 loadingDialog;

	public static Context getActivityContext(AddBankCardNumberActivity paramAddBankCardNumberActivity) {
		return paramAddBankCardNumberActivity.mContext;
	}

	public static Intent newIntent(Context paramContext, int paramInt) {
		Intent localIntent = new Intent(paramContext,
				AddBankCardNumberActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putInt("addBankfor", paramInt);
		localIntent.putExtras(localBundle);
		return localIntent;
	}

	public static String getTag() {
		return TAG;
	}

	public static void queryCardBin(
			AddBankCardNumberActivity paramAddBankCardNumberActivity, String paramString) {
		// addBankFor 2 sends query type "2". Every other purpose sends "0".
		String str = "0";
		if (paramAddBankCardNumberActivity.addBankFor == 2)
			str = "2";
		if (paramAddBankCardNumberActivity.getMocamService().isLoggedIn()) {
			Logger2.debug(TAG, "doQueryCardBin:");
			int i = paramAddBankCardNumberActivity.getMocamService()
					.queryCardBin(
							new CardBinQueryHandler(paramAddBankCardNumberActivity,
									paramAddBankCardNumberActivity.mContext,
									paramString),
							paramString, str);
			// -1 from queryCardBin means no request to track. Otherwise the id lets the cancel
			// listener abort that request. An existing dialog is not replaced.
			if ((i != -1) && (paramAddBankCardNumberActivity.loadingDialog == null))
				paramAddBankCardNumberActivity.loadingDialog = DialogFactory
						.showProgressDialog(paramAddBankCardNumberActivity.mContext,
								paramAddBankCardNumberActivity
										.getString(2131101220),
								new CardBinQueryCancelListener(
										paramAddBankCardNumberActivity, i));
		} else {
			paramAddBankCardNumberActivity
					.getMocamService()
					.login( new BankCardNumberCallback(paramAddBankCardNumberActivity, paramString));
		}
	}

	/**
	 * Returns true on the first card with the same bank number, status "2" and the given card
	 * type, and false when none match.
	 */
	public static boolean isCardAdded(AddBankCardNumberActivity paramAddBankCardNumberActivity, String paramString, int paramInt) {
		boolean bool = false;
		List<BankCard> localList = paramAddBankCardNumberActivity
				.getMocamApp().getCardList();
		if (localList == null)
			localList = BankCardDao.getAll(paramAddBankCardNumberActivity.mContext);
		Iterator localIterator = localList.iterator();
		while (true) {
			if (localIterator.hasNext()) {
				BankCard localBankCard = (BankCard) localIterator.next();
				if ((!localBankCard.getBankNo().equals(paramString))
						|| (!localBankCard.getChannelStatus().equals("2"))
						|| (paramInt != Integer.parseInt(localBankCard.getCardType())))
					continue;
				bool = true;
			}

			return bool;
		}
	}

	public static Context getCallbackContext(
			AddBankCardNumberActivity paramAddBankCardNumberActivity) {
		return paramAddBankCardNumberActivity.mContext;
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(2130903063);
		this.addBankFor = getIntent().getIntExtra("addBankfor", 0);
		this.cardNumberEdit = ((EditText) findViewById(2131427529));
		this.cardNumberEdit.addTextChangedListener(new BankCardNumberTextWatcher(this));
		findViewById(2131427538).setOnClickListener(
				  new BankCardNumberNextClickListener(this));
		this.cardNumberEdit.setOnEditorActionListener(new BankCardNumberEditorListener(this));
		List<BankCard> localList = BankCardDao.getAll(this.mContext);
		String str1 = "";
		Iterator localIterator = localList.iterator();
		String str2 = "";
		while (localIterator.hasNext()) {
			BankCard localBankCard = (BankCard) localIterator.next();
			// A missing support type counts as "", so only the card-type checks can place the
			// card.
			String str5 = localBankCard.getSupportCardType();
			if (str5 == null)
				str5 = "";
			Logger2.debug(TAG, "bankname:" + localBankCard.getBankName());
			Logger2.debug(TAG, "CardType:" + localBankCard.getCardType());
			// Order matters: support type "1" or card type "0" goes to the first list before the
			// second branch is tried. Type "3" goes to both. Names are joined with "、", e.g. "A"
			// then "B" gives "A、B".
			if ((str5.equals("1")) || (localBankCard.getCardType().equals("0"))) {
				String str6 = localBankCard.getBankName();
				// A name found anywhere in the joined text, including inside a longer name, is not
				// added again.
				if (!str1.contains(str6))
					if (str1.length() != 0)
						str1 = str1 + "、" + str6;
					else
						str1 = str6;
			} else if ((str5.equals("2")) || (localBankCard.getCardType().equals("1"))) {
				String str4 = localBankCard.getBankName();
				if (!str2.contains(str4))
					if (str2.length() != 0)
						str2 = str2 + "、" + str4;
					else
						str2 = str4;
			} else if (str5.equals("3")) {
				String str3 = localBankCard.getBankName();
				if (!str1.contains(str3)) {
					if (str1.length() != 0)
						str1 = str1 + "、" + str3;
					else
						str1 = str3;
				}

				if (!str2.contains(str3))
					if (str2.length() != 0)
						str2 = str2 + "、" + str3;
					else
						str2 = str3;
			}
		}

		// Empty lists show a fixed resource string instead of blank text.
		if (str1.length() == 0)
			str1 = getString(2131101259);
		if (str2.length() == 0)
			str2 = getString(2131101260);
		((TextView) findViewById(2131427535)).setText(str1);
		((TextView) findViewById(2131427537)).setText(str2);
		// For purposes 3 and 2 the second list and its label are hidden (8 is GONE), and the
		// heading text is replaced.
		if (this.addBankFor == 3) {
			findViewById(2131427537).setVisibility(8);
			findViewById(2131427536).setVisibility(8);
			((TextView) findViewById(2131427534))
					.setText(2131101265);
		} else if (this.addBankFor == 2) {
			findViewById(2131427537).setVisibility(8);
			findViewById(2131427536).setVisibility(8);
			((TextView) findViewById(2131427534))
					.setText(2131101262);
		}
	}

	@Override
	protected void onDestroy() {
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
