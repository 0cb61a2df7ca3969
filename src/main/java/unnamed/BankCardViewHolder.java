/*
 * Caches the inner views of one bank-card row, stored as the row view's tag by
 * BankCardAdapter2.getView.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BankCardViewHolder {
    TextView titleText;
    TextView subtitleText;
    /**
     * Reassigned on every bind from a fresh lookup, not only when the row is inflated.
     */
    RadioButton radioButton;
    RelativeLayout rowBackground;
    RelativeLayout divider;
    LinearLayout footer;
    final BankCardAdapter2 adapter;

    BankCardViewHolder(BankCardAdapter2 adapter) {
        this.adapter = adapter;
    }
}
