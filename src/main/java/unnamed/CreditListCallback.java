/*
 * Turns a credit-card list response into the card list shown by BoundActivity. It splits the
 * repeated BODY/REC fields into parallel arrays and builds one CreditCardInfo per index. It then
 * publishes the list globally, opens NuboundActivity when no card came back, and attaches a fresh
 * adapter.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.NuboundActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.Hashtable;

// 信用卡列表回调函数
public final class CreditListCallback implements CallBackInterface {
	final BoundActivity activity;
    
    private final Hashtable responseFields;
  
    
	public CreditListCallback(BoundActivity activity, Hashtable responseFields) {
		this.activity = activity;
    	this.responseFields = responseFields;
	}

	@Override
	public final void generalIntefaceMethod() {
		String[] creditCardBankCodes;
		String[] creditCardNos;
		String[] creditCardLastNos;
		String[] creditCardCustomerNames;
		String[] creditCardPaymentDays;
		String[] encCardNos;
		String[] descCardNos;
		String[] remarks;
		// Map2Array returns one String array per requested key; entry i of each array describes
		// the same card.
		Hashtable arrays = Pair.Map2Array(responseFields,
				new String[] { "BODY/REC/CAPCORG", "BODY/REC/CAPCRDNO",
						"BODY/REC/CRDNOLAST", "BODY/REC/CAPCRDNM",
						"BODY/REC/REMDT", "BODY/REC/CAPCRDNOENC",
						"BODY/REC/DESCAPCRDNO", "BODY/REC/RMK" });
		creditCardBankCodes = (String[]) arrays
				.get("BODY/REC/CAPCORG");
		creditCardNos = (String[]) arrays
				.get("BODY/REC/CAPCRDNO");
		creditCardLastNos = (String[]) arrays
				.get("BODY/REC/CRDNOLAST");
		creditCardCustomerNames = (String[]) arrays
				.get("BODY/REC/CAPCRDNM");
		creditCardPaymentDays = (String[]) arrays
				.get("BODY/REC/REMDT");
		encCardNos = (String[]) arrays
				.get("BODY/REC/CAPCRDNOENC");
		descCardNos = (String[]) arrays
				.get("BODY/REC/DESCAPCRDNO");
		remarks = (String[]) arrays
				.get("BODY/REC/RMK");

		// The list is cleared first so that a repeated response replaces the cards instead of
		// adding duplicates.
		BoundActivity.getCreditList(activity)
				.clear();
		// The bank-code array sets the count, so every other array must have at least as many
		// entries, or indexing fails.
		for (int i = 0; i < creditCardBankCodes.length; i++) {
			CreditCardInfo creditCardInfo = new CreditCardInfo(
					creditCardBankCodes[i], creditCardNos[i],
					creditCardLastNos[i], creditCardCustomerNames[i],
					creditCardPaymentDays[i], encCardNos[i],
					descCardNos[i], remarks[i], BoundActivity.instance);
			System.out.println(creditCardInfo.toString());
			BoundActivity.getCreditList(activity).add(
					creditCardInfo);
		}
		// The same list object is stored, not a copy, so later changes through BoundActivity show
		// up in staticCreditList too.
		ApplicationConfig.staticCreditList = BoundActivity
				.getCreditList(activity);
		// An empty result opens NuboundActivity, but the adapter below is still set, with an empty
		// list.
		if (BoundActivity.getCreditList(activity).size() == 0) {
			Intent intent = new Intent(BoundActivity.instance,
					NuboundActivity.class);
			activity.startActivity(intent);
		}
		BoundActivity.getListView(activity)
				.setAdapter(
						new CreditCardAdapter(BoundActivity.instance,
								BoundActivity.getCreditList(activity)));
	}
}
