package unnamed;

import android.content.Context;

final class TradeListLoadCallback extends ShowToastTaskHandler {

    public TradeListLoadCallback(TradeDetailList tradeDetailList, Context context)
    {
    	super(context);
    	this.list = tradeDetailList;
    }

	@Override
	public final void onSuccess(int i, int j, Object obj)
    {
        // Passes false, where TradeListMessageHandler passes true, before requerying the cursor.
        TradeDetailList.applyPage(list, i, obj, false);
        list.getAdapter().getCursor().requery();
        list.listView.onLoadMoreComplete(true);
    }

    @Override
    public final void onError(int i, int j, Object obj)
    {
        // The load-more state is ended with false before the base class handles the error.
        list.listView.onLoadMoreComplete(false);
        super.onError(i, j, obj);
    }

    final TradeDetailList list;
}
