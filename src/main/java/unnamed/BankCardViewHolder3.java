/*
 * Holds the title and subtitle views of one bank card row so BankCardAdapter3 can refill a
 * recycled row without looking its views up again.
 */
package unnamed;

import android.widget.TextView;

final class BankCardViewHolder3 {
    private BankCardViewHolder3(BankCardAdapter3 baseadapter) {
        super();
        adapter = baseadapter;
    }

    BankCardViewHolder3(BankCardAdapter3 baseadapter, byte marker) {
        this(baseadapter);
    }

    public TextView title;

    public TextView subtitle;
    final BankCardAdapter3 adapter;
}
