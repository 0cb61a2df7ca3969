package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * Picking a card from the first list selects it and submits the recharge right away.
 */
public final class BankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	  final RechargeBlankCardActivity activity;
  public BankItemClickListener(RechargeBlankCardActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onItemClick(AdapterView<?> arg3, View arg4, int arg5, long arg6) {
	  
	  // The adapter must return a card for every position, because getBankName() is called on it.
	  BankCard arg1 = (BankCard)RechargeBlankCardActivity.getFirstAdapter(activity).getItem(arg5);
	  RechargeBlankCardActivity.setSelectedCard(activity, arg1);
      StringBuilder builder = new StringBuilder();
      Logger2.error("RechargeBlankCardActivity", builder.append("银行名称：").append(RechargeBlankCardActivity.getSelectedCard(activity).getBankName()).toString());
      RechargeBlankCardActivity.submitRecharge(activity);
      
  }
}
