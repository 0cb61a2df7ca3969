/*
 * Holds the views of one inflated card row so getView skips findViewById; only the radio button is
 * looked up again on each bind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BankCardHolder
{

    BankCardHolder(BankCardAdapter owner)
    {
        this.owner = owner;
    }

    final BankCardAdapter owner;
    TextView upperText;
    TextView lowerText;
    RelativeLayout rootLayout;
    RadioButton radioButton;
    RelativeLayout sideLayout;
    LinearLayout contentLayout;
}
