/*
 * Pairs a bank name, which the only constructor requires, with a signed flag that starts false
 * until setSigned(true) is called.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 快捷银行卡VO
 * 
 */
public class KJBankInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String bankName;

	public KJBankInfo(String bankName) {
		super();
		this.bankName = bankName;
	}

	private boolean isSigned;

	public String getBankName() {
		return bankName;
	}

	public boolean isSigned() {
		return isSigned;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setSigned(boolean isSigned) {
		this.isSigned = isSigned;
	}

}
