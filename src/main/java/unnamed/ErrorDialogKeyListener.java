package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;
import com.pelvotix.credit_card.activity.StartActivity;

public final class ErrorDialogKeyListener implements android.content.DialogInterface.OnKeyListener{
   final MobilePayBaseActivity activity;
   private final boolean finishApp;
   private final Context context;
   public ErrorDialogKeyListener(MobilePayBaseActivity activity, boolean finishApp,Context context){
	   this.activity = activity;
       this.finishApp = finishApp;
       this.context = context;
   }

   @Override
     public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
       // Back or Search act like confirming the error dialog: dismiss, then optionally finish the
       // app or this context.
       switch(keyCode)
        {
           case KeyEvent.KEYCODE_BACK:
           case KeyEvent.KEYCODE_SEARCH:
               activity.showErrorDialog.dismiss();
               if(finishApp){
                  // Identity check against the start screen instance; any other context is cast to
                  // Activity.
                  if(context == StartActivity.instance){
                     activity.finishAppActivity();
                  }else{
                     ((Activity)context).finish();
                  }
               }
               break;
          }
          // False leaves the key unconsumed for the dialog's own handling.
          return false;
   }
}
