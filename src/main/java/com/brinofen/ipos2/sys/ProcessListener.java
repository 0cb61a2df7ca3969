package com.brinofen.ipos2.sys;

/**
 * Told the outcome of a request run by ProcessManager. Returns true when it handled the response.
 */
public interface ProcessListener {

	boolean onDone(ResponseBean responseBean);
}
