/*
 * Caches the four views of one credit-card row, so CreditCardAdapter looks them up only when a row
 * is inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CreditCardHolder
{

    CreditCardHolder(CreditCardAdapter creditcardadapter)
    {
        owner = creditcardadapter;
    }

    final CreditCardAdapter owner;
    ImageView iconView;
    TextView bankNameView;
    TextView accountNameView;
    TextView cardNoView;
}
