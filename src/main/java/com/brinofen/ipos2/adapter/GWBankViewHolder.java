package com.brinofen.ipos2.adapter;

import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Row views of the bank lists (list_kj_bank): the bank's name and, for quick-pay banks, the
 * "bound" mark.
 */
public class GWBankViewHolder {

	final BaseAdapter adapter;
	TextView bankName;
	TextView bindFlag;

	public GWBankViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}
}
