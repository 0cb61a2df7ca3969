/*
 * Serializable description of one payment option: a type code and display text, an amount, an
 * optional KJRecItem bank record, whether it can pay, an availability string, and bank type and
 * number fields. It only stores values and the setters do no checks. Until set, amount is 0, the
 * flag is false and every other field is null.
 */
package com.brinofen.ipos2.adapter.vo;

import com.brinofen.ipos2.beans.resp.KJRecItem;

import java.io.Serializable;

public class MinimumPayTypeVo implements Serializable {
	/**
	 * Fixed id, so serialized instances stay readable while the class shape stays compatible.
	 */
	private static final long serialVersionUID = 637018067891313047L;

	private String payType;
	private long amount;
	private KJRecItem payBank;
	private String payTypeText;
	/**
	 * Starts false, so an option counts as unable to pay until setCanPayFlag(true) is called.
	 */
	private boolean isCanPayFlag = false;
	private String payCanUseStr;
	private String payBankType;
	private String payBankNoLast;

	public long getAmount() {
		return amount;
	}

	public KJRecItem getPayBank() {
		return payBank;
	}

	public String getPayBankNoLast() {
		return payBankNoLast;
	}

	public String getPayBankType() {
		return payBankType;
	}

	public String getPayCanUseStr() {
		return payCanUseStr;
	}

	public String getPayType() {
		return payType;
	}

	public String getPayTypeText() {
		return payTypeText;
	}

	public boolean isCanPayFlag() {
		return isCanPayFlag;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	/**
	 * The setter name drops the is prefix, so it pairs with isCanPayFlag as one boolean bean
	 * property.
	 */
	public void setCanPayFlag(boolean isCanPayFlag) {
		this.isCanPayFlag = isCanPayFlag;
	}

	public void setPayBank(KJRecItem payBank) {
		this.payBank = payBank;
	}

	public void setPayBankNoLast(String payBankNoLast) {
		this.payBankNoLast = payBankNoLast;
	}

	public void setPayBankType(String payBankType) {
		this.payBankType = payBankType;
	}

	public void setPayCanUseStr(String payCanUseStr) {
		this.payCanUseStr = payCanUseStr;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPayTypeText(String payTypeText) {
		this.payTypeText = payTypeText;
	}

	@Override
	public String toString() {
		return "MinimumPayTypeVo [payType=" + payType + ", amount=" + amount
				+ ", payBank=" + payBank + ", payTypeText=" + payTypeText
				+ ", isCanPayFlag=" + isCanPayFlag + "payCanUseStr="
				+ payCanUseStr + ", payBankType=" + payBankType
				+ ", payBankNoLast=" + payBankNoLast + "]";
	}
}
