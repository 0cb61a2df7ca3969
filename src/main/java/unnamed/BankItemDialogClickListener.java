/*
 * Dialog button handler that dismisses the dialog the row-tap listener stored on the activity,
 * reached through that listener's activity field; it ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

final class BankItemDialogClickListener implements android.content.DialogInterface.OnClickListener {
  final BankItemDeleteClickListener owner;

  BankItemDialogClickListener(BankItemDeleteClickListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      RechargeBlankCardActivity.getCardHolder(owner.activity).dismiss();
  }
}
