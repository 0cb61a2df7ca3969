package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 查询一卡通响应实体
 */
public class QuicklyOneCardRespBean extends ResponseBean {
	private static final long serialVersionUID = 1L;


	/* 可用快捷及网关标志 */
	private String mayQuick;
	private String mayWg;
	/* 一卡通返回的快捷卡号与银行名称 */
	private String bankNo;
	private String cardType;
	/**
	 * Starts as a new KJRecItem, so getKjRecItem does not return null unless setKjRecItem(null)
	 * has been called.
	 */
	private KJRecItem kjRecItem= new KJRecItem();
	/**
	 * Static access to the serialVersionUID constant, which is 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the bankNo
	 */
	public String getBankNo() {
		return bankNo;
	}
	/**
	 * @return the cardType
	 */
	public String getCardType() {
		return cardType;
	}
	/**
	 * @return the kjRecItem
	 */
	public KJRecItem getKjRecItem() {
		return kjRecItem;
	}
	/**
	 * @return the mayQuick
	 */
	public String getMayQuick() {
		return mayQuick;
	}
	/**
	 * @return the mayWg
	 */
	
	public String getMayWg() {
		return mayWg;
	}
	/**
	 * @param bankNo the bankNo to set
	 */
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	/**
	 * @param cardType the cardType to set
	 */
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	/**
	 * @param kjRecItem the kjRecItem to set
	 */
	public void setKjRecItem(KJRecItem kjRecItem) {
		this.kjRecItem = kjRecItem;
	}
	/**
	 * @param mayQuick the mayQuick to set
	 */
	public void setMayQuick(String mayQuick) {
		this.mayQuick = mayQuick;
	}
	/**
	 * @param mayWg the mayWg to set
	 */
	public void setMayWg(String mayWg) {
		this.mayWg = mayWg;
	}
	@Override
	public String toString() {
		// kjRecItem is not part of the output. Only the four String fields are printed.
		return "QuicklyOneCardRespBean [ bankNo=" + bankNo
				+ ", cardType=" + cardType + ",mayQuick="+mayQuick+", mayWg="+mayWg+"]";
	}
	
	
}
