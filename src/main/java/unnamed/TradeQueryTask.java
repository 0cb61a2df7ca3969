/*
 * ActionCallback3 that starts a trade-record query through the activity's service, using the
 * activity's stored callback, query type, key, value and extra parameter. The returned request id
 * is saved on the activity, and the progress message appears only when that id is not -1.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class TradeQueryTask implements ActionCallback3 {

    public TradeQueryTask(TradingRecordActivity tradingrecordactivity)
    {
    	this.activity=tradingrecordactivity;
    }

    @Override
    public final void execute()
    {
    	TradingRecordActivity.setRequestId(activity, activity.getMocamService().queryTradeRecords(TradingRecordActivity.getRequestCallback(activity), TradingRecordActivity.getQueryType(activity), TradingRecordActivity.getQueryKey(activity), TradingRecordActivity.getQueryValue(activity), TradingRecordActivity.getExtraParam(activity)));
        // A result of -1 is treated as no request started, so no progress dialog is opened.
        if(TradingRecordActivity.getRequestId(activity) != -1)
        	TradingRecordActivity.startProgress(activity, activity.getString(R.string.proessbar_message));
    }

    final TradingRecordActivity activity;
}
