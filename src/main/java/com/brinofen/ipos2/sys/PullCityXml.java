/*
 * Builds lookup maps from the province_city.xml asset with Android's streaming XmlPullParser,
 * walking the events once per call. getProv maps pid to pname for each province element. getCity
 * maps city id to name for the province whose pname matches. Between a start tag and its end tag,
 * both fill the shared ProCityBean pb. The maps, pb, pList and pullFlag are fields, so their
 * values outlive a call and would be shared by concurrent calls on one instance.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;
import android.util.Xml;

import com.brinofen.ipos2.util.Global;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class PullCityXml {
	private InputStream in;
	private Context context;
	Map cityMap;
	Map proMap;
	ProCityBean pb;
	List pList = null;
	String provId;
	String provName;
	/**
	 * Starts true and keeps its value between calls. Each pname tag resets it, and getCity stores
	 * a city only while it is true.
	 */
	private boolean pullFlag = true;

	public PullCityXml(Context context) {
		this.context = context;
	}

	/**
	 * Expects pname tags naming provinces, followed by city elements with id and name children.
	 * Returns city id to name for the cities after the pname matching the argument. Exceptions are
	 * printed and the map built so far is returned. If the asset cannot be opened, the previous
	 * call's map, or null, comes back.
	 */
	public Map getCity(String pname) {
		try {
			in = context.getResources().getAssets().open("province_city.xml");
			InputStreamReader sr = new InputStreamReader(in, "utf-8");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(sr);
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					cityMap = new HashMap();
					pList = new ArrayList();
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("pname")) {
						parser.next();
						// The flag changes only at pname tags. Cities listed before the first
						// pname therefore use the value left by the previous call, which is true
						// on the first call.
						if (pname != "" && pname.equals(parser.getText())) {
							pullFlag = true;
						} else {
							pullFlag = false;
						}

					} else if (parser.getName().equals("city")) {
						// A bean is made for every city, matched or not. The id and name tags of
						// other provinces' cities are read past without being stored.
						pb = new ProCityBean();
						Global.debug("city:");
					} else if (parser.getName().equals("id")) {
						if (pullFlag) {
							parser.next();
							pb.setId(parser.getText());
							Global.debug("cityid:" + pb.getName());
						}
					} else if (parser.getName().equals("name")) {
						if (pullFlag) {
							parser.next();
							pb.setName(parser.getText());
							Global.debug("cityname:" + pb.getName());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals("city")) {
						if (pullFlag) {
							Global.debug("cityMapid:" + pb.getId() + "name:"
									+ pb.getName());
							// A repeated id keeps the name of the last city read.
							cityMap.put(pb.getId(), pb.getName());
							pb = null;
						}
					}
					break;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeIn();
		}
		return cityMap;
	}

	/**
	 * A close failure is only printed, and in is set back to null so the next call starts fresh.
	 */
	private void closeIn() {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			in = null;
		}
	}

	public Map getProv() {
		try {
			Global.debug("getProv");
			in = context.getResources().getAssets().open("province_city.xml");
			Global.debug("getProv1");
			InputStreamReader sr = new InputStreamReader(in, "utf-8");
			Global.debug("getProv2");
			XmlPullParser parser = Xml.newPullParser();
			Global.debug("getProv3");
			parser.setInput(sr);
			Global.debug("parser:" + parser);
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// The map is made only on START_DOCUMENT. If the asset cannot be opened, the
					// map from an earlier call, or null, is returned.
					proMap = new HashMap();
					pList = new ArrayList();
					break;
				case XmlPullParser.START_TAG:
					Global.debug("paname:" + parser.getName());
					if (parser.getName().equals("province")) {
						Global.debug("province:");
						pb = new ProCityBean();
					} else if (parser.getName().equals("pid")) {
						parser.next();
						pb.setId(parser.getText());
						Global.debug("pid:" + parser.getText());
					} else if (parser.getName().equals("pname")) {
						parser.next();
						pb.setName(parser.getText());
						Global.debug("pname:" + parser.getText());
					}
					Global.debug("paname:" + parser.getName());
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals("province")) {
						Global.debug("id:" + pb.getId() + "name:"
								+ pb.getName());
						// A repeated pid keeps the last pname.
						proMap.put(pb.getId(), pb.getName());
						pb = null;
					}
					break;
				}
				event = parser.next();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeIn();
		}
		Global.debug("proMap:" + proMap);
		return proMap;
	}
}
