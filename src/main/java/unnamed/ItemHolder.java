/*
 * Groups two text views and two image views for one row, together with the activity that created
 * it; callers fill the public view fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.SetDefCardActivity;

public final class ItemHolder {
    public TextView label;
    public ImageView icon;
    public TextView subLabel;
    public ImageView subIcon;
    final SetDefCardActivity activity;

    public ItemHolder(final SetDefCardActivity activity) {
        this.activity = activity;
    }
}
