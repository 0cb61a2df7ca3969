package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * Tapping a risk-marked card in the second list shows a notice dialog. Other cards do nothing.
 */
public final class BankItemDeleteClickListener implements android.widget.AdapterView.OnItemClickListener {
	  final RechargeBlankCardActivity activity;
  public BankItemDeleteClickListener(RechargeBlankCardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BankCard card = (BankCard)RechargeBlankCardActivity.getSecondAdapter(activity).getItem(position);
    // Only cards with a risk mark date get the dialog. The date fills the message's format string.
    if (card != null && card.getRiskMarkDate() != null) {
      String message = String.format(RechargeBlankCardActivity.getContext(activity).getString(2131101340), card.getRiskMarkDate());
      
      AppDialog dialog = DialogFactory.showTitledDialog(RechargeBlankCardActivity.getContext(activity), 2131101339, message, "确定", new BankItemDialogClickListener(this));
      // The dialog is stored on the activity so BankItemDialogClickListener can dismiss it.
      RechargeBlankCardActivity.setCardHolder(activity, dialog);
    }
  }
}
