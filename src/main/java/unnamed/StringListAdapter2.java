/*
 * Shows a fixed string array as a bar of items in either a circle or a rectangle layout, and
 * colours the item at AccountDetailActivity.currentIndex as selected. That static index is read on
 * every bind, so a change to it appears only after the list redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;

public final class StringListAdapter2 extends BaseAdapter {
	
	private Context context;
	private String[] items;
	private boolean circleStyle;
	
	public StringListAdapter2(Context context,String[] items) {
		super();
			// If either argument is null, both fields stay null and getCount returns 0.
			if (context!=null && items != null) {
				this.context=context;
				this.items=items;
			}
	}
	
	/**
	 * The style is read when a row is inflated and again when it is coloured. Call this before the
	 * first getView: recycled rectangle rows keep their layout but would get circle colours.
	 */
	public final void setCircleStyle() {
		this.circleStyle = true;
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
			if(circleStyle){
				result = LayoutInflater.from(context).inflate(R.layout.simple_number_bar_item_circle, null);
			}else{
				result = LayoutInflater.from(context).inflate(R.layout.simple_number_bar_item_rect_text, null);
			}
		}
		// The cast requires both layouts to have a TextView as their root element.
		TextView textView = (TextView)result;
		textView.setText(this.items[position]);
		
		// Circle style colours the selected item green and the others in the hint colour.
		// Rectangle style uses the setting value and content colours instead.
		if(circleStyle){
			
			if(position == AccountDetailActivity.currentIndex) {
				textView.setTextColor(context.getResources().getColor(R.color.Font_Green));
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.text_edit_default_hint));
			}
			
		}else{
			if(position == AccountDetailActivity.currentIndex) {
				textView.setTextColor(context.getResources().getColor(R.color.setting_item_text_value));
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.setting_item_text_content));
			}
		}
		
		
		return result;
	}
}
