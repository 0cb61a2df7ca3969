/*
 * Row holder for MerchantListAdapter2. It keeps a row's name and icon views so that a reused row
 * skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder3
{
  //商家名称
  TextView nameView;
  //标志
  ImageView imageView;
  final MerchantListAdapter2 adapter;

  ViewHolder3(MerchantListAdapter2 adapter)
  {
    this.adapter = adapter;
  }
}
