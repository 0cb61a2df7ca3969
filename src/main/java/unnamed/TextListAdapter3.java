/*
 * Shows a list of strings as simple text rows, reusing each row's title and divider views through
 * ItemViewHolder3.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class TextListAdapter3 extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private String[] names = null;
	private int[] ids = null;

	public TextListAdapter3(final Context ctx, final ArrayList is) {
		this.context = ctx;
		this.items = is;
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a missing or empty list, but an out-of-range position on a non-empty
		// list throws.
		return this.items != null && this.items.size() > 0 ? this.items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder3 holder = null;
		View v = null;
		if (convertView == null) {
			v = LayoutInflater.from(this.context).inflate(R.layout.adapter_simple_text_item3, null);
			holder = new ItemViewHolder3(this);
			holder.title = (TextView) v.findViewById(R.id.item_simple_text_title);
			holder.divider = (ImageView) v.findViewById(R.id.item_simple_text_divider);
			// The divider is hidden only when a row is first inflated at an odd position; a reused
			// view keeps its divider state at whatever position it is shown.
			if (position % 2 != 0) {
				holder.divider.setVisibility(View.GONE);
			}
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ItemViewHolder3) v.getTag();
		}
		// A null entry leaves a reused row's previous text in place, and every other entry must be
		// a CharSequence.
		if (this.items != null && this.items.get(position) != null) {
			holder.title.setText((CharSequence) this.items.get(position));
		}

		return v;
	}
}
