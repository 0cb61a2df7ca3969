/*
 * Retry action for the list's empty or error text: it shows the loading message and spinner, then
 * asks the TradeDetailList to refresh.
 */
package unnamed;

import android.view.View;

final class EmptyListRetryListener implements View.OnClickListener {

    EmptyListRetryListener(final TradeDetailList tradedetaillist)
    {
        list=tradedetaillist;
    }

    @Override
    public final void onClick(View view)
    {
    	list.emptyTextView.setText(R.string.membercenter_message_loading);
    	list.progressBar.setVisibility(View.VISIBLE);
        list.onRefresh();
    }

    final TradeDetailList list;

}
