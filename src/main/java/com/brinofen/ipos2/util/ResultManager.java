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

	/** The result as XML, or null before any result was set. */
	public String getResult() {
		return result == null ? null : result.toXml();
	}
}
