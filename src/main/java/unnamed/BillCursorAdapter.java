/*
 * Binds rows of the order cursor to bill list rows. newView inflates a row, caches its five child
 * views in a holder stored as the view tag and attaches the click and context-menu listeners;
 * bindView reads one order from the cursor's current row, fills the texts and a colored status
 * label, sets the partner icon through the application's image cache and stores the order in the
 * icon's tag. The click and menu listeners read the order back from that tag, so bindView must
 * keep setting it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

final class BillCursorAdapter extends CursorAdapter {

    LayoutInflater inflater;
    final BillListController controller;

    public BillCursorAdapter(BillListController controler, Context context, Cursor cursor) {
        super(context, cursor);
        controller = controler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        OrderInfo bill = OrderDao.readOrder(cursor);
        // The controller's listContext supplies the context used for strings, colors and the image
        // cache.
        AdapterHolder adapter = controller.listContext;
        ItemViewHolder2 itemViewHolder = (ItemViewHolder2) view.getTag();
        // The holder's number field shows the formatted creation time and its time field shows the
        // formatted amount.
        itemViewHolder.name.setText(bill.getOrderDesc());
        itemViewHolder.number.setText(bill.getCreateTimeFormatted());
        itemViewHolder.time.setText(bill.getFormattedAmount());
        TextView textview = itemViewHolder.status;
        String status = bill.getOrderStatus();
        String statusText;
        // Status "O" or "C" gets its own text in the not_paying color; "S", "R" and "F" each get
        // their own text, and any other status a fallback text, all in setting_TextColor2.
        if ((status.equals("O")) || (status.equals("C"))) {
            statusText = adapter.context.getString(R.string.bill_cursor_status_text);
            itemViewHolder.status.setTextColor(adapter.context.getResources().getColor(R.color.not_paying));
        } else if (status.equals("S")) {
            statusText = adapter.context.getString(R.string.bill_cursor_status_text_2);
            itemViewHolder.status.setTextColor(adapter.context.getResources().getColor(R.color.setting_TextColor2));
        } else if (status.equals("R")) {
            statusText = adapter.context.getString(R.string.bill_cursor_status_text_3);
            itemViewHolder.status.setTextColor(adapter.context.getResources().getColor(R.color.setting_TextColor2));
        } else if (status.equals("F")) {
            statusText = adapter.context.getString(R.string.bill_cursor_status_text_4);
            itemViewHolder.status.setTextColor(adapter.context.getResources().getColor(R.color.setting_TextColor2));
        } else {
            statusText = adapter.context.getString(R.string.bill_cursor_status_text_5);
            itemViewHolder.status.setTextColor(adapter.context.getResources().getColor(R.color.setting_TextColor2));
        }
        textview.setText(statusText);
        // The image cache belongs to the application object, so every row shares it.
        ImageCache imagecache = ((MocamApp) adapter.context.getApplicationContext()).getImageCache();
        {
            String iconUrl = bill.getPartnerLogoUrl();
            // A cached icon is set at once. On a miss it loads in the background into the view,
            // keyed by the URL. A null or empty URL clears the icon.
            if (iconUrl != null && iconUrl.length() > 0) {
                Size iconSize = DisplayUtil.getIconSize(adapter.context);
                Bitmap icon = imagecache.loadIcon(iconUrl, iconSize);
                if (icon == null) {
                    imagecache.loadIconAsync(iconUrl, iconSize, new ImageViewCallback(itemViewHolder.icon, iconUrl));
                } else {
                    itemViewHolder.icon.setBackgroundDrawable(new BitmapDrawable(icon));
                }
            } else {
                itemViewHolder.icon.setBackgroundDrawable(null);
            }
        }

        // Each bind overwrites the tag, so on a recycled row the listeners see this row's order,
        // not the previous one.
        itemViewHolder.icon.setTag(bill);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup group) {
        // Inflated against the list parent without attaching, so the row keeps its layout params.
        View view = inflater.inflate(R.layout.bill_cursor, group, false);
        {
            AdapterHolder adapter = controller.listContext;
            ItemViewHolder2 viewHolder = new ItemViewHolder2(adapter);
            viewHolder.icon = (ImageView) view.findViewById(R.id.bill_cursor_icon);
            viewHolder.name = (TextView) view.findViewById(R.id.bill_cursor_name);
            viewHolder.number = (TextView) view.findViewById(R.id.bill_cursor_number);
            viewHolder.time = (TextView) view.findViewById(R.id.bill_cursor_time);
            viewHolder.status = (TextView) view.findViewById(R.id.bill_cursor_status);
            view.setTag(viewHolder);
        }

        // Listeners are attached once per new row; recycled rows keep them, which works because
        // they read the bill from the view's tags when the event fires.
        view.setOnClickListener(new BillItemClickListener(this));
        view.setOnCreateContextMenuListener(new BillContextMenuListener(controller));
        return view;
    }

}
