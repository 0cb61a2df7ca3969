package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
  * 查询支付结果——响应
 */
public class QueryPayStateResp extends ResponseBean {

	private String payState;

	/**
	 * @return the payState
	 */
	public String getPayState() {
		return payState;
	}

	/**
	 * @param payState the payState to set
	 */
	public void setPayState(String payState) {
		this.payState = payState;
	}
	
	/**
	 * 交易成功
	 * @return
	 */
	public boolean isPaySuccessed(){
		// Only the exact string "1" counts as success. A null, empty or any other state returns
		// false.
		if(payState != null && payState.equals("1")){
			return true;
		}
			return false;
	}
}
