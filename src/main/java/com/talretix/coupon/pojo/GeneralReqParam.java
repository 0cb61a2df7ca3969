/*
 * Serializable bean holding eleven string fields that describe a request's client, device and
 * session, each with a plain getter and setter. No field is validated or given a default, so unset
 * fields stay null.
 */
package com.talretix.coupon.pojo;

import java.io.Serializable;

/**
 * POJO model for a GeneralReqParam.
 */
public class GeneralReqParam implements Serializable {

	/**
	 * A fixed value keeps serialized forms compatible as long as it stays unchanged.
	 */
	private static final long serialVersionUID = -4868873048949457566L;
	
	/**
	 * Stored as a plain string; no time format is enforced here.
	 */
	private String systemTime;
	/**
	 * 设备号
	 */
	private String deviceId;
	/**
	 * 请求类型
	 */
	private String mcId;
	/**
	 * 网络类型
	 */
	private String netType;
	/**
	 * 公钥
	 */
	private String pkValue;
	/**
	 * 会话标识
	 */
	private String session;
	/**
	 * 请求来源
	 */
	private String source;
	/**
	 * 用户代理(手机型号)
	 */
	private String ua;
	/**
	 * 版本号
	 */
	private String version;
	/**
	 * 手机号码
	 */
	private String mobile;
	
	/**
	 * 设备IMEI
	 */
	private String imei;

	/**
	 * Static accessor that returns the serialization constant and involves no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getImei() {
		return this.imei;
	}

	public String getMcId() {
		return this.mcId;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getNetType() {
		return this.netType;
	}

	public String getPkValue() {
		return this.pkValue;
	}

	public String getSession() {
		return this.session;
	}

	public String getSource() {
		return this.source;
	}

	public String getSystemTime() {
		return this.systemTime;
	}

	public String getUa() {
		return this.ua;
	}

	public String getVersion() {
		return this.version;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public void setPkValue(String pkValue) {
		this.pkValue = pkValue;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public void setUa(String ua) {
		this.ua = ua;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
