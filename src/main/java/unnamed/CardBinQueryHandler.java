/*
 * Handles the reply to the card BIN query for a typed card number. On success with action 61446,
 * it dismisses the loading dialog and splits the reply into card type, support flag, bank code and
 * card status. It then either opens the card detail screen with those values or shows a toast
 * saying why the card cannot be added. Which checks apply depends on the activity's addBankFor
 * mode. On failure it reports the error, clears the card number field and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class CardBinQueryHandler extends ShowToastTaskHandler {

	final AddBankCardNumberActivity activity;
	final String cardNumber;
	
	public CardBinQueryHandler(AddBankCardNumberActivity parent, Context context, String cardNo) {
		super(context);
		activity = parent;
		cardNumber = cardNo;
	}

	@Override
	public final void onSuccess(int action, int what, Object obj) {
		Logger2.debug(AddBankCardNumberActivity.getTag(),"doQueryCardBin:SUCCESS");
		if (action == 61446) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}
			
			Logger2.debug(AddBankCardNumberActivity.getTag(),(String)obj);
			
			// reply: cardType:cardSupport:bankCode:cardStatus
			String[] tokens = ((String)obj).split(":");
			String bankCode = tokens[2];
			int cardType;
			try{
			// A non-numeric type becomes -1, which the checks below treat as neither 0 nor 1.
			cardType = Integer.parseInt(tokens[0]);
			}catch(Exception e){
				cardType = -1;
			}
			String cardSupport = tokens[1];
			String cardStatus=tokens[3];
			// Mode 2: type 1 is refused, status "0" is refused, and otherwise the card goes ahead
			// only if isCardAdded passes; the support flag is not read in this mode.
			if(activity.addBankFor==2){
				if(cardType == 1){
					
					Toast.makeText(context, R.string.bank_support_doesnot_support_credit_card, Toast.LENGTH_SHORT).show();
					return;
				}else{
					if(cardStatus.equals("0")){
						Toast.makeText(context, R.string.bank_wysh_doesnot_support_card, Toast.LENGTH_SHORT).show();
					}else{
						if(AddBankCardNumberActivity.isCardAdded(activity, bankCode, cardType)) {
							activity.startActivity(AddBankCardDetailInfoActivity.newIntent(
									context, cardNumber, cardType, bankCode, activity.addBankFor));
						} else {
							Toast.makeText(context, R.string.bank_wysh_doesnot_support_card, Toast.LENGTH_SHORT).show();
						}
					}
				}
			}else{
			
			// Other modes need support "1" and isCardAdded; then mode 3 refuses type 1, and any
			// type other than 0 or 1, including -1 from a failed parse, is reported as unknown.
			if(cardSupport.equals("1") && AddBankCardNumberActivity.isCardAdded(activity, bankCode, cardType)) {
				if(activity.addBankFor == 3 && cardType == 1){
					Toast.makeText(context, R.string.bank_support_doesnot_support_debit_card, Toast.LENGTH_SHORT).show();
				}else if(cardType!=0&&cardType!=1){
					Toast.makeText(context, R.string.card_type_unknown, Toast.LENGTH_SHORT).show();
				}else{						
					activity.startActivity(AddBankCardDetailInfoActivity.newIntent(
							context, cardNumber, cardType, bankCode, activity.addBankFor));
				}
			} else {
				Toast.makeText(
						context,
						R.string.invalid_bank_no_support_tip,
						Toast.LENGTH_SHORT).show();
			}
			}
		}
	}

	@Override
	public final void onFailure(int action, int errorCode, Object obj) {
		// The base class runs first, then the field is emptied for the number to be entered again.
		super.onFailure(action, errorCode, obj);
		activity.cardNumberEdit.setText("");
		Logger2.debug(AddBankCardNumberActivity.getTag(),"doQueryCardBin:FAIL");		
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}

}
