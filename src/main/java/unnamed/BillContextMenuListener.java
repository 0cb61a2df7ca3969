/*
 * Builds the long-press menu for a bill row, offering one of two items chosen by the bill's
 * status.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;

final class BillContextMenuListener implements View.OnCreateContextMenuListener {
    final BillListController controller;

    BillContextMenuListener(BillListController controler) {
        controller = controler;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextmenuinfo) {
        // The bill comes from the icon's tag, which the cursor adapter sets in bindView, and is
        // kept on the controller as selectedBill.
        ItemViewHolder2 viewHolder = (ItemViewHolder2) view.getTag();
        ImageView icon = viewHolder.icon;
        Object tag = icon.getTag();
        OrderInfo bill = (OrderInfo)tag;
        controller.selectedBill = bill;
        contextMenu.setHeaderTitle(controller.context.getString(R.string.bill_list_string_2));
        // Status "O" or "C" adds item id 0; any other status adds item id 1, so whoever handles
        // the chosen item tells the two apart by id.
        if ((controller.selectedBill.getOrderStatus().equals("O")) || (controller.selectedBill.getOrderStatus().equals("C"))) {
            contextMenu.add(0, 0, 0, controller.getString(R.string.bill_context_menu_string));
        } else {
            contextMenu.add(0, 1, 0, controller.getString(R.string.bill_context_menu_string_2));
        }
    }
}
