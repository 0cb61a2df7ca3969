/*
 * Confirm action for a MobilePayBaseActivity dialog: it dismisses the dialog before calling
 * finishAppActivity on the same activity.
 */
package unnamed;

import com.talretix.coupon.main_activity.MobilePayBaseActivity;

public final class DialogExitAction implements ConfirmCallback
{
	final MobilePayBaseActivity activity;

	public DialogExitAction(MobilePayBaseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 关闭对话框并退出
	 */
	@Override
	public final void onConfirm() {
		 this.activity.dialog.dismiss();
		this.activity.finishAppActivity();
	}
}
