/*
 * Callback for a load-more page of the trade list. Success applies the page with the flag false,
 * requeries the cursor and reports completion as true. An error reports false before the base
 * error handling runs.
 */
package unnamed;

import android.content.Context;

final class TradeListLoadCallback extends ShowToastTaskHandler {

    public TradeListLoadCallback(TradeDetailList tradeDetailList, Context context)
    {
    	super(context);
    	this.list = tradeDetailList;
    }

	@Override
	public final void onSuccess(int what, int arg, Object data)
    {
        // The false flag here contrasts with the true passed by the refresh handler
        // TradeListMessageHandler.
        TradeDetailList.applyPage(list, what, data, false);
        list.getAdapter().getCursor().requery();
        list.listView.onLoadMoreComplete(true);
    }

    @Override
    public final void onError(int what, int arg, Object data)
    {
        list.listView.onLoadMoreComplete(false);
        super.onError(what, arg, data);
    }

    final TradeDetailList list;
}
