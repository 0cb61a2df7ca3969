package com.brinofen.ipos2.sys;

import java.io.Serializable;

/**
 * One request to the cashier server: its message code (which also names the URL, see
 * Address.getUrl), the XML body NetworkManager posts, and the parser for the answer.
 */
public abstract class RequestBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract String getRequestKey();

	public abstract String getRequestStr();

	public abstract TextMessageParser getMessageParser();
}
