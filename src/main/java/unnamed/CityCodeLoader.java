/*
 * Loads province and district names from the citycode.xml asset into static maps shared by all
 * instances, and serves lookups through static getters. Each province element's element children
 * are its districts. Both are keyed by their integer id attribute, and each district also maps to
 * its province id.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class CityCodeLoader {

	/**
	 * Maps a district id to the id of the province that contains it.
	 */
	private static Map districtToProvince = new HashMap();
	private static Map districtNames = new HashMap();
	private static Map provinceNames = new HashMap();
	private Context context;

	public CityCodeLoader(Context c) {
		context = c;
	}

	public final void loadCityCodes() {
		// Synchronize on districtNames to ensure we only load once
		synchronized (districtNames) {
			// A non-empty districtNames means an earlier load put in at least one district. A
			// document whose provinces have no districts leaves it empty, so the load repeats on
			// later calls. A null context returns silently.
			if (districtNames.size() > 0 || context == null) {
				return;
			}
			InputStream inStream = null;
			try {
				inStream = context.getResources().getAssets().open("citycode.xml");
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inStream);
				Element rootEle = document.getDocumentElement();
				NodeList provinceNodeList = rootEle.getChildNodes();
				for (int i = 0; i < provinceNodeList.getLength(); i++) {
					Node provinceNode = provinceNodeList.item(i);
					if (provinceNode.getNodeType() == Node.ELEMENT_NODE) {
						String name = ((Element) provinceNode).getAttribute("name");
						// A missing or non-numeric id throws NumberFormatException, which is
						// caught below. Entries parsed before the bad element stay loaded, and the
						// rest are skipped.
						int id = Integer.parseInt(((Element) provinceNode).getAttribute("id"));
						provinceNames.put(id, name);
						NodeList cityNodeList = provinceNode.getChildNodes();
						for (int j = 0; j < cityNodeList.getLength(); j++) {
							Node cityNode = cityNodeList.item(j);
							if (cityNode.getNodeType() == Node.ELEMENT_NODE) {
								name = ((Element) cityNode).getAttribute("name");
								int cityId = Integer.parseInt(((Element) cityNode).getAttribute("id"));
								districtNames.put(cityId, name);
								districtToProvince.put(cityId, id);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inStream != null) {
					try {
						inStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Looks up provinceNames, so the argument must be a province id. Returns null before loading
	 * or for an unknown id.
	 */
	public static String getProvinceName(int cityCode) {
		return (String) provinceNames.get(cityCode);
	}

	public static String getDistrictName(int cityCode) {
		return (String) districtNames.get(cityCode);
	}
	
	/**
	 * Returns the live static map, not a copy.
	 */
	public static Map getProvinceNames() {
		return provinceNames;
	}
}
