/*
 * Handles a tap on a row of the second bank-card list. For a card that carries a risk-mark date,
 * it shows a titled dialog whose message embeds that date, and stores the dialog on the activity
 * so the button listener can dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

public final class BankItemDeleteClickListener implements android.widget.AdapterView.OnItemClickListener {
	  final RechargeBlankCardActivity activity;
  public BankItemDeleteClickListener(RechargeBlankCardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BankCard card = (BankCard)RechargeBlankCardActivity.getSecondAdapter(activity).getItem(position);
    // A tap does nothing when there is no card or the card has no risk-mark date.
    if (card != null && card.getRiskMarkDate() != null) {
      String message = String.format(RechargeBlankCardActivity.getContext(activity).getString(R.string.bank_item_delete_click_v1), card.getRiskMarkDate());
      
      // The button listener gets this object and reaches the activity through its field.
      AppDialog dialog = DialogFactory.showTitledDialog(RechargeBlankCardActivity.getContext(activity), R.string.bank_item_delete_click_v3, message, "确定", new BankItemDialogClickListener(this));
      RechargeBlankCardActivity.setCardHolder(activity, dialog);
    }
  }
}
