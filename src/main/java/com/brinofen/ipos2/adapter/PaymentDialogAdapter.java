package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.util.Resource;

import java.util.List;

/**
 * The bank cards offered in the payment screen's card dialog, one item_list_paymenttype row each,
 * bound through PaymentDialogBankListHolder.
 */
public class PaymentDialogAdapter extends BaseAdapter {

	private Context context;
	private List payTypeList;
	private LayoutInflater layoutInflater;

	public PaymentDialogAdapter(Context context, List payTypeList) {
		this.context = context;
		this.payTypeList = payTypeList;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return payTypeList == null ? 0 : payTypeList.size();
	}

	@Override
	public Object getItem(int position) {
		return payTypeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentDialogBankListHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(Resource.getLayoutByName(context, "item_list_paymenttype"), null);
			holder = new PaymentDialogBankListHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PaymentDialogBankListHolder) convertView.getTag();
		}
		holder.setHolderView(context, (MinimumPayTypeVo) payTypeList.get(position));
		return convertView;
	}
}
