/*
 * Holds the five views of one nearby-merchant row; LocalMerchantAdapter.getView creates a new
 * holder and fills these fields on every bind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * listview的item组件
 * 包含商家名称，距离，行业等组件
 *
 */
final class LocalMerchantViewHolder 
{
	final LocalMerchantAdapter adapter;

	/**
	 * 构造方法
	 * @param adapter
	 */
	LocalMerchantViewHolder(LocalMerchantAdapter adapter) {
		this.adapter = adapter;
	}

	//组件声明
	TextView nameView;
	TextView distanceView;
	TextView industryView;
	LinearLayout itemLayout;
	LinearLayout distanceLayout;
}
