package com.brinofen.ipos2.util;

/**
 * Keeps the last payment result. The shared instance is what the remote entry points return;
 * screens with a result callback use their own instance to build the text they hand over.
 */
public class ResultManager {

	private static ResultManager instance;

	private ResultBean result;

	public static synchronized ResultManager getInstance() {
		if (instance == null) {
			instance = new ResultManager();
		}
		return instance;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	/**
	 * The result as the merchant reads it: "URL:" and the merchant's page for an order paid with
	 * one (the credit-card module opens its success page on it), otherwise the XML; null before
	 * any result was set.
	 */
	public String getResult() {
		if (result != null && result.isPaidWithCallback()) {
			return "URL:" + result.getCallbackUrl();
		}
		return result == null ? null : result.toXml();
	}
}
