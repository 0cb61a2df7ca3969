/*
 * Confirm action that dismisses the base activity's dialog and then calls its finishAppActivity,
 * in that order.
 */
package unnamed;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;

public final class DialogDismissExitCallback implements ConfirmAction {
    final MobilePayBaseActivity activity;
    public DialogDismissExitCallback(MobilePayBaseActivity activity){
        this.activity = activity;
    }
	@Override
	public void onConfirm()
	{
        activity.dialog.dismiss();
        activity.finishAppActivity();
	}
}
