/*
 * Caches the child views of one card row, so CardListAdapter3.getView looks them up once per
 * inflated view and reuses them through the view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.windo.common.widget.progressbar.BitmapProgressBar;

final class CardViewHolder2 {
	
	final CardListAdapter3 adapter;
	
	RelativeLayout container;
	BitmapProgressBar progressBar;
	ImageView updateIcon;
	ImageView defaultIcon;
	ImageView newBadge;
	ImageView typeIcon;
	TextView titleText;
	TextView subtitleText;
	ImageView hiddenIcon;
	TextView actionText;
	ImageView actionIcon;
	ImageView extraIcon;

	CardViewHolder2(CardListAdapter3 adapter) {
		this.adapter=adapter;
	}
}
