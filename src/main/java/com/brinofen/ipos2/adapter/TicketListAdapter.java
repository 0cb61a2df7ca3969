/*
 * Feeds the ticket selection ListView from a raw list of Tickets that the activity hands in
 * through setTicketsList, which stores the reference without copying. Each row is inflated from
 * the tickets_select_item layout once and wrapped in a TicketItemHolder kept in the view's tag. On
 * every getView the row is rebound to the ticket at its position.
 */
package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.TicketsSelectActivity;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.util.Resource;

import java.util.List;

public class TicketListAdapter extends BaseAdapter {

	private TicketsSelectActivity activity;
	private LayoutInflater layoutInflater;
	private List ticketsList;

	public TicketListAdapter(TicketsSelectActivity activity) {
		this.activity = activity;
		this.layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if (ticketsList != null && ticketsList.size() > 0)
			return ticketsList.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if (ticketsList != null && ticketsList.size() > 0)
			return ticketsList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List getTicketsList() {
		return ticketsList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketItemHolder itemHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(Resource.getLayoutByName(activity, "tickets_select_item"), null);
			itemHolder = new TicketItemHolder(activity, this, convertView);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (TicketItemHolder) convertView.getTag();
		}
		// The element is cast to Tickets, so the list must hold only Tickets.
		itemHolder.setHolderView((Tickets) ticketsList.get(position));
		return convertView;
	}

	public void setTicketsList(List pCardList) {
		this.ticketsList = pCardList;
	}

}
