package com.brinofen.ipos2.util;

import android.util.Xml;

import com.brinofen.ipos2.beans.OrderBean;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Method;

/**
 * Reads the order another app sends to the remote cashier: an XML element whose children are
 * named after OrderBean's properties (any case), e.g.
 * &lt;ORDER&gt;&lt;TXNAMT&gt;100&lt;/TXNAMT&gt;&lt;ORDERTYPE&gt;0&lt;/ORDERTYPE&gt;&lt;/ORDER&gt;.
 */
public class OrderDataFromClientUtils {

	/** The order, or null when the text is not such XML. Unknown elements are ignored. */
	public OrderBean parserOrderBean(String orderValue) {
		if (orderValue == null) {
			return null;
		}
		OrderBean orderBean = new OrderBean();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(orderValue));
			int depth = 0;
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					depth++;
					if (depth == 2) {
						String name = parser.getName();
						setProperty(orderBean, name, parser.nextText());
						depth--;
					}
				} else if (event == XmlPullParser.END_TAG) {
					depth--;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			Global.error(e);
			return null;
		}
		return orderBean;
	}

	private void setProperty(OrderBean orderBean, String name, String value) throws Exception {
		for (Method method : OrderBean.class.getMethods()) {
			if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterTypes().length == 1
					&& method.getParameterTypes()[0] == String.class) {
				method.invoke(orderBean, value);
				return;
			}
		}
	}
}
