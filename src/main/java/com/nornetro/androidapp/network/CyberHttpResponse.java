package com.nornetro.androidapp.network;

import org.apache.http.client.CookieStore;

/**
 * 一次HTTP请求的结果：状态、内容类型和编码、Cookie以及完整的响应内容
 */
public class CyberHttpResponse {
	private int respCode;
	private String respMessage;
	private String httpVer;
	private String contentType;
	private String contentEncoding;
	private CookieStore cookie;
	private byte[] content;

	public int getRespCode() {
		return respCode;
	}

	public void setRespCode(int respCode) {
		this.respCode = respCode;
	}

	public String getRespMessage() {
		return respMessage;
	}

	public void setRespMessage(String respMessage) {
		this.respMessage = respMessage;
	}

	public String getHttpVer() {
		return httpVer;
	}

	public void setHttpVer(String httpVer) {
		this.httpVer = httpVer;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentEncoding() {
		return contentEncoding;
	}

	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public CookieStore getCookie() {
		return cookie;
	}

	public void setCookie(CookieStore cookie) {
		this.cookie = cookie;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
