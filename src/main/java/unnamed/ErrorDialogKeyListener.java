/*
 * Handles Back and Search on an error dialog for either of two base activity types, the
 * credit-card one or the coupon one. Each constructor fills exactly one activity field and leaves
 * the other null, and onKey picks its branch by which one is set. Both branches dismiss the error
 * dialog and, if the finish flag was given, exit the app for the main screen or finish the given
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;
import com.pelvotix.credit_card.activity.StartActivity;
import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 错误对话框关闭事件监听器
 * 对话框显示时的按键事件监听器，监听返回键或搜索键时，取消对话框，并关闭当前界面
 *
 */
public final class ErrorDialogKeyListener implements android.content.DialogInterface.OnKeyListener{
   /**
    * Credit-card screen; null when the coupon constructor was used.
    */
   final MobilePayBaseActivity activity;
   /** The coupon module's screen, when this listener serves it; the credit-card screen is then null. */
   final com.talretix.coupon.main_activity.MobilePayBaseActivity couponActivity;
   private final boolean finishApp;
	/**
	 * 成员
	 */
	private final boolean finishActivity;
   private final Context context;
   /**
    * finishActivity is set equal to finishApp, so both flags agree whichever constructor ran.
    */
   public ErrorDialogKeyListener(MobilePayBaseActivity activity, boolean finishApp,Context context){
	   this.activity = activity;
       this.finishApp = finishApp;
       this.context = context;
       this.couponActivity = null;
       this.finishActivity = finishApp;
   }

	/**
	 * 构造方法
	 * @param activity
	 * @param finishActivity
	 * @param context
	 */
	public ErrorDialogKeyListener(com.talretix.coupon.main_activity.MobilePayBaseActivity activity, boolean finishActivity, Context context) {
		this.couponActivity = activity;
		this.finishActivity = finishActivity;
		this.context = context;
		this.activity = null;
		this.finishApp = finishActivity;
	}

   @Override
     public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
       // The coupon field alone decides the branch; the credit-card path then relies on activity
       // being non-null.
       if (couponActivity != null) {
           return onCouponKey(dialog, keyCode, event);
       }
       switch(keyCode)
        {
           case KeyEvent.KEYCODE_BACK:
           case KeyEvent.KEYCODE_SEARCH:
               activity.showErrorDialog.dismiss();
               if(finishApp){
                  // Reference identity with the start screen's instance selects a full app exit;
                  // any other context is cast to Activity and finished alone.
                  if(context == StartActivity.instance){
                     activity.finishAppActivity();
                  }else{
                     ((Activity)context).finish();
                  }
               }
               break;
          }
          // false keeps every key event unconsumed, including Back and Search.
          return false;
   }

	private boolean onCouponKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		//对话框展示过程中如果用户点击返回键或搜索键
		if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_SEARCH == keyCode)
		{
			//取消错误对话框，关闭当前界面
			couponActivity.showErrorDialog.dismiss();
			if (finishActivity)
			{
				// The same choice as the credit-card branch, but made against the coupon main
				// screen's instance.
				if (context == ElectronicMainActivity.ins)
				{
					couponActivity.finishAppActivity();
				}
				else
				{
					((Activity) context).finish();
				}
			}
		}
		
		return false;
	}

}
