/*
 * Validates and submits the new-card form. A click checks, in order, that an issuing bank is
 * chosen, that the card number is not empty and that the holder name is not empty, and shows an
 * error dialog for the first check that fails. Only when all checks pass does it build a request
 * table and pass it to mobilePaySendAction, with a loading message looked up by resource name.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;
import com.pelvotix.credit_card.util.MResource;

import java.util.Hashtable;

public final class NuboundSubmitListener implements
		android.view.View.OnClickListener {

	final NuboundActivity activity;

	public NuboundSubmitListener(final NuboundActivity nuboundactivity) {
		activity = nuboundactivity;
	}

	@Override
	public final void onClick(final View view) {
		// The bank check runs first, so when no bank is chosen the empty-field errors are never
		// shown.
		if (NuboundActivity.getBankIconName(activity) != null
				&& !NuboundActivity.getBankIconName(activity).equals("")) {
			if (NuboundActivity.getCardNoEdit(activity).getText().length() == 0) {
				activity.showErrorDialog(
						NuboundActivity.activeInstance, "信用卡卡号不可为空",
						false);
			} else if (NuboundActivity.getHolderNameEdit(activity).getText()
					.length() == 0) {
				activity.showErrorDialog(
						NuboundActivity.activeInstance, "持卡人姓名不可为空", false);
			} else {
				// Hashtable throws NullPointerException on null values, so every value put here,
				// including the one from getRemindDate, must be non-null.
				final Hashtable params = new Hashtable();
				params
						.put("HEAD/TXNCD", "2201390");
				params
						.put("url", "/CCLIMCA4/2201390.dor");
				// Removes the spaces added by the card number formatter, so "1234 5678" is sent as
				// "12345678".
				params
						.put("BODY/CAPCRDNO", NuboundActivity.getCardNoEdit(activity)
								.getText().toString().trim().replaceAll(" ", ""));
				params.put("BODY/CAPCORG",
						NuboundActivity.getBankIconName(activity));
				params
						.put("BODY/CAPCRDNM", NuboundActivity.getHolderNameEdit(activity)
								.getText().toString().trim());
				// A checked reminder box sends flag "0" together with the chosen date; an
				// unchecked box sends "1" and an empty date.
				if (NuboundActivity.getRemindCheckBox(activity).isChecked()) {
					params.put("BODY/REMFLG", "0");
					params.put("BODY/REMDT",
							NuboundActivity.getRemindDate(activity));
				} else {
					params.put("BODY/REMFLG", "1");
					params.put("BODY/REMDT", "");
				}
				activity.mobilePaySendAction(
						params,
						"action0CreditCard",
						NuboundActivity.activeInstance,
						activity.getResources().getString(
								MResource
										.getIdByName(
												NuboundActivity.activeInstance,
												"string",
												"cyber_transfer_loding_string")));
				return;
			}
		} else {
			activity.showErrorDialog(
					NuboundActivity.activeInstance, "请选择发卡银行", false);
		}
	}
}
