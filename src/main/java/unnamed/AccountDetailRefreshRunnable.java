/*
 * When run, builds a fresh AccountDetailListController over the activity's refresh list and empty
 * layout and stores it as the activity's record adapter; the controller's constructor also calls
 * resetList.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;

public final class AccountDetailRefreshRunnable implements Runnable {
   final AccountDetailActivity activity;

   public AccountDetailRefreshRunnable(AccountDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      AccountDetailListController controller = new AccountDetailListController(this.activity, AccountDetailActivity.getRefreshListView(this.activity), AccountDetailActivity.getEmptyLayout(this.activity));
      AccountDetailActivity.setRecordAdapter(this.activity, controller);
   }
}
