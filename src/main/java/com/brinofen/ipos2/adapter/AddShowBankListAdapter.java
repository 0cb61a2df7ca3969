/*
 * Supplies the rows of a list of bank entries, each shown through an AddShowBankListHolder.
 * getView inflates the "item_list_addshowbanklist" layout only when no recycled row is passed in,
 * and keeps the holder in the row's tag so later calls reuse it. The activity and the
 * PayOrderReqBean are handed to every holder, so a tapped row can open the add-card screen with
 * the current order request.
 */
package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.KJShowAddBankListActivity;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;

/**
 * 绑定信用卡列表Adapter
 * 
 */
public class AddShowBankListAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;

	/**
	 * Raw list whose elements must be AddShowBankListItemVo, because getView casts each one to
	 * that type.
	 */
	private ArrayList payTypeList;

	private KJShowAddBankListActivity showAddBankListActivity;

	private PayOrderReqBean payOrderReqBean;

	public AddShowBankListAdapter(KJShowAddBankListActivity activity,
			ArrayList payTypeList, PayOrderReqBean payOrderReqBean) {
		this.payOrderReqBean = payOrderReqBean;
		this.showAddBankListActivity = activity;
		this.payTypeList = payTypeList;
		layoutInflater = LayoutInflater.from(activity);

	}

	@Override
	public int getCount() {

		// A null or empty list counts as zero rows, so the list shows nothing instead of failing.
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

	public ArrayList getPayTypeList() {
		return payTypeList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AddShowBankListHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and a new
		// holder is stored in its tag.
		if (convertView == null) {

			convertView = layoutInflater.inflate(
					Resource.getLayoutByName(showAddBankListActivity
							.getApplicationContext(),
							"item_list_addshowbanklist"), null);
			holder = new AddShowBankListHolder(showAddBankListActivity,
					convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddShowBankListHolder) convertView.getTag();
		}

		// The holder is rebound on every call because a recycled row may have shown a different
		// entry.
		holder.setHolderView((AddShowBankListItemVo) payTypeList.get(position),
				payOrderReqBean);
		return convertView;
	}

	/**
	 * Only replaces the reference; the caller must refresh the list afterwards for new rows to
	 * appear.
	 */
	public void setPayTypeList(ArrayList payTypeList) {
		this.payTypeList = payTypeList;
	}

}
