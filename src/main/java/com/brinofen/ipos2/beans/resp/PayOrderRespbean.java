package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

import java.util.List;

public class PayOrderRespbean extends ResponseBean {
	private static final long serialVersionUID = 1492387062520790917L;
	private String callbackUrl;
	private String callbackData;
	private String usrPayDt;
	private String usrPayTm;
	/**
	 * Capitalised field name; use getOrdAmt and setOrdAmt to reach it.
	 */
	private String OrdAmt;
	private String drwFrzBal;
	private String drwTolBal;
	private String pwid;
	private List ticketList;

	public String getCallbackData() {
		return callbackData;
	}

	public String getCallbackUrl() {
		// Turns every "&amp;" into "&" on each read, and returns null as null. The stored value
		// stays raw, so "a?x=1&amp;y=2" reads as "a?x=1&y=2". A single pass turns "&amp;amp;" into
		// "&amp;".
		return callbackUrl != null ? callbackUrl.replace("&amp;", "&") : callbackUrl;
	}

	public String getDrwFrzBal() {
		return drwFrzBal;
	}

	public String getDrwTolBal() {
		return drwTolBal;
	}

	public String getOrdAmt() {
		return OrdAmt;
	}

	public String getPwid() {
		return pwid;
	}

	public List getTicketList() {
		return ticketList;
	}

	public String getUsrPayDt() {
		return usrPayDt;
	}

	public String getUsrPayTm() {
		return usrPayTm;
	}

	public void setCallbackData(String callbackData) {
		this.callbackData = callbackData;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setDrwFrzBal(String drwFrzBal) {
		this.drwFrzBal = drwFrzBal;
	}

	public void setDrwTolBal(String drwTolBal) {
		this.drwTolBal = drwTolBal;
	}

	public void setOrdAmt(String ordAmt) {
		OrdAmt = ordAmt;
	}

	public void setPwid(String pwid) {
		this.pwid = pwid;
	}

	public void setTicketList(List ticketList) {
		this.ticketList = ticketList;
	}

	public void setUsrPayDt(String usrPayDt) {
		this.usrPayDt = usrPayDt;
	}

	public void setUsrPayTm(String usrPayTm) {
		this.usrPayTm = usrPayTm;
	}

	@Override
	public String toString() {
		// Prints the raw stored callbackUrl, before any "&amp;" is replaced. Omits the other
		// fields.
		return "PayOrderRespbean [callbackUrl=" + callbackUrl + ", drwFrzBal=" + drwFrzBal + ", drwTolBal=" + drwTolBal
				+ ", pwid=" + pwid + ", ticketList=" + ticketList + "]";
	}

}
