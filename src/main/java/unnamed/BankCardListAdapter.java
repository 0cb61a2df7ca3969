/*
 * Feeds a list view with rows that show each item's remark and transfer time beside a radio
 * button, and records which row is checked in a map keyed by the position written as a string.
 * getView inflates and caches row views through a BankCardViewHolder2, stripes rows by odd and
 * even position, and attaches click listeners to both the radio button and the row background.
 * Those listeners call selectItem, which sets every stored flag to false, sets the clicked one and
 * asks the list to redraw, so the next getView passes check only that row. Until a click clears
 * autoSelectFirst, each bind also marks selectedPosition as checked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.activity.serviceapp.Reserve_Bank_card_listActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class BankCardListAdapter extends BaseAdapter {
    final Reserve_Bank_card_listActivity activity;
    private Context context;
    private ArrayList items;
    /**
     * Stays true until either click listener clears it; while it is true, getView marks
     * selectedPosition as checked again on every bind.
     */
    public boolean autoSelectFirst = true;
    /**
     * The constructor's argument overwrites this initial 0, and the value 999 turns off the
     * preselection in getView.
     */
    public int selectedPosition = 0;

    public BankCardListAdapter(Reserve_Bank_card_listActivity reserve_Bank_card_listActivity, Context context, ArrayList items, int selectedPosition) {
        activity = reserve_Bank_card_listActivity;
        this.selectedPosition = 0;
        this.checkedStates = new HashMap();
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Maps a position written as a decimal string, such as "3", to a Boolean checked flag; getView
     * adds a false entry for every row it binds that has none yet.
     */
    HashMap checkedStates;

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Sets every existing entry to false first, then stores the clicked position with the button's
     * state, which is true right after setChecked(true). notifyDataSetChanged then rebinds the
     * rows so their buttons match the map.
     */
    final void selectItem(int position, RadioButton radioButton) {
        for (String key : (Set<String>) this.checkedStates.keySet()) {
            this.checkedStates.put(key, false);
        }

        radioButton.setChecked(true);
        this.checkedStates.put(String.valueOf(position), radioButton.isChecked());
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also the id, so an id stays tied to an item only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        BankCardViewHolder2 viewHolder;
        // A recycled row already carries its holder as a tag, so inflation and the child lookups
        // happen only for a new view.
        if (view == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "layout", "cyber_transfer_bank_card_list"), null);
            viewHolder = new BankCardViewHolder2(this);
            viewHolder.backgroundLayout = (RelativeLayout) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_bg"));
            viewHolder.titleView = (TextView) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_shang"));
            viewHolder.subtitleView = (TextView) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_xia"));
            viewHolder.clickLayout = (RelativeLayout) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_a"));
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_b"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BankCardViewHolder2) convertView.getTag();
        }
        // The radio button is looked up on every bind, recycled or not, and stored in the holder,
        // so the listeners below get the button of the row being shown.
        RadioButton radioButton = (RadioButton) convertView.findViewById(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "id", "cyber_transfer_radio_btn"));
        viewHolder.radioButton = radioButton;
        // Items are cast to TransferOrder, so binding throws ClassCastException if the list holds
        // any other type.
        viewHolder.titleView.setText(((TransferOrder) items.get(i)).getRemark());
        viewHolder.subtitleView.setText(((TransferOrder) items.get(i)).getTransferTime());
        // Odd positions get one drawable and even positions the other; for example rows 0 and 2
        // share a background and row 1 differs.
        if (i % 2 != 0)
            convertView.setBackgroundResource(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "drawable", "cyber_transfer_list_background"));
        else
            convertView.setBackgroundResource(ResourceUtil.getResourceId(Reserve_Bank_card_listActivity.getSelfActivity(activity), "drawable", "cyber_transfer_item_background"));

        // 999 means no preselected card
        if (autoSelectFirst && selectedPosition != 999) {
            // Only the stored flag is set here, so binding a row does not ask for another redraw.
            this.checkedStates.put(String.valueOf(selectedPosition), true);
        }
        // New listeners are attached on each bind and capture this position i, so a recycled view
        // never reports the position it showed before.
        viewHolder.radioButton.setOnClickListener(new BankCardRadioClickListener3(this, i, radioButton));
        viewHolder.backgroundLayout.setOnClickListener(new BankCardRowClickListener3(this, i, radioButton));

        boolean isChecked;
        // A position with no flag, or a false flag, is stored as false, so every shown row gets an
        // entry. This runs after the preselection above, so the preselected row stays checked.
        if (this.checkedStates.get(String.valueOf(i)) == null || !(Boolean) this.checkedStates.get(String.valueOf(i))) {
            isChecked = false;
            this.checkedStates.put(String.valueOf(i), false);
        } else {
            isChecked = true;
        }

        viewHolder.radioButton.setChecked(isChecked);
        return convertView;
    }

}
