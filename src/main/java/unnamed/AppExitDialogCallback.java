/*
 * Confirm action for the base activity's error dialog: it always dismisses the dialog, and only
 * when finishApp is true it also closes the app or just the given screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;
import com.pelvotix.credit_card.activity.StartActivity;

public final class AppExitDialogCallback implements ConfirmAction{
   final MobilePayBaseActivity activity;
   private final boolean finishApp;
   private final Context context;

   public AppExitDialogCallback(MobilePayBaseActivity activity, boolean finishApp,Context context){
      this.activity = activity;
      this.finishApp = finishApp;
      this.context = context;
   }

	@Override
	public void onConfirm()
	{
        activity.showErrorDialog.dismiss();
        if(finishApp){
           // Reference identity with the start screen's instance selects the app-wide exit; any
           // other context must be an Activity or the cast fails.
           if(context == StartActivity.instance){
                activity.finishAppActivity();
           }else{
               ((Activity)context).finish();
           }
        }
      
	}

}
