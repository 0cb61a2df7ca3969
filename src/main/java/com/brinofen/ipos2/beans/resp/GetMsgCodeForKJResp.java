/*
 * Holds the reply to a quick-payment SMS code request: SMS serial number, image code URL,
 * verification method and description, SMS port, bankAgrCd and an upstream-sender flag. isUpLink
 * turns that flag string into a boolean; every other member stores or returns its value unchanged.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 发送快捷支付短信验证码返回码
 * 
 */
public class GetMsgCodeForKJResp extends ResponseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * 是否包含上游发短信标示
	 */
	private String isSmsFlag;
	private String bankAgrCd;
	/**
	 * 生成图片验证码的网络地址URL
	 */
	private String imgeUrl;
	/**
	 * 短信流水号
	 */
	private String smsJrnNo;
	/**
	 * 支付验证方式
	 */
	private String usrauthtyp;

	/**
	 * 支付验证方式描述
	 */
	private String usrauthtypdesc;

	/**
	 * 短信端口
	 */
	private String smsPort;

	/**
	 * The only constructor requires smsJrnNo; the other fields stay null until their setters run.
	 */
	public GetMsgCodeForKJResp(String smsJrnNo) {
		super();
		this.smsJrnNo = smsJrnNo;
	}

	public String getBankAgrCd() {
		return bankAgrCd;
	}

	public String getImgeUrl() {
		return imgeUrl;
	}

	public String getIsSmsFlag() {
		return isSmsFlag;
	}

	public String getSmsJrnNo() {
		return smsJrnNo;
	}

	public String getSmsPort() {
		return smsPort;
	}

	public String getUsrauthtyp() {
		return usrauthtyp;
	}

	public String getUsrauthtypdesc() {
		return usrauthtypdesc;
	}

	/**
	 * 是否有发短信上游
	 * 
	 * @return true 是，false 不是
	 */
	public boolean isUpLink() {
		// Only "1" yields true; "0", null and any other value yield false, so the else-if branch
		// never changes the result. Example: isSmsFlag "2" returns false.
		boolean isUpLink = false;
		if ("1".equals(getIsSmsFlag())) {
			isUpLink = true;
		} else if ("0".equals(getIsSmsFlag())) {
			isUpLink = false;
		}
		return isUpLink;
	}

	public void setBankAgrCd(String bankAgrCd) {
		this.bankAgrCd = bankAgrCd;
	}

	public void setImgeUrl(String imgeUrl) {
		this.imgeUrl = imgeUrl;
	}

	public void setIsSmsFlag(String isSmsFlag) {
		this.isSmsFlag = isSmsFlag;
	}

	public void setSmsJrnNo(String smsJrnNo) {
		this.smsJrnNo = smsJrnNo;
	}

	public void setSmsPort(String smsPort) {
		this.smsPort = smsPort;
	}

	public void setUsrauthtyp(String usrauthtyp) {
		this.usrauthtyp = usrauthtyp;
	}

	public void setUsrauthtypdesc(String usrauthtypdesc) {
		this.usrauthtypdesc = usrauthtypdesc;
	}

}
