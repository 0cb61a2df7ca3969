package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * Dialog button handler for BankItemDeleteClickListener.
 */
final class BankItemDialogClickListener implements android.content.DialogInterface.OnClickListener {
  final BankItemDeleteClickListener owner;

  BankItemDialogClickListener(BankItemDeleteClickListener arg1) {
    super();
    this.owner = arg1;
  }

  @Override
  public void onClick(DialogInterface arg2, int arg3) {
      // Any button dismisses the dialog stored on the owner's activity.
      RechargeBlankCardActivity.getCardHolder(owner.activity).dismiss();
  }
}
