/*
 * Handles the reply to an order-delete request for TradingRecordActivity. On success with message
 * code 15742465 it removes the selected order's row from the local trade-record table, closes the
 * progress indicator and requeries the list cursor so the row disappears; other success codes do
 * nothing. On error it closes the progress indicator before the base error handling.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;
import com.cmcc.wallet.mocam.database.MocamProvider;

public final class DeleteOrderHandler extends ShowToastTaskHandler {

    public DeleteOrderHandler(TradingRecordActivity activity, Context context)
    {
    	super(context);
    	this.activity = activity;
    }

    @Override
    public final void onSuccess(int i, int j, Object obj)
    {
        if(i == 15742465)
        {
            Logger2.debug("TransListlActivity", "handle message : order delete succeed!");
            TradeRecord traderecord = TradingRecordActivity.getSelectedOrder(activity);
            // The delete matches on both type and order number, so rows of another type with the
            // same order number are kept.
            context.getContentResolver().delete(MocamProvider.TRADE_RECORD_URI, "type=? and ORDNO=?", new String[] {
                String.valueOf(traderecord.getType()), traderecord.getOrderNo()
            });
            TradingRecordActivity.dismissProgress(activity);
            // The requery reloads the adapter's cursor from the provider after the delete.
            TradingRecordActivity.getTradeDetailList(activity).getAdapter().getCursor().requery();
        }
    }

    @Override
    public final void onError(int i, int j, Object obj)
    {
        TradingRecordActivity.dismissProgress(activity);
        super.onError(i, j, obj);
    }

    final TradingRecordActivity activity;
}
