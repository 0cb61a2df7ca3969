/*
 * Holds the three cell TextViews of one merchant grid row for reuse by MerchantGridAdapter.
 */
package unnamed;

import android.widget.TextView;

final class MerchantGridHolder {
   final MerchantGridAdapter owner;
    TextView firstText ;
    TextView secondText ;
    TextView thirdText ;

    MerchantGridHolder(MerchantGridAdapter owner) {
        this.owner = owner;
    }
}
