package com.brinofen.ipos2.sys;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;

/**
 * Builds the request XML the cashier server reads:
 * ROOT/HEAD (TXNCD, SESSIONID, PLAT, UA, VERSION, MCID) and ROOT/BODY with one element per field.
 * Names and values pair by index; a null value gives an empty element.
 */
public class XmlBuildHelper {

	public static String buildMessage(String requestKey, String[] fields, String[] values) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD>");
		appendElement(sb, "TXNCD", requestKey);
		if (IPOSApplication.STORE_BEAN != null) {
			appendElement(sb, "SESSIONID", IPOSApplication.STORE_BEAN.SESSION_ID);
			appendElement(sb, "VERSION", IPOSApplication.STORE_BEAN.VERSION);
			appendElement(sb, "MCID", IPOSApplication.STORE_BEAN.IMEI);
		}
		appendElement(sb, "PLAT", Global.PLAT);
		appendElement(sb, "UA", Global.UA);
		sb.append("</HEAD><BODY>");
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				appendElement(sb, fields[i], values != null && i < values.length ? values[i] : null);
			}
		}
		sb.append("</BODY></ROOT>");
		return sb.toString();
	}

	private static void appendElement(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>');
		if (value != null) {
			sb.append(escape(value));
		}
		sb.append("</").append(name).append('>');
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
