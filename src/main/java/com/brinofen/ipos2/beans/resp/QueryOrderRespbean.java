package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 订单查询响应实体
 */
public class QueryOrderRespbean  extends ResponseBean {

	/* 订单日期 */
	private String createDate;
	/* 订单时间 */
	private String createTime;
	/* 商品描述 */
	private String goodsDesc;
	/* 商户代码 */
	private String merId;
	/* 商户名称 */
	private String merName;
	/* 商户订单号 */
	private String merOrderNo;
	/* 订单金额 */
	private String orderAmt;
	/* 订单号 */
	private String orderNo;
	/* 订单会话号 */
	private String orderSession;

	/**
	 * @return the createDate
	 */
	public String getCreateDate() {
		// Date and time are kept as two separate Strings. Nothing here joins, parses or checks
		// their format.
		return createDate;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @return the goodsDesc
	 */
	public String getGoodsDesc() {
		return goodsDesc;
	}

	/**
	 * @return the merId
	 */
	public String getMerId() {
		return merId;
	}

	/**
	 * @return the merName
	 */
	public String getMerName() {
		return merName;
	}

	/**
	 * @return the merOrderNo
	 */
	public String getMerOrderNo() {
		return merOrderNo;
	}

	/**
	 * @return the orderAmt
	 */
	public String getOrderAmt() {
		// The amount stays the raw String from the response. Any conversion or money formatting is
		// up to the caller.
		return orderAmt;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the orderSession
	 */
	public String getOrderSession() {
		return orderSession;
	}

	/**
	 * @param createDate
	 *            the createDate to set
	 */
	public void setCreateDate(String createDate) {
		// Every setter stores its value as given, with no trimming, checking or null handling, so
		// a missing field in the response stays null here.
		this.createDate = createDate;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param goodsDesc
	 *            the goodsDesc to set
	 */
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	/**
	 * @param merId
	 *            the merId to set
	 */
	public void setMerId(String merId) {
		this.merId = merId;
	}

	/**
	 * @param merName
	 *            the merName to set
	 */
	public void setMerName(String merName) {
		this.merName = merName;
	}

	/**
	 * @param merOrderNo
	 *            the merOrderNo to set
	 */
	public void setMerOrderNo(String merOrderNo) {
		this.merOrderNo = merOrderNo;
	}

	/**
	 * @param orderAmt
	 *            the orderAmt to set
	 */
	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param orderSession
	 *            the orderSession to set
	 */
	public void setOrderSession(String orderSession) {
		this.orderSession = orderSession;
	}

	@Override
	public String toString() {
		// Lists all nine fields in the order they are declared. A null value prints as "null".
		return "QueryOrderRespbean [createDate=" + createDate + ", createTime="
				+ createTime + ", goodsDesc=" + goodsDesc + ", merId=" + merId
				+ ", merName=" + merName + ", merOrderNo=" + merOrderNo
				+ ", orderAmt=" + orderAmt + ", orderNo=" + orderNo
				+ ", orderSession=" + orderSession + "]";
	}

}
