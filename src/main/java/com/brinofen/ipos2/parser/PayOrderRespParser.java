package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads a payment answer (801500 and the other pay codes): CALLBACKURL, CALLBACKDATA, ORDAMT, USRPAYDT, USRPAYTM, DRWTOLBAL, DRWFRZBAL, PWID and the TICKET records left.
 */
public class PayOrderRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		PayOrderRespbean bean = new PayOrderRespbean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		ArrayList tickets = new ArrayList();
		for (Object record : getRecords(body, "TICKET")) {
			Tickets ticket = new Tickets();
			fill(ticket, (Map) record);
			tickets.add(ticket);
		}
		bean.setTicketList(tickets);
		return bean;
	}
}
