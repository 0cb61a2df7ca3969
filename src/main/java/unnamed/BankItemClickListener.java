/*
 * Handles a tap on a row of the first bank-card list by storing the tapped card as the activity's
 * selected card, logging its bank name, and submitting the recharge at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

public final class BankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	  final RechargeBlankCardActivity activity;
  public BankItemClickListener(RechargeBlankCardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	  
	  // position indexes the first adapter, so this listener belongs on the list backed by that
	  // adapter; the item is cast to BankCard.
	  BankCard card = (BankCard)RechargeBlankCardActivity.getFirstAdapter(activity).getItem(position);
	  RechargeBlankCardActivity.setSelectedCard(activity, card);
      StringBuilder builder = new StringBuilder();
      // The name is read back through the selected-card getter, so the log shows what was just
      // stored, at error level.
      Logger2.error("RechargeBlankCardActivity", builder.append("银行名称：").append(RechargeBlankCardActivity.getSelectedCard(activity).getBankName()).toString());
      RechargeBlankCardActivity.submitRecharge(activity);
      
  }
}
