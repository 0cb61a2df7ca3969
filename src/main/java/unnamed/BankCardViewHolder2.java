/*
 * Holds the child views of one inflated bank card row, so getView can take them from the row's tag
 * instead of searching again; the radioButton field is replaced on every bind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BankCardViewHolder2 {
    final BankCardListAdapter adapter;
    RelativeLayout backgroundLayout;
    LinearLayout contentLayout;
    RelativeLayout clickLayout;
    TextView titleView;
    TextView subtitleView;
    RadioButton radioButton;

    BankCardViewHolder2(BankCardListAdapter bankCardListAdapter) {
        this.adapter = bankCardListAdapter;
    }
}
