/*
 * Reads the bundled province_city.xml asset with dom4j and turns it into plain maps: getProv gives
 * province id to province name, and getCity gives city id to city name for one named province.
 * Each call opens, parses and closes the whole asset again, so nothing is cached between calls.
 * Both methods keep the open stream in the shared field in and release it through closeIn in their
 * finally blocks. A failed open or parse is printed, and the map as filled so far, possibly empty,
 * is returned.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;

import com.brinofen.ipos2.util.Global;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class LoadCityXml {

	/**
	 * Holds the stream of the parse in progress only; closeIn closes it and sets it back to null
	 * after each call.
	 */
	private InputStream in;
	private Context context;
	Map cityMap;
	Map proMap;

	public LoadCityXml(Context context) {
		this.context = context;
	}

	public Map getCity(String pname) {
		cityMap = new HashMap();
		try {
			in = context.getResources().getAssets().open("province_city.xml");
			InputStreamReader sr = new InputStreamReader(in, "utf-8");
			SAXReader reader = new SAXReader();
			Document doc = reader.read(sr);
			Element root = doc.getRootElement();

			for (Iterator it = root.elements().iterator(); // 取得当前节点下所有子节点
			it.hasNext();) {

				Element pElement = (Element) it.next(); // 枚举之
				Iterator child = pElement.elements().iterator();
				String pName = "";
				Element cList = null;
				while (child.hasNext()) {
					Element ce = (Element) child.next();
					String cn = ce.getName();
					if (cn.equals("name")) {
						pName = ce.getText();
					} else if (cn.equals("cityList")) {
						cList = ce;
					}
				}
				// Provinces are matched by the exact, case-sensitive text of their name child. If
				// several provinces carry the same name, all of their cities go into the one map.
				if (pName.equals(pname)) {
					for (Object nElement : cList.elements()) {
						Element element = (Element) nElement;
						Iterator cit = element.elements().iterator();
						String id = "";
						String name = "";
						while (cit.hasNext()) {
							Element cid = (Element) cit.next();
							String cidName = cid.getName();
							if (cidName.equals("id")) {
								id = cid.getText();
							} else if (cidName.equals("name")) {
								name = cid.getText();
							}
						}
						// A city missing its id or name child is stored with "" in that place; a
						// repeated id keeps the last name read.
						cityMap.put(id, name);

					}

				}

			}

		} catch (IOException e) {
			Global.debug("异常" + e);
			e.printStackTrace();
		} catch (DocumentException e) {
			Global.debug("异常" + e);
			e.printStackTrace();
		} finally {
			closeIn();
		}
		return cityMap;
	}

	public Map getProv() {
		proMap = new HashMap();
		try {
			in = context.getResources().getAssets().open("province_city.xml");
			InputStreamReader sr = new InputStreamReader(in, "utf-8");
			SAXReader reader = new SAXReader();
			Document doc = reader.read(sr);
			Element root = doc.getRootElement();

			List<Element> children = root.elements();
			for (Element pElement : children) {
				Iterator<Element> pit = pElement.elements().iterator();
				String pid = "";
				String pName = "";
				while (pit.hasNext()) {
					Element element = pit.next();
					String pename = element.getName();
					if (pename.equals("id")) {
						pid = element.getText();
					} else if (pename.equals("name")) {
						pName = element.getText();
					}
				}
				// Every child of the root becomes an entry, whatever its tag. A missing id gives
				// the key "", and a repeated id keeps the last name.
				proMap.put(pid, pName);

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		} finally {
			closeIn();
		}

		return proMap;
	}

	/**
	 * Does nothing when in is null. A failing close is printed, not thrown, so it cannot replace
	 * the method's return value.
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
}
