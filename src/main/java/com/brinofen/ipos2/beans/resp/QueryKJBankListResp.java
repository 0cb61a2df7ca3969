package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

import java.util.ArrayList;

/**
  * 查询快捷银行信息——响应
 */
public class QueryKJBankListResp extends ResponseBean {
	
	/** 快捷开通标记 */
	private String ktOpenFlag;
	
	/** 快捷支付限额 */
	private String amtLmt;
	
	/** 实名信息标记 */
	private String ktRealNameFlag;
	
	/** 建档银行数量 */
	private String recNum;
	
	/** 银行编码 */
	private String ktBankNo;
	
	/** 记录项 list */
	public ArrayList ktRecItems;

	/**
	 * @return the ktOpenFlag
	 */
	public String getKtOpenFlag() {
		return ktOpenFlag;
	}

	/**
	 * @return the amtLmt
	 */
	public String getAmtLmt() {
		return amtLmt;
	}

	/**
	 * @return the ktRealNameFlag
	 */
	public String getKtRealNameFlag() {
		return ktRealNameFlag;
	}

	/**
	 * @return the recNum
	 */
	public String getRecNum() {
		return recNum;
	}

	/**
	 * @return the ktBankNo
	 */
	public String getKtBankNo() {
		return ktBankNo;
	}

	/**
	 * @return the ktRecItems
	 */
	public ArrayList getKtRecItems() {
		
		// The list is created on first read, so this getter never returns null and callers can add
		// to the result directly. The public field itself can still be null, or be set to null
		// through setKtRecItems.
		if(ktRecItems==null){
			ktRecItems = new ArrayList();
		}
		
		return ktRecItems;
	}

	/**
	 * @param ktOpenFlag the ktOpenFlag to set
	 */
	public void setKtOpenFlag(String ktOpenFlag) {
		this.ktOpenFlag = ktOpenFlag;
	}

	/**
	 * @param amtLmt the amtLmt to set
	 */
	public void setAmtLmt(String amtLmt) {
		this.amtLmt = amtLmt;
	}

	/**
	 * @param ktRealNameFlag the ktRealNameFlag to set
	 */
	public void setKtRealNameFlag(String ktRealNameFlag) {
		this.ktRealNameFlag = ktRealNameFlag;
	}

	/**
	 * @param recNum the recNum to set
	 */
	public void setRecNum(String recNum) {
		this.recNum = recNum;
	}

	/**
	 * @param ktBankNo the ktBankNo to set
	 */
	public void setKtBankNo(String ktBankNo) {
		this.ktBankNo = ktBankNo;
	}

	/**
	 * @param ktRecItems the ktRecItems to set
	 */
	public void setKtRecItems(ArrayList ktRecItems) {
		this.ktRecItems = ktRecItems;
	}

	/**
	 * Returns the same raw String as getKtOpenFlag. Nothing is turned into a boolean, so callers
	 * must compare the value themselves.
	 */
	public String isKtOpenFlag() {
		return this.ktOpenFlag;
	}

	@Override
	public String toString() {
		// ktRecItems is printed straight from the field, so it shows "null" until the list has
		// been read through the getter or set.
		return "QueryKJBankListResp [ktOpenFlag=" + ktOpenFlag + ", amtLmt="
				+ amtLmt + ", ktRealNameFlag=" + ktRealNameFlag + ", recNum="
				+ recNum + ", ktBankNo=" + ktBankNo + ", ktRecItems="
				+ ktRecItems + "]";
	}
	
	
	
	
	
	
	
	
}
