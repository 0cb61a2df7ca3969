package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * The paying user's balances in fen: total, frozen and withdrawable.
 */
public class QueryAccBalResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String drwTolBal;
	private String drwFrzBal;
	private String stlBal;

	public String getDrwTolBal() {
		return drwTolBal;
	}

	public void setDrwTolBal(String drwTolBal) {
		this.drwTolBal = drwTolBal;
	}

	public String getDrwFrzBal() {
		return drwFrzBal;
	}

	public void setDrwFrzBal(String drwFrzBal) {
		this.drwFrzBal = drwFrzBal;
	}

	public String getStlBal() {
		return stlBal;
	}

	public void setStlBal(String stlBal) {
		this.stlBal = stlBal;
	}
}
