/*
 * Carries three string values, TELECOM, UNICOM and CMCC, in the reply to an SMS code request;
 * setters fill them and toString prints all three.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 发送短信验证码返回码
 *
 */
public class GetAuthenticaTelResp extends ResponseBean {
	
    private String TELECOM;
    private String UNICOM;
    private String CMCC;
    
	public GetAuthenticaTelResp() {
		super();
	}
	public String getCMCC() {
		return CMCC;
	}
	public String getTELECOM() {
		return TELECOM;
	}
	public String getUNICOM() {
		return UNICOM;
	}
	/**
	 * Setters assign the upper-case fields directly; each parameter name differs from its field
	 * only in case.
	 */
	public void setCMCC(String cMCC) {
		CMCC = cMCC;
	}
	public void setTELECOM(String tELECOM) {
		TELECOM = tELECOM;
	}
	public void setUNICOM(String uNICOM) {
		UNICOM = uNICOM;
	}
	
	@Override
	public String toString() {
		return "GetAuthenticaTelResp [TELECOM=" + TELECOM + ", UNICOM="
				+ UNICOM + ", CMCC=" + CMCC + "]";
	}
	
}
