package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps a row's views in its tag so lookups run once per row.
 */
final class WebShopViewHolder {
	final WebShopAdapter adapter;

	TextView nameView;
	ImageView imageView;
	
	WebShopViewHolder(WebShopAdapter adapter) {
		this.adapter = adapter;
	}
	
}
