/*
 * Shows KJRecItem banks, one row each, and marks the rows whose BINDFLAG is "0". It shares the
 * "list_kj_bank" layout and GWBankViewHolder with the other bank-list adapter, and also looks up
 * the "list_kj_bankBlind" view into bindFlag. Rows are recycled through the view tag, and data
 * arrives through setRecItems.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;

public class KJBankListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Raw list whose elements must be KJRecItem, because getView casts each one.
	 */
	private ArrayList recItems;
	private Context context;

	public KJBankListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public int getCount() {
		return recItems == null ? 0 : recItems.size();
	}

	public Object getItem(int position) {
		return recItems.get(position);
	}

	public long getItemId(int position) {
		return Long.parseLong(position + "");
	}

	public ArrayList getRecItems() {
		return recItems;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GWBankViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(Resource.getLayoutByName(context,
					"list_kj_bank"), null);
			holder = new GWBankViewHolder(this);
			convertView.setTag(holder);
			holder.bankName = (TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankName"));
			// The bind marker is looked up only once, when the row is first inflated, and is
			// reused afterwards.
			holder.bindFlag = (TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankBlind"));
		} else {
			holder = (GWBankViewHolder) convertView.getTag();
		}

		// BINDFLAG must not be null here. "0" shows the marker and any other value hides it. Both
		// branches must set visibility, because a recycled row keeps whatever state its previous
		// item left.
		if (((KJRecItem) recItems.get(position)).BINDFLAG.equals("0")) {
			holder.bindFlag.setVisibility(View.VISIBLE);
			holder.bankName.setText(((KJRecItem) recItems.get(position)).BANKNAME
					+ "");
		} else {
			holder.bindFlag.setVisibility(View.GONE);
			holder.bankName.setText(((KJRecItem) recItems.get(position)).BANKNAME
					+ "");
		}

		return convertView;
	}

	public void setRecItems(ArrayList recItems) {
		this.recItems = recItems;
	}

}
