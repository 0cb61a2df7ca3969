/*
 * Handles a pick in the activity's filter popup. The popup is always dismissed, and only a
 * position different from the static currentIndex switches the date scope and reloads the list.
 * The switch updates the title, the controller's tab type and the list and empty views, clears
 * stored messages, re-queries the cursor and then asks the controller to refresh.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;

public final class AccountTabClickListener implements AdapterView.OnItemClickListener {
   final AccountDetailActivity activity;

   public AccountTabClickListener(AccountDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      AccountDetailActivity.getFilterPopup(this.activity).dismiss();
      // Only positions 0 and 1 change the scope; any other new position keeps the old scope index
      // but still runs the reload below.
      if(AccountDetailActivity.currentIndex != position) {
         switch(position) {
         case 0:
            AccountDetailActivity.setDateScopeIndex(this.activity, 0);
            break;
         case 1:
            AccountDetailActivity.setDateScopeIndex(this.activity, 1);
            break;
         }

         AccountDetailActivity.currentIndex = AccountDetailActivity.getDateScopeIndex(this.activity);
         AccountDetailActivity.getTitleText(this.activity).setText((AccountDetailActivity.getScopeNames(this.activity))[AccountDetailActivity.getDateScopeIndex(this.activity)]);
         AccountDetailActivity.getRecordAdapter(this.activity).setTabType(AccountDetailActivity.getDateScopeIndex(this.activity));
         AccountDetailActivity.getEmptyLayout(this.activity).setVisibility(View.GONE);         
         AccountDetailActivity.getRefreshListView(this.activity).setVisibility(View.VISIBLE);
         MessageDbHelper.clearMessages(AccountDetailActivity.getActivityContext(this.activity));                       
         AccountDetailActivity.requeryCursor(this.activity);            
         AccountDetailActivity.getRecordAdapter(this.activity).resetList();
      
      }
   }
}
