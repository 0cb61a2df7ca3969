/*
 * Holds the five views of one repayment-record row, filled by RepayRecordAdapter for each newly
 * inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class RepayRecordHolder
{

    RepayRecordHolder(RepayRecordAdapter owner)
    {
        this.owner = owner;
    }

    final RepayRecordAdapter owner;
    TextView themeView;
    TextView dateView;
    TextView moneyView;
    TextView stateView;
    ImageView imageView;
}
