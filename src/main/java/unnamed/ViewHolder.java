/*
 * Caches the five row views that ElectronicPurchaseAdapter.getView looks up once per inflated row
 * and keeps on the view's tag; the adapter fills every field.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用于列表显示的适配器中的填充数据
 * 
 */
final class ViewHolder {
    TextView discountView;
    TextView merchantView;
    TextView nameView;
    TextView validityView;
    LinearLayout backgroundView;

    final ElectronicPurchaseAdapter owner;

    ViewHolder(ElectronicPurchaseAdapter electronicPurchaseAdapter)
    {
        owner = electronicPurchaseAdapter;
    }
}
