/*
 * Backs the nearby-merchant ListView with a list of ProductInfo items and coordinates lazy image
 * loading. The constructor installs LocalMerchantScrollListener on the list, which pauses the
 * AsyncImageLoader while scrolling and calls loadVisibleImages when scrolling stops, so the
 * loader's range is set to the visible rows before it resumes. getView binds name, distance and
 * industry text and attaches fresh map and detail click listeners per row. It also writes each
 * bound row into the activity's current-merchant state, which those click listeners set again
 * before they use it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

import java.util.ArrayList;

/**
 * 
 * 附近的商家适配器
 *
 */
public final class LocalMerchantAdapter extends BaseAdapter {
	
	final LocalMerchantActivity activity;
	
	private LayoutInflater inflater;
	/**
	 * Must hold ProductInfo objects, because getView and the map click listener cast each element
	 * to ProductInfo.
	 */
	ArrayList  items;
	ImageCallback viewCallback;//加载图片后执行的回调函数
	android.widget.AbsListView.OnScrollListener scrollListener;
	AsyncImageLoader imageLoader;//图片加载器
	private Context context;//上下文
	private ListView listView;//listView
	
	/**
	 * 构造方法
	 * @param activity
	 * @param context
	 * @param listView
	 * @param items
	 */
	public LocalMerchantAdapter(LocalMerchantActivity activity, Context context,ListView listView,
			ArrayList  items) {
		this.viewCallback = new LocalMerchantViewCallback(this);
		this.scrollListener = new LocalMerchantScrollListener(this);
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
        //初始化图片加载器
        this.imageLoader = new AsyncImageLoader();
        this.context = context;
        this.listView = listView;
        // Replaces any scroll listener already set on the list; pausing and resuming images
        // depends on this one staying installed.
        this.listView.setOnScrollListener(scrollListener);
	}
	
	/**
	 * 加载图片
	 */
	public final void loadVisibleImages(){
        int firstVisibleIndex = listView.getFirstVisiblePosition();
        int lastVisibleIndex = listView.getLastVisiblePosition();
        
        //检查索引有效性
        if (lastVisibleIndex >= this.getCount()) {
        	lastVisibleIndex = this.getCount() - 1;
		}
        
        //设置加载范围
        imageLoader.setRange(firstVisibleIndex, lastVisibleIndex);
        //恢复加载
        imageLoader.resume();
	}
	

	/**
	 * 获取item个数
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获取position位置对应的数据
	 */
	@Override
	public final Object getItem(int position) {
		
		// Positions at or past the end return null instead of throwing; a negative position still
		// reaches items.get and throws.
		if (position >= this.getCount()) {
			return null;
		}
		return items.get(position);
	}

	/**
	 * 返回position位置的id
	 */
	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so the same id can refer to a different merchant after items
		// changes.
		return position;
	}

	/**
	 * 重写getView方法，用来加载Item 
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled view is reused as-is; only a null convertView inflates the row layout, whose
		// id is looked up by name at runtime.
		if (convertView == null) {
			//加载视图布局
			convertView = inflater.inflate(ResourceUtil.getIdentifier(LocalMerchantActivity.instance , "layout" , "cyber_electronic_item_electronic_merchunt_details_local_businesses"), null);
		}
		
		//为视图添加标签（position位置）
		convertView.setTag(position);
		
		//创建ViewHolder对象
		LocalMerchantViewHolder holder = new LocalMerchantViewHolder(this);
		//实例化声明的对象
		holder.nameView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(LocalMerchantActivity.instance, "id", "cyber_electronic_itemMerchuntName_local_businesses"));
		// The holder is not kept in the view's tag (the tag holds the position), so every bind
		// repeats these findViewById lookups.
		holder.distanceView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(LocalMerchantActivity.instance, "id", "cyber_electronic_itemMerchuntDistance_local_businesses"));
		holder.industryView = (TextView)convertView.findViewById(ResourceUtil.getIdentifier(LocalMerchantActivity.instance, "id", "cyber_electronic_itemIndustryName_local_businesses"));
		holder.itemLayout = (LinearLayout)convertView.findViewById(ResourceUtil.getIdentifier(LocalMerchantActivity.instance, "id", "cyber_electronic_itemMerchuntLayout_local_businesses"));
		holder.distanceLayout = (LinearLayout)convertView.findViewById(ResourceUtil.getIdentifier(LocalMerchantActivity.instance, "id", "cyber_electronic_itemMerchuntDistanceLayout_local_businesses"));

		//加载对应Item的数据
		LocalMerchantActivity.setCurrentMerchant(activity, (ProductInfo) items.get(position));
		
		//设置存储的数据
		holder.nameView.setText(LocalMerchantActivity.getCurrentMerchant(activity).getSubtitle());
		// Reads back the merchant just stored by setCurrentMerchant, so after a redraw the
		// activity's current merchant is whichever row was bound last; distance text comes from
		// getPrice here and industry text from getRules below.
		holder.distanceView.setText(LocalMerchantActivity.getCurrentMerchant(activity).getPrice());
		holder.industryView.setText(LocalMerchantActivity.getCurrentMerchant(activity).getRules());

		//设置监听
		holder.distanceLayout.setOnClickListener(new LocalMerchantMapClickListener(this, position));
		// New listeners are created on every bind so a recycled row always carries its current
		// position; both the map listener above and this detail listener capture it.
		holder.itemLayout.setOnClickListener(new LocalMerchantDetailClickListener(this, position));

		//返回视图
		return convertView;
	}
	
}
