/*
 * Shows a fixed string array as a list with one row per string. Each row is an inflated
 * simple_string_list_item whose root is a TextView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class SimpleStringAdapter extends BaseAdapter {
	
	private Context context;
	private String[] items;
	
	public SimpleStringAdapter(Context context,String[] items) {
		super();
			// If either argument is null, both fields stay null and the adapter reports zero rows.
			if (context!=null && items != null) {
				this.context=context;
				this.items=items;
			}
	}
	
	@Override
	public final int getCount() {
		int result = 0;
		if(this.items != null) {
			result = items.length;
		}
		return result;
	}

	@Override
	public final Object getItem(int position) {
		Object result = null;
		if(items != null && position < items.length) {
			result = items[position];
		}
		return result;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		if(result == null) {
			result = LayoutInflater.from(context).inflate(R.layout.simple_string_list_item, null);
		}		
		// The cast requires the layout's root element to be a TextView.
		TextView textView = (TextView)result;
		textView.setText(this.items[position]);
		return result;
	}
}
