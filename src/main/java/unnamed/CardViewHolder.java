/*
 * Caches the views of one card list row so they are looked up once. CardItemClickHandler reads
 * actionButton, whose id is the action and whose tag is the card. showDetailViews makes three of
 * these views visible.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windo.common.widget.progressbar.BitmapProgressBar;

final class CardViewHolder
{

    CardViewHolder(CardItemHelper carditemhelper)
    {
        helper = carditemhelper;
    }

    BitmapProgressBar progressBar;
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    TextView sizeView;
    TextView priceView;
    TextView dateView;
    TextView statusView;
    ImageView actionButton;
    TextView statusText;
    LinearLayout leftPanel;
    LinearLayout rightPanel;
    ImageView iconView;
    final CardItemHelper helper;
}
