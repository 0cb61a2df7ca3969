package com.brinofen.ipos2.sys;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the server's XML answer (ROOT/HEAD/BODY) into a ResponseBean. Returns null when the text
 * cannot be read.
 */
public abstract class TextMessageParser {

	public abstract ResponseBean parser(String xml);

	/**
	 * A pull parser on the given text, positioned before the start of the document, or null for
	 * null text or a parser that cannot be set up.
	 */
	public XmlPullParser getXmlPullParser(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			return parser;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads HEAD from its start tag, keeping RSPCD as the response code, and leaves the parser on
	 * the start tag that follows (BODY).
	 */
	protected void parserHead(XmlPullParser parser, ResponseBean bean)
			throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, "HEAD");
		while (parser.next() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			String text = parser.nextText();
			if ("RSPCD".equals(name)) {
				bean.setResponseCode(text);
			}
			parser.require(XmlPullParser.END_TAG, null, name);
		}
		parser.require(XmlPullParser.END_TAG, null, "HEAD");
		parser.next();
	}

	/**
	 * Reads a whole ROOT/HEAD/BODY message: RSPCD and ERRORINFO go to the bean, and the BODY
	 * children come back by name. A child holding elements (a record) is read into a map of its
	 * own, and the records of one name are collected in a List. Null when the text is unreadable.
	 */
	protected Map readMessage(String xml, ResponseBean bean) {
		XmlPullParser parser = getXmlPullParser(xml);
		if (parser == null) {
			return null;
		}
		try {
			parser.next();
			parser.require(XmlPullParser.START_TAG, null, "ROOT");
			parser.next();
			parserHead(parser, bean);
			parser.require(XmlPullParser.START_TAG, null, "BODY");
			Map body = readChildren(parser);
			parser.require(XmlPullParser.END_TAG, null, "BODY");
			if (body.get("ERRORINFO") instanceof String) {
				bean.setResponseMsg((String) body.get("ERRORINFO"));
			}
			return body;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private Map readChildren(XmlPullParser parser) throws XmlPullParserException, IOException {
		Map values = new HashMap();
		while (parser.next() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			StringBuilder text = new StringBuilder();
			int event = parser.next();
			while (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
				event = parser.next();
			}
			if (event == XmlPullParser.START_TAG) {
				// a record: read the rest of its children
				Map record = new HashMap();
				do {
					String childName = parser.getName();
					record.put(childName, parser.nextText());
					parser.require(XmlPullParser.END_TAG, null, childName);
				} while (parser.next() == XmlPullParser.START_TAG);
				List records = (List) (values.get(name) instanceof List ? values.get(name) : null);
				if (records == null) {
					records = new ArrayList();
					values.put(name, records);
				}
				records.add(record);
			} else {
				values.put(name, text.toString());
			}
			parser.require(XmlPullParser.END_TAG, null, name);
		}
		return values;
	}

	/** The records of the given name, never null. */
	protected List getRecords(Map body, String name) {
		Object records = body.get(name);
		return records instanceof List ? (List) records : new ArrayList();
	}

	/**
	 * Passes each text value to the bean's one-String setter whose name, without "set", equals
	 * the element name ignoring case (BNKNO -> setBnkNo or setBNKNO).
	 */
	protected void fill(Object bean, Map values) {
		Method[] methods = bean.getClass().getMethods();
		for (Object key : values.keySet()) {
			Object value = values.get(key);
			if (!(value instanceof String)) {
				continue;
			}
			for (Method method : methods) {
				if (method.getName().equalsIgnoreCase("set" + key)
						&& method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0] == String.class) {
					try {
						method.invoke(bean, value);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
	}
}
