/*
 * Caches the five TextViews of one list row so a recycled row can be rebound without repeated
 * findViewById lookups; owner records the adapter passed in.
 */
package unnamed;

import android.widget.TextView;

final class ElectronicDetailsHolder {
   final ElectronicDetailsAdapter owner;
    TextView nameText ;
    TextView validityText ;
    TextView balanceText ;
    TextView stateText ;
    TextView stateLabelText ;

    ElectronicDetailsHolder(ElectronicDetailsAdapter electronicdetailsadapter) {
        owner = electronicdetailsadapter;
    }
}
