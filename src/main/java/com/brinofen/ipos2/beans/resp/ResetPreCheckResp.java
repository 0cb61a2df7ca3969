package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 重设预检响应.
 */
public class ResetPreCheckResp extends ResponseBean {
	/** 设置标志. */
	private String setFlg;
	/** 问题一. */
	private String ques1;
	/** 预留手机号 . */
	private String secMbl;
	/** 证件标志. */
	private String idNoFlag;
	/** 银行卡号. */
	private String cardNo;
	/** 提示语. */
	private String bnkName;

	/**
	 * Gets the sets the flg.
	 * 
	 * @return the setFlg
	 */
	public String getSetFlg() {
		// setFlg and idNoFlag are raw Strings. This class gives their values no meaning, so
		// callers decide what each value means.
		return setFlg;
	}

	/**
	 * Gets the ques1.
	 * 
	 * @return the ques1
	 */
	public String getQues1() {
		return ques1;
	}

	/**
	 * Gets the sec mbl.
	 * 
	 * @return the secMbl
	 */
	public String getSecMbl() {
		return secMbl;
	}

	/**
	 * Gets the id no flag.
	 * 
	 * @return the idNoFlag
	 */
	public String getIdNoFlag() {
		return idNoFlag;
	}

	/**
	 * Gets the card no.
	 * 
	 * @return the cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * Gets the bnk name.
	 * 
	 * @return the bnkName
	 */
	public String getBnkName() {
		return bnkName;
	}

	/**
	 * Sets the sets the flg.
	 * 
	 * @param setFlg
	 *            the setFlg to set
	 */
	public void setSetFlg(String setFlg) {
		// Setters store values as given, with no validation or null checks.
		this.setFlg = setFlg;
	}

	/**
	 * Sets the ques1.
	 * 
	 * @param ques1
	 *            the ques1 to set
	 */
	public void setQues1(String ques1) {
		this.ques1 = ques1;
	}

	/**
	 * Sets the sec mbl.
	 * 
	 * @param secMbl
	 *            the secMbl to set
	 */
	public void setSecMbl(String secMbl) {
		this.secMbl = secMbl;
	}

	/**
	 * Sets the id no flag.
	 * 
	 * @param idNoFlag
	 *            the idNoFlag to set
	 */
	public void setIdNoFlag(String idNoFlag) {
		this.idNoFlag = idNoFlag;
	}

	/**
	 * Sets the card no.
	 * 
	 * @param cardNo
	 *            the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Sets the bnk name.
	 * 
	 * @param bnkName
	 *            the bnkName to set
	 */
	public void setBnkName(String bnkName) {
		this.bnkName = bnkName;
	}

	@Override
	public String toString() {
		// Prints every field as stored, including the full cardNo and secMbl values. A null field
		// prints as "null".
		return "ResetPreCheckResp [setFlg=" + setFlg + ", ques1=" + ques1
				+ ", secMbl=" + secMbl + ", idNoFlag=" + idNoFlag + ", cardNo="
				+ cardNo + ", bnkName=" + bnkName + "]";
	}

}
