/*
 * Holds the six views of one merchant row plus the adapter that created it, and getView fills it
 * anew on every bind.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商家列表项的控件
 */
final class MerchantViewHolder
{

    MerchantViewHolder(MerchantAdapter merchantadapter)
    {
        super();
        adapter = merchantadapter;
    }

    TextView name;
    TextView distance;
    ImageView image;
    TextView industry;
    Button phoneButton;
    Button mapButton;
    final MerchantAdapter adapter;
}
