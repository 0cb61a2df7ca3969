/*
 * Opens the detail screen of a tapped bill through the debounced click base class. Unless the
 * controller has clicks disabled, it first cancels the running bill request and stops the refresh,
 * requeries the adapter's cursor, then reads the order from the row's icon tag and starts the
 * detail screen with that order's id.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.OrderDetailActivity;

final class BillItemClickListener extends DebouncedClickListener {
    final BillCursorAdapter adapter;

    BillItemClickListener(BillCursorAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (adapter.controller.clickDisabled) {
            Logger2.error("BillList", "onclick disable");
        } else {
            // cancel the pending request before opening the order details
            adapter.controller.billService().cancelTask(adapter.controller.requestId);
            adapter.controller.listView.stopRefresh();
            int index = adapter.controller.selectedIndex;
            adapter.controller.getAdapter().getCursor().requery();
            ItemViewHolder2 holder = (ItemViewHolder2)view.getTag();
            OrderInfo bill = (OrderInfo)holder.icon.getTag();
            if (bill != null) {
                OrderDetailActivity.start(adapter.controller.context, bill.getId());
            }
        }
    }
}
