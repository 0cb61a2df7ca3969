package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.WalletManageActivity;

/**
 * A simple text list of items. Each item is drawn as a separate text entry
 * where its View is just a TextView.
 * 
 */
public final class TextListAdapter2 extends BaseAdapter {

	/**
	 * Context of simple text list item.
	 */
	private Context context;

	/**
	 * Each cell of the data represents one item as the text.
	 */
	private String[] items;

	/**
	 * Chooses both the item layout and the colour pair.
	 */
	private boolean showSecondary = false;

	/**
	 * Constructor of the <code>TextListAdapter2</code> class. Nothing is
	 * stored unless both arguments are non-null.
	 * 
	 * @param context
	 *            Context used to inflate the item views.
	 * @param items
	 *            One dimension data of the list. Each cell of the data
	 *            represents one item as the text.
	 */
	public TextListAdapter2(Context context, String[] items) {
		// If either argument is null, both fields stay null and the list shows no rows.
		if (context != null && items != null) {
			this.context = context;
			this.items = items;
		}
	}

	/**
	 * Does not redraw. Views already inflated keep the primary layout, so call this before the
	 * first getView.
	 */
	public final void enableSecondaryStyle() {
		showSecondary = true;
	}

	/**
	 * Retrieves how many rows/items in this simple text list as the count.
	 * 
	 * @return The data count. If the data source is null, then 0 will be
	 *         returned.
	 */
	@Override
	public final int getCount() {
		return items == null ? 0 : items.length;
	}

	/**
	 * Retrieves the row/item of the specified position.
	 * 
	 * @param position
	 *            The row/item position whose data will be retrieved.
	 * 
	 * @return The row/item data whose position in simple text list. If the
	 *         position <code>>=</code> the data source length, then null will
	 *         be returned.
	 */
	@Override
	public final Object getItem(int position) {
		// Only the upper bound is checked; a negative position throws.
		return items == null || position >= items.length ? null : items[position];
	}

	/**
	 * Just get a constant number, the text list item's ID.
	 * 
	 * @param position
	 *            Position of which row/item in/of the simple text list.
	 * 
	 * @return A constant number 0.
	 */
	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	/**
	 * Retrieves the row/item View of the specified position.
	 * 
	 * @param position
	 *            The row/item position whose View will be retrieved via the
	 *            convertView.
	 * @param convertView
	 *            A View to re-use; a new one is inflated if it is null.
	 * @param parent
	 *            Parent ViewGroup.
	 * 
	 * @return The item's View.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, so both layouts must have a TextView as their root for
		// the cast below.
		View txtItemView = convertView;
		if (convertView == null) {
			if (showSecondary) {
				txtItemView = LayoutInflater.from(context).inflate(R.layout.wallet_simple_text_item_secondary, null);
			} else {
				txtItemView = LayoutInflater.from(context).inflate(R.layout.wallet_simple_text_item, null);
			}
		}
		TextView txtItemTitle = (TextView) txtItemView;
		// Reached only when items is non-null, because getCount is 0 otherwise.
		txtItemTitle.setText(items[position]);

		if (showSecondary) {
			// The highlighted row is the one equal to the static WalletManageActivity.pageIndex.
			// Changing that index needs notifyDataSetChanged to recolour the rows.
			if (position == WalletManageActivity.pageIndex) {
				txtItemTitle.setTextColor(context.getResources().getColor(R.color.main_yellow_color));
			} else {
				txtItemTitle.setTextColor(context.getResources().getColor(R.color.main_grey_light_color));
			}
		} else {
			if (position == WalletManageActivity.pageIndex) {
				txtItemTitle.setTextColor(context.getResources().getColor(R.color.wallet_suggest_hint));
			} else {
				txtItemTitle.setTextColor(context.getResources().getColor(R.color.item_title_color));
			}
		}

		return txtItemView;
	}
}
