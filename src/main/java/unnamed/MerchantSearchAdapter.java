/*
 * Feeds the merchant search result grid, where each list row shows up to three merchants in three
 * TextViews. getView inflates a row once, keeps its three views in a MerchantSearchViewHolder
 * stored as the view's tag, then fills text and background by row size and blanks unused cells.
 * Each bind attaches new first, second and third click listeners carrying the row position; those
 * listeners read the same dataList and hand the chosen merchant back to the calling screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MerchantSearchActivity;

import java.util.ArrayList;

/**
 * 
 * 搜索商家的模糊查询listview适配器
 *
 */
public final class MerchantSearchAdapter extends BaseAdapter {
	
	final MerchantSearchActivity activity;
	
	/**
	 * Each element is itself an ArrayList of OrderInfo2 forming one row. A row must hold
	 * 1 to 3 results: an empty row throws at get(0), and a row with more than three falls to the
	 * single-item branch.
	 */
	ArrayList  dataList;
	private LayoutInflater inflater;
	
	/**
	 * 构造方法 
	 * @param activity
	 * @param context
	 * @param dataList
	 */
	public MerchantSearchAdapter(MerchantSearchActivity activity, Context context, ArrayList dataList) {
		this.activity = activity;
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * listview item 总数
	 */
	@Override
	public final int getCount() {
		// Counts rows, not merchants: e.g. if 7 merchants are grouped three per row, this returns
		// 3.
		return dataList.size();
	}

	/**
	 * 获取position位置对应的数据
	 */
	@Override
	public final Object getItem(int position) {

		// Returns the whole row list; there is no range check, so a bad position throws
		// IndexOutOfBoundsException.
		return dataList.get(position);
	}

	/**
	 * 获取position位置的item id 
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 重写listview产生item及填充独面布局
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		MerchantSearchViewHolder holder;
		
		//item为空时，生成item及相应的holder组件。
		if (convertView == null) {
			// Only a fresh inflation builds a holder; recycled views bring theirs back through
			// getTag, so the findViewById lookups run once per view.
			holder = new MerchantSearchViewHolder(this);
			//加载视图布局
			convertView = inflater.inflate(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "layout", "cyber_electronic_item_merchant"), null);
			
			//获取相应的view，通过convertView
			holder.firstView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "id", "cyber_electronic_merchantText1"));
			holder.secondView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "id", "cyber_electronic_merchantText2"));
			holder.thirdView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "id", "cyber_electronic_merchantText3"));
			// The tag must stay the holder, because the else branch casts it back without
			// checking.
			convertView.setTag(holder);
		}else {
			holder = (MerchantSearchViewHolder)convertView.getTag();
		}
		
		//每行的数据，最多三个商家
		@SuppressWarnings("unchecked")
		ArrayList<OrderInfo2> eachDataArray = (ArrayList)dataList.get(position);

		//依据每行个数的大小设置子view的文字和背景。
		if (eachDataArray.size() == 3) {
			// Cells show getOrderId of each OrderInfo2, each with the shared item background.
			holder.firstView.setText(eachDataArray.get(0).getOrderId());
			holder.secondView.setText(eachDataArray.get(1).getOrderId());
			holder.thirdView.setText(eachDataArray.get(2).getOrderId());
			holder.firstView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
			holder.secondView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
			holder.thirdView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
		}
		else if (((ArrayList) dataList.get(position)).size() == 2) {
			holder.firstView.setText(eachDataArray.get(0).getOrderId());
			holder.secondView.setText(eachDataArray.get(1).getOrderId());
			holder.firstView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
			holder.secondView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
			// Clearing the third cell matters for recycled views: one last bound to a 3-merchant
			// row would otherwise still show that row's third name and background.
			holder.thirdView.setText("");
			holder.thirdView.setBackgroundDrawable(null);
		}else {
			holder.firstView.setText(eachDataArray.get(0).getOrderId());
			holder.firstView.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "drawable", "cyber_electronic_item_more_background")));
			// Single-merchant rows blank both the second and third cells for the same recycling
			// reason.
			holder.secondView.setText("");
			holder.thirdView.setText("");
			holder.secondView.setBackgroundDrawable(null);
			holder.thirdView.setBackgroundDrawable(null);
		}

		//保存商家信息，打开电子券购买界面
		holder.firstView.setOnClickListener(new MerchantSearchFirstClickListener(this, position));

		// Listeners are replaced on every bind so recycled views carry the current position; the
		// second and third listeners check the row size themselves, so taps on blank cells do
		// nothing.
		holder.secondView.setOnClickListener(new MerchantSearchSecondClickListener(this, position));

		holder.thirdView.setOnClickListener(new MerchantSearchThirdClickListener(this, position));
		
		//返回视图
		return convertView;
	}

}
