/*
 * Holds an activity result so it can be handled later: run passes the stored result code and
 * intent to the activity's dispatchDateScopeResult.
 */
package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;

public final class ActivityResultRunnable implements Runnable {
   final AccountDetailActivity activity;
   final int requestCode;
   final int resultCode;
   final Intent data;

   public ActivityResultRunnable(AccountDetailActivity activity, int requestCode, int resultCode, Intent data) {
      super();
      this.activity = activity;
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public void run() {
      AccountDetailActivity.dispatchDateScopeResult(this.activity, resultCode, data);
   }
}
