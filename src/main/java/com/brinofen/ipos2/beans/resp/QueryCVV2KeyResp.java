package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * The public key that encrypts a card's CVV2 and expiry date.
 */
public class QueryCVV2KeyResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String quickPubKey;

	public String getQuickPubKey() {
		return quickPubKey;
	}

	public void setQuickPubKey(String quickPubKey) {
		this.quickPubKey = quickPubKey;
	}
}
