/*
 * Holds a public key string and its pkSign value; both are stored and returned unchanged, and
 * toString prints both in full.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

public class GetPubKeyRespbean extends ResponseBean{
	
	private String publicKey;
	private String pkSign;
	
	public String getPkSign() {
		return pkSign;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPkSign(String pkSign) {
		this.pkSign = pkSign;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	@Override
	public String toString() {
		return "GetPubKeyRespbean [pkSign=" + pkSign + ", publicKey="
				+ publicKey + "]";
	}

}
