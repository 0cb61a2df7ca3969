package com.nornetro.androidapp.action;

import android.content.Context;
import android.util.Xml;

import com.nornetro.androidapp.network.CyberHttpConnection;
import com.nornetro.androidapp.network.CyberHttpResponse;
import com.nornetro.androidapp.network.FormManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

/**
 * 处理模块：由assets/actionHandler.properties按动作名称配置。
 * <p>请求数据为Hashtable，"url"为服务端交易路径，其余"HEAD/..."、"BODY/..."路径键逐个作为表单字段POST到
 * {@link #serverAddress}+url；服务端返回XML报文，按元素路径展开为Hashtable作为结果数据
 * （如&lt;ROOT&gt;&lt;HEAD&gt;&lt;RSPCD&gt;的值在"HEAD/RSPCD"）。同一路径出现多次(列表记录)时，
 * 该路径的值为按出现顺序排列的Vector。
 */
public class CyberHttpActionListener extends CyberActionListnerImpl {

	/** 服务端地址(协议://主机:端口)，默认取系统属性cyber.server.address */
	public static String serverAddress = System.getProperty("cyber.server.address");

	private final Hashtable connections = new Hashtable();

	@Override
	public CyberActionResponse handleAction(CyberActionRequest request, Context context) throws Exception {
		Hashtable params = (Hashtable) request.getRequestData();
		if (serverAddress == null) {
			throw new IOException("no server address for " + request.getActionName());
		}
		String url = (String) params.get("url");
		FormManager form = FormManager.getInstance(request.getActionName(), url == null ? "/" : url);
		Map sorted = new TreeMap();
		for (Iterator i = params.keySet().iterator(); i.hasNext();) {
			Object key = i.next();
			if (!"url".equals(key) && params.get(key) != null) {
				sorted.put(key.toString(), params.get(key).toString());
			}
		}
		for (Iterator i = sorted.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			form.addElement(key, (String) sorted.get(key));
		}
		// one listener serves every request of a screen: two at once must not share a connection
		CyberHttpConnection connection = new CyberHttpConnection(false);
		connections.put(request, connection);
		connection.getHeader().put("Content-Type", "application/x-www-form-urlencoded");
		CyberHttpResponse httpResponse;
		try {
			httpResponse = connection.doPost(serverAddress, form);
		} finally {
			connections.remove(request);
		}
		if (httpResponse == null || httpResponse.getContent() == null) {
			throw new IOException("no answer for " + request.getActionName());
		}
		CyberActionResponse response = new CyberActionResponse(request);
		response.setResponseData(parse(httpResponse.getContent()));
		return response;
	}

	@Override
	public void cancelAction(CyberActionRequest request, Context context) {
		CyberHttpConnection connection = (CyberHttpConnection) connections.get(request);
		if (connection != null) {
			connection.cancel();
		}
	}

	/**
	 * 将XML报文按元素路径(不含根元素)展开
	 */
	public static Hashtable parse(byte[] xml) throws Exception {
		Hashtable result = new Hashtable();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
		Vector path = new Vector();
		StringBuffer text = new StringBuffer();
		boolean leaf = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				path.add(parser.getName());
				text.setLength(0);
				leaf = true;
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.END_TAG) {
				if (leaf && path.size() > 1) {
					StringBuffer key = new StringBuffer();
					for (int i = 1; i < path.size(); i++) {
						key.append(i > 1 ? "/" : "").append(path.get(i));
					}
					put(result, key.toString(), text.toString().trim());
				}
				path.remove(path.size() - 1);
				leaf = false;
			}
		}
		return result;
	}

	private static void put(Hashtable result, String key, String value) {
		Object old = result.get(key);
		if (old == null) {
			result.put(key, value);
		} else if (old instanceof Vector) {
			((Vector) old).add(value);
		} else {
			Vector values = new Vector();
			values.add(old);
			values.add(value);
			result.put(key, values);
		}
	}
}
