package com.talretix.coupon.service;

import android.content.Context;

import com.nornetro.androidapp.action.CyberActionListnerImpl;
import com.nornetro.androidapp.action.CyberActionRequest;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.nornetro.androidapp.action.CyberHttpActionListener;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.pojo.GeneralReqParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends the coupon module's requests (the actions initMobilePay and requestInteface1 to 4, set in
 * assets/actionHandler.properties) to the coupon server: the request's "HEAD/..." and "BODY/..."
 * fields, with the session, phone and device of ApplicationConfig.appGeneralReqParam added to the
 * head, are posted as a form to ApplicationConfig.serverAddress plus the request's "url". The XML
 * answer comes back as a map of element paths ("HEAD/RSPCD", "BODY/REC/BONID").
 */
public class ElectronicActionListener extends CyberActionListnerImpl {

	private HttpURLConnection connection;

	@Override
	public CyberActionResponse handleAction(CyberActionRequest request, Context context) throws Exception {
		Hashtable params = (Hashtable) request.getRequestData();
		Map form = new TreeMap();
		GeneralReqParam general = ApplicationConfig.appGeneralReqParam;
		if (general != null) {
			putHead(form, "HEAD/SESSIONID", general.getSession());
			putHead(form, "HEAD/MBLNO", general.getMobile());
			putHead(form, "HEAD/MCID", general.getMcId());
			putHead(form, "HEAD/NETTYPE", general.getNetType());
			putHead(form, "HEAD/SOURCE", general.getSource());
			putHead(form, "HEAD/UA", general.getUa());
			putHead(form, "HEAD/VERSION", general.getVersion());
			putHead(form, "HEAD/IMEI", general.getImei());
			putHead(form, "HEAD/DEVICEID", general.getDeviceId());
		}
		String url = "/";
		if (params != null) {
			for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				if ("url".equals(entry.getKey())) {
					url = String.valueOf(entry.getValue());
				} else if (entry.getValue() != null) {
					form.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
			}
		}
		StringBuilder body = new StringBuilder();
		for (Iterator i = form.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode((String) entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
		}
		connection = (HttpURLConnection) new URL(ApplicationConfig.serverAddress + url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("coupon server answered " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			try {
				byte[] buffer = new byte[4096];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					answer.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		CyberActionResponse response = new CyberActionResponse(request);
		response.setResponseData(CyberHttpActionListener.parse(answer.toByteArray()));
		return response;
	}

	@Override
	public void cancelAction(CyberActionRequest request, Context context) {
		if (connection != null) {
			connection.disconnect();
		}
	}

	private static void putHead(Map form, String key, String value) {
		if (value != null) {
			form.put(key, value);
		}
	}
}
