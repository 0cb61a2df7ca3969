/*
 * Cancel action for a MobilePayBaseActivity dialog: it only dismisses the activity's dialog field,
 * leaving the screen open.
 */
package unnamed;

import com.talretix.coupon.main_activity.MobilePayBaseActivity;

public final class DialogDismissAction2 implements CancelCallback2
{
	final MobilePayBaseActivity activity;

	public DialogDismissAction2(MobilePayBaseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onCancel() {
		    this.activity.dialog.dismiss();
	}
}
