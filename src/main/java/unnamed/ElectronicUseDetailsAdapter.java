package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

import java.util.ArrayList;

/**
 * Binds detail rows. The layout of each row follows the activity's current record type, not
 * anything stored on the row.
 */
public final class ElectronicUseDetailsAdapter extends BaseAdapter {
	final MyElectronicUseDetailsMainActivity activity;

	private ArrayList records;
	private LayoutInflater inflater;

	public ElectronicUseDetailsAdapter(
			MyElectronicUseDetailsMainActivity myElectronicPaymentMainActivity,
			Context context, ArrayList records) {
		activity = myElectronicPaymentMainActivity;
		// The list is kept by reference, so rows appended elsewhere show after
		// notifyDataSetChanged.
		this.records = records;
		inflater = LayoutInflater.from(context);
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
		ElectronicUseDetailsViewHolder holder;
		// Views are inflated and looked up by resource name only for new rows. Recycled rows reuse
		// the holder kept in their tag.
		if (convertView == null) {
			holder = new ElectronicUseDetailsViewHolder(this);
			convertView = inflater
					.inflate(
							ResourceUtil2.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"layout",
									"cyber_electronic_my_electronic_details_item"),
							null);
			holder.nameView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"id", "cyber_electronic_itemMyElectronicName"));
			holder.balanceView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"id",
									"cyber_electronic_itemMyElectronicBalance"));
			holder.validityView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"id",
									"cyber_electronic_itemMyElectronicValidity"));
			holder.stateView = (TextView) convertView.findViewById(ResourceUtil2
					.getResourceId(MyElectronicUseDetailsMainActivity.instance,
							"id", "cyber_electronic_itemMyElectronicState"));
			holder.stateTextView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"id", "cyber_electronic_itemMyElectronicStateText"));
			holder.titleView = (TextView) convertView
					.findViewById(ResourceUtil2
							.getResourceId(
									MyElectronicUseDetailsMainActivity.instance,
									"id", "cyber_electronic_itemMyElectronicTitle"));
			convertView.setTag(holder);
		} else {
			holder = (ElectronicUseDetailsViewHolder) convertView.getTag();
		}
		// The state text view is hidden on every bind, so recycled rows never show it.
		holder.stateTextView.setVisibility(View.GONE);
		holder.nameView.setText(((UserProfile) records.get(position)).getId());
		
		// This reads the activity's record type at bind time. Whenever the type changes, the list
		// must be rebound with the matching adapter.
		if(MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("U")){
			holder.titleView.setText("金额：");
			holder.balanceView.setText("¥"
					+ ((UserProfile) records.get(position)).getProvince());
			holder.validityView.setText("使用商家："
					+ ((UserProfile) records.get(position)).getCity());
			holder.stateView.setText(((UserProfile) records.get(position))
					.getLevel());
		}else if(MyElectronicUseDetailsMainActivity.getRecordType(activity).equals("D")){
			holder.titleView.setText("面额：");
			holder.balanceView.setText("¥"
					+ ((UserProfile) records.get(position)).getTitle());
			holder.validityView.setText("受赠方："
					+ ((UserProfile) records.get(position)).getZip());
			holder.stateView.setText(((UserProfile) records.get(position))
					.getStreet());
		}else{
			holder.titleView.setText("金额：");
			holder.balanceView.setText("¥"
					+ ((UserProfile) records.get(position)).getLng());
			holder.validityView.setText("购买方："
					+ ((UserProfile) records.get(position)).getType());
			holder.stateView.setText(((UserProfile) records.get(position))
					.getLat());
		}
		
		return convertView;
	}
	
}
