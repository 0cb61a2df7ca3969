/*
 * Binds the rows of Bank_card_listActivity's card list, one radio button per row, and tracks which
 * row is checked in a map keyed by the position as a string. Row 0 shows the activity's balance
 * text and hides its radio when the balance is zero; other rows show the TransferOrder remark, and
 * every row shows its transfer time. The last row gets a footer instead of a divider.
 * BankCardRadioClickListener2 and BankCardRowClickListener2, attached on each bind, treat that
 * last row as the link to the bound-card list. For other rows they clear autoSelect and call
 * selectItem, which moves the single check and redraws.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class BankCardAdapter2 extends BaseAdapter {
    /**
     * Owning screen, used for resource lookup and for the balance, limit and list state that rows
     * read and the listeners change.
     */
    final Bank_card_listActivity activity;
    /**
     * Row data; every element is cast to TransferOrder when bound, including row 0.
     */
    private ArrayList items;
    private Context context;
    /**
     * True until a row is picked. While it is set, each bind re-marks selectedPosition as checked
     * when the limit is 999.
     */
    public boolean autoSelect;
    /**
     * Row to check at first, taken from the constructor's i argument.
     */
    public int selectedPosition;
    /**
     * Maps a position string to its checked flag. After selectItem, only that one row's entry is
     * true.
     */
    HashMap checkedStates;

    public BankCardAdapter2(Bank_card_listActivity activity, Context context, ArrayList items, int i) {
        this.autoSelect = true;
        this.selectedPosition = 0;
        this.checkedStates = new HashMap();
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.selectedPosition = i;
    }

    /**
     * Clears every stored flag, then checks the button and records row i, so only row i stays
     * true; notifyDataSetChanged rebinds rows so their radios match the map. For example, with
     * {0:true, 2:true}, selectItem(1, b) leaves {0:false, 1:true, 2:false}.
     */
    final void selectItem(int i, RadioButton radioButton) {
        for (String key : (Set<String>) this.checkedStates.keySet()) {
            this.checkedStates.put(key, false);
        }
        radioButton.setChecked(true);
        this.checkedStates.put(String.valueOf(i), radioButton.isChecked());
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * False for every row, so the list's own item clicks are off and selection goes through the
     * listeners set in getView.
     */
    @Override
    public final boolean isEnabled(int i) {
        return false;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        BankCardViewHolder holder;
        // The holder caches a row's inner views and is stored as the view's tag, so recycled views
        // skip the lookups.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Layout, view, and drawable ids are resolved by name at run time through
            // ResourceUtil, using the activity from getSelf.
            view = inflater.inflate(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "layout", "cyber_transfer_bank_card_list"), null);
            holder = new BankCardViewHolder(this);
            holder.rowBackground = (RelativeLayout) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_bg"));
            holder.titleText = (TextView) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_shang"));
            holder.subtitleText = (TextView) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_xia"));
            holder.divider = (RelativeLayout) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_a"));
            holder.footer = (LinearLayout) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_b"));
            view.setTag(holder);
        } else {
            holder = (BankCardViewHolder) view.getTag();
        }
        RadioButton radioButton = (RadioButton) view.findViewById(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "id", "cyber_transfer_radio_btn"));
        holder.radioButton = radioButton;
        // Row 0 is the balance row: its title is HTML from getBalanceText. When isBalanceZero
        // holds, the row is disabled and its radio hidden, though the radio keeps its space.
        if (i == 0) {
            holder.titleText.setText(Html.fromHtml(Bank_card_listActivity.getBalanceText(this.activity)));
            if (Bank_card_listActivity.isBalanceZero(this.activity)) {
                view.setEnabled(false);
                radioButton.setVisibility(View.INVISIBLE);
            } else {
                view.setEnabled(true);
                radioButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Enabled state and visibility are set back explicitly because a recycled view may
            // come from row 0 with them turned off.
            holder.titleText.setText(((TransferOrder) this.items.get(i)).getRemark());
            view.setEnabled(true);
            radioButton.setVisibility(View.VISIBLE);
        }
        // Every row's subtitle is its item's transfer time, so items.get(0) must be a
        // TransferOrder too.
        holder.subtitleText.setText(((TransferOrder) this.items.get(i)).getTransferTime());
        // With 4 items, row 3 hides the divider and shows the footer, while rows 0 to 2 do the
        // opposite.
        if (i == this.getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
            holder.footer.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.GONE);
        }
        // Odd rows take the list background and even rows the item background, so the two
        // drawables alternate.
        if (i % 2 != 0) {
            view.setBackgroundResource(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "drawable", "cyber_transfer_list_background"));
        } else {
            view.setBackgroundResource(ResourceUtil.getResourceId(Bank_card_listActivity.getSelf(this.activity), "drawable", "cyber_transfer_item_background"));
        }
        // Until the first click, and only with limit 999, every bind re-checks the initial
        // position. Only the stored flag is set, so binding a row does not ask for another redraw.
        if (this.autoSelect && Bank_card_listActivity.getLimit(this.activity) == 999) {
            this.checkedStates.put(String.valueOf(this.selectedPosition), true);
        }
        // New listeners are made on each bind, so a reused view never keeps the position of the
        // row it showed before.
        holder.radioButton.setOnClickListener(new BankCardRadioClickListener2(this, i, radioButton));
        holder.rowBackground.setOnClickListener(new BankCardRowClickListener2(this, i, radioButton));
        boolean isChecked = false;
        // A row with no entry or a false entry is stored as false and shown unchecked, so the map
        // gains a key for every bound row.
        if (this.checkedStates.get(String.valueOf(i)) != null && (Boolean) this.checkedStates.get(String.valueOf(i))) {
            isChecked = true;
        } else {
            this.checkedStates.put(String.valueOf(i), false);
        }
        holder.radioButton.setChecked(isChecked);
        return view;
    }
}
