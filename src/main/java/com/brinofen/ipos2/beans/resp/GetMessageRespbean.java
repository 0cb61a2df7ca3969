package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * Answer to a request that only reports success or its error (SMS codes sent, password reset).
 */
public class GetMessageRespbean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
