/*
 * Serializable holder for a bank's name and number. The one-argument constructor sets only the
 * name, so the number stays null until setBankNo is called.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * @description： 银行信息
 */

public class WYBankInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bankName;// 银行名称
	private String bankNo;// 银行编号
	public WYBankInfo() {
		super();
	}
	public WYBankInfo(String name) {
		super();
		this.bankName = name;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankNo() {
		return bankNo;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}


}
