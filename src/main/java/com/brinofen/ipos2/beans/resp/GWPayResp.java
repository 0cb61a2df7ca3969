package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 网关资源返回EntityBean
 * 
 */
public class GWPayResp extends ResponseBean {
	private static final long serialVersionUID = 1L;

	/** 回调地址 */
	private String callBackURL;

	/** 回调数据 */
	private String callBackData;

	public String getCallBackData() {
		return callBackData;
	}

	/**
	 * Returns the URL with every "&amp;" turned back into "&", and null stays null. The stored
	 * field and toString keep the escaped form.
	 */
	public String getCallBackURL() {
		String callBackURL = this.callBackURL;
		if (callBackURL != null) {
			callBackURL = callBackURL.replace("&amp;", "&");
		}
		return callBackURL;
	}

	public void setCallBackData(String callBackData) {
		this.callBackData = callBackData;
	}

	public void setCallBackURL(String callBackURL) {
		this.callBackURL = callBackURL;
	}

	@Override
	public String toString() {
		return "GWPayResp [callBackURL=" + callBackURL + ", callBackData="
				+ callBackData + "]";
	}

}
