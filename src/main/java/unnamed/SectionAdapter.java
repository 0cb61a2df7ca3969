/*
 * Binds AccountRecord items to contact rows, grouped by the first character of cardNumber. A
 * section is the character code of that first character. getView shows the catalog header only on
 * the row that getPositionForSection returns for its section, which is the first row whose
 * uppercased first character equals that code. The row's title shows the account name and its
 * phone field shows the bank name. Every row needs a non-empty cardNumber, since its first
 * character is read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/** 联系人列表适配器 */
public final class SectionAdapter extends BaseAdapter implements SectionIndexer {
    private List items = null;
    private Context context = null;

    public SectionAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * @return
     * 
     * @see android.widget.Adapter#getCount()
     */
    public final int getCount() {
        return this.items.size();
    }

    /**
     * @param position
     * @return
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * @param position
     * @return
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    public final long getItemId(int position) {
        return position;
    }

    public final int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            AccountRecord entry = (AccountRecord) items.get(i);
            // Example: a cardNumber starting with "6" matches section 54, and the first index with
            // that start is returned.
            if (entry.cardNumber.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // Returns -1 when no row starts with that character, so no row in that section shows a
        // header.
        return -1;
    }

    public final int getSectionForPosition(int position) {
        // The char is widened to its code, e.g. '6' gives 54.
        return ((AccountRecord) items.get(position)).cardNumber.charAt(0);
    }

    public final Object[] getSections() {
        return null;
    }

    /**
     * @param position
     * @param convertView
     * @param parent
     * @return
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        AccountRecord account = (AccountRecord) items.get(position);
        MemberHolder holder;
        if (convertView == null) {
            holder = new MemberHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(ResourceUtil.getResId(
                    context, "layout",
                    "cyber_transfer_activity_group_member_item"), null);
            holder.titleText = (TextView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_title"));
            holder.catalogText = (TextView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_catalog"));
            holder.phoneText = (TextView) convertView
                    .findViewById(ResourceUtil.getResId(context, "id",
                            "cyber_transfer_phoneNum"));
            convertView.setTag(holder);
        } else {
            holder = (MemberHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Only the first row of a group shows the header; later rows hide it, because a recycled
        // row may still have it visible.
        if (position == getPositionForSection(section)) {
            holder.catalogText.setVisibility(View.VISIBLE);
            String cardNo = account.cardNumber;
            String catalog = cardNo;
            // The header shows the whole cardNumber, not just its first character.
            holder.catalogText.setText(catalog);
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }
        holder.titleText.setText(((AccountRecord) items.get(position)).accountName);
        holder.phoneText.setText(((AccountRecord) items.get(position)).bankName);
        return convertView;
    }

}
