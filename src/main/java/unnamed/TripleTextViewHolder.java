/*
 * Holds three TextViews of one row for reuse, recording the MerchantListAdapter that created it.
 */
package unnamed;

import android.widget.TextView;

final class TripleTextViewHolder {
   final MerchantListAdapter owner;
    TextView firstText ;
    TextView secondText ;
    TextView thirdText ;

    TripleTextViewHolder(MerchantListAdapter merchantListAdapter) {
        owner = merchantListAdapter;
    }
}
