/*
 * Handles the confirm button of the activity's error dialog: it always dismisses showErrorDialog
 * and, only when finishActivity was set at construction, also closes a screen. If context is the
 * very same object as ElectronicMainActivity.ins, the close goes through
 * activity.finishAppActivity(); otherwise context is cast to Activity and finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.MobilePayBaseActivity;

/**
 * 错误对话框点击监听器
 * 监听确认按钮事件，关闭对话框，关闭当前界面 
 *
 */
public final class ErrorDialogConfirmListener implements ConfirmCallback
{
	final MobilePayBaseActivity activity;

	/**
	 * 成员
	 */
	private final boolean finishActivity;
	private final Context context;
	
	/**
	 * 构造方法
	 * @param activity
	 * @param finishActivity
	 * @param context
	 */
	public ErrorDialogConfirmListener(MobilePayBaseActivity activity, boolean finishActivity, Context context)
	{
		this.activity = activity;
		this.finishActivity = finishActivity;
		this.context = context;
	}

	@Override
	public final void onConfirm()
	{
		//取消错误对话框，关闭当前界面
		activity.showErrorDialog.dismiss();
		if (finishActivity)
		{
			// Reference comparison, not equals, so only the exact instance held in
			// ElectronicMainActivity.ins takes this branch; any other context must be an Activity
			// or the cast below throws ClassCastException.
			if (context == ElectronicMainActivity.ins)
			{
				activity.finishAppActivity();
			}
			else
			{
				((Activity) context).finish();
			}
		}
	}
	
}
