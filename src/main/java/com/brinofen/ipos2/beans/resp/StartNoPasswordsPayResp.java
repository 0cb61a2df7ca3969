package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * Answer to opening small password-free payment, and to password and SMS-code checks: success or
 * the error text.
 */
public class StartNoPasswordsPayResp extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
