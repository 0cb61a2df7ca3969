/*
 * Binds a list of TransferCardInfo items to card list rows, resolving every layout, view and
 * drawable by name through ResourceUtil. getView inflates a row only when none is recycled and
 * keeps its views in a CardHolder stored as the row's tag. Items whose transferKind is "1" show a
 * bank icon named by the bank code, with a default icon when no drawable has that name. In "home"
 * mode they show only the last four digits on alternating backgrounds; otherwise they show the
 * full card number on one background. Other items get a fixed icon, alternating backgrounds and an
 * empty card number.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.List;

/* 卡列表适配器 */
public final class CardListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as given; getView casts each element to TransferCardInfo.
     */
    private List items;

    /**
     * Only "home" selects the short-number layout; null or any other value selects the full-number
     * branch.
     */
    private String mode;

    /**
     * @param mode
     *            the mode to set
     */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    public CardListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /*
     * @see android.widget.Adapter#getCount()
     */
    public final int getCount() {
        return items.size();
    }

    /*
     * @see android.widget.Adapter#getItem(int)
     */
    public final Object getItem(int position) {

        return items.get(position);
    }

    /*
     * @see android.widget.Adapter#getItemId(int)
     */
    public final long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list is reordered.
        return position;
    }

    /*
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        CardHolder holder;
        // A recycled row brings its CardHolder back through the tag, so the view lookups happen
        // once per inflated row.
        if (convertView == null) {
            holder = new CardHolder(this);
            convertView = layoutInflater.inflate(ResourceUtil.getResId(
                    context, "layout",
                    "cyber_transfer_transfer_card_list_item"), null);
            holder.bankIcon = (ImageView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_img_bankIcon"));
            holder.bankName = (TextView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_txt_bankName"));
            holder.accountName = (TextView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_txt_accountName"));
            holder.cardNo = (TextView) convertView.findViewById(ResourceUtil
                    .getResId(context, "id", "cyber_transfer_txt_cardNo"));
            convertView.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }

        TransferCardInfo info = (TransferCardInfo) items.get(position);
        holder.bankName.setText(info.bankName);
        holder.accountName.setText(info.accountName);
        if ("1".equals(info.transferKind)) {
            // Lowercased so it can match the name of a drawable, which is looked up by name.
            String bankNo = info.bankNo.toLowerCase();
            // Spaces are removed so the tail is four digits: "6222 0000 1234 5678" becomes
            // "6222000012345678", shown as 尾号5678.
            String cardNo = info.cardNo.replaceAll(" ", "");

            if ("home".equals(mode)) {
                try {
                    // The bank's icon is the drawable named by its code; 0 means there is none.
                    int resId = ResourceUtil.getResId(context, "drawable", bankNo);
                    // A result of 0 means no drawable has that name; throwing sends control to the
                    // default icon in the catch.
                    if (resId == 0) {
                        throw new android.content.res.Resources.NotFoundException(bankNo);
                    }
                    holder.bankIcon.setImageResource(resId);
                } catch (Exception e) {
                    holder.bankIcon.setImageResource(ResourceUtil.getResId(
                            context, "drawable", "cyber_transfer_mryh"));
                }

                // Expects at least four characters once spaces are removed.
                holder.cardNo.setText("尾号"
                        + cardNo.substring(cardNo.length() - 4));
                // Rows alternate backgrounds: even positions such as 0 get the item background,
                // and odd positions such as 1 get the list background.
                if ((position % 2) != 0) {
                    convertView.setBackgroundResource(ResourceUtil.getResId(
                            context, "drawable",
                            "cyber_transfer_list_background"));
                } else {
                    convertView.setBackgroundResource(ResourceUtil.getResId(
                            context, "drawable",
                            "cyber_transfer_item_background"));
                }
            } else {
                try {
                    // This branch always uses the list background, whatever the position.
                    convertView.setBackgroundResource(ResourceUtil.getResId(
                            context, "drawable",
                            "cyber_transfer_list_background"));
                    int resId = ResourceUtil.getResId(context, "drawable", bankNo);
                    if (resId == 0) {
                        throw new android.content.res.Resources.NotFoundException(bankNo);
                    }
                    holder.bankIcon.setImageResource(resId);
                } catch (Exception e) {
                    holder.bankIcon.setImageResource(ResourceUtil.getResId(
                            context, "drawable", "cyber_transfer_mryh"));
                    e.printStackTrace();
                }
                // Shows the stored number unchanged, spaces included.
                holder.cardNo.setText(info.cardNo);
            }
        } else {
            holder.bankIcon.setImageResource(ResourceUtil.getResId(context,
                    "drawable", "cyber_transfer_zz_dzf_tu"));
            if ((position % 2) != 0) {
                convertView.setBackgroundResource(ResourceUtil.getResId(
                        context, "drawable", "cyber_transfer_list_background"));
                // Cleared on both branches because a recycled row may still show a number from an
                // earlier item.
                holder.cardNo.setText("");
            } else {
                convertView.setBackgroundResource(ResourceUtil.getResId(
                        context, "drawable", "cyber_transfer_item_background"));
                holder.cardNo.setText("");
            }
        }
        return convertView;
    }
}
