package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the integrated init (810000): the user's pay ways and limits (element names follow IntegrateInitRespBean's properties) and one TICKET record (ID, NAME, MONEY, LASTTIME) a ticket.
 */
public class IntegrateInitParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		IntegrateInitRespBean bean = new IntegrateInitRespBean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		for (Object record : getRecords(body, "TICKET")) {
			Tickets ticket = new Tickets();
			fill(ticket, (Map) record);
			bean.getTicketList().add(ticket);
		}
		return bean;
	}
}
