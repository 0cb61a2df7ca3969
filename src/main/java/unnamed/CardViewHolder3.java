/*
 * Holds the child views of one card row so getView looks them up once per inflated view. The
 * holder is the tag of both the row and its cardRoot, and ExpandCardClickListener reads it from
 * there.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Card item view holder
 * 
 */
final class CardViewHolder3 {
	LinearLayout cardRoot;
	RelativeLayout popMenuLayout;
	ImageView statusIcon;
	TextView titleView;
	TextView moreButton;
	RelativeLayout actionLayout;
	ImageView cardImage;
	ImageView arrowImage;
	ProgressBar progressBar;
	TextView nameView;
	TextView amountView;
	TextView detailView;
	TextView subDetailView;
	final CardManageListAdapter adapter;
	TextView statusText;
	ImageView moreIcon;

	CardViewHolder3(CardManageListAdapter adapter) {
		this.adapter = adapter;
	}
}
