/*
 * Caches the four text views of one account row; newView fills them and bindView reads them back.
 */
package unnamed;

import android.widget.TextView;

final class TransactionViewHolder {
    final AdapterHolder2 holder;
    TextView primaryView;
    TextView secondaryView;
    TextView amountView;
    TextView dateView;
    
    TransactionViewHolder(AdapterHolder2 adapterHolder) {
        this.holder = adapterHolder;
    }
}
