/*
 * Builds the 801212 request for one card's quick-pay details, sending the card number and two
 * query flags in a fixed order. QuicklyOneCardReqParser reads the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.QuicklyOneCardReqParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 查询快捷单卡信息
 */
public class QuicklyOneCardReqBean extends RequestBean {

	private String bankCardNo;
	/**
	 * Read and written only through getQuickCheckWg and setQuickCheckWg, and sent as the
	 * QUICKCHECK element.
	 */
	private String quickCheck;
	private String queryQuickPra;

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getQueryQuickPra() {
		return queryQuickPra;
	}

	public void setQueryQuickPra(String queryQuickPra) {
		this.queryQuickPra = queryQuickPra;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new QuicklyOneCardReqParser();
	}

	@Override
	public String getRequestKey() {
		return "801212";
	}

	@Override
	public String getRequestStr() {
		// Values go in the order BNKCRDNO, QUICKCHECK, QUERYQUICKPRA; fields left unset are sent
		// as null.
		return XmlBuildHelper.buildMessage(this.getRequestKey(), new String[] {
				"BNKCRDNO", "QUICKCHECK", "QUERYQUICKPRA" }, new String[] {
				this.bankCardNo, this.quickCheck, this.queryQuickPra });
	}

	public String getQuickCheckWg() {
		return quickCheck;
	}

	public void setQuickCheckWg(String quickCheckWg) {
		this.quickCheck = quickCheckWg;
	}
}
