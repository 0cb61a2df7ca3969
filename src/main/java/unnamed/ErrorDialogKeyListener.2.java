package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.MobilePayBaseActivity;

/**
 * 错误对话框关闭事件监听器
 * 对话框显示时的按键事件监听器，监听返回键或搜索键时，取消对话框，并关闭当前界面
 *
 */
public final class ErrorDialogKeyListener implements DialogInterface.OnKeyListener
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
	public ErrorDialogKeyListener(MobilePayBaseActivity activity, boolean finishActivity, Context context) {
		this.activity = activity;
		this.finishActivity = finishActivity;
		this.context = context;
	}
	
	/**
	 * Keys other than back and search are ignored.
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		//对话框展示过程中如果用户点击返回键或搜索键
		if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_SEARCH == keyCode)
		{
			//取消错误对话框，关闭当前界面
			activity.showErrorDialog.dismiss();
			// When finishActivity is false, only the dialog closes. Otherwise the screen closes
			// through the same identity check as the confirm listener.
			if (finishActivity)
			{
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
		
		// This returns false even after handling back or search, so the dialog's own key handling
		// still runs.
		return false;
	}

}
