package com.brinofen.ipos2.sys;

import android.content.Context;

import com.brinofen.ipos2.util.Global;

/**
 * Sends one request through NetworkManager, parses the answer and hands it to the listener. No
 * answer gives a ResponseBean with code RESP_NET_ERROR, an unreadable one RESP_PARSER_ERROR; every
 * bean carries the request key.
 */
public class TextMessageProcess implements Runnable {

	private Context context;
	private String requestKey;
	private String url;
	private String requestStr;
	private TextMessageParser parser;
	private ProcessListener listener;
	private int method;
	private NetworkManager networkManager;

	public TextMessageProcess(Context context, String requestKey, String url,
			String requestStr, TextMessageParser parser,
			ProcessListener listener, int method) {
		this.context = context;
		this.requestKey = requestKey;
		this.url = url;
		this.requestStr = requestStr;
		this.parser = parser;
		this.listener = listener;
		this.method = method;
	}

	public void cancel() {
		if (networkManager != null) {
			networkManager.cancel();
		}
		listener = null;
	}

	@Override
	public void run() {
		Global.debug("request " + requestKey + ": " + requestStr);
		networkManager = new NetworkManager(context);
		String response = null;
		if (url != null) {
			response = networkManager.SendAndWaitResponse(requestStr, url);
		}
		Global.debug("response " + requestKey + ": " + response);
		ResponseBean responseBean = null;
		if (response == null) {
			responseBean = new ResponseBean();
			responseBean.setResponseCode(ResponseBean.RESP_NET_ERROR);
		} else {
			try {
				responseBean = parser.parser(response);
			} catch (Exception e) {
				Global.error(e);
			}
			if (responseBean == null) {
				responseBean = new ResponseBean();
				responseBean.setResponseCode(ResponseBean.RESP_PARSER_ERROR);
			}
		}
		responseBean.setRequestKey(requestKey);
		ProcessListener currentListener = listener;
		if (currentListener != null) {
			currentListener.onDone(responseBean);
		}
	}
}
