/*
 * Supplies the payment-method rows for MinimumChangePaymentActivity. Each row is inflated from
 * "item_list_paymenttype" and bound by a MinimumPayTypeListHolder stored in the row's tag. The
 * activity goes to each holder both as the context for resources and as the screen that returns
 * the chosen method and closes.
 */
package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.MinimumChangePaymentActivity;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.util.Resource;

import java.util.List;

/**
 * 新的支付方式Adapter
 * 
 * 
 */
public class MinimumPayTypeListAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;

	/**
	 * Raw list whose elements must be MinimumPayTypeVo, because getView casts each one.
	 */
	private List payTypeList;

	private MinimumChangePaymentActivity minimumChangePayment;

	public MinimumPayTypeListAdapter(
			MinimumChangePaymentActivity minimumChangePayment,
			List payTypeList) {
		this.minimumChangePayment = minimumChangePayment;
		this.payTypeList = payTypeList;
		layoutInflater = LayoutInflater.from(minimumChangePayment);

	}

	@Override
	public int getCount() {

		// A null or empty list counts as zero rows.
		return payTypeList != null && payTypeList.size() > 0 ? payTypeList
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns null for a null or empty list; otherwise the position must be inside the list.
		return payTypeList != null && payTypeList.size() > 0 ? payTypeList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public List getPayTypeList() {
		return payTypeList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MinimumPayTypeListHolder holder;
		if (convertView == null) {

			convertView = layoutInflater.inflate(Resource.getLayoutByName(
					minimumChangePayment, "item_list_paymenttype"), null);
			holder = new MinimumPayTypeListHolder(minimumChangePayment,
					convertView);
			convertView.setTag(holder);
		} else {
			holder = (MinimumPayTypeListHolder) convertView.getTag();
		}
		// Rebinding on every call resets text, colours, clickability and icon left over from the
		// row's previous item.
		holder.setHolderView(minimumChangePayment,
				(MinimumPayTypeVo) payTypeList.get(position));
		return convertView;
	}

	/**
	 * Only replaces the reference; the list must be refreshed afterwards for the change to show.
	 */
	public void setPayTypeList(List payTypeList) {
		this.payTypeList = payTypeList;
	}

}
