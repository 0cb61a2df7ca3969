package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * Tapping a risk-marked card in the second list shows a notice dialog. Other cards do nothing.
 */
public final class BankItemDeleteClickListener implements android.widget.AdapterView.OnItemClickListener {
	  final RechargeBlankCardActivity activity;
  public BankItemDeleteClickListener(RechargeBlankCardActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onItemClick(AdapterView<?> arg5, View arg6, int arg7, long arg8) {
    BankCard v0 = (BankCard)RechargeBlankCardActivity.getSecondAdapter(activity).getItem(arg7);
    // Only cards with a risk mark date get the dialog. The date fills the message's format string.
    if (v0 != null && v0.getRiskMarkDate() != null) {
      String v1 = String.format(RechargeBlankCardActivity.getContext(activity).getString(2131101340), v0.getRiskMarkDate());
      Context v2 = RechargeBlankCardActivity.getContext(activity);
      int v3 = 2131101339;
      String v5 = "确定";
      DialogInterface.OnClickListener v7 = new BankItemDialogClickListener(this);
      
      AppDialog arg1_1 = DialogFactory.showTitledDialog(v2, v3, v1, v5, v7);
      // The dialog is stored on the activity so BankItemDialogClickListener can dismiss it.
      RechargeBlankCardActivity.setCardHolder(activity, arg1_1);
    }
  }
}
