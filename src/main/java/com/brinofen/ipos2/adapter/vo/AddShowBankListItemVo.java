/*
 * Serializable holder for one bank entry: card type, bank name, bank number and bind flag. Each is
 * a plain string with a getter and setter and no checks.
 */
package com.brinofen.ipos2.adapter.vo;

import java.io.Serializable;

public class AddShowBankListItemVo implements Serializable {

	private String payCardType;
	private String payBankName;
	private String payBankNo;
	private String payBindFlag;

	public String getPayBankName() {
		return payBankName;
	}

	public String getPayBankNo() {
		return payBankNo;
	}

	public String getPayBindFlag() {
		return payBindFlag;
	}

	public String getPayCardType() {
		return payCardType;
	}

	public void setPayBankName(String payBankName) {
		this.payBankName = payBankName;
	}

	public void setPayBankNo(String payBankNo) {
		this.payBankNo = payBankNo;
	}

	public void setPayBindFlag(String payBindFlag) {
		this.payBindFlag = payBindFlag;
	}

	public void setPayCardType(String payCardType) {
		this.payCardType = payCardType;
	}

	@Override
	public String toString() {
		// Leaves out payBindFlag, so log lines do not show the bind state.
		return "AddShowBankListItemVo [payCardType=" + payCardType
				+ ", payBankName=" + payBankName + ", payBankNo=" + payBankNo
				+ "]";
	}

}
