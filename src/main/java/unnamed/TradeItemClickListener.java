/*
 * Debounced row click handler for the trade list. While the list is loading it only logs.
 * Otherwise it cancels the list's pending requests and opens one of three detail views for the
 * record stored on the row.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;

final class TradeItemClickListener extends DebouncedClickListener {

    TradeItemClickListener(TradeDetailAdapter myadapter)
    {
        adapter = myadapter;
    }

	@Override
	public final void onDebouncedClick(View view) {
	    if(adapter.list.loadingFlag)
	    {
	        Logger2.error("TradeDetailList", "onclick disable");
	    } else
	    {
	    	adapter.list.cancelRequests();
	        RecordViewHolder viewholderrecord = (RecordViewHolder)view.getTag();
	        // TradeDetailAdapter.bindView puts this tag on the row's dateView; a row with no tag
	        // makes the click do nothing after the cancel.
	        TradeRecord traderecord = (TradeRecord)viewholderrecord.dateView.getTag();
	        if(traderecord != null)
	        {
	        	// Type 1 with detail flag "1" opens the special detail, and types 9 to 13 with
	        	// status "W" open the wallet detail. Anything else opens
	        	// TradingRecordDetailActivity with the list's date range and current page.
	        	if (traderecord.getType() == 1
	        			&& "1".equals(traderecord.getDetailFlag()))
	 	        {
	        		TradeDetailList.showSpecialDetail(adapter.list, traderecord);
	 	        } else if ((traderecord.getType() == 9 || traderecord.getType() == 10 || traderecord.getType() == 12 || traderecord.getType() == 13 || traderecord.getType() == 11)
	        			   && "W".equals(traderecord.getStatus())) {
	        		TradeDetailList.showWalletDetail(adapter.list, traderecord);
	        	} else
	        	{
	        		TradingRecordDetailActivity.start(adapter.list.context, traderecord, adapter.list.startDate, adapter.list.endDate, adapter.list.currentPage, null, false, null);
	        	}
	        }
	    }
	}

	final TradeDetailAdapter adapter;
}
