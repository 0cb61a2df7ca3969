/*
 * Cancel callback for the activity's error dialog: when invoked it only dismisses
 * activity.showErrorDialog and leaves the screen open, unlike the confirm listener, which can also
 * finish it.
 */
package unnamed;

import com.talretix.coupon.main_activity.MobilePayBaseActivity;

/**
 * 错误对话框关闭事件监听器
 *
 */
public final class ErrorDialogDismissListener implements CancelCallback2
{
	final MobilePayBaseActivity activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public ErrorDialogDismissListener(MobilePayBaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 对话框关闭时回调
	 */
	@Override
	public final void onCancel()
	{
		activity.showErrorDialog.dismiss();
	}
	
}
