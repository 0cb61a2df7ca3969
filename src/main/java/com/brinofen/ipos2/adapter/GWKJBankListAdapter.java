/*
 * Shows the bank names from a list of GateKJBankInfo, one name per row, using the "list_kj_bank"
 * layout and a GWBankViewHolder kept in each row's tag. The list is supplied through
 * setGateKJBankInfos, and only the holder's bankName view is looked up and filled.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;
import java.util.List;

public class GWKJBankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList gateKJBankInfos;
	private Context context;

	public GWKJBankListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public int getCount() {
		// Before any list is set this reports zero rows.
		return gateKJBankInfos == null ? 0 : gateKJBankInfos.size();
	}

	public List getGateKJBankInfos() {
		return gateKJBankInfos;
	}

	public Object getItem(int position) {
		// Requires that a list covering this position has already been set.
		return gateKJBankInfos.get(position);
	}

	public long getItemId(int position) {
		// The id is the position itself: position 3 becomes "3", which parses back to 3.
		return Long.parseLong(position + "");
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GWBankViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(Resource.getLayoutByName(context,
					"list_kj_bank"), null);
			holder = new GWBankViewHolder(this);
			convertView.setTag(holder);
			// Only bankName is looked up here; this adapter never reads or writes the holder's
			// other fields.
			holder.bankName = (TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankName"));

		} else {
			holder = (GWBankViewHolder) convertView.getTag();
		}
		// Appending "" turns a null bank name into the text "null" rather than failing.
		holder.bankName.setText(((GateKJBankInfo) gateKJBankInfos.get(position))
				.getBankName() + "");
		return convertView;
	}

	public void setGateKJBankInfos(ArrayList gateKJBankInfos) {
		this.gateKJBankInfos = gateKJBankInfos;
	}
}
