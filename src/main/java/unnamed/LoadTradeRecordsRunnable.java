/*
 * Deferred step that builds a TradeDetailList over the activity's record ListView and empty
 * layout, and stores it on the TradingRecordActivity.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class LoadTradeRecordsRunnable implements Runnable {

    public LoadTradeRecordsRunnable(TradingRecordActivity tradingrecordactivity)
    {
    	this.activity=tradingrecordactivity;
    }

    @Override
    public final void run()
    {
    	// Each run creates a new list object that replaces the one stored before.
    	TradingRecordActivity.setTradeDetailList(activity, new TradeDetailList(activity, activity.recordList, TradingRecordActivity.getEmptyLayout(activity)));
    }

    final TradingRecordActivity activity;
}
