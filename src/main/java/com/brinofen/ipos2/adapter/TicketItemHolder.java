/*
 * Binds one row of the ticket selection list to a Tickets object and turns taps on that row into
 * selection changes kept in IPOSApplication. TicketListAdapter creates one holder per inflated row
 * and calls setHolderView on every bind. Recycled rows therefore read their selection back from
 * application state and keep none of their own. Taps are taken by the row's content layout, and
 * every tap ends with the activity's updateUI.
 */
package com.brinofen.ipos2.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.TicketsSelectActivity;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 电子券列表Item中的控件holder
 * 
 */
public class TicketItemHolder {
	private TicketsSelectActivity context;
	private TicketListAdapter adapter;

	private LinearLayout linearLayoutContent;

	CheckBox checkboxTicket;
	private TextView textViewTicketAmt;
	private TextView textViewTicketInfo;
	private TextView textViewTime;
	
	/**
	 * Replaced on each setHolderView call. The click listener reads it at tap time, so a recycled
	 * row acts on the ticket it shows now.
	 */
	Tickets ticket;
	
	/**
	 * rootView must come from a layout that defines all four ids, which are looked up here by name
	 * through Resource.
	 */
	public TicketItemHolder(TicketsSelectActivity context, TicketListAdapter adapter, View rootView) {
		this.context = context;
		this.adapter = adapter;
		this.linearLayoutContent = (LinearLayout) rootView
				.findViewById(Resource.getIdByName(context, "linearLayoutContent"));

		this.checkboxTicket = (CheckBox) rootView.findViewById(Resource.getIdByName(context, 
				"ticket_sel_item_check"));
		this.textViewTicketAmt = (TextView) rootView.findViewById(Resource.getIdByName(context, 
				"ticket_sel_item_name"));
		this.textViewTicketInfo= (TextView) rootView.findViewById(Resource.getIdByName(context,
				"ticket_sel_item_info"));
		this.textViewTime = (TextView) rootView.findViewById(Resource.getIdByName(context,
				"ticket_sel_item_vialday"));

		// 内容的监听
		linearLayoutContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A checked box means the ticket is already selected, so the tap removes it. The
				// box itself is not changed on this path.
				if(checkboxTicket.isChecked())
					IPOSApplication.setTicketSelected(ticket, false);
				else{
					// Selection is allowed only while the selected total, taken before adding this
					// ticket, is below ticketCanUse and the selected count is below
					// ticketCanUseCount. A count of -1 lifts the count check. Example: limit 1000
					// and 800 selected still accepts a 500 ticket.
					if(IPOSApplication.getSelctedTicketsMoney() < IPOSApplication.STORE_BEAN.ticketCanUse &&
							(IPOSApplication.getTicketListSelected() == null || IPOSApplication.getTicketListSelected().size() 
									< IPOSApplication.STORE_BEAN.ticketCanUseCount || IPOSApplication.STORE_BEAN.ticketCanUseCount == -1))
						IPOSApplication.setTicketSelected(ticket, true);
					else{
						Global.debug("bpascal 电子劵不能再选");
						// Keeps the box unchecked when the limits refuse the ticket.
						checkboxTicket.setChecked(false);
					}
				}
				
				// Runs on every tap, whether the ticket was added, removed or refused.
				context.updateUI();
			}
		});
		// 设置checkbox不能点击的监听，为了使内容的监听被响应
		checkboxTicket.setClickable(false);
	}

	/**
	 * 设置显示内容
	 * 
	 */
	public void setHolderView(Tickets ticket) {
		// 获取到Item的显示内容
		this.ticket = ticket;
		// 是否被选中确定，要么被选中，要么未被选中
		if(IPOSApplication.isTicketSelected(ticket))
			checkboxTicket.setChecked(true);
		else
			checkboxTicket.setChecked(false);
		
		// 券金额内容
		textViewTicketAmt.setText(ValidateUtil.getMoneyAsYuan(Long.valueOf(ticket.getMoney()).longValue()) + "元");
		textViewTicketInfo.setText(ticket.getName());
		textViewTime.setText("剩余有效期：" + ticket.getLastDays() + "天");
	}
}
