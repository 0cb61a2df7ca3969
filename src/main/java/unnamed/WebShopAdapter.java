package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.coupon.main_activity.OtherStoreActivity;

import java.util.ArrayList;

/**
 * Lists shops by name. Each row's image is shown or hidden by its remark.
 */
public final class WebShopAdapter extends BaseAdapter {
	final OtherStoreActivity activity;

	private ArrayList records;
	private LayoutInflater mInflater;

	public WebShopAdapter(final OtherStoreActivity otherStoreActivity,
			Context context) {

		activity = otherStoreActivity;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * This must be called before the adapter is attached, because getCount reads records.
	 */
	public final void setRecords(ArrayList records) {
		this.records = records;
	}

	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WebShopViewHolder holder;

		if (convertView == null) {

			holder = new WebShopViewHolder(this);

			convertView = mInflater.inflate(
					ResourceUtil2
							.getResourceId(
									OtherStoreActivity.getInstance(activity),
									"layout", "cyber_electronic_item_web_shop"),
					null);

			holder.nameView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									OtherStoreActivity.getInstance(activity), "id",
									"cyber_electronic_webShopName"));
			holder.imageView = (ImageView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									OtherStoreActivity.getInstance(activity), "id",
									"cyber_electronic_webShopImage"));

			convertView.setTag(holder);

		} else {

			holder = (WebShopViewHolder) convertView.getTag();

		}

		final OrderInfo2 profile = (OrderInfo2) records.get(position);
		holder.nameView.setText(profile.getOrderId());

		// A remark of "0" hides the image. Every other value shows it. Both branches are needed
		// because rows are recycled.
		if(profile.getRemark().equals("0")){
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
