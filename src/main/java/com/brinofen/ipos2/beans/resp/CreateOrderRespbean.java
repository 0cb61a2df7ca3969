/*
 * Holds the reply to an order-creation request: creation time, merchant name and order number,
 * each kept as a plain string with a getter and setter, and printed together by toString.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 创建订单响应信息
 *
 */
public class CreateOrderRespbean extends ResponseBean {

	/**
	 * 订单创建时间
	 */
	private String orderCreatedDate;
	
	/**
	 * 商户名称
	 */
	private String merName;
	
	/**
	 * 订单号
	 */
	private String orderNo;

	public String getMerName() {
		return merName;
	}

	public String getOrderCreatedDate() {
		return orderCreatedDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setMerName(String merName) {
		this.merName = merName;
	}

	public void setOrderCreatedDate(String orderCreatedDate) {
		this.orderCreatedDate = orderCreatedDate;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Override
	public String toString() {
		// Values print as stored, with an unset field shown as the text null.
		return "CreateOrderRespbean [orderCreatedDate=" + orderCreatedDate
				+ ", merName=" + merName + ", orderNo=" + orderNo + "]";
	}
	
}
